package com.dormeno.foobi.utilities.handler;

import android.app.Activity;
import android.widget.Toast;

/**
 * One instance keeps the last press time, shared by every overload, so mixing overloads measures
 * against the same stored time.
 */
public class BackPressHandler {
    private Activity activity;
    private Toast toast;
    private long backKeyPressedTime = 0;

    /**
     * 2초 내로 뒤로가기 버튼을 두번 누를 경우 앱 종료
     * 1) backKeyPressedTime = 0;
     * 2) 클래스 생성
     * 3) backKeyPressedTime의 초기 값으로 현재 뒤로가기 버튼을 누른 시간으로 저장
     * 3) 한번 눌렀다면, showGuide() 실행
     * 4) 다시 눌렀을 경우, 현재 클릭한 시간 - 이전에 저장했던 시간이 2초보다 작다면? (2초내로 한번 더 클릭한 경우)
     *    -> 종료
     */

    public BackPressHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * 기본적으로 2초내 클릭시 발생시키는 함수
     */
    public void onBackPressed() {
        // Outside the window, restart it and show the guide. Example: a press at 10,000 ms, then
        // one at 11,500 is within 12,000 and finishes; one at 12,500 restarts.
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis();
            showGuide();
            return;
        }
        if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
            // toast is non-null here: the stored time starts at 0 and only changes alongside
            // showGuide, so the first press always goes to the branch above.
            activity.finish();
            toast.cancel();
        }
    }

    /**
     * 기본적으로 2초내 클릭시 발생시키는 함수 + Toast Message 설정
     * @param message
     */
    public void onBackPressed(String message) {
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis();
            showGuide(message);
            return;
        }
        if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
            activity.finish();
            toast.cancel();
        }
    }

    /**
     * Time millis 변경 함수
     * @param time_millis
     */
    public void onBackPressed(int time_millis) {
        // time_millis is widened to long; 0 allows finishing only within the same millisecond, and
        // a negative value never finishes.
        if (System.currentTimeMillis() > backKeyPressedTime + time_millis) {
            backKeyPressedTime = System.currentTimeMillis();
            showGuide();
            return;
        }
        if (System.currentTimeMillis() <= backKeyPressedTime + time_millis) {
            activity.finish();
            toast.cancel();
        }
    }

    /**
     * Time millis 변경 함수 + Toast Message 설정
     * @param message, time_millis
     */
    public void onBackPressed(String message, int time_millis) {
        if (System.currentTimeMillis() > backKeyPressedTime + time_millis) {
            backKeyPressedTime = System.currentTimeMillis();
            showGuide(message);
            return;
        }
        if (System.currentTimeMillis() <= backKeyPressedTime + time_millis) {
            activity.finish();
            toast.cancel();
        }
    }

    /**
     * 다시 눌러달라는 Toast 출력
     */
    private void showGuide() {
        toast = Toast.makeText(activity, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 다시 눌러달라는 Toast 출력 + Toast Message 설정
     * @param message
     */
    private void showGuide(String message) {
        toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
