// A small stand-in for the EasySplashScreen library (gr.net.maroulis.library), written for this
// project (not the library's code). Builds a splash view holding the logo; once create() has been
// called, after the splash timeout it starts the target activity and finishes the splash activity.
package gr.net.maroulis.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class EasySplashScreen {

    private final Activity activity;
    private final ImageView logo;
    private Class<?> targetActivity;
    private int splashTimeOut = 2000;

    public EasySplashScreen(Activity activity) {
        this.activity = activity;
        logo = new ImageView(activity);
        logo.setAdjustViewBounds(true);
    }

    public EasySplashScreen withFullScreen() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return this;
    }

    public EasySplashScreen withTargetActivity(Class<?> targetActivity) {
        this.targetActivity = targetActivity;
        return this;
    }

    public EasySplashScreen withLogo(int logoResId) {
        logo.setImageResource(logoResId);
        return this;
    }

    public EasySplashScreen withSplashTimeOut(int milliseconds) {
        splashTimeOut = milliseconds;
        return this;
    }

    public ImageView getLogo() {
        return logo;
    }

    /** The splash view to set as content. The timeout starts now. */
    public View create() {
        FrameLayout root = new FrameLayout(activity);
        root.addView(logo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A splash already closed (by the user or an earlier splash) opens nothing.
            if (!activity.isFinishing()) {
                activity.startActivity(new Intent(activity, targetActivity));
                activity.finish();
            }
        }, splashTimeOut);
        return root;
    }
}
