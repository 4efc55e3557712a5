// A small stand-in for the Kakao SDK (com.kakao), written for this project (not the SDK's code).
// The error a session callback gets when opening fails.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {

    public KakaoException(String message) {
        super(message);
    }
}
