// A small stand-in for the Kakao SDK (com.kakao), written for this project (not the SDK's code).
// The SDK's login button; the app only inflates it from its layout.
package com.kakao.usermgmt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LoginButton extends FrameLayout {

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
