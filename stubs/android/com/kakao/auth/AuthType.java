// A small stand-in for the Kakao SDK (com.kakao), written for this project (not the SDK's code).
// The way a session is opened; the stand-in signs in the same way for each.
package com.kakao.auth;

public enum AuthType {
    KAKAO_LOGIN_ALL
}
