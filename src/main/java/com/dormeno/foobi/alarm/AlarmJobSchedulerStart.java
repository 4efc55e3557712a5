package com.dormeno.foobi.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;

/**
 * Starts and stops the daily report: the job that runs NotificationJobFireBaseService, which sets
 * the repeating AlarmBroadcastReceiver alarm.
 */
public class AlarmJobSchedulerStart {

    private static final String JOB_TAG = "notification_job";

    // 알림 작업 등록
    public static void start(Context context) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        dispatcher.schedule(dispatcher.newJobBuilder()
                .setService(NotificationJobFireBaseService.class)
                .setTag(JOB_TAG)
                .build());
    }

    // 알림 작업과 그 작업이 설정한 알람 취소
    public static void stop(Context context) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        dispatcher.cancel(JOB_TAG);

        // Same PendingIntent as NotificationJobFireBaseService: request code 111, AlarmBroadcastReceiver.
        Intent alarmIntent = new Intent(context, AlarmBroadcastReceiver.class);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 111, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmPendingIntent);
    }
}
