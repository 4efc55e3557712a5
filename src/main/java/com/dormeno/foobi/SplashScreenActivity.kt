/*
 * Launch screen that turns on pretty logging, schedules a background job fired by changes under
 * the external images content URI, and asks Play for update info before doing anything else. An
 * allowed immediate update starts the update flow. Otherwise, with a network connection,
 * settingSplash builds the splash view, which after one second opens an activity chosen from the
 * stored user id, the launching link and the permission state. Without a network, a dialog ends
 * the activity. onResume brings back an update that is already running, and onActivityResult
 * closes the app when the update is not accepted.
 */
package com.dormeno.foobi

import android.app.Activity
import android.app.AlertDialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.dormeno.foobi.background.PhotosContentJob
import com.dormeno.foobi.home.view.HomeActivity
import com.dormeno.foobi.intro.IntroSelectActivity
import com.dormeno.foobi.login.PermissionActivity
import com.dormeno.foobi.utilities.Utils
import com.dormeno.foobi.utilities.http.RetrofitConnection
import com.dormeno.foobi.utilities.shared.UserSharedPreferences
import gr.net.maroulis.library.EasySplashScreen
import java.util.concurrent.TimeUnit

class SplashScreenActivity : AppCompatActivity() {
    /**
     * Holds the launching intent's data URI as text; when set, the user is sent to HomeActivity
     * and the value is saved to preferences.
     */
    private var widget: String? = null
    /**
     * Assigned only in settingSplash, which must run before config.create(); reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var config: EasySplashScreen
    /**
     * Set in onCreate, which the lifecycle always runs before onResume reads it.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                .tag("LOGGER")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build()

        // Must be added before the Logger.d call below, or that line prints nothing.
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))

        var jobScheduler =  getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        // Counted before scheduling, so on a first launch the total does not yet include the job
        // added next.
        Logger.d("현재 동작중인 JobScheduler ${jobScheduler.allPendingJobs.size}")
        scheduleBackgroundImageJob()
        // Captured before the asynchronous update check, so settingSplash can see it when the
        // check answers.
        intent.data?.let { widget = it.toString() }

        //인앱업뎃
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The splash is built and shown only here, once the update check has answered and no
        // immediate update is needed; a check that cannot be made (no Play Store) counts as no update.
        appUpdateManager.appUpdateInfo.addOnCompleteListener {task->
            val appUpdateInfo = if (task.isSuccessful) task.result else null
            Log.d(TAG, "onCreate: appUpdateInfo.updateAvailability() = ${appUpdateInfo?.updateAvailability()}")
            // Both conditions must hold; an update offered only as flexible falls through to the
            // normal splash.
            if(appUpdateInfo != null && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE)){
                Log.d(TAG, "onCreate: 2")
                // The outcome returns through onActivityResult with REQUEST_CODE.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo,AppUpdateType.IMMEDIATE,this,REQUEST_CODE)
            }else{
                if(Utils.isConnectedNetwork(applicationContext)){
                    //설정
                    settingSplash()

                    val view = config.create()
                    // Replaces the layout set at the top of onCreate with the generated splash
                    // view.
                    setContentView(view)
                    // The toast shows only when the base URL exactly equals this fixed address.
                    if(RetrofitConnection.getBaseUrl() == "https://api.server.example/api/v1/")
                        Toast.makeText(this,"테스트 서버에 연결합니다", Toast.LENGTH_SHORT).show()
                }else{
                    // The dialog cannot be cancelled, so its button is the only way out, and it
                    // finishes the activity.
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage("네트워크가 연결되어 있지 않아 앱을 종료합니다.")
                            .setCancelable(false)
                            .setPositiveButton("확인"
                            ) { _, _-> finish() }
                    builder.create().show()
                }
            }
        }
        //인앱업뎃
    }

    //인앱업뎃
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener {appUpdateInfo->
            if(appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo,AppUpdateType.IMMEDIATE,this,REQUEST_CODE)
            }
        }
    }
    //인앱업뎃

    //설정
    fun settingSplash(){
        //설정
        config = EasySplashScreen(this@SplashScreenActivity)
                .withFullScreen()
                .withTargetActivity(IntroSelectActivity::class.java)
                .withLogo(R.drawable.app_icon_name)
                .withSplashTimeOut(1000)
        config.getLogo().maxWidth = 500
        config.getLogo().maxHeight =500

        val userSharedPreferences = UserSharedPreferences.getInstance(this)

        var userid= userSharedPreferences.userId
        Log.d(TAG, "settingSplash: USERID = ${userid}")

        //정보 있음 or 없음 유무
        if( userid == LOGIN_CODE )
            // With userId 42 and a widget link, the target is HomeActivity. With 42, no link and
            // permissions granted, it is HomeActivity. With 42 and no permissions, it is
            // PermissionActivity. With -1, it is IntroSelectActivity.
            config.withTargetActivity(IntroSelectActivity::class.java)
        else {
            if(widget!=null){
                userSharedPreferences.setWidget(widget!!)
                config.withTargetActivity(HomeActivity::class.java)
            }else if(Utils.permissionCheck(this@SplashScreenActivity.applicationContext))
                config.withTargetActivity(HomeActivity::class.java)
            else
                config.withTargetActivity(PermissionActivity::class.java)
        }

        //공유 날짜 변경
        val sharedPref = UserSharedPreferences(this)
        var selectDate = sharedPref.selectDate
        Log.d("SplashActivity > ", "init: selectDate = ${selectDate}")
        // An empty string means no date is stored. Otherwise the key is removed, so a chosen date
        // does not carry into the next launch.
        if(selectDate != ""){
            sharedPref.remove("selectDate")
            Log.d("SplashActivity > ", "init: selectDate DONE = ${selectDate}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == REQUEST_CODE){
            // Any result other than OK, whether cancel or failure, shows the notice, and
            // finishAffinity closes this task's activities.
            if(resultCode != Activity.RESULT_OK){
                Toast.makeText(this,"푸비를 사용하기 위해서는 업데이트가 필요합니다",Toast.LENGTH_SHORT).show()
                finishAffinity()
            }
        }
    }

    //================================================
    // 백그라운드 이미지 디텍션 잡 스케줄러
    //================================================
    private fun scheduleBackgroundImageJob() {
        // A fixed id lets getPendingJob find a job scheduled by an earlier launch.
        val JOB_ID = 11
        val uri = Uri.parse("content://media/external/images/")
        val serviceName = ComponentName(this, PhotosContentJob::class.java)
        // Fires on changes to any URI below the images URI, after at least 1000 ms, and runs
        // within one minute at the latest.
        val builder = JobInfo.Builder(JOB_ID, serviceName)
                .addTriggerContentUri(JobInfo.TriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
                .setTriggerContentUpdateDelay(0)
                .setMinimumLatency(1000)
                .setOverrideDeadline(TimeUnit.MINUTES.toMillis(1))
                .setTriggerContentMaxDelay(100)

        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        //기존에 같은 job ID가 있으면 안 만듦
        if (jobScheduler.getPendingJob(JOB_ID) == null) {
            Log.d(TAG, "scheduleCameraJob: 백그라운드 인식 기능 실행 시킴")
            jobScheduler.schedule(builder.build())
        }
    }

    companion object {
        /**
         * userId value treated as no logged-in user.
         */
        private const val LOGIN_CODE = -1
        /**
         * Links the update flow started here to its result in onActivityResult.
         */
        private const val REQUEST_CODE = 100
        private const val TAG = "SplashActivity"
    }
}
