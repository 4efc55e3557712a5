/*
 * Shows one meal of the member whose id is stored in preferences: the foods logged for a meal type
 * on a date, the meal's photo, and its date and time, with actions to open, replace, edit or add
 * foods and to move the meal. Each onResume fetches the meal with a blocking request into
 * foodList, then rebuilds the list adapter and the photo from it, so returning from any screen
 * started here redraws fresh data. The type and date come from the starting intent, the time and
 * full datetime from the first row. The date and time pickers update the text views and send the
 * move in the background.
 */
package com.dormeno.foobi.meal.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.dormeno.foobi.R;
import com.dormeno.foobi.camera.view.CameraActivity;
import com.dormeno.foobi.home.view.CalendarDialog;
import com.dormeno.foobi.home.view.FoodInfoActivity;
import com.dormeno.foobi.home.view.TimeDialog;
import com.dormeno.foobi.meal.adapter.MealDetailAdapter;
import com.dormeno.foobi.meal.data.MealDetailData;
import com.dormeno.foobi.search.data.SearchData;
import com.dormeno.foobi.search.view.FoodAddSearchActivity;
import com.dormeno.foobi.utilities.Utils;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.http.SynchronizationCall;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the date, time and add-food views registered in initViews.
 */
public class MealDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "FeedDetailActivity";
    /**
     * Request code matched in onActivityResult for a food chosen to replace a row.
     */
    private static final int SEARCH_FOR_MODIFY_FOOD = 1003;

    Context context;
    private Gson gson;
    private RetrofitInterface uploadAPIs;

    /**
     * Meal type from the starting intent, sent with the detail request, the move request and both
     * add-food screens.
     */
    private String type;
    /**
     * Date in yyyy-MM-dd form, as setDate parses it; it starts from the intent and changes when
     * the user picks a new date.
     */
    private String currentDate;
    /**
     * Time in HH:mm form, taken from the loaded meal and replaced by the time picker.
     */
    private String currentTime;
    /**
     * Full datetime of the meal as the server holds it; sent to identify the meal when it moves,
     * then set to the new value.
     */
    private String mealDatetime;

    private int userId;
    /**
     * foodList holds the rows of the last successful load and backs the adapter; it is only
     * assigned when a load returns code 200.
     */
    private ArrayList<MealDetailData> foodList, editList;
    private static int ADD_FOOD_REQUEST;
    private static int EDIT_FOOD_REQUEST = 1;

    // 뷰
    RecyclerView rvFood;
    Toolbar toolbar;
    TextView tvDate, tvTime;
    ImageView ivFood;
    Button btnAddFood;
    AppBarLayout appBarLayout;


    private MealDetailAdapter mealDetailAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    int selectedPosition = -1; // 초기값을 -1, 무효값으로

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);
        // init must run before initViews and onResume, since the request in onResume needs the
        // API, userId, type and date set there.
        init();
        initViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loads first so the adapter and photo built next use the rows just fetched; running on
        // every resume refreshes the screen after an edit, search or camera screen returns.
        getFeedDetailData();

        setFoodRecyclerView();
        setFoodImage();
    }

    private void init() {
        uploadAPIs = RetrofitConnection.getRetrofitInterface();
        context = this;
        gson = new Gson();

        // The member id is read once here and used for every request and for the extras passed to
        // the edit and search screens.
        UserSharedPreferences preferences = new UserSharedPreferences(this);
        userId = preferences.getUserId();
        Log.d(TAG, "init: userId = " + userId);

        if (getIntent() != null) {
            Intent intent = getIntent();
            type = intent.getStringExtra("type");
            // The date extra is expected as yyyy-MM-dd: it prefixes the midnight timestamp of the
            // detail request and is parsed that way by setDate.
            currentDate = intent.getStringExtra("date");
            Log.d(TAG, "init: type = " + type + ", date = " + currentDate);
        }


    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        rvFood = findViewById(R.id.rv_detect_food);
        tvDate = findViewById(R.id.tv_date);
        tvTime = findViewById(R.id.tv_time);
        ivFood = findViewById(R.id.iv_photo);
        btnAddFood = findViewById(R.id.btn_add_food);


        // The toolbar becomes the action bar so the up arrow arrives in onOptionsItemSelected as
        // android.R.id.home; the empty title hides the app name.
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp);
        getSupportActionBar().setTitle("");

        appBarLayout = findViewById(R.id.app_bar);

        tvDate.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        btnAddFood.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id among the three views registered in initViews.
        int id = v.getId();
        if (id == R.id.btn_add_food) {
            showAddFeedTypeDialog(type);
        } else if (id == R.id.tv_date) {
            setDate();
        } else if (id == R.id.tv_time) {
            setTime();
        }
    }


    /**
     * 서버에 피드 상세 데이터 요청하여 리스트에 저장
     */
    private void getFeedDetailData() {
        try {
            // The server is asked for the day given by currentDate at 00:00:00, for this member
            // and meal type.
            Call<String> feedDetail = uploadAPIs.getMealDetailData(userId, currentDate + " " + "00:00:00", type);
            SynchronizationCall sc = new SynchronizationCall();
            // get() waits on the calling thread for the response, so foodList is in place before
            // onResume goes on to build the list and image.
            Response<String> response = sc.execute(feedDetail).get();
            // A failed call (null) closes the screen as an empty meal does: there is no meal to
            // show or move.
            if (response == null) {
                finish();
                return;
            }

            Log.d(TAG, "getFeedDetailData: code = " + response.code());
            Logger.json(response.body());

            // Only code 200 with a body replaces foodList, parsing the JSON array into
            // MealDetailData rows; code 254 closes the screen, and any other code leaves foodList
            // as it was.
            if (response.code() == 200 && response.body() != null) {
                foodList = gson.fromJson(response.body(), new TypeToken<ArrayList<MealDetailData>>() {
                }.getType());

                Log.d(TAG, "getFeedDetailData: foosList size = " + foodList.size());

                // Logs each row's fields for debugging; it changes no state.
                for(int i = 0; i < foodList.size(); i++){
                    Log.d(TAG, "getFeedDetailData: food id = " + foodList.get(i).getFoodNo());
                    Log.d(TAG, "getFeedDetailData: food name = " + foodList.get(i).getFoodName());
                    Log.d(TAG, "getFeedDetailData: meal amount = " + foodList.get(i).getMealAmount());
                    Log.d(TAG, "getFeedDetailData: food amount = " + foodList.get(i).getFoodAmount());
                    Log.d(TAG, "getFeedDetailData: food calorie = " + foodList.get(i).getFoodCalorie());
                    Log.d(TAG, "getFeedDetailData: custom edit = " + foodList.get(i).getCustomEdit());
                    Log.d(TAG, "getFeedDetailData: editCarbohydrate = " + foodList.get(i).getEditCarbohydrate());
                    Log.d(TAG, "getFeedDetailData: editFat = " + foodList.get(i).getEditFat());
                    Log.d(TAG, "getFeedDetailData: editProtein = " + foodList.get(i).getEditProtein());
                    Log.d(TAG, "getFeedDetailData: editKcal = " + foodList.get(i).getEditKcal());
                    Log.d(TAG, "getFeedDetailData: editFoodAmount = " + foodList.get(i).getEditFoodAmount());
                    Log.d(TAG, "getFeedDetailData: editFoodName = " + foodList.get(i).getEditFoodName());
                    Log.d(TAG, "getFeedDetailData: editServingAmount = " + foodList.get(i).getEditServingAmount());
                    
                    Log.d(TAG, " ============================================================================ ");
                }

                // An empty list closes the screen; finish() does not end this call, so onResume
                // still goes on to build the list and image with the empty rows.
                if (foodList.size() == 0) finish();
                else {
                    // The date and time shown, and the meal moved, are those of the loaded meal.
                    mealDatetime = foodList.get(0).getMealDateTime();
                    // Characters 11 to 15 of a value shaped yyyy-MM-dd HH:mm:ss are the HH:mm
                    // part, so a time part of 08:30:00 gives 08:30; a value shorter than 16
                    // characters throws StringIndexOutOfBoundsException.
                    currentTime = mealDatetime.substring(11, 16);
                    setDateTimeTextView();
                }
            }
            else if (response.code() == 254) {
                finish();
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 음식 데이터 리사이클러뷰 세팅
     */
    private void setFoodRecyclerView() {
        // A new adapter is built over foodList on every resume, so the rows shown always match the
        // latest load.
        rvFood.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mealDetailAdapter = new MealDetailAdapter(this, foodList);

        rvFood.setLayoutManager(mLayoutManager);
        rvFood.setAdapter(mealDetailAdapter);

        mealDetailAdapter.setOnItemClickListener(new MealDetailAdapter.OnItemClickListener() {

            //음식 선택하여 정보 보여주는 액티비티 시작
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(context, FoodInfoActivity.class);
                // custom_edit 이 N 일때 파라미터 처리;
                if(foodList.get(position).getCustomEdit().equals("N")) {
                    intent.putExtra("food_no", foodList.get(position).getFoodNo());
                    intent.putExtra("meal_id", foodList.get(position).getMealId());
                    intent.putExtra("intake_amount", foodList.get(position).getMealAmount());
                    intent.putExtra("custom_edit", foodList.get(position).getCustomEdit());
                }
                // custom_edit 값이 Y일때 파라미터 처리;
                else{
                    // Edited rows send food_no -1 with the user's own amount, energy, nutrients
                    // and serving amount, so the info screen gets the values directly instead of a
                    // food number.
                    intent.putExtra("food_no", -1);
                    intent.putExtra("meal_id", foodList.get(position).getMealId());
                    intent.putExtra("intake_amount", foodList.get(position).getEditFoodAmount());
                    intent.putExtra("intake_kcal", foodList.get(position).getEditKcal());
                    intent.putExtra("intake_chotdf", foodList.get(position).getEditCarbohydrate());
                    intent.putExtra("intake_procnp", foodList.get(position).getEditProtein());
                    intent.putExtra("intake_fat", foodList.get(position).getEditFat());
                    intent.putExtra("custom_edit", foodList.get(position).getCustomEdit());
                    intent.putExtra("serving_amount", foodList.get(position).getEditServingAmount());
                }

                startActivity(intent);
            }

            @Override
            public void onEditClick(final int position) {
                // This local editList is separate from the field of the same name; the labels are
                // matched by text below, so renaming a label means renaming its comparison too.
                final List<String> editList = new ArrayList<>();
                editList.add("음식 검색하기");
                editList.add("직접 음식추가");
                final CharSequence[] items = editList.toArray(new String[editList.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(MealDetailActivity.this, R.style.CustomRoundedAlertDialog);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if(items[which].toString().equals("음식 검색하기")) {

                            // Searching for a replacement passes the current row's food, meal time
                            // and meal id with purposeType 6, while showAddFeedTypeDialog uses 3
                            // for a plain add.
                            Intent intent = new Intent(context, FoodAddSearchActivity.class);
                            intent.putExtra("userId", userId);
                            intent.putExtra("foodNo", foodList.get(position).getFoodNo());
                            intent.putExtra("foodName", foodList.get(position).getFoodName());
                            intent.putExtra("mealTime", foodList.get(position).getMealDateTime());
                            intent.putExtra("meal_id", foodList.get(position).getMealId());
                            intent.putExtra("purposeType", 6);
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(getApplicationContext(), MealCustomEditActivity.class);

                            // Same split as in onItemClick: unedited entries pass the food's name
                            // with the eaten amount and its values, edited ones pass the user's own
                            // values under the same extra names.
                            if(foodList.get(position).getCustomEdit().equals("N")) {

                                intent.putExtra("userId", userId);
                                intent.putExtra("foodNo", foodList.get(position).getFoodNo());
                                intent.putExtra("foodName", foodList.get(position).getFoodName());
                                intent.putExtra("foodAmount", foodList.get(position).getMealAmount());
                                intent.putExtra("mealTime", foodList.get(position).getMealDateTime());
                                intent.putExtra("kcal", foodList.get(position).getFoodCalorie());
                                intent.putExtra("carbohydrate", foodList.get(position).getFoodCarbohydrate());
                                intent.putExtra("protein", foodList.get(position).getFoodProtein());
                                intent.putExtra("fat", foodList.get(position).getFoodFat());

                            }
                            else {

                                intent.putExtra("userId", userId);
                                intent.putExtra("foodNo", foodList.get(position).getFoodNo());
                                intent.putExtra("foodName", foodList.get(position).getEditFoodName());
                                intent.putExtra("foodAmount", foodList.get(position).getEditFoodAmount());
                                intent.putExtra("mealTime", foodList.get(position).getMealDateTime());
                                intent.putExtra("kcal", foodList.get(position).getEditKcal());
                                intent.putExtra("carbohydrate", foodList.get(position).getEditCarbohydrate());
                                intent.putExtra("protein", foodList.get(position).getEditProtein());
                                intent.putExtra("fat", foodList.get(position).getEditFat());

                            }

                            startActivity(intent); //Edit Food Activity

                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * 음식 이미지 세팅
     */
    private void setFoodImage() {
        // The meal photo is read from the first row only.
        if (foodList != null && foodList.size() > 0) {

            // A null or empty path hides the image with INVISIBLE, which keeps its space in the
            // layout.
            if (foodList.get(0).getMealPhotoPath() == null || foodList.get(0).getMealPhotoPath().equals("")) {
                ivFood.setVisibility(View.INVISIBLE);

            }
            else{
                ivFood.setVisibility(View.VISIBLE);
                String photoPath = foodList.get(0).getMealPhotoPath();
                Log.d(TAG, "setFoodImage: Photo path = " + photoPath);

                // The no_feed_image marker removes the image with GONE and collapses the app bar
                // without animation.
                if (photoPath.equals("no_feed_image")) {
                    ivFood.setVisibility(View.GONE);
                    appBarLayout.setExpanded(false, false);
                }
                else{
                    // Any other path is loaded by Glide, center-cropped, into ivFood.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                            .load(foodList.get(0).getMealPhotoPath())
                            .centerCrop();
                    // Both callbacks return false, so Glide goes on with its default handling of
                    // the loaded image or the failure.
                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(ivFood);
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        else return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results from the replacement search are handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == SEARCH_FOR_MODIFY_FOOD) {

                // The chosen food comes back as a serializable food extra; its amount is cast to
                // int for both the server and the row, so 150.7 becomes 150.
                SearchData searchData = (SearchData) data.getSerializableExtra("food");

                // The server update is sent only for a valid row position; the row's name, energy
                // and amount are then replaced and notifyItemChanged redraws that single item.
                if (selectedPosition != -1) {
                    updateFoodToServer(
                            foodList.get(selectedPosition).getMealId(),
                            searchData.getFoodNo(),
                            (int) searchData.getFoodAmount());
                }

                foodList.get(selectedPosition).setFoodName(searchData.getFoodName());
                foodList.get(selectedPosition).setFoodCalorie(searchData.getCalorie());
                foodList.get(selectedPosition).setFoodCalorie(searchData.getCalorie());
                foodList.get(selectedPosition).setFoodAmount((int) searchData.getFoodAmount());
                mealDetailAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * 서버에 음식 변경 데이터 전송
     *
     * @param mealId
     * @param foodNo
     * @param mealAmount
     */
    private void updateFoodToServer(int mealId, int foodNo, int mealAmount) {
        // Builds the change body from the meal id, new food number and amount; the unit is always
        // sent as g.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("meal_id", mealId);
        jsonObject.addProperty("food_no", foodNo);
        jsonObject.addProperty("meal_amount", mealAmount);
        jsonObject.addProperty("meal_unit", "g");

        try {
            Call<String> changeCall = uploadAPIs.modifyMealData(jsonObject);
            SynchronizationCall sc = new SynchronizationCall();
            // Waits for the reply like the detail load; a null or unsuccessful response is only
            // logged, and the method changes no local state either way.
            Response<String> response = sc.execute(changeCall).get();

            if (response != null && response.isSuccessful()) {
                Log.d(TAG, "음식 수정 성공");
            } else {
                Log.d(TAG, "onClick: 음식 변경에 실패했을 경우 예외처리");
                // 실패
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
    //Time,Date update on server
    private void updateDateTimeOnServer() {
        JsonObject jsonObject = new JsonObject();
        // The new datetime is the picked date and HH:mm time with :00 appended, so a time of 08:30
        // is sent as 08:30:00 after the date.
        jsonObject.addProperty("datetime", currentDate + " " + currentTime + ":00");
        // Names the meal that moves: the member's rows of this type at the meal's current datetime.
        jsonObject.addProperty("mem_uid", userId);
        jsonObject.addProperty("meal_type", type);
        jsonObject.addProperty("meal_datetime", mealDatetime);
        // Updated right after the old value is written into the body, so the next move names the
        // meal by its new time even before this reply arrives.
        mealDatetime = currentDate + " " + currentTime + ":00";

        Call<String> changeCall = uploadAPIs.editFeedDatetime(jsonObject);
        // Unlike the other requests, this one is queued in the background. The text views already
        // show the new value before the server replies, and a failure is shown as a toast.
        changeCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so the toast
                // can be shown directly here.
                if (response.isSuccessful()) Log.d(TAG, "onResponse: 피드 날짜 및 시간 데이터 변경 성공");
                else Toast.makeText(getApplicationContext(), "날짜 및 시간 변경에 실패했습니다.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                Toast.makeText(getApplicationContext(), "날짜 및 시간 변경에 실패했습니다.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setDateTimeTextView() {
        try {
            // Turns the 24-hour currentTime into a 12-hour display with the default locale's AM/PM
            // marker, so 13:05 shows as 01:05 PM; a parse failure leaves both text views
            // unchanged.
            SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
            Date timeDate = timeSdf.parse(currentTime);

            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
            String displayTime = timeFormat.format(timeDate);

            tvDate.setText(currentDate);
            tvTime.setText(displayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setDate() {
        // These stay zero if currentDate does not parse as yyyy-MM-dd, and the dialog is then
        // built from the zeros.
        int year = 0, month = 0, day = 0;
        SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date beforeDate = dateSdf.parse(currentDate);

            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            year = Integer.parseInt(yearFormat.format(beforeDate));

            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
            // The month is read with the MM pattern, so it is 1-based: the third month is passed
            // as 3.
            month = Integer.parseInt(monthFormat.format(beforeDate));

            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
            day = Integer.parseInt(dayFormat.format(beforeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        CalendarDialog calendarDialog = new CalendarDialog(year, month, day);
        // On a pick, the new date is stored, shown, and sent to the server together with the
        // unchanged time.
        calendarDialog.setDialogListener(date -> {
            currentDate = date;
            setDateTimeTextView();
            updateDateTimeOnServer();
        });
        calendarDialog.show(getSupportFragmentManager(), "dialog");
    }

    private void setTime() {
        // These stay zero if currentTime does not parse as HH:mm, and the dialog is then built
        // from the zeros.
        int hour = 0, minute = 0;
        SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
        try {
            Date beforeTime = timeSdf.parse(currentTime);

            SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
            hour = Integer.parseInt(hourFormat.format(beforeTime));

            SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
            minute = Integer.parseInt(minuteFormat.format(beforeTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        TimeDialog timeDialog = new TimeDialog(hour, minute);
        timeDialog.setDialogListener((pickedHour, pickedMinute) -> {
            String tempHour = String.valueOf(pickedHour);
            String tempMinute = String.valueOf(pickedMinute);

            // Single digits get a leading zero so currentTime stays in HH:mm form: 9 and 5 become
            // 09:05, which setDateTimeTextView can parse and the move request extends with :00.
            if (pickedHour < 10) tempHour = "0" + pickedHour;
            if (pickedMinute < 10) tempMinute = "0" + pickedMinute;

            currentTime = tempHour + ":" + tempMinute;
            setDateTimeTextView();
            updateDateTimeOnServer();

        });
        timeDialog.show(getSupportFragmentManager(), "dialog");
    }


    // 음식 추가 방법 선택 다이얼로그
    private void showAddFeedTypeDialog(final String type) {

        List<String> addList = new ArrayList<>();
        addList.add("카메라 또는 갤러리");
        addList.add("직접 검색");

        // Items are matched by label text in the click handler, so each label and its comparison
        // string must change together.
        final CharSequence[] items = addList.toArray(new String[0]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomRoundedAlertDialog);
        builder.setTitle("음식을 추가할 방법을 선택하세요.");
        builder.setItems(items, (dialog, which) -> {

            if (items[which].toString().equals("카메라 또는 갤러리")) {

                Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
                // This local currentTime is the device's current time from Utils and shadows the
                // field, so the meal's stored time is neither used nor changed here.
                String currentTime = Utils.getCurrentTime();
                intent.putExtra("datetime", currentDate + " " + currentTime);
                intent.putExtra("type", type);
                startActivity(intent);

            } else {
                Intent intent = new Intent(getApplicationContext(), FoodAddSearchActivity.class);

                // purposeType 3, with the date and type, opens the search for adding to this meal.
                intent.putExtra("purposeType", 3);
                intent.putExtra("date", currentDate);
                intent.putExtra("type", type);

                startActivity(intent);
            }
        });
        builder.show();
    }
}
