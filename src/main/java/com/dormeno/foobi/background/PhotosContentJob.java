/*
 * Watches the device's image media store and, for each new camera photo, decides whether it shows
 * food and uploads it to a server. The system runs the job when images change. onStartJob reads
 * the triggering image ids, queries their paths, and filters to unseen DCIM/Camera files. For each
 * such file, checkFood runs an object detector and then two classifiers, leaving the winning label
 * index in the tfFoodId field. uploadToServer then sends the photo with that index and a meal
 * label, and may set an alarm from the response. The job re-registers itself after every run.
 */
package com.dormeno.foobi.background;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.dormeno.foobi.alarm.BackgroundAlarmBroadcastReceiver;
import com.dormeno.foobi.background.room.BackgroundImage;
import com.dormeno.foobi.utilities.Utils;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * <summary>
 *     백그라운드 사진촬영
 */

public class PhotosContentJob extends JobService {
    /**
     * Side length in pixels that each photo is scaled to before detection; the same value is
     * handed to the detector at creation, so both must agree.
     */
    private static final int INPUT_SIZE = 300;
    private static final String MODEL_PATH = "detect.tflite";
    private static final String LABEL_PATH = "labelmap.txt";
    private static final boolean QUANT = true;
    /**
     * Column indices into PROJECTION below, so their order must match the array: 0 = _ID, 1 = DATA
     * (file path), 2 = DISPLAY_NAME, 3 = DATE_ADDED.
     */
    static final int PROJECTION_ID = 0;
    static final int PROJECTION_DATA = 1;
    static final int PROJECTION_TITLE = 2;
    static final int PROJECTION_TIME = 3;
    /**
     * Base used both as a job trigger and, with "media/" and a row id appended, to build a single
     * image's content URI.
     */
    static final Uri MEDIA_URI = Uri.parse("content://media/external/images/");
    /**
     * Path segments of the external images URI (external/images/media); a triggered URI with
     * exactly one more segment is taken to end in an image id.
     */
    static final List<String> EXTERNAL_PATH_SEGMENTS = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPathSegments();
    static final String[] PROJECTION = new String[] {
            MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };
    /**
     * Public DCIM path on primary external storage; only photos whose path starts with it are
     * processed.
     */
    static final String DCIM_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getPath();
    private static final String TAG = "PhotosContentJob";
    /**
     * Label index of the best food class from the last checkFood call that found one;
     * uploadToServer reads it, so checkFood must run first.
     */
    private int tfFoodId;
    private Bitmap croppedBitmap = null;
    /**
     * Static, so the models are loaded once per process and reused by later job runs; each create
     * method returns early when its field is set.
     */
    private static Classifier classifier_what_is;
    private static Classifier classifier_is_food;
    /**
     * Passed unchanged to both classifiers as the image orientation on every call.
     */
    private Integer sensorOrientation = 90;
    private static Detector detector;
    /**
     * Collects every index that became the running best in checkFood; it is only logged and grows
     * for the life of this service instance.
     */
    private ArrayList tfFoodIds = new ArrayList();
    private FoodNonfoodClassifier fnf_classifier;
    ExifInterface exif;
    /**
     * Reports whether a job with id 11, the id scheduleCameraJob registers, is pending; a null
     * pending list counts as not scheduled.
     */
    public static boolean isScheduled(Context context) {
        JobScheduler js = context.getSystemService(JobScheduler.class);
        List<JobInfo> jobs = js.getAllPendingJobs();
        if (jobs == null) {
            return false;
        }
        for (int i = 0; i < jobs.size(); i++) {
            if (jobs.get(i).getId() == 11) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels the pending job with id 11, the same id scheduleCameraJob uses.
     */
    public static void cancelJob(Context context) {
        JobScheduler js = context.getSystemService(JobScheduler.class);
        js.cancel(11);
    }

    /**
     * Kept so jobFinished can be called with the parameters of the current run.
     */
    JobParameters mRunningParams;

    /**
     * 백그라운드 자동 Job 작업 등록 및 실행
     * */
    public boolean onStartJob(JobParameters params) {
        Logger.d("onStartJob: JOB STARTED");
        mRunningParams = params;

        // 디바이스의 사진이 변경되 돌아오는 값을 확인
        if (params.getTriggeredContentAuthorities() != null) {
            boolean rescanNeeded = false;
            // Each triggered URI either yields an image id or marks that a full rescan would be
            // needed; rescanNeeded only produces a log line below.
            if (params.getTriggeredContentUris() != null) {
                ArrayList<String> ids = new ArrayList<>();
                for (Uri u : params.getTriggeredContentUris()) {
                    List<String> path = u.getPathSegments();
                    if (path != null && path.size() == EXTERNAL_PATH_SEGMENTS.size() + 1) {
                        ids.add(path.get(path.size()-1));
                        Log.d(TAG, "onStartJob: path = " + path.get(path.size() - 1));
                    } else {
                        rescanNeeded = true;
                    }
                }
                if (ids.size() > 0) {
                    // 디바이스의 사진의 고유번호을 전달받았을 때 실행
                    StringBuilder selection = new StringBuilder();
                    // Builds "_id=? OR _id=?…" with one placeholder per id, so the ids travel as
                    // query arguments in the same order as the ids list.
                    for (int i = 0; i < ids.size(); i++) {
                        if (selection.length() > 0) {
                            selection.append(" OR ");
                        }
                        selection.append(MediaStore.Images.ImageColumns._ID).append("=?");
                        Log.d(TAG, "onStartJob: selection = " +  selection.toString());
                    }

                    // ContentProvider로부터 이미지 ID, 이미지 경로, 이미지 이름, 이미지 생성 날짜에 대한 정보를 받은 Cursor을 반환받음
                    try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            PhotosContentJob.PROJECTION,
                            selection.toString(), ids.toArray(new String[0]), null)) {

                        if (cursor != null) {
                            // A row passes only if its path is under DCIM, contains "/Camera/",
                            // and the eighth character from the end is not "_". For
                            // ".../20221122_174556.jpg" that character is '4', so it passes. A
                            // path shorter than eight characters would throw here.
                            while (cursor.moveToNext()) {

                                // 디바이스의 사진 파일 경로
                                String data = cursor.getString(PROJECTION_DATA);
                                // '/storage/emulated/0(Internal)/DCIM/Camera/_20221122_120137.jpg' or '/storage/0AF5-1C0D(External - SD Card)/DCIM/Camera/20221122_174556.jpg'
                                Log.d(TAG, "onStartJob: File path = " + data);

                                // 마지막 문자열에 _ 문자열이 들어가 있는지 확인
                                String sub_str = String.valueOf(data.charAt(data.length()-8));

                                // 디바이스의 사진(data)이 DCIM/Camera에서 가져온 것이고, 마지막 문자열에 _ 문자열이 들어가지 않았는지 확인
                                if (data.startsWith(DCIM_DIR) && data.contains("/Camera/") && !sub_str.equals("_")) {

                                    /**
                                     * 내부 저장소 DCIM 디렉토리 경로
                                     * -> '/storage/emulated/0/DCIM'
                                     **/
                                    Log.d(TAG, "onStartJob:DCIM_DIR = " + DCIM_DIR);

                                    // '_20221222_135237.jpg'
                                    String filename = cursor.getString(PROJECTION_TITLE);
                                    // The display name is recorded before classification, so each
                                    // file name is handled once even if checkFood returns false or
                                    // the upload fails; a different file with the same name is
                                    // skipped.
                                    Log.d(TAG, "onStartJob: File name = " + filename);

                                    // BackgroundImage 객체 생성
                                    BackgroundImage backgroundImage = new BackgroundImage(PhotosContentJob.this);
                                    // 해당 사진의 파일 이름(filename)이 background_image 테이블에 존재하지 않을 경우
                                    if (!backgroundImage.selectImageFileName(filename)) {
                                        // background_image 테이블에 해당 사진 정보(파일 이름) 저장
                                        backgroundImage.insertImageFileName(filename);


                                        // 내부 저장소에서 가져온 사진에 대한 Uri
                                        // 'content://media/external/images/media/528'
                                        Uri uri = Uri.parse(MEDIA_URI + "media/" + cursor.getInt(PROJECTION_ID));

                                        // 객체 탐지 및 Classifier 모델로 음식 사진인지 판별
                                        if (checkFood(uri, data)) {
                                            // Reached only when checkFood set tfFoodId during this
                                            // call, so the upload below carries a fresh label
                                            // index.
                                            Log.d(TAG, "onStartJob: checkFood = " + uri);

                                            // 현재 시간 확인
                                            Calendar calendar = Calendar.getInstance();
                                            // The record date comes from Utils, while the hour
                                            // comes from the Calendar instance just created; both
                                            // read the clock at about the same moment.
                                            String record_date = Utils.getCurrentDate();

                                            // "HH" gives a 24-hour value, for example "13", which
                                            // parses to 13 and maps to "점심".
                                            SimpleDateFormat time = new SimpleDateFormat("HH", Locale.KOREA);
                                            String current_time = time.format(calendar.getTime());
                                            int hour = Integer.parseInt(current_time);
                                            String mealTime_return = timeToMeal(hour);
                                            Log.d(TAG, "onStartJob: Meal time = " + mealTime_return);

                                            // 서버에게 음식 사진 업로드
                                            Log.d(TAG, "onStartJob: alarm start");
                                            // Asynchronous: this only enqueues the request, so the
                                            // loop moves on and the job may finish before the
                                            // server answers.
                                            uploadToServer(data, mealTime_return, record_date, this);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (SecurityException e) {
                        // Thrown when media read permission is missing; the photos are skipped for
                        // this run and the job is still rescheduled below.
                        Log.e(TAG, "onStartJob: " + e.getMessage());
                        Log.e(TAG, "onStartJob: Error: no access to media! " );
                    }
                }
            } else {
                // Authorities were reported without specific URIs, so no ids can be queried.
                rescanNeeded = true;
            }
            if (rescanNeeded) {
                Logger.d("onStartJob: Photos rescan needed!");
            }
        } else {
            Log.e(TAG, "onStartJob: (No photos content)");
        }

        // Reported as finished without a retry, even though uploads started above may still be in
        // flight.
        jobFinished(mRunningParams, false);

        // A content-trigger job runs only once per scheduling, so it must be registered again here
        // or later photo changes would not start it.
        scheduleCameraJob(false);

        // Returning true tells the system work may continue, but jobFinished was already called
        // above.
        return true;
    }

    /**
     * 사진을 서버로 업로드
     * */
    // Retrofit을 이용하여 업로드
    private void uploadToServer(String photoPath, String mealTime, String record_date, Context context) {
        // Builds a multipart request with the photo, member id, meal label, date and tfFoodId, and
        // sends it. On a successful response whose "identifier" is not "no", an exact alarm is set
        // to fire BackgroundAlarmBroadcastReceiver three seconds later.
        Log.d(TAG, "============================================== uploadToServer() 시작 ==============================================");

        // SharedPreferences를 이용하여 User 정보 얻기
        UserSharedPreferences userSharedPreferences = new UserSharedPreferences(this);
        // 회원 고유번호
        int memIdx = userSharedPreferences.getUserId();


        // Retrofit
        Retrofit retrofit = RetrofitConnection.getRetrofitClient(this);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);

        File file = new File(photoPath);
        // The request body reads the file at photoPath when it is sent, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        // Sent as the separate part named "upload" with the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);

        Map<String, RequestBody> nestedMap = new HashMap<>();

        // 업로드할 데이터 구성
        try {
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // This key places the filename inside the part header, so the part map carries the
            // image a second time, alongside the body part above.
            nestedMap.put("upload\"; filename=\"" + file.getName() +"\"", image);

            nestedMap.put("mem_uid", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(memIdx)));
            nestedMap.put("meal_type", RequestBody.create(MediaType.parse("multipart/form-data"), mealTime));
            nestedMap.put("meal_datetime", RequestBody.create(MediaType.parse("multipart/form-data"), record_date));
            // Sends the field value as it is now; a later checkFood call changes the field but not
            // this request.
            nestedMap.put("tf_model_food_idx", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(tfFoodId)));

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "uploadToServer: " + nestedMap);


        // Obtained before the call so the callback can schedule the alarm when the response
        // arrives.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(context, BackgroundAlarmBroadcastReceiver.class);
        // The extra is copied into the intent now, so the alarm carries the index current at
        // upload time.
        intent.putExtra("tfFoodId", tfFoodId);

        // detectFoodFromBackgroundV2로 업로드
        Call<String> call = retrofitInterface.detectFoodFromBackgroundV2(body, nestedMap);
        // Callbacks arrive later on Retrofit's callback thread; this method returns at once.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "uploadToServer onResponse: " + response.message() + " " + response.code() + " " + response.body());

                    Log.d(TAG, "onResponse: noAlarm = " + response.body());

                    try {
                        // A body without "identifier" makes getString throw JSONException, which
                        // is caught below, so no alarm is set.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String noAlarm = jsonObject.getString("identifier");

                        if (noAlarm.equals("no")) {
                            Log.d(TAG, "onResponse: noAlarm = no");
                        } else {
                            Log.d(TAG, "onResponse: noAlarm = yes");
                            // Request code 111 with FLAG_UPDATE_CURRENT reuses one PendingIntent,
                            // so a second food photo within three seconds replaces the first alarm
                            // and its tfFoodId extra.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // 전달값은 0으로 놓고 현재 시간에서 3초 뒤에 알람이 울리도록 해줌
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3000, pendingIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-2xx responses are only logged; there is no retry and no alarm.
                    Log.d(TAG, "uploadToServer onResponse: failure " + response.message() + " " + response.code());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d(TAG, "uploadToServer: onFailure" + t.getMessage());
            }
        });
    }

    /**
     * 음식 이미지 및 정보 판별
     * */
    private boolean checkFood(Uri uri, String data) {
        // Loads the models if needed, rotates the photo upright from its EXIF data, center-crops
        // and scales it to 300x300, and runs the detector. Each box above 0.5 confidence is cut
        // out, classified as food or not, and, for a food label, classified again to pick the food
        // index. It returns true if any index was chosen.
        Log.d(TAG, "============================================== checkFood() 시작 ==============================================");
        boolean check_result = false;
        try {
            // 객체 탐지 모델 생성
            createDetector();

            // ISFood Classifier 모델 생성
            // efficient - "QUANTIZED_EFFICIENTNET"
            createIsFoodClassifier(getBaseContext(), Classifier.Model.valueOf("QUANTIZED_EFFICIENTNET"), Classifier.Device.valueOf("NNAPI"), 1);

            // WhatIsFood Classifier 모델 생성
            // mobile net - "QUANTIZED_MOBILENET"
            createWhatIsFoodClassifier(getBaseContext(), Classifier.Model.valueOf("QUANTIZED_MOBILENET"), Classifier.Device.valueOf("NNAPI"), 1);



            // EXIF정보를 회전각도로 변환
            int exifOrientation = getExifOrientation(data);

            // uri를 이용하여 bitmap 변환, bitmap의 회전 각을 변환한 EXIF 정보에 맞게 회전
            Bitmap sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            // getRotatedBitmap may recycle sourceBitmap, so only the returned bitmap is used from
            // here on.
            Bitmap bitmap = getRotatedBitmap(sourceBitmap, exifOrientation);

            // bitmap을 가운데 기준 정사각형으로 자르기
            Bitmap datacrop;
            // Takes the largest centered square. For 4000x3000, the start is 2000 - 1500 = 500,
            // giving a 3000x3000 crop at x = 500; a portrait image is cropped vertically the same
            // way.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                int newstartpoint = (bitmap.getWidth() / 2) - (bitmap.getHeight() / 2);
                Log.d(TAG, " newStartPoint 1 : " + newstartpoint);
                Log.d(TAG, "crop before width 1: " + bitmap.getWidth());
                Log.d(TAG, "crop before Height 1: " + bitmap.getHeight());
                datacrop = Bitmap.createBitmap(bitmap, newstartpoint, 0, bitmap.getHeight(), bitmap.getHeight());
                Log.d(TAG, "crop after width 1: " + datacrop.getWidth());
                Log.d(TAG, "crop after Height 1: " + datacrop.getHeight());

            } else {
                int newstartpoint = (bitmap.getHeight() / 2) - (bitmap.getWidth() / 2);
                Log.d(TAG, " newStartPoint  2: " + newstartpoint);
                Log.d(TAG, "crop before width 2: " + bitmap.getWidth());
                Log.d(TAG, "crop before Height 2: " + bitmap.getHeight());
                datacrop = Bitmap.createBitmap(bitmap, 0, newstartpoint, bitmap.getWidth(), bitmap.getWidth());
                Log.d(TAG, "crop after width 2: " + datacrop.getWidth());
                Log.d(TAG, "crop after Height 2: " + datacrop.getHeight());
            }

            // Square input scaled to 300x300, so detector box coordinates fall in that range.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(datacrop, INPUT_SIZE, INPUT_SIZE, true);

            // 넘겨받은 bitmap에서 객체 탐지
            final List<Detector.Recognition> results = detector.recognizeImage(scaledBitmap);
            for (final Detector.Recognition result : results) {
                final RectF location = result.getLocation();
                // Detections at or below 0.5 confidence are ignored entirely, including their
                // crops.
                if (result.getConfidence() > 0.5) {
                    Log.d(TAG, "DETECTION getID() : " + result.getId());
                    Log.d(TAG, "DETECTION getTitle() : " + result.getTitle());
                    Log.d(TAG, "DETECTION getConfidence() : " + result.getConfidence());
                    int leftPoint = (int) location.left;
                    int topPoint = (int) location.top;
                    Log.e(TAG, "left :" + leftPoint);
                    Log.e(TAG, "top :" + topPoint);

                    // Box coordinates are in the 300x300 scaled image. Boxes starting exactly at 0
                    // are skipped. A box extending past the right or bottom edge is cut at that
                    // edge, and a box left empty is skipped.
                    int boxWidth = Math.min((int) location.width(), scaledBitmap.getWidth() - leftPoint);
                    // For example, a box at top 260 with height 70 becomes min(70, 300 - 260) = 40
                    // rows tall.
                    int boxHeight = Math.min((int) location.height(), scaledBitmap.getHeight() - topPoint);
                    if (leftPoint > 0 && topPoint > 0 && boxWidth > 0 && boxHeight > 0) {
                        Log.e(TAG, "rectF 1" + (int) location.width() + " " + (int) location.height());
                        // 탐지된 객체의 bitmap 크기를 그대로 이용하여 bitmap 생성
                        croppedBitmap = Bitmap.createBitmap(scaledBitmap, leftPoint, topPoint, boxWidth, boxHeight);
                        Log.d(TAG, "croppedBitmap width  :" + croppedBitmap.getWidth());
                        Log.d(TAG, "croppedBitmap height  :" + croppedBitmap.getHeight());

                        // 클래시피케이션 -> 사진이 음식 사진인지에 대해 구별
                        final List<Classifier.Recognition> labelers_result = classifier_is_food.recognizeImage(croppedBitmap, sensorOrientation);

                        // Each returned label is tested on its own, so one box can trigger the
                        // second classifier several times.
                        for (final Classifier.Recognition labeler : labelers_result) {
                            Log.d(TAG, "LABELER : " + labeler.getTitle());
                            Log.d(TAG, "LABELER : " + labeler.getConfidence());


                            // 이미지에 대한 분류가 음식이라고 판단되었는지 판별
                            String labeler_title = labeler.getTitle();
                            // Only these exact "index,name" labels from the is-food classifier
                            // count as food; any other label, including different spacing, is
                            // treated as non-food.
                            if (labeler_title.equals("221,Food") || labeler_title.equals("5,Packaged goods") || labeler_title.equals("345,Baked goods")
                                    || labeler_title.equals("11,Cooker") || labeler_title.equals("127,Snack") || labeler_title.equals("372,Pasta")
                                    || labeler_title.equals("418,Taco") || labeler_title.equals("165,Dessert") || labeler_title.equals("563,Salad")
                                    || labeler_title.equals("231,Fruit")) {

                                // 어떤 음식인지 확인
                                final List<Classifier.Recognition> classify_results = classifier_what_is.recognizeImage(croppedBitmap, sensorOrientation);
                                // Reset for every food label and every box, so a later pass can
                                // overwrite tfFoodId even with a lower confidence than an earlier
                                // pass.
                                float max_confidence = 0;
                                for (final Classifier.Recognition classify_result : classify_results) {

                                    Log.d(TAG, "CLASSIFICATION getTitle:  " + classify_result.getTitle());
                                    Log.d(TAG, "CLASSIFICATION getConfidence:  " + classify_result.getConfidence());

                                    // title의 라벨링된 숫자 가져오기 ex) [0, Apple Pie]
                                    String[] split_string_array = classify_result.getTitle().split(",");
                                    // The label text is "index,name", so the part before the first
                                    // comma is the numeric index; a title without a number would
                                    // make parseInt throw.
                                    String tf_result_id = split_string_array[0];

                                    float now_confidence = classify_result.getConfidence();

                                    // Strictly greater, so on equal confidences the first result
                                    // keeps its index.
                                    if (max_confidence < now_confidence) {

                                        // tflite의 라벨링 idx 번호
                                        tfFoodId = Integer.parseInt(tf_result_id);
                                        tfFoodIds.add(tfFoodId);
                                        check_result = true;
                                        max_confidence = now_confidence;
                                    }
                                }

                            } else {
                                Log.d(TAG, "CLASSIFICATION :  결과없음");
                            }
                        }
                    }
                    // Logged once per box above the threshold, showing every index that was ever a
                    // running best.
                    Log.d(TAG, "tfFoodIds : " +  tfFoodIds);
                }
            }

        } catch (IOException e) {
            // Failures in bitmap loading end the checks early; any index already chosen stays, and
            // check_result keeps its current value.
            e.printStackTrace();
            Log.d(TAG, "checkFood: exception");
        }
        Log.d(TAG, "checkFood: End");

        // True means tfFoodId was written during this call, not that the last box examined was
        // food.
        return check_result;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule if it stops the job; onStartJob
        // reschedules on its own.
        return false;
    }


    /**
     * 사진 등록에 대한 JobScheduler 작업 생성
     * */
    private void scheduleCameraJob(Boolean rescan) {
        Log.d(TAG, "============================================== scheduleCameraJob() 시작 ==============================================");
        Log.d(TAG, "scheduleCameraJob: MEDIA_URI = " + MEDIA_URI);
        // Id 11 is the one isScheduled and cancelJob look for; scheduling again with it replaces
        // any pending job with that id.
        JobInfo.Builder builder = new JobInfo.Builder(11,
                new ComponentName(this, PhotosContentJob.class.getName()));

        // The first trigger fires for any change under the external images URI; the second fires
        // only for MEDIA_URI itself.
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(MEDIA_URI, 0));
        if (rescan) {
            // Both branches use a 1 ms update delay and a 100 ms maximum delay, so the rescan flag
            // does not change the timing.
            builder.setTriggerContentUpdateDelay(1);
            builder.setTriggerContentMaxDelay(100);
        } else {
            builder.setTriggerContentUpdateDelay(1);
            builder.setTriggerContentMaxDelay(100);
        }
        JobInfo info = builder.build();
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Failure is only logged; the job then stays unregistered until something schedules it
        // again.
        if (scheduler.schedule(info) == JobScheduler.RESULT_SUCCESS) {
            Log.d(TAG, " JobScheduler OK");
        } else {
            Log.d(TAG, " JobScheduler fails");
        }
    }

    // Classifier (For IsFood)
    private void createIsFoodClassifier(final Context context, final Classifier.Model model, final Classifier.Device device, final int numThreads) {
        // Creates the food/non-food classifier once per process. The check below is always true
        // once the early return is passed.
        if (classifier_is_food != null) {
            return;
        }
        if (classifier_is_food == null) {
            // A quantized model on the GPU returns without creating anything, leaving the field
            // null; checkFood passes NNAPI, so this path is not taken from there.
            if (device == Classifier.Device.GPU
                    && (model == Classifier.Model.QUANTIZED_MOBILENET
                    || model == Classifier.Model.QUANTIZED_EFFICIENTNET)) {
                //되도록 quantized 모델은 GPU를 사용하지 않는다.
                return;
            }
            try {
                // An IOException is swallowed and leaves the field null, so the next checkFood
                // call tries again.
                classifier_is_food = Classifier.create(context, model, device, numThreads);
            } catch (IOException e) {
                // 만들어지기 전에, 디바이스가 모델을 지원하지 않거나, 다른 오류, exception을 던진다.
            }
        }
    }


    // Classifier (For What Is Food)
    private void createWhatIsFoodClassifier(final Context context, final Classifier.Model model, final Classifier.Device device, final int numThreads) {
        // Same pattern as createIsFoodClassifier, but fills the static field read by the second,
        // food-type classifier.
        if (classifier_what_is != null) {
            return;
        }
        if (classifier_what_is == null) {
            if (device == Classifier.Device.GPU
                    && (model == Classifier.Model.QUANTIZED_MOBILENET
                    || model == Classifier.Model.QUANTIZED_EFFICIENTNET)) {
                //되도록 quantized 모델은 GPU를 사용하지 않는다.
                return;
            }
            try {
                classifier_what_is = Classifier.create(context, model, device, numThreads);
            } catch (IOException e) {
                // 만들어지기 전에, 디바이스가 모델을 지원하지 않거나, 다른 오류, exception을 던진다.
            }
        }
    }

    // Object Detecting
    private void createDetector() {
        // The detector is static and built on first use; later calls return at once.
        if (detector != null) {
            return;
        }
        // Created here, before checkFood uses it.
        try {
            detector = TFLiteObjectDetectionAPIModel.create(getAssets(), MODEL_PATH, LABEL_PATH, INPUT_SIZE, QUANT);
        } catch (final Exception e) {
            // Any load error, not just an IOException, is rethrown unchecked, unlike the
            // classifiers, which fail silently.
            throw new RuntimeException("Error initializing TensorFlow!", e);
        }
    }

    // EXIF 방향 정보를 회전 각도(0, 90, 180, 270)로 변환
    private int getExifOrientation(String data) {
        // Maps the EXIF orientation of the file at data to 0, 90, 180 or 270. An unreadable file,
        // a missing tag and mirrored orientations all give 0.
        int angle = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(data);

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // getAttributeInt falls back to ORIENTATION_NORMAL when the tag is absent; only a
            // stored value of -1 skips the switch.
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        angle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        angle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        angle = 270;
                        break;
                }
            }
        }
        return angle;
    }

    // exift정보에 따라 비트맵 회전 값을 가져옴
    private Bitmap getRotatedBitmap(Bitmap bitmap, int degree) {
        // Rotates about the center. createBitmap with the matrix recomputes the bounds, so a
        // 90-degree turn of 4000x3000 yields 3000x4000. Zero degrees or a null bitmap returns the
        // input unchanged.
        if (degree != 0 && bitmap != null) {
            Matrix m = new Matrix();
            m.setRotate(degree, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            try {
                Bitmap converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // The source is recycled only when a new bitmap was made, so the caller must not
                // use it afterwards. On OutOfMemoryError the unrotated original is returned.
                if (bitmap != converted) {
                    bitmap.recycle();
                    bitmap = converted;
                }
            } catch (OutOfMemoryError ex) {
                // 원본을 리턴해줌 - 아무 작업을 안함
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Maps a 0–23 hour to a meal label: 6–11 gives "아침", 12–14 "점심", 17–21 "저녁", and anything else
     * "기타". For example, 15 gives "기타".
     */
    public String timeToMeal(int hour) {
        String meal_time;
        // Checked in order, so hour 11, which fits both of the first two ranges, gives "아침".
        if (hour >= 6 && hour <= 11) {
            meal_time = "아침";
        } else if (hour >= 11 && hour <= 14) {
            meal_time = "점심";
        } else if (hour >= 17 && hour <= 21) {
            meal_time = "저녁";
        } else {
            meal_time = "기타";
        }
        return meal_time;
    }
}
