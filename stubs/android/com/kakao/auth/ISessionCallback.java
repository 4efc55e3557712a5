// A small stand-in for the Kakao SDK (com.kakao), written for this project (not the SDK's code).
// Told when a session opens or fails to open.
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback {

    void onSessionOpened();

    void onSessionOpenFailed(KakaoException exception);
}
