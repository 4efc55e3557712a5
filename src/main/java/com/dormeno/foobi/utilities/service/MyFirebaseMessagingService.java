/*
 * Receives push messages and, only when the message body is exactly "report", fetches today's
 * nutrient totals from the server with a blocking call and posts them as a notification that opens
 * HomeActivity. onMessageReceived takes the body from the notification payload if there is one,
 * otherwise from the data map's "body" key, then calls getTodayReport and sendNotification in that
 * order. getTodayReport builds its request from the user id and login type in
 * UserSharedPreferences and the current date. The retrofitInterface field is shared by both
 * methods and reassigned for every report.
 */
package com.dormeno.foobi.utilities.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.dormeno.foobi.R;
import com.dormeno.foobi.home.data.AlarmReportData;
import com.dormeno.foobi.home.view.HomeActivity;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.http.SynchronizationCall;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * FCM 서비스를 관리하기 위한 클래스
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingService";
    /**
     * Assigned from RetrofitConnection before each report request; it stays null until the first
     * "report" message arrives.
     */
    private RetrofitInterface retrofitInterface;

    @Override
    public void onNewToken(String token) {
        // token is the FCM registration token. It is only logged, never stored or sent.
        super.onNewToken(token);
        Log.d(TAG, "onNewToken: Refresh Token received");
    }

    /**
     * 메시지가 전달되면 호출됨(Push 메시지)
     *
     * @param remoteMessage : Push 메시지
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "onMessageReceived: called");

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        String msgBody; // 메시지 body

        // notification 이 없으면 data 의 body 값을 사용한다.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // A notification payload takes precedence over the data payload; if its body is null,
            // no report is produced below.
            msgBody = remoteMessage.getNotification().getBody();

        } else {
            Map<String, String> data = remoteMessage.getData();

            Log.d(TAG, "onMessageReceived: data.message = " + data.get("body"));
            // Map.get returns null when the "body" key is absent, which also skips the report
            // branch.
            msgBody = data.get("body");
        }

        // Putting the constant first keeps a null msgBody from throwing; any other body, including
        // a different letter case, posts nothing.
        if ("report".equals(msgBody)) {
            Log.d(TAG, "onMessageReceived: REPORT CALLED");

            retrofitInterface = RetrofitConnection.getRetrofitInterface();
            AlarmReportData report = getTodayReport();
            String reportText = "";

            // A failed, interrupted or unsuccessful request leaves reportText empty, so the
            // notification is still posted, just without text; otherwise each total is followed by
            // its unit (kcal or g).
            if (report != null)
                reportText = "칼로리 " + report.getTotalCalorie() + "kcal, 탄수화물 " + report.getTotalCarbohydrate() + "g, 단백질 " + report.getTotalProtein() +
                        "g, 지방 " + report.getTotalFat() + "g";

            sendNotification(reportText);
        }
    }

    /**
     * Notification 을 생성하고 보여준다.
     *
     * @param messageBody : Notification 에 표시할 내용
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, HomeActivity.class);
        // If HomeActivity is already in the task, the activities above it are cleared and it is
        // brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this PendingIntent fire only once, and request code 0 gives every
        // report notification the same PendingIntent identity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Notification Builder 를 생성한다.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.app_icon_384px)
                        .setContentTitle("하루 섭취 영양소")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        // NotificationManager 를 생성한다.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // From API 26 a notification is shown only if its channel exists; creating a channel whose
        // id already exists does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new report replace the previous notification instead of
        // stacking another one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }

    /**
     * Blocks the calling thread until SynchronizationCall's get() returns. Returns null on a
     * non-2xx response or when the wait fails. The date is formatted as yyyy-MM-dd in the device's
     * default time zone.
     */
    private AlarmReportData getTodayReport() {
        retrofitInterface = RetrofitConnection.getRetrofitInterface();
        UserSharedPreferences prefs = new UserSharedPreferences(this);
        int userId = prefs.getUserId();
        String loginType = prefs.getLoginType();

        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formatDateStr = sdf.format(currentTime);

        Call<String> todayRepoCall = retrofitInterface.getTodayReport(userId, formatDateStr, loginType);
        try {

            Response<String> response = new SynchronizationCall().execute(todayRepoCall).get();
            if (response.isSuccessful()) {
                // Gson maps the JSON body onto AlarmReportData; a null body yields null.
                return new Gson().fromJson(response.body(), AlarmReportData.class);
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
