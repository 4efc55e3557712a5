/*
 * Runs a foreground service whose custom notification shows today's calorie, carbohydrate, protein
 * and fat intake against the user's recommended amounts, and opens HomeActivity on tap. onCreate
 * caches the user id and the Retrofit interface. Each start command builds the notification,
 * creating its channel on API 26 and above, and setViewData then requests the food score
 * asynchronously. startForeground is called only after a successful, fully parsed response fills
 * the RemoteViews, so in any other case nothing is posted.
 */
package com.dormeno.foobi.utilities.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dormeno.foobi.R;
import com.dormeno.foobi.home.view.HomeActivity;
import com.dormeno.foobi.utilities.Utils;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestService extends Service {
    private final static String TAG = "TestService";
    private RetrofitInterface retrofitInterface;
    /**
     * Read once in onCreate, so a different user id stored later takes effect only when the
     * service is created again.
     */
    private int userId;

    public TestService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UserSharedPreferences prefs = new UserSharedPreferences(getApplicationContext());
        userId = prefs.getUserId();
        retrofitInterface = RetrofitConnection.getRetrofitInterface();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Doing this on every start command means each start request fetches the data again and
        // redraws the notification.
        startForegroundService();
        // The default Service implementation returns START_STICKY, so the system may recreate the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only when started.
        return null;
    }

    private void startForegroundService() {
        Intent targetIntent = new Intent(this, HomeActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, 0);
        NotificationCompat.Builder builder;

        // Channels exist only from API 26; older versions use the builder without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "snwodeer_service_channel";
            String channelName = "고정 알림";

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(this, channelId);
        } else {
            builder = new NotificationCompat.Builder(this);
        }

        // The same RemoteViews instance is filled later in the network callback, so it has to be
        // attached to the builder before showNotification calls build().
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_fixed);
        builder.setSmallIcon(R.drawable.app_icon_384px).setCustomContentView(remoteViews).setContentIntent(contentIntent);

        setViewData(remoteViews, builder);
    }

    private void showNotification(NotificationCompat.Builder builder) {
        // Id 1 identifies the foreground notification; calling startForeground again with the same
        // id replaces its content.
        startForeground(1, builder.build());
    }

    private void setViewData(RemoteViews remoteViews, NotificationCompat.Builder builder) {

        Call<String> call = retrofitInterface.getFoodScore(userId, Utils.getCurrentDatetime());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: response.body() = " + response.body());

                    try {
                        // Every key below is required, and any missing or non-numeric value throws
                        // JSONException, which skips the notification.
                        JSONObject jsonObject = new JSONObject(Objects.requireNonNull(response.body()));

                        double memberStdC = jsonObject.getDouble("mem_std_cal");
                        double memberStdCH = jsonObject.getDouble("CHOTDF_rec");
                        double memberStdP = jsonObject.getDouble("protein_rec");
                        double memberStdF = jsonObject.getDouble("FAT_rec");
                        double calorie = jsonObject.getDouble("ENERC");
                        double carbohydrate = jsonObject.getDouble("CHOTDF");
                        double protein = jsonObject.getDouble("PROCNP");
                        double fat = jsonObject.getDouble("FAT");
                        Log.d(TAG, "onResponse: 노티피케이션 멘트 = " + jsonObject.getString("noti_ment"));
                        remoteViews.setTextViewText(R.id.tv_ment, jsonObject.getString("noti_ment"));
                        remoteViews.setTextViewText(R.id.txt_calorie, calorie + "kcal");
                        remoteViews.setTextViewText(R.id.txt_carbohydrate, carbohydrate + "g");
                        remoteViews.setTextViewText(R.id.txt_protein, protein + "g");
                        remoteViews.setTextViewText(R.id.txt_fat, fat + "g");
                        // setProgressBar takes the maximum first and then the progress; the casts
                        // truncate toward zero, so a standard of 2000.9 and an intake of 1500.6
                        // give max 2000 and progress 1500, a bar three quarters full.
                        remoteViews.setProgressBar(R.id.pb_calorie, (int) memberStdC, (int) calorie, false);
                        remoteViews.setProgressBar(R.id.pb_carbohydrate, (int) memberStdCH, (int) carbohydrate, false);
                        remoteViews.setProgressBar(R.id.pb_protein, (int) memberStdP, (int) protein, false);
                        remoteViews.setProgressBar(R.id.pb_fat, (int) memberStdF, (int) fat, false);

                        // Posted only after every view has been set, so the notification never
                        // shows partly filled values.
                        showNotification(builder);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
