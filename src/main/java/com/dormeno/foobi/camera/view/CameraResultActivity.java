/*
 * Shows the foods detected in a meal photo and lets the user correct them before saving the meal.
 * onCreate parses the JSON in the "result" extra into one list of DetectionData, with detected
 * foods first and unknown foods after. That same list backs both the RecyclerView adapter and the
 * clickable name labels drawn over the photo. Edits made through the recommendation menu, the
 * search screen, the delete prompt and the amount dialog all change the list in place and then
 * refresh both views. The Done button posts the list to the server and finishes with RESULT_OK or
 * RESULT_CANCELED.
 */
package com.dormeno.foobi.camera.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.dormeno.foobi.R;
import com.dormeno.foobi.camera.adapter.CameraResultAdapter;
import com.dormeno.foobi.camera.data.DetectionData;
import com.dormeno.foobi.databinding.ActivityCameraResultBinding;
import com.dormeno.foobi.home.view.FoodDetailActivity;
import com.dormeno.foobi.search.data.SearchData;
import com.dormeno.foobi.search.view.FoodAddSearchActivity;
import com.dormeno.foobi.utilities.Utils;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.http.SynchronizationCall;
import com.dormeno.foobi.utilities.jwt.JwtUtils;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the add and done buttons and for every name label built in
 * showDetectFoodLabel; any other view that reaches onClick is matched against the label array.
 */
public class CameraResultActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CameraResultActivity";

    /**
     * The two request codes let onActivityResult tell replacing the selected food apart from
     * appending a new one.
     */
    private static final int SEARCH_FOR_MODIFY_FOOD = 1003;
    private static final int SEARCH_FOR_ADD_FOOD = 1004;

    private ActivityCameraResultBinding binding;

    /**
     * The adapter receives this same instance in setDetectFoodRecyclerView, so a position means
     * the same food in the rows, in the labels and in selectPosition.
     */
    private ArrayList<DetectionData> detectionArrayList;

    private RecyclerView.LayoutManager mLayoutManager;
    private CameraResultAdapter cameraResultAdapter;

    private RetrofitInterface uploadAPIs;

    Gson gson;
    Context context;

    /**
     * Indexed like detectionArrayList; slots for items with negative confidence stay null because
     * no label is drawn for them.
     */
    private TextView[] foodNameTvList;
    /**
     * The pixel width and height of this bitmap turn box coordinates into fractions in
     * showDetectFoodLabel.
     */
    private Bitmap originalBitmap;
    /**
     * Taken from the result JSON's "image" field and sent back as meal_photo_no when saving.
     */
    private String foodImageFilePath;
    String accessToken;
    String refreshToken;

    int userId;
    String type;
    String addFeedTime;
    String date;
    String time;

    /**
     * Sent as feed_no by saveMealData; nothing in this class changes it from -1.
     */
    int feedNo=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraResultBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // init has to run before parsing, since it creates gson and the empty list that the parsed
        // data replaces.
        init();
        initViews();

        Intent intent = getIntent();
        String detectResult = intent.getStringExtra("result");

        JSONObject resultJson = null;
        // A JSONException from any of the three lookups leaves the empty list from init in place,
        // so the screen opens with no foods.
        try {
            resultJson = new JSONObject(detectResult);
            foodImageFilePath = resultJson.getString("image");
            JSONArray foodJsonArray = resultJson.getJSONArray("detections");
            JSONArray unknownFoodJsonArray = resultJson.getJSONArray("unknown_food");

            Type listType = new TypeToken<ArrayList<DetectionData>>() {
            }.getType();
            // The TypeToken keeps the generic element type for Gson, and String.valueOf supplies
            // the org.json array as JSON text.
            detectionArrayList = gson.fromJson(String.valueOf(foodJsonArray), listType);
            ArrayList<DetectionData> unknownFoodList = gson.fromJson(String.valueOf(unknownFoodJsonArray), listType);
            // Unknown foods are appended after the detected ones, so they take the higher
            // positions.
            detectionArrayList.addAll(unknownFoodList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Decoded before the labels are built, since showDetectFoodLabel divides box centres by
        // this bitmap's size.
        originalBitmap = BitmapFactory.decodeFile(intent.getStringExtra("filePath"));
        Glide.with(this)
                .load(originalBitmap)
                .apply(new RequestOptions().transforms(new RoundedCorners(32)))
                .into(binding.ivPhoto);

        addFeedTime = intent.getStringExtra("datetime");
        setDateTimeTextView();
        type = intent.getStringExtra("type");

        // Creates the adapter that updateData later notifies.
        setDetectFoodRecyclerView();
        showDetectFoodLabel();
    }

    private void init() {
        uploadAPIs = RetrofitConnection.getRetrofitInterface();
        UserSharedPreferences userSharedPreferences = new UserSharedPreferences(this);
        userId = userSharedPreferences.getUserId();
        accessToken = userSharedPreferences.getAccessToken();
        refreshToken = userSharedPreferences.getRefreshToken();

        detectionArrayList = new ArrayList<>();

        gson = new Gson();
        context = this;
    }

    private void initViews() {
        binding.btnAddFood.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp);
        getSupportActionBar().setTitle("");
    }

    /**
     * Both views read the same list, so each change to it comes through here to rebind the rows
     * and rebuild every label.
     */
    private void updateData() {
        cameraResultAdapter.notifyDataSetChanged();
        showDetectFoodLabel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled search, leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SEARCH_FOR_MODIFY_FOOD:
                    SearchData searchData = (SearchData) data.getSerializableExtra("food");
                    DetectionData detectionData = detectionArrayList.get(selectPosition);
                    if (searchData != null) {
                        // selectPosition was set by editFood before the search screen opened; the
                        // int cast drops any fraction of the serving amount.
                        replaceFood(selectPosition, searchData.getFoodNo(), searchData.getFoodName(), (int) searchData.getFoodAmount(), searchData.getCalorie_search());
                    }

                    updateData();

                    break;

                case SEARCH_FOR_ADD_FOOD:
                    SearchData addedSearchData = (SearchData) data.getSerializableExtra("food");
                    DetectionData addedDetectionData = new DetectionData();
                    if (addedSearchData != null) {
                        addedDetectionData.setFoodNo(addedSearchData.getFoodNo());
                        addedDetectionData.setFoodName(addedSearchData.getFoodName());
                        addedDetectionData.setFoodCalorie((int) addedSearchData.getCalorie_search());
                        addedDetectionData.setFoodAmount((int) addedSearchData.getFoodAmount());
                        addedDetectionData.setFoodTookAmount((int) addedSearchData.getFoodAmount());
                        // A confidence of -1 makes showDetectFoodLabel skip this item, so a food
                        // added by hand gets a row but no label on the photo.
                        addedDetectionData.setConfidence(-1.0);
                    }
                    detectionArrayList.add(addedDetectionData);
                    updateData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_food:
                Intent intent = new Intent(this, FoodAddSearchActivity.class);
                intent.putExtra("purposeType", 7);
                startActivityForResult(intent, SEARCH_FOR_ADD_FOOD);
                break;

            case R.id.btn_done:
                // Saving needs at least one food; with an empty list only a toast is shown.
                if (detectionArrayList.size() > 0) {
                    saveMealDataV2();
                } else
                    Toast.makeText(context, "최소 1개 이상의 음식을 있어야 해요.", Toast.LENGTH_SHORT).show();

                break;

            default:
                // Matching by reference gives the list position of the tapped label; null slots
                // never match.
                for (int i = 0; i < foodNameTvList.length; i++) {
                    if (v == foodNameTvList[i]) {
                        editFood(i);
                    }
                }
                break;
        }

    }

    /**
     * Written by editFood and onEditClick, and read when a search result comes back or a
     * recommendation is chosen.
     */
    public int selectPosition;

    private void editFood(int i) {
        // The menu lists this food's recommendations followed by two fixed entries, one to search
        // for another food and one to add a food directly. With recommendations ["a", "b"] the
        // menu has four items and the last two are the fixed ones.
        ArrayList<Object> recommendList = new ArrayList<>();
        ArrayList<String> recommendations = detectionArrayList.get(i).getRecommendList();
        recommendList.addAll(recommendations);
        selectPosition = i;

        recommendList.add("다른 음식 검색");
        recommendList.add("직접 음식 추가");

        // Every element is a String, so the copy into String[] succeeds.
        CharSequence[] items = recommendList.toArray(new String[recommendList.size()]);
        // The two fixed entries guarantee at least two items, so indices 0 and 1 exist.
        Log.d(TAG, "checkValue : " + items.length);
        Log.d(TAG, "checkValue : " + items[0].toString());
        Log.d(TAG, "checkValue : " + items[1].toString());

        AlertDialog.Builder builder = new AlertDialog.Builder(CameraResultActivity.this, R.style.CustomRoundedAlertDialog);
        builder.setTitle("찾으시는 음식이 있나요?");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choices are told apart by their text, not by their index.
                if (items[which].toString().equals("다른 음식 검색")) {
                    Intent intent = new Intent(CameraResultActivity.this, FoodAddSearchActivity.class);
                    intent.putExtra("purposeType", 1);
                    // The chosen food comes back through onActivityResult and replaces the item at
                    // selectPosition.
                    startActivityForResult(intent, SEARCH_FOR_MODIFY_FOOD);
                } else if (items[which].toString().equals("직접 음식 추가")) {
                    Toast.makeText(CameraResultActivity.this, "준비중인 기능입니다 :)", Toast.LENGTH_SHORT).show();
                } else {
                    // 추천 음식 이름으로 음식 정보를 동기 조회
                    try {
                        Call<SearchData> call = uploadAPIs.getFoodSearchByExactName(items[which].toString());
                        SynchronizationCall synchronizationCall = new SynchronizationCall();

                        // get() waits for the wrapped call's result before the code continues; a
                        // failure surfaces as an ExecutionException or InterruptedException caught
                        // below.
                        Response<SearchData> searchResult = (Response<SearchData>) synchronizationCall.execute(call).get();
                        if (searchResult != null && searchResult.isSuccessful() && searchResult.body() != null) {
                            SearchData searchData = searchResult.body();
                            Log.d(TAG, "onClick: get calorie = " + searchData.getCalorie());

                            // This path reads getCalorie, while the search-screen path in
                            // onActivityResult reads getCalorie_search.
                            replaceFood(selectPosition, searchData.getFoodNo(), searchData.getFoodName(), (int) searchData.getFoodAmount(), searchData.getCalorie());
                            updateData();
                        } else if (searchResult != null && searchResult.code() == 250) {
                            Toast.makeText(CameraResultActivity.this, "음식 상세 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CameraResultActivity.this, "네트워크 연결이 불안정합니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        Toast.makeText(CameraResultActivity.this, "네트워크 연결이 불안정합니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Builds the meal payload with the user id, photo reference, meal type, datetime and one entry
     * per food. Each entry carries food_no and the eaten amount in grams, with meal_unit "g"; for
     * example, 2 foods give a "food" array of 2 objects.
     */
    private void saveMealDataV2() {
        JsonArray foodArray = new JsonArray();
        JsonObject mealData = new JsonObject();
        mealData.addProperty("mem_uid", userId);
        mealData.addProperty("meal_photo_no", foodImageFilePath);
        mealData.addProperty("type", type);
        // When addFeedTime equals Utils.getCurrentDate(), the present moment from
        // Utils.getCurrentDatetime() is sent; any other value is sent as it was received.
        if (addFeedTime.equals(Utils.getCurrentDate())) {
            mealData.addProperty("datetime", Utils.getCurrentDatetime());
        } else {
            mealData.addProperty("datetime", addFeedTime);
        }
        for (int i = 0; i < detectionArrayList.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("food_no", detectionArrayList.get(i).getFoodNo());
            object.addProperty("meal_amount", detectionArrayList.get(i).getFoodTookAmount());
            object.addProperty("meal_unit", "g");
            foodArray.add(object);
        }
        mealData.add("food", foodArray);

        Logger.json(mealData.toString());
        // Unlike saveMealData, this request passes no access token.
        Call<String> call = uploadAPIs.addMealV3ByImage(mealData);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG, "onResponse: " + response.code());

                // Only status 200 counts as saved; every other outcome, including failure, still
                // finishes the activity with RESULT_CANCELED, so the caller always gets a result.
                if (response.isSuccessful() && response.code() == 200) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Log.d(TAG, "onResponse: 서버 오류로 실패 ");
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Builds the same food array as saveMealDataV2, but it sends feed_no instead of type and
     * attaches an access token.
     */
    private void saveMealData() {
        new JwtUtils().checkJwt(getApplicationContext(), accessToken, refreshToken);
        UserSharedPreferences userSharedPreferences = new UserSharedPreferences(getApplicationContext());
        // The token is read again after checkJwt, so the request uses the value stored at that
        // moment rather than the one read in init.
        accessToken = userSharedPreferences.getAccessToken();

        JsonArray foodArray = new JsonArray();
        JsonObject mealData = new JsonObject();
        mealData.addProperty("mem_uid", userId);
        mealData.addProperty("meal_photo_no", foodImageFilePath);
        mealData.addProperty("feed_no", feedNo);
        if (addFeedTime.equals(Utils.getCurrentDate())) {
            mealData.addProperty("datetime", Utils.getCurrentDatetime());
        } else {
            mealData.addProperty("datetime", addFeedTime);
        }
        for (int i = 0; i < detectionArrayList.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("food_no", detectionArrayList.get(i).getFoodNo());
            object.addProperty("meal_amount", detectionArrayList.get(i).getFoodTookAmount());
            object.addProperty("meal_unit", "g");
            foodArray.add(object);
        }
        mealData.add("food", foodArray);

        Log.d(TAG, "saveMealData: jsonObj = " + mealData);
        Call<String> call = uploadAPIs.addMeal(accessToken, mealData);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG, "onResponse: " + response.code());

                if (response.isSuccessful() && response.code() == 200) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Log.d(TAG, "onResponse: 서버 오류로 실패 ");
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Clears the overlay and adds one label for each item with non-negative confidence, centred on
     * its box and placed by calcTvPosition.
     */
    private void showDetectFoodLabel() {
        binding.rlFoodImg.removeAllViews();
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        // The array is sized to the whole list so that label indices match list positions.
        foodNameTvList = new TextView[detectionArrayList.size()];
        for (int i = 0; i < detectionArrayList.size(); i++) {
            if (detectionArrayList.get(i).getConfidence() < 0) continue;
            int x1 = detectionArrayList.get(i).getX1();
            int x2 = detectionArrayList.get(i).getX2();
            int y1 = detectionArrayList.get(i).getY1();
            int y2 = detectionArrayList.get(i).getY2();
            // The half-width is computed in int before widening; x1=10 and x2=15 give 10 + 2 = 12,
            // not 12.5.
            float boxCenterX = x1 + (x2 - x1) / 2;
            float boxCenterY = y1 + (y2 - y1) / 2;
            // A centre of 300 on a 1200-pixel-wide bitmap gives 0.25, which calcTvPosition scales
            // to the screen width.
            float boxCenterXPercent = boxCenterX / originalBitmap.getWidth();
            float boxCenterYPercent = boxCenterY / originalBitmap.getHeight();

            foodNameTvList[i] = new TextView(context);
            String currentFoodName = detectionArrayList.get(i).getFoodName();
            foodNameTvList[i].setTextSize(15);
            foodNameTvList[i].setText(currentFoodName);
            foodNameTvList[i].setTextColor(Color.WHITE);

            foodNameTvList[i].setBackground(getDrawable(R.drawable.detect_food_label));
            foodNameTvList[i].setPadding(30, 20, 30, 20);
            // The id equals the list position, and the list is rebuilt after each change, so ids
            // stay in step with the list.
            foodNameTvList[i].setId(i);
            foodNameTvList[i].setOnClickListener(this);

            // Each call returns {x, y}; the method is called once for each coordinate.
            float tvWidthPosition = calcTvPosition(context, foodNameTvList[i], currentFoodName, boxCenterXPercent, boxCenterYPercent)[0];
            float tvHeightPosition = calcTvPosition(context, foodNameTvList[i], currentFoodName, boxCenterXPercent, boxCenterYPercent)[1];

            foodNameTvList[i].setX(tvWidthPosition);
            foodNameTvList[i].setY(tvHeightPosition);
            binding.rlFoodImg.addView(foodNameTvList[i]);
        }
    }

    private void setDetectFoodRecyclerView() {
        binding.rvDetectFood.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        cameraResultAdapter = new CameraResultAdapter(this, detectionArrayList);
        binding.rvDetectFood.setLayoutManager(mLayoutManager);
        binding.rvDetectFood.setAdapter(cameraResultAdapter);

        cameraResultAdapter.setOnItemClickListener(new CameraResultAdapter.OnItemClickListener() {
            @Override
            public void onEditClick(int position) {
                selectPosition = position;
                editFood(selectPosition);
            }

            @Override
            public void onInfoClick(int position) {
                Intent intent = new Intent(context, FoodDetailActivity.class);
                intent.putExtra("food_no", detectionArrayList.get(position).getFoodNo());
                intent.putExtra("food_name", detectionArrayList.get(position).getFoodName());
                intent.putExtra("mealId", "noValue");
                intent.putExtra("check_activity", 1);
                intent.putExtra("openInfo", false);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                String foodName = detectionArrayList.get(position).getFoodName();
                new AlertDialog.Builder(context, R.style.CustomRoundedAlertDialog)
                        .setMessage(foodName + "을(를) 삭제하시겠습니까?")
                        .setPositiveButton("네", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removing an item shifts every later position down by one;
                                // updateData then rebuilds the labels, so their indices match
                                // again.
                                detectionArrayList.remove(position);
                                updateData();
                            }
                        })
                        .setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }

            @Override
            public void onWeightClick(int position) {
                editFoodAmount(position);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar back arrow closes the screen without setResult, so the caller receives
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Box and confidence are left as they were, and the eaten amount becomes one serving. The
     * recommendation list is emptied, so the next edit menu shows only the fixed entries.
     */
    private void replaceFood(int position, int foodNo, String foodName, int foodAmount, float calorie) {
        detectionArrayList.get(position).setFoodNo(foodNo);
        detectionArrayList.get(position).setFoodName(foodName);
        detectionArrayList.get(position).setFoodAmount(foodAmount);
        detectionArrayList.get(position).setFoodTookAmount(foodAmount);
        detectionArrayList.get(position).setFoodCalorie((int) calorie);
        detectionArrayList.get(position).setRecommendList(new ArrayList<>());
    }

    // 박스 중심 비율을 화면 좌표로 바꾸고 라벨이 이미지 영역 안에 들어오도록 보정
    public float[] calcTvPosition(Context context, TextView tv, String text, float percentageX, float percentageY) {
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        float density = getResources().getDisplayMetrics().density;
        // The backdrop dimension is turned into whole dp and back into pixels. At density 2, 301
        // px becomes 150 dp and then 300 px.
        int image_height = (int) (getResources().getDimension(R.dimen.detail_backdrop_height) / density);
        float backdrop_height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, image_height, context.getResources().getDisplayMetrics());

        float finalCoordinateX;
        float finalCoordinateY;

        Rect bound = new Rect();
        Paint textPaint = tv.getPaint();
        // The bounds measure the text glyphs only; the label's padding is not included.
        textPaint.getTextBounds(text, 0, text.length(), bound);

        float halfHeight = bound.height() / 2f;
        float halfWidth = bound.width() / 2f;

        // With a screen width of 1080, a fraction of 0.25 and a half text width of 50, x = 270 −
        // 50 = 220.
        finalCoordinateX = screenWidth * percentageX - halfWidth;
        finalCoordinateY = backdrop_height * percentageY - halfHeight;

        // Negative results are pinned to the left or top edge.
        if (finalCoordinateX < 0) finalCoordinateX = 0;
        if (finalCoordinateY < 0) finalCoordinateY = 0;

        // With a fraction of 0.98 and a text width of 100, x = 1058.4 − 50 = 1008.4, which would
        // overflow 1080, so x becomes 980.
        if (finalCoordinateX + bound.width() > screenWidth) {
            finalCoordinateX = screenWidth - bound.width();
        }
        // A label that would pass the bottom edge is moved up so that its top lies two text
        // heights above the backdrop height.
        if (finalCoordinateY + bound.height() > backdrop_height) {
            finalCoordinateY = backdrop_height - bound.height() * 2f;
        }
        float[] array = new float[2];
        array[0] = finalCoordinateX;
        array[1] = finalCoordinateY;

        return array;
    }

    /**
     * Opens the amount dialog with the serving size and the current eaten amount. On save, only
     * the eaten amount of that item changes, and only its row is rebound; the labels show names
     * only, so they stay as they are.
     */
    private void editFoodAmount(int position) {

        int amount = detectionArrayList.get(position).getFoodAmount();
        int tookAmount = detectionArrayList.get(position).getFoodTookAmount();

        EditFoodAmountDialog editFoodAmountDialog = new EditFoodAmountDialog(amount, tookAmount);
        editFoodAmountDialog.setDialogListener(new EditFoodAmountDialog.EditFoodAmountDialogListener() {
            @Override
            public void onPositiveClicked(int foodTookAmount) {
                detectionArrayList.get(position).setFoodTookAmount(foodTookAmount);
                cameraResultAdapter.notifyItemChanged(position);
            }
        });
        editFoodAmountDialog.show(getSupportFragmentManager(), "dialog");
    }

    private void setDateTimeTextView() {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            // The extra must match "yyyy-MM-dd HH:mm:ss"; if parsing fails, date and time stay
            // unset.
            d = simpleFormat.parse(addFeedTime);
            date = new SimpleDateFormat("yyyy-MM-dd").format(d);
            // "hh" is a 12-hour field, so 13:30:00 is stored as "01:30:00".
            time = new SimpleDateFormat("hh:mm:ss").format(d);
            String dateAndTime = new SimpleDateFormat("hh:mm aa").format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
