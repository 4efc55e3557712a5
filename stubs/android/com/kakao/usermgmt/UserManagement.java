// A small stand-in for the Kakao SDK (com.kakao), written for this project (not the SDK's code).
// me() answers, on the main thread, with the account the current Session signed in, or
// onSessionClosed when no session is open.
package com.kakao.usermgmt;

import android.os.Handler;
import android.os.Looper;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

public class UserManagement {

    private static final UserManagement instance = new UserManagement();

    public static UserManagement getInstance() {
        return instance;
    }

    public void me(MeV2ResponseCallback callback) {
        Long id = Session.getCurrentSession().getOpenedAccountId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id == null) callback.onSessionClosed(new ErrorResult(-401, "session is closed"));
            else callback.onSuccess(new MeV2Response(id));
        });
    }
}
