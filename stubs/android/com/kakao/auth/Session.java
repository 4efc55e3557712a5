// A small stand-in for the Kakao SDK (com.kakao), written for this project (not the SDK's code).
// No sign-in service is reached: open() signs in a local stand-in account, whose id tests choose
// with Session.setAccountId (default DEFAULT_ACCOUNT_ID), and tells the callbacks on the main
// thread. The session stays open for the rest of the process, so checkAndImplicitOpen() reopens
// it; choosing another account closes it.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {

    public static final long DEFAULT_ACCOUNT_ID = 1000000001L;

    private static final Session current = new Session();
    private static long accountId = DEFAULT_ACCOUNT_ID;

    private final List<ISessionCallback> callbacks = new ArrayList<>();
    // The id of the signed-in account, or null while the session is closed.
    private Long openedAccountId;

    public static Session getCurrentSession() {
        return current;
    }

    /** Picks the stand-in account the next open() signs in, and closes the current session. */
    public static synchronized void setAccountId(long id) {
        accountId = id;
        current.openedAccountId = null;
    }

    public synchronized void addCallback(ISessionCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public synchronized void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    /** Reopens a session signed in earlier in this process; false when there is none. */
    public boolean checkAndImplicitOpen() {
        synchronized (Session.class) {
            if (openedAccountId == null) return false;
        }
        notifyOpened();
        return true;
    }

    public void open(AuthType authType, Activity activity) {
        synchronized (Session.class) {
            openedAccountId = accountId;
        }
        notifyOpened();
    }

    /** The stand-in starts no sign-in screen, so no result is its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** The id of the signed-in account, or null while closed. */
    public Long getOpenedAccountId() {
        synchronized (Session.class) {
            return openedAccountId;
        }
    }

    private void notifyOpened() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<ISessionCallback> copy;
            synchronized (this) {
                copy = new ArrayList<>(callbacks);
            }
            for (ISessionCallback callback : copy) callback.onSessionOpened();
        });
    }
}
