package com.dormeno.foobi.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.dormeno.foobi.R;
import com.dormeno.foobi.SplashScreenActivity;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.http.SynchronizationCall;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Widget showing today's total calories. Tapping the refresh icon fetches the total from the
 * server.
 */
public class CalorieAppWidget extends AppWidgetProvider {
    private final static String TAG ="CalorieAppWidget";

    private static final String UPDATE = "com.victu.foodatory.UPDATE";

    /**
     * Builds the placeholder view with the click targets for one widget id.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        CharSequence widgetText = context.getString(R.string.appwidget_text);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calorie_app_widget);

        views.setTextViewText(R.id.txt_calorie, widgetText); //텍스트 뷰 설정
        setClickIntents(context, views);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * The three click targets, set on every RemoteViews of this widget since each update
     * replaces the last.
     */
    static void setClickIntents(Context context, RemoteViews views) {
        //부모 액티비티 실행
        Intent intent = new Intent(context, SplashScreenActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.rl_container, pendingIntent); // 위젯 클릭 이벤트

        // 업데이트 버튼 클릭 이벤트
        Intent updateIntent = new Intent(context, CalorieAppWidget.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // This broadcast carries no widget ids, so super.onReceive does not call onUpdate for it.
        // Only the fetch in onReceive runs.
        PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.iv_update, pendingUpdateIntent);

        //카메라 버튼 클릭 이벤트
        Intent intentCamera = new Intent(context, SplashScreenActivity.class);
        // Both activity PendingIntents use request code 0. The data URI makes this intent differ
        // from the plain launch intent; without it the two would match and share one
        // PendingIntent.
        intentCamera.setData(Uri.parse("camera"));
        PendingIntent pendingIntentCamera = PendingIntent.getActivity(context, 0, intentCamera, 0);
        views.setOnClickPendingIntent(R.id.iv_camera, pendingIntentCamera);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(TAG, "onUpdate: called");
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    /* 새로 고침 버튼을 눌렀을 때, 서버에서 오늘 날짜 전체 칼로리를 받아온다. */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        Log.d(TAG, "onReceive: Action is = "+action);
        // System update broadcasts also match here. For those, super.onReceive first redraws the
        // placeholder through onUpdate, and then the fetch runs.
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            //Action is APPWIDGET_UPDATE

            Log.d(TAG, "onReceive: 새로 고침 버튼 클릭");
            final RetrofitInterface retrofitInterface = RetrofitConnection.getRetrofitInterface();
            UserSharedPreferences userSharedPreferences = new UserSharedPreferences(context);
            int userId = userSharedPreferences.getUserId();
            Date date = Calendar.getInstance().getTime();
            // Today's date in the device's default time zone, formatted as yyyy-MM-dd.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            Call calTotal = retrofitInterface.getTodayCalorie(userId,formatter.format(date));

            // get() blocks this receiver until the call finishes. An exception, no answer, a failed
            // response or an empty body leaves the widget unchanged.
            try {
                // 동기 호출로 응답을 기다린다
                Response response = new SynchronizationCall().execute(calTotal).get();


                if (response != null && response.isSuccessful() && response.body()!= null) {

                    try{

                        Log.d(TAG, "onResponse: response.body() = "+response.body().toString());

                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calorie_app_widget);
                        JSONObject calorieJson = new JSONObject(response.body().toString());
                        String todayCalorie = calorieJson.getString("total_calorie");
                        Log.d(TAG, "onReceive: todayCalorie = "+todayCalorie);
                        // org.json returns the text "null" for a JSON null value, so a null total
                        // is shown as 0.
                        if (todayCalorie.equals("null")) {
                            todayCalorie = "0";
                        }
                        views.setTextViewText(R.id.txt_calorie, todayCalorie);
                        setClickIntents(context, views);

                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        ComponentName calorieWidget = new ComponentName(context, CalorieAppWidget.class);
                        // Updating by ComponentName applies this view to every instance of this
                        // widget.
                        appWidgetManager.updateAppWidget(calorieWidget, views);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
