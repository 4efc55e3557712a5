/*
 * Runs the home screen for one selected day. A calendar picks the date, and one view-model request
 * fills the meal grid, the intake summary, the calorie dial, the main comment and a bottom sheet
 * of nutrient cards. onCreate calls init, which reads stored user data, does first-launch setup
 * and restores a saved day. It then calls initViews, which wires adapters over the lists init
 * created and selects that day on the calendar. Each onResume resets the meal grid, fetches the
 * day again through getFeedAndReportData and sends an update broadcast to both widget providers.
 * The shared currentDate field is passed to the detail, camera, search, report and fun-fact
 * screens, and onStop saves it so the next creation reopens the same day.
 */
package com.dormeno.foobi.home.view;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.shrikanthravi.collapsiblecalendarview.data.Day;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;
import com.dormeno.foobi.R;
import com.dormeno.foobi.alarm.AlarmJobSchedulerStart;
import com.dormeno.foobi.background.PhotosContentJob;
import com.dormeno.foobi.camera.view.CameraActivity;
import com.dormeno.foobi.databinding.ActivityHomeBinding;
import com.dormeno.foobi.home.adapter.BottomSheetHorizonRecyclerAdapter;
import com.dormeno.foobi.home.adapter.EmptyMealAdapter;
import com.dormeno.foobi.home.adapter.MealAdapter;
import com.dormeno.foobi.home.adapter.SummaryAdapter;
import com.dormeno.foobi.home.data.Meal;
import com.dormeno.foobi.home.data.MealCalorie;
import com.dormeno.foobi.home.data.Nutrient;
import com.dormeno.foobi.home.data.NutrientSummaryData;
import com.dormeno.foobi.home.viewmodel.HomeViewModel;
import com.dormeno.foobi.meal.view.MealDetailActivity;
import com.dormeno.foobi.report.ReportActivity;
import com.dormeno.foobi.search.view.FoodAddSearchActivity;
import com.dormeno.foobi.search.view.FoodSearchActivity;
import com.dormeno.foobi.settings.SettingNutrientActivity;
import com.dormeno.foobi.settings.SettingsActivity;
import com.dormeno.foobi.utilities.Utils;
import com.dormeno.foobi.utilities.handler.BackPressHandler;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;
import com.dormeno.foobi.widget.FoobiNutrientWidget;
import com.dormeno.foobi.widget.FoobiWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the bottom-sheet adapter's click interface so that taps on nutrient cards reach
 * onItemClicked. setNutrientRecyclerView registers this activity as that listener each time it
 * builds an adapter.
 */
public class HomeActivity extends AppCompatActivity implements BottomSheetHorizonRecyclerAdapter.HorizonRecyclerViewClickListener {

    private static final String TAG = "HomeActivity";

    /**
     * Inflated in onCreate before init and initViews run. All view access in this class goes
     * through it, including the RecyclerView fields assigned in initViews.
     */
    private ActivityHomeBinding binding; //ViewBinding
    /**
     * Set only by setHomeMainMent, and true when the server's main comment is empty. The collapsed
     * toolbar's click handler then shows a toast instead of expanding the sheet. It stays false
     * until a response with a main_ment key arrives.
     */
    private boolean isEmpty;


    /**
     * BottomSheetBehavior, BottomSheet Adapter
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Wraps detailNutrientsList. A new instance replaces it each time setBottomSheetData runs,
     * because that method calls setNutrientRecyclerView again.
     */
    BottomSheetHorizonRecyclerAdapter mMainAdapter;

    // 앱 첫 실행 여부
    private boolean isFirst;

    /**
     * Meal RecyclerView, Adapter
     */
    RecyclerView rcvMeal;
    MealAdapter mealAdapter;
    /**
     * Holds six Meal entries after each onResume, in the order of the titles split there.
     * MealAdapter keeps this same list, so every update changes it in place and is followed by
     * notifyDataSetChanged.
     */
    ArrayList<Meal> mealData;

    /**
     * EmptyMeal RecyclerView, Adapter
     */
    RecyclerView rcvEmptyMeal;
    EmptyMealAdapter emptyMealAdapter;
    /**
     * Title-only list for the empty-state grid, filled alongside mealData in onResume. A tap
     * passes the title at that position to the add-food dialog.
     */
    ArrayList<String> emptyMealData;

    /**
     * Summary RecyclerView, Adapter
     */
    RecyclerView rcvSummary;
    private SummaryAdapter summaryAdapter;
    /**
     * Created once in setSummaryRecyclerView and reused after that. setSummaryData clears and
     * refills it, leaving out the entry named 칼로리, which goes to the calorie dial instead.
     */
    private ArrayList<NutrientSummaryData> summaryList;

    /**
     * Drawable
     */
    Drawable toolbarColor, toolbarLayout, toolbarLayoutCollapse;

    /**
     * Data
     */
    private int userId;
    /**
     * The selected day as yyyy-MM-dd. It starts as today, is replaced by the date saved in onStop
     * when one exists, and changes on each calendar selection. initViews reads it by fixed
     * character positions, so it must keep that format.
     */
    private String currentDate;
    /**
     * Compared with "NON" before the trend report, nutrient tip and nutrient settings actions.
     * That value sends the tap to a non-member dialog instead of the screen.
     */
    private String loginType;
    private Gson gson;
    /**
     * Nutrient cards for the bottom sheet: the server's daily_interested_nutrient array without
     * its first element. Indices here match adapter positions, which onItemClicked and the tip
     * button rely on.
     */
    private ArrayList<Nutrient> detailNutrientsList;
    /**
     * The last standard_type from the server, shown in parentheses in the bottom-sheet subtitle. A
     * response without it leaves the previous value in place.
     */
    String userStandardType;
    /**
     * Obtained through ViewModelProvider, so the same instance survives configuration changes of
     * this activity.
     */
    private HomeViewModel viewModel;


    /**
     * backPressHandler, CollapsibleCalendar
     */
    private BackPressHandler backPressHandler;
    CollapsibleCalendar calendarView;


    /**
     * current = bottom sheet의 RecyclerView에서 선택된 Item의 position
     */
    int current = 0;

    /**
     * EVENT : onCreate (init)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 변수 및 화면 초기화
        init();
        // init must run first: it creates the lists that the adapters wrap and sets currentDate,
        // which initViews parses for the calendar.
        initViews();
    }

    /**
     * EVENT : onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: called");

        // Every meal restarts at zero calories. If the response has no meal_calorie object, all
        // six stay at zero, and a zero makes a tap open the add-food dialog instead of the detail
        // screen.
        String[] meals = "아침,점심,저녁,간식,야식,기타".split(",");
        mealData.clear();
        emptyMealData.clear();

        for (String mealName : meals) {
            mealData.add(new Meal(mealName, 0));
            emptyMealData.add(mealName);
        }
        mealAdapter.notifyDataSetChanged();
        emptyMealAdapter.notifyDataSetChanged();
        // Fetches again on every return to this screen, so changes made in screens launched from
        // here are requested fresh from the view model.
        getFeedAndReportData(currentDate);
        // Runs on every resume, so both widget providers are asked to redraw each time the home
        // screen comes back.
        widgetUpdateAtHome();
    }

    /**
     * EVENT : onStop (시간 관련 데이터 저장)
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: called");

        // Saves the selected day so that init, on the next onCreate, reopens the calendar on it
        // instead of today.
        UserSharedPreferences sharedPreferences = new UserSharedPreferences(this);
        sharedPreferences.setSelectDate(currentDate);
    }

    /**
     * EVENT : onStart
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: called");
    }

    /**
     * ACTION : 변수 및 화면 초기화
     */
    private void init() {

        // 변수 초기화

        // ViewModel 사용을 위한 ViewModelFactory 선언
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        // ViewModelProvider를 통한 ViewModelFactory 적용
        viewModel = new ViewModelProvider(this, factory).get(HomeViewModel.class);

        gson = new Gson();

        userId = UserSharedPreferences.getInstance(this).getUserId();
        loginType = UserSharedPreferences.getInstance(this).getLoginType();
        // isFirst is read once. The stored flag is cleared immediately inside the block below, so
        // the first-launch setup runs during a single launch.
        isFirst = UserSharedPreferences.getInstance(this).getIsFirst();

        backPressHandler = new BackPressHandler(this);

        /*
         * 최초 실행 처리
         * 배터리 사용량 최적화 설정 제외
         */
        if (isFirst) {
            UserSharedPreferences.getInstance(this).setIsFirst(false);  // 초기 실행 변수 False
            Utils.setWhiteList(this); // 배터리 설정 최적화 제외

            // 배터리 최적화 제외시 실행될 것들
            PowerManager power = (PowerManager) getSystemService(POWER_SERVICE);
            // Checked right after the whitelist request, so the photo job is scheduled only if the
            // exemption already holds at this moment. This is the only call to
            // scheduleBackgroundImageJob in the class, so later launches never schedule it.
            if (power.isIgnoringBatteryOptimizations(getPackageName())) {

                // 백그라운드 이미지 인식을 위한 Job 생성 메서드
                scheduleBackgroundImageJob();
            }

            // Android 8.0 버전 이상은 FCM 채널 생성 필요
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Create channel to show notifications.
                String channelId = getString(R.string.default_notification_channel_id);
                String channelName = getString(R.string.default_notification_channel_name);
                // Creating a channel whose id already exists leaves that channel in place apart
                // from name and description updates. The id and name come from string resources.
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        channelName, NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);

                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            // 푸시 토픽 구독
            showPushAlarmDialog();
        }

        // SharedPreferences를 통해서 카메라 위젯 클릭 유무를 체크해서 CameraActivity로 바로 넘어감.
        UserSharedPreferences sPreferences = new UserSharedPreferences(this);
        // When the stored widget value is "camera", the camera screen opens on top of this one
        // with the current datetime rather than the selected day. The value is then cleared so the
        // next creation does not jump again.
        if (sPreferences.getWidget().equals("camera")) {
            startActivity(new Intent(getApplicationContext(), CameraActivity.class).putExtra("datetime", Utils.getCurrentDatetime()));
            sPreferences.setWidget(null);
        }

        detailNutrientsList = new ArrayList<>();
        mealData = new ArrayList<>();
        emptyMealData = new ArrayList<>();
        // Today's date is the default, and a stored selection below can override it.
        currentDate = Utils.getCurrentDate();
        Log.d(TAG, "init: currentDate = "+ currentDate);

        // 날짜 SharedPreferences에서 가져옴
        String selectDate = sPreferences.getSelectDate();
        Log.d(TAG, "init: selectDate = "+ selectDate);
        // Only a non-empty stored value replaces today's date.
        if (!selectDate.equals("")) {
            currentDate = selectDate;
            Log.d(TAG, "init: selectDate DONE = "+ selectDate);
        }


    }

    /**
     * ACTION : 화면 초기화
     */
    private void initViews() {
        calendarView = binding.main.calendarView; // 캘린더 뷰
        rcvMeal = binding.main.meal.rcvMeal; // 식단 뷰
        rcvEmptyMeal = binding.main.emptyState.rcvEmptyMeal; // 식단 없을 때 뷰
        rcvSummary = binding.main.summary.rcvSummary; // 섭취 요약 뷰

        // 식단 뷰 초기화
        mealAdapter = new MealAdapter(mealData);
        // The listener reads mealData at click time, so it sees the calorie values written by the
        // latest setMealCalorie.
        mealAdapter.setOnItemClickListener(new MealAdapter.OnItemClickListener() {
            @Override
            public void onContainerClick(int position) {

                // 해당 식단이 비어있으면 음식 추가 다이얼로그 출력, 아니면 상세페이지로 이동
                if (mealData.get(position).getCalorie() == 0) {
                    showAddFeedTypeDialog(mealData.get(position).getTitle());
                } else {
                    Intent intent = new Intent(getApplicationContext(), MealDetailActivity.class);
                    intent.putExtra("type", mealData.get(position).getTitle());
                    intent.putExtra("date", currentDate);
                    startActivity(intent);
                }
            }

            @Override
            public void onAddMealClick(int position) {
                showAddFeedTypeDialog(mealData.get(position).getTitle());
            }
        });
        // Two columns, so the six meals fill three rows.
        rcvMeal.setLayoutManager(new GridLayoutManager(this, 2));
        rcvMeal.setAdapter(mealAdapter);

        // 식단 없을 때 뷰
        emptyMealAdapter = new EmptyMealAdapter(emptyMealData);
        // 음식 추가할 수 있는 다이얼로그 출력
        emptyMealAdapter.setOnItemClickListener(position -> showAddFeedTypeDialog(emptyMealData.get(position)));
        rcvEmptyMeal.setLayoutManager(new GridLayoutManager(this, 2));
        rcvEmptyMeal.setAdapter(emptyMealAdapter);
        binding.main.emptyState.tvNoSubtitle.setText(
                Html.fromHtml("<b><font color='#0288D1'>먹은 음식</font></b>을<br>추가해 보세요", Html.FROM_HTML_MODE_LEGACY)
        );

        // 섭취 요약 버튼 뷰
        binding.main.status.btnCalorieFun.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), CalorieFunFactActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("date", currentDate);
            startActivity(intent);
        });

        // Creates summaryList and summaryAdapter. These must exist before the first fetch result
        // arrives, since setSummaryData clears the list and notifies the adapter.
        setSummaryRecyclerView(); // 요약 뷰
        binding.main.summary.ivMentRefresh.setOnClickListener(view -> updateComment()); // 오늘의 응원 새로고침 아이템

        // 캘린더 선택 이벤트 초기화
        int currentDay = Calendar.getInstance().get(Calendar.DATE);
        calendarView.setCurrentDay(currentDay);

        // 오늘 날짜를 먼저 선택
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, 1);
        Day defaultDay = new Day(gregorianCalendar.get(Calendar.YEAR), gregorianCalendar.get(Calendar.MONTH),
                gregorianCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        calendarView.select(defaultDay);

        // currentDate는 yyyy-mm-dd 형태로 들어옴. (Day 에서는 월을 -1 해줘야 함)
        int year = Integer.parseInt(currentDate.substring(0, 4));
        // Fixed offsets into the yyyy-MM-dd string: for a value ending in -03-07, month is 3 and
        // day is 7. Day counts months from zero, so it receives 2.
        int month = Integer.parseInt(currentDate.substring(5, 7));
        int day = Integer.parseInt(currentDate.substring(8, 10));

        calendarView.setCurrentDay(day);
        // Selects the day held in currentDate, which differs from today when init restored a saved
        // date.
        calendarView.select(new Day(year, month - 1, day));

        // 달력에서 날짜를 선택하는 이벤트를 만들어 줌.
        calendarView.setDaySelectListener(() -> {
            Day selectedCalendar = calendarView.getSelectedDay();
            if (selectedCalendar != null) {
                // Formatting as yyyy-MM-dd keeps currentDate in the form that initViews parses and
                // that getFeedAndReportData compares with Utils.getCurrentDate.
                String datetime = selectedCalendar.getDatetime("yyyy-MM-dd");

                // 선택된 날짜를 변수에 저장
                currentDate = datetime;
                Log.d(TAG, "onDaySelect: currentDate = " + currentDate);

                // 달력 날짜 변경에 따른 뷰 업데이트
                changeDate(datetime);

                // 달력이 펼쳐져 있으면 주간 보기로 전환
                if (calendarView.getExpanded()) {
                    calendarView.setWeeklyView();
                }
            }
        });

        // NextMonth Listener : Calendar가 접혀있을 경우 펼친 뒤 다음 달로 이동
        calendarView.setNextMonthOnClickListener(view -> {
            if (!calendarView.getExpanded()) {
                calendarView.expand(400);
            }

            calendarView.nextMonth();
        });

        // PrevMonth Listener : Calendar가 접혀있을 경우 펼친 뒤 이전 달로 이동
        calendarView.setPrevMonthOnClickListener(view -> {
            if (!calendarView.getExpanded()) {
                calendarView.expand(400);
            }

            calendarView.prevMonth();
        });

        // Calendar의 오른쪽 버튼을 누를시 좌측 Drawer 메뉴 사용
        calendarView.setSettingOnClickListener(
                view -> binding.drawerLayout.openDrawer(GravityCompat.START)
        );


        // 좌측 Drawer 메뉴의 item 선택시 이벤트 리스너
        binding.navView.setNavigationItemSelectedListener(item -> {
            // Each branch closes the drawer before it acts. Returning true marks the selected item
            // as handled.
            switch (item.getItemId()) {
                case R.id.nav_food_search:
                    binding.drawerLayout.closeDrawers();
                    startActivity(
                            new Intent(getApplicationContext(), FoodSearchActivity.class)
                    );
                    break;
                case R.id.nav_meal_trend:
                    binding.drawerLayout.closeDrawers();
                    // Non-members get a dialog. Members open the report for the selected day,
                    // passed as standard_time.
                    if (loginType.equals("NON")) {
                        Utils.showNonMemberDialog(this, getResources().getString(R.string.non_member_dialog_trendpage_content));
                    } else {
                        Intent intent = new Intent(this, ReportActivity.class);
                        intent.putExtra("standard_time", currentDate);
                        startActivity(intent);
                    }
                    break;
                case R.id.nav_setting:
                    binding.drawerLayout.closeDrawers();
                    startActivity(
                            new Intent(getApplicationContext(), SettingsActivity.class)
                    );
                    break;
            }

            return true;
        });

        binding.main.scrollView.fullScroll(ScrollView.FOCUS_UP);

        // Stores the sheet's behavior in the field that onBackPressed reads, and installs the
        // callback that swaps the collapsed and expanded toolbars.
        bottomSheetBehavior();

        binding.bottom.toolbarBackground.setOnClickListener(view -> {
            if (isEmpty) {
                Toast.makeText(HomeActivity.this, "음식을 추가해주세요.", Toast.LENGTH_SHORT).show();
            } else {
                BottomSheetBehavior.from(binding.bottom.getRoot()).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // Bottom Sheet 툴바 배경 Drawable
        toolbarColor = binding.bottom.toolbarBackground.getBackground();
        // Captured once here. initBottom later tints toolbarLayout with the selected nutrient's
        // color.
        toolbarLayout = binding.bottom.bottomSheetToolbar.getBackground();
        toolbarLayoutCollapse = binding.bottom.bottomSheetToolbarCollapsed.getBackground();

        // Builds the first bottom-sheet adapter over the still-empty detailNutrientsList.
        // setBottomSheetData fills the list when data arrives.
        setNutrientRecyclerView();

        binding.bottom.btnNutrientTip.setOnClickListener(view -> {
            if (loginType.equals("NON")) {
                Utils.showNonMemberDialog(this, getResources().getString(R.string.non_member_dialog_bs_nutrientip_content));
            } else {
                // current is the position last tapped in the bottom-sheet list. It is set in
                // onItemClicked and starts at 0, again each time the day's data rebuilds the list.
                NutrientTipDialog nutrientTipDialog = new NutrientTipDialog(detailNutrientsList.get(current), userId, Utils.getCurrentDatetime());
                nutrientTipDialog.show(getSupportFragmentManager(), "dialog");
            }
        });

        binding.bottom.ivToolbarSetting.setOnClickListener(view -> {
            if (loginType.equals("NON")) {
                Utils.showNonMemberDialog(this, getResources().getString(R.string.non_member_dialog_settingnutrient_content));
            } else {
                startActivity(new Intent(getApplicationContext(), SettingNutrientActivity.class));
            }
        });

        binding.bottom.ivToolbarArrowCollapsed.setOnClickListener(view -> {
            // The collapsed toolbar is hidden and the full one shown before the state change,
            // rather than leaving that swap to the slide callback.
            binding.bottom.bottomSheetToolbarCollapsed.setVisibility(View.GONE);
            binding.bottom.bottomSheetToolbar.setVisibility(View.VISIBLE);

            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.bottom.getRoot());
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        binding.bottom.ivToolbarArrow.setOnClickListener(view ->
                BottomSheetBehavior.from(binding.bottom.getRoot()).setState(BottomSheetBehavior.STATE_COLLAPSED));

        // backgroundHome is the dimming layer that onSlide makes visible. A tap on it collapses
        // the sheet.
        binding.backgroundHome.setOnClickListener(view ->
                BottomSheetBehavior.from(binding.bottom.getRoot()).setState(BottomSheetBehavior.STATE_COLLAPSED));
    }

    // Bottom Sheet의 RecyclerView
    private void setNutrientRecyclerView() {
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //기본 메인 화면 initial
        binding.bottom.recyclerViewDetailNutrient.setLayoutManager(horizontalLayoutManager);
        // The adapter holds detailNutrientsList itself, so clearing and refilling that list
        // changes what it shows after a notify.
        mMainAdapter = new BottomSheetHorizonRecyclerAdapter(detailNutrientsList);
        binding.bottom.recyclerViewDetailNutrient.setAdapter(mMainAdapter);
        // Registers this activity, so a tapped card calls onItemClicked and repaints the sheet.
        mMainAdapter.setOnClickListener(this);
    }

    /**
     * ACTION : Feed 및 Report 데이터 API로부터 불러오기
     */
    public void getFeedAndReportData(String date) {
        Log.d(TAG, "getFeedAndReportData: datetime = "+ date);

        String datetime;
        // For today the request carries the current time. For any other day it carries midnight,
        // so a selected day D is sent as "D 00:00:00".
        if (date.equals(Utils.getCurrentDate())) {
            datetime = Utils.getCurrentDatetime();
        } else {
            datetime = date + " 00:00:00";
        }

        // The spinner is hidden only inside the observer, after a result has arrived.
        binding.main.progress.smoothToShow();

        // Each key is handled only if present, so a partial response updates just those sections
        // and leaves the others as they were.
        viewModel.getFullData(userId, datetime).observe(this, (JsonObject result) -> {
            Log.d(TAG, "getFeedAndReportData: called");
            Logger.json(result.toString());

            // 메인 멘트 데이터
            if (result.get("main_ment") != null) {
                setHomeMainMent(result.get("main_ment").getAsString());
            }

            // 요약 데이터
            if (result.get("daily_interested_nutrient") != null) {
                JsonArray dailyInterestedNutrients = result.get("daily_interested_nutrient").getAsJsonArray();
                List<Nutrient> dailyList = gson.fromJson(dailyInterestedNutrients, new TypeToken<List<Nutrient>>(){}.getType());

                setSummaryData(dailyList);
            }

            // 밀 칼로리 데이터
            if (result.get("meal_calorie") != null) {
                JsonObject mealCalorieJson = result.get("meal_calorie").getAsJsonObject();
                MealCalorie mealCalorie = gson.fromJson(mealCalorieJson, MealCalorie.class);

                setMealCalorie(mealCalorie);
            }

            // 바텀시트 데이터
            if (result.get("daily_interested_nutrient") != null && result.get("standard_type") != null) {
                // daily_interested_nutrient is parsed a second time here, so the summary and the
                // bottom sheet each get their own list. The sheet is filled only when
                // standard_type is present as well.
                JsonArray dailyInterestedNutrients = result.get("daily_interested_nutrient").getAsJsonArray();
                List<Nutrient> dailyList = gson.fromJson(dailyInterestedNutrients, new TypeToken<List<Nutrient>>(){}.getType());

                setBottomSheetData(result.get("standard_type").getAsString(), dailyList);
            }

            binding.main.progress.smoothToHide();
        });

        // Scrolls to the top when the request starts, not when its data arrives.
        binding.main.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * ACTION : 메인 멘트 설정
     */
    private void setHomeMainMent(String result) {
        // An empty comment is the signal for a day with no food. It switches to the empty-state
        // layout and sets isEmpty, which blocks expanding the bottom sheet.
        if (!result.equals("")) {
            binding.main.summary.tvComment.setText(result);
            showEmptyFeedUI(false); // 데이터가 있을 경우
            isEmpty = false;
        } else {
            showEmptyFeedUI(true); // 데이터가 없을 경우
            isEmpty = true;
        }
    }

    /**
     * ACTION : 요약 RecyclerView 데이터 설정
     */
    private void setSummaryData(List<Nutrient> dailyList) {
        if (dailyList != null) {
            if (dailyList.size() > 0) {
                Log.d(TAG, "setSummaryData: 있다.");
                rcvSummary.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rcvSummary.getLayoutParams();
                // Height is one 60dp step per entry except one, plus 30 pixels. The cast truncates
                // the pixel value before multiplying. At density 2.0 with four entries: 120 × 3 +
                // 30 = 390 px, which fits the three rows left once the 칼로리 entry goes to the dial.
                int dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()) * (dailyList.size() - 1) + 30;
                params.height = dp;
            } else {
                rcvSummary.setVisibility(View.GONE);

                // With no summary rows, the status section gets a fixed height of 200dp, converted
                // to pixels for this screen.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.main.status.getRoot().getLayoutParams();
                int dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
                params.height = dp;
            }

            summaryList.clear();

            for (int i = 0; i < dailyList.size(); i++) {
                String name = dailyList.get(i).getNutrientKorName();
                float recommand = dailyList.get(i).getStandard(); //하루 권장 영양소
                float intake = dailyList.get(i).getIntake(); // 섭식 영양소
                String unit = dailyList.get(i).getUnit(); // unit
                // Entries other than 칼로리 become summary rows of type 1. The label joins intake and
                // standard after both are widened to float, so intake 12, standard 50 and unit g
                // read "12.0/50.0g".
                if (!name.equals("칼로리")) {
                    summaryList.add(new NutrientSummaryData(1, name, recommand, intake, intake + "/" + recommand + unit));
                } else {

                    // 오늘의 섭취 칼로리 정보
                    int todayCalorie = dailyList.get(i).getIntake();
                    int standardCalorie = dailyList.get(i).getStandard();


                    binding.main.status.croller.setMax(standardCalorie);
                    binding.main.status.croller.setProgress(todayCalorie);
                    binding.main.status.croller.setEnabled(false);

                    binding.main.status.tvTodayCalorie.setText(String.valueOf(todayCalorie));
                    binding.main.status.tvTodayCalorieStandard.setText("/ " + standardCalorie + " kcal");
                }
            }

            summaryAdapter.notifyDataSetChanged();
        } else {
            rcvSummary.setVisibility(View.GONE);
        }
    }

    /**
     * ACTION : 식사별 Calorie 데이터 설정
     */
    private void setMealCalorie(MealCalorie result) {

        // Each meal title selects the matching MealCalorie getter, and a title without a case
        // keeps its value. The adapter is notified even when result is null.
        if (result != null) {
            for (Meal meal : mealData) {
                switch (meal.getTitle()) {
                    case "아침":
                        meal.setCalorie(result.getMorning());
                        break;
                    case "아점":
                        meal.setCalorie(result.getMorningLunch());
                        break;
                    case "점심":
                        meal.setCalorie(result.getLunch());
                        break;
                    case "점저":
                        meal.setCalorie(result.getLunchDinner());
                        break;
                    case "저녁":
                        meal.setCalorie(result.getDinner());
                        break;
                    case "간식":
                        meal.setCalorie(result.getSnack());
                        break;
                    case "야식":
                        meal.setCalorie(result.getDinnerSnack());
                        break;
                    case "기타":
                        meal.setCalorie(result.getEtc());
                        break;
                }
            }
        }
        mealAdapter.notifyDataSetChanged(); // 식단 뷰 아답터 업데이트
    }

    private void showAddFeedTypeDialog(String mealType) {
        final List<String> dialogText = new ArrayList<>();
        dialogText.add("카메라 또는 갤러리");
        dialogText.add("직접 검색");

        final CharSequence[] charSequences = dialogText.toArray(new String[0]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomRoundedAlertDialog);
        builder.setTitle("음식을 추가할 방법을 선택하세요.");
        builder.setItems(charSequences, (dialogInterface, i) -> {
            // The chosen option is identified by its label text, so a label changed in the list
            // above must also be changed here.
            if (charSequences[i].toString().equals("카메라 또는 갤러리")) {
                Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
                // 카메라 들어갈 때 현재 시각 전송해주기
                String currentTime = Utils.getCurrentTime();
                // Combines the selected day with the current clock time, so food added to a past
                // day gets today's time of day on that date.
                intent.putExtra("datetime", currentDate + " " + currentTime);
                intent.putExtra("type", mealType);
                startActivity(intent);

            } else {
                Intent intent = new Intent(getApplicationContext(), FoodAddSearchActivity.class);
                intent.putExtra("purposeType", 3);
                intent.putExtra("date", currentDate);
                intent.putExtra("type", mealType);
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * ACTION : 바텀시트 데이터 설정
     */
    private void setBottomSheetData(String standardType, List<Nutrient> result) {
        // Stored for the bottom-sheet subtitle, which initBottom and onItemClicked both build from
        // it.
        if (standardType != null) {
            Log.d(TAG, "setBottomSheetData: [FULL DATA] standardType = " + standardType);
            userStandardType = standardType;
        } else {
            Log.d(TAG, "setBottomSheetData: [FULL DATA] standardType = ");
        }

        if (result != null) {
            Log.d(TAG, "setBottomSheetData: [FULL DATA] nutrientList = " + result);
            // Drops element 0 of the response. Five nutrients give four cards, result[1] to
            // result[4] at indices 0 to 3. A response of zero or one element leaves the list
            // empty, and initBottom then shows the no-data view.
            detailNutrientsList.clear();

            // 첫 번째 항목은 제외
            for (int i = 1; i < result.size(); i++) {
                detailNutrientsList.add(i - 1, result.get(i));
            }

            mMainAdapter.notifyDataSetChanged();

            // This builds a new adapter over the same list and registers this activity again as
            // its click listener. Its first card is the selected one, so current starts over too.
            setNutrientRecyclerView();
            current = 0;
            // initBottom paints the sheet for card 0, which matches the reset of current.
            initBottom();
        } else {
            Log.d(TAG, "setBottomSheetData: [FULL DATA] nutrientList = NULL");
        }

    }


    // Bottom sheet 초기 실행 :
    private void initBottom() {
        // Paints the sheet for the card at current, so callers set current first. An empty list
        // instead tints the toolbar and list background white and shows the no-data layout.
        if (detailNutrientsList.size() > 0) {
            binding.bottom.noDataDaily.getRoot().setVisibility(View.GONE);
            binding.bottom.dailyLayoutDataOn.setVisibility(View.VISIBLE);

            //Bottom Sheet Background의 Color 변경
            binding.bottom.dailyLayoutDataOn.setBackgroundColor(Color.parseColor(detailNutrientsList.get(current).getColor()));
            // toolbarLayout is the expanded toolbar's background drawable, captured in initViews.
            // SRC_ATOP keeps the drawable's shape and replaces its color.
            toolbarLayout.setColorFilter(Color.parseColor(detailNutrientsList.get(current).getColor()), PorterDuff.Mode.SRC_ATOP);

            //DailyLayoutLeftRecyclerview의 BackgroundColor 변경
            String alpha = "#CC";
            // A color "#RRGGBB" loses its #, and "#CC" is put in front, giving "#CCRRGGBB". That
            // is the same color at alpha 0xCC, about 80% opacity.
            String bgColor = detailNutrientsList.get(current).getColor().replace("#", "");
            binding.bottom.bottomRecyclerviewLayout.setBackgroundColor(Color.parseColor(alpha + bgColor));

            //현재 나오는 Nutrient 이름 표시
            binding.bottom.bottomMainNutrientName.setText(detailNutrientsList.get(current).getNutrientKorName());

            //현재 나오는 Nutrient의 intake량 표시
            String percentString = "1일 권장량의 " + detailNutrientsList.get(current).getPercent() + "% 섭취";
            binding.bottom.bottomMainTitle.setText(percentString);

            // The second line names the standard type in parentheses. It is null until
            // setBottomSheetData has stored a standard_type.
            String subString = detailNutrientsList.get(current).getIntake() + detailNutrientsList.get(current).getUnit() + " / " + detailNutrientsList.get(current).getStandard() + detailNutrientsList.get(current).getUnit() + "\n(" + userStandardType + " 기준)";
            binding.bottom.bottomMainSub.setText(subString);

            //현재 나오는 Nutrient NUTRIENT 이름 표시
            binding.bottom.bottomMainNutrientName.setText(detailNutrientsList.get(current).getNutrientKorName());

            binding.bottom.contents.setVisibility(View.VISIBLE);
            binding.bottom.myNutrientTitle.setVisibility(View.VISIBLE);
        } else {
            toolbarLayout.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            binding.bottom.bottomRecyclerviewLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

            binding.bottom.noDataDaily.getRoot().setVisibility(View.VISIBLE);
            binding.bottom.dailyLayoutDataOn.setVisibility(View.GONE);
            binding.bottom.contents.setVisibility(View.GONE);
            binding.bottom.myNutrientTitle.setVisibility(View.GONE);
        }
    }

    // 새로고침 버튼을 누르면 실행함
    public void updateComment() {

        // Fetches the tip for the selected day and replaces the comment text with its content. A
        // null result leaves the current text as it was.
        viewModel.getTodayTip(userId, currentDate).observe(this, todayTip -> {
            if (todayTip != null) {
                Log.d(TAG, "updateComment: comment = " + todayTip);
                binding.main.summary.tvComment.setText(todayTip.getContent());
            } else {
                Log.d(TAG, "updateComment: comment = NULL");
            }
        });

    }

    /**
     * Shows either the empty-state grid or the status, summary and meal sections, not both. The
     * collapsed toolbar text is the same in either case.
     */
    public void showEmptyFeedUI(boolean show) {

        // 데이터가 없을 경우
        if (show) {
            binding.main.emptyState.getRoot().setVisibility(View.VISIBLE);// EMPTY UI
            binding.main.status.getRoot().setVisibility(View.GONE); //  STATUS UI
            binding.main.summary.getRoot().setVisibility(View.GONE); //  SUMMARY UI
            binding.main.meal.getRoot().setVisibility(View.GONE); //  MEAL UI
        } else {
            binding.main.emptyState.getRoot().setVisibility(View.GONE); // EMPTY UI
            binding.main.status.getRoot().setVisibility(View.VISIBLE); //  STATUS UI
            binding.main.summary.getRoot().setVisibility(View.VISIBLE); //  SUMMARY UI
            binding.main.meal.getRoot().setVisibility(View.VISIBLE); //  MEAL UI
        }
        binding.bottom.tvToolbarScoreCollapsed.setText("오늘의 영양소 정보입니다");
    }

    public void setSummaryRecyclerView() {
        // Reuses an existing list, so the adapter created below shares the list that
        // setSummaryData fills.
        if (summaryList == null) {
            summaryList = new ArrayList<>();
        } else {
            summaryList.clear();
        }

        // Nested scrolling is off so that the outer ScrollView does the scrolling. The list's
        // height is set from its row count in setSummaryData.
        rcvSummary.setHasFixedSize(true);
        rcvSummary.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        summaryAdapter = new SummaryAdapter(summaryList);
        rcvSummary.setLayoutManager(linearLayoutManager);
        rcvSummary.setAdapter(summaryAdapter);
    }

    // EVENT : 달력 날짜 변경
    private void changeDate(String datetime) {
        // Both branches pass the same string, because the first runs only when datetime already
        // equals today's date.
        if (datetime.equals(Utils.getCurrentDate())) {
            getFeedAndReportData(Utils.getCurrentDate());
        } else {
            getFeedAndReportData(datetime);
        }
    }


    /**
     * EVENT : 뒤로가기 버튼
     */
    @Override
    public void onBackPressed() {
        // Only an expanded sheet is handled here, by collapsing it. Every other state is passed to
        // BackPressHandler with 2000.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(binding.bottom.getRoot()).setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            backPressHandler.onBackPressed(2000);
        }
    }

    /**
     * Bottom sheet의 RecyclerView 아이템 클릭
     */
    @Override
    public void onItemClicked(int position, String name, String color) {
        // Repeats initBottom's painting for the tapped position, but takes the color from the
        // adapter's argument. position must be a valid index into detailNutrientsList, which the
        // adapter wraps.
        Log.d("onItemClick : ", "position = " + position + ", name = " + name + ", color = " + color);
        //Bottom Sheet Background의 Color 변경

        binding.bottom.dailyLayoutDataOn.setBackgroundColor(Color.parseColor(color));
        // Tints the toolbar's current background drawable, which is fetched here each time rather
        // than read from the toolbarLayout field.
        binding.bottom.bottomSheetToolbar.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);

        //DailyLayoutLeftRecyclerview의 BackgroundColor 변경
        String alpha = "#CC";
        String bgColor = color.replace("#", "");
        binding.bottom.bottomRecyclerviewLayout.setBackgroundColor(Color.parseColor(alpha + bgColor));

        //현재 나오는 Nutrient 이름 표시
        binding.bottom.bottomMainNutrientName.setText(detailNutrientsList.get(position).getNutrientKorName());

        //현재 나오는 Nutrient의 intake량 표시
        String percentString = "1일 권장량의 " + detailNutrientsList.get(position).getPercent() + "% 섭취";
        binding.bottom.bottomMainTitle.setText(percentString);
        String subString = detailNutrientsList.get(position).getIntake() + detailNutrientsList.get(position).getUnit() + " / "
                + detailNutrientsList.get(position).getStandard() + detailNutrientsList.get(position).getUnit() + "\n("
                + userStandardType + " 기준)";
        binding.bottom.bottomMainSub.setText(subString);

        //현재 나오는 Nutrient NUTRIENT 이름 표시
        binding.bottom.bottomMainNutrientName.setText(detailNutrientsList.get(position).getNutrientKorName());


        // This is stored so the nutrient tip dialog uses the tapped item.
        this.current = position; // Nutrient Popup의 현재 값을 저장하기 위한 변수

    }


    public void bottomSheetBehavior() {
        // The same sheet root that the click handlers pass to BottomSheetBehavior.from. Stored
        // here for onBackPressed.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottom.getRoot());
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // In the settled collapsed state, the dimming layer and the expanded parts are
                // hidden and only the collapsed toolbar remains. In the expanded state, the
                // collapsed toolbar is removed.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    //배경 invisible
                    binding.backgroundHome.setVisibility(View.GONE);
                    //Bottom Sheet 펼침 상태의 요소 숨김
                    binding.bottom.bottomSheetToolbar.setVisibility(View.INVISIBLE);
                    binding.bottom.bottomNestSrcollView.setVisibility(View.INVISIBLE);
                    //Bottom Sheet Collapsed의 요소 안숨김.
                    binding.bottom.bottomSheetToolbarCollapsed.setVisibility(View.VISIBLE);
                    binding.bottom.toolbarBackground.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.bottom.bottomSheetToolbarCollapsed.setVisibility(View.GONE);

                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Log.d(TAG, "onSlide: slideOffset" + slideOffset);
                // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.3 the dimming
                // layer, the full toolbar and the sheet content are drawn at alpha 0.3.
                binding.backgroundHome.setVisibility(View.VISIBLE);
                binding.backgroundHome.setAlpha(slideOffset);


                //CollapsedMode 부분 float 값 설정.
                float collapsedAlpha = (float) Math.abs(slideOffset - 1.0);
                // collapsedAlpha is the complement of the offset, 0.7 at an offset of 0.3, and is
                // set on the collapsed toolbar here.
                binding.bottom.bottomSheetToolbarCollapsed.setVisibility(View.GONE);
                binding.bottom.bottomSheetToolbarCollapsed.setAlpha(collapsedAlpha);
                //SlideMode 부분 float 값 설정.
                binding.bottom.bottomSheetToolbar.setVisibility(View.VISIBLE);
                binding.bottom.bottomSheetToolbar.setAlpha(slideOffset);


                binding.bottom.bottomNestSrcollView.setVisibility(View.VISIBLE);
                binding.bottom.bottomNestSrcollView.setAlpha(slideOffset);
            }
        });

    }

    public void showPushAlarmDialog() {
        /*
         * 푸시 구독 설정
         */
        FirebaseMessaging.getInstance().subscribeToTopic("report")
                .addOnCompleteListener(task -> {
                    // Subscribes to the "report" topic and shows no dialog. On success it starts
                    // the alarm job and sets push_toggle to true. On failure it stops the alarm
                    // job and leaves push_toggle unchanged.
                    if (!task.isSuccessful()) {
                        AlarmJobSchedulerStart.stop(this);
                    } else {
                        AlarmJobSchedulerStart.start(this);
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("push_toggle", true).apply();
                    }
                });

    }

    private void widgetUpdateAtHome() { // 위젯 초기 정보 설정
        // Each provider gets an explicit ACTION_APPWIDGET_UPDATE broadcast listing all of its
        // placed widget ids. The same steps run once for FoobiWidget and once for
        // FoobiNutrientWidget.
        Intent intent = new Intent(this, FoobiWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(
                getApplication(), FoobiWidget.class));

        // "appWidgetIds" is the value of AppWidgetManager.EXTRA_APPWIDGET_IDS, the key that
        // AppWidgetProvider reads the ids from.
        intent.putExtra("appWidgetIds", ids);

        sendBroadcast(intent);

        Intent intentNutrient = new Intent(this, FoobiNutrientWidget.class);
        intentNutrient.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        int[] idsNutrient = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(
                getApplication(), FoobiNutrientWidget.class));

        intentNutrient.putExtra("appWidgetIds", idsNutrient);

        sendBroadcast(intentNutrient);

    }

    // 배경에서 돌아가는 Job을 생성하는 메서드
    private void scheduleBackgroundImageJob() {
        //외부 저장소 이미지의 URI
        Uri mediaProviderUri = Uri.parse("content://media/external/images/");

        ComponentName serviceName = new ComponentName(this, PhotosContentJob.class);

        // Triggers on changes anywhere under the external images URI, descendants included.
        // Content updates are reported with no delay and at most 100 ms late. The job waits at
        // least 1000 ms and must run within 60,000 ms.
        JobInfo ji = new JobInfo.Builder(11, serviceName)
                .addTriggerContentUri(
                        new JobInfo.TriggerContentUri(mediaProviderUri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
                .setTriggerContentUpdateDelay(0)
                .setMinimumLatency(1000)
                .setOverrideDeadline(TimeUnit.MINUTES.toMillis(1))
                .setTriggerContentMaxDelay(100)
                .build();

        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);

        //Job이 등록이 안되어 있을때 등록시킨다.
        if (scheduler.getPendingJob(11) == null) {
            // The pending check uses the same id as the builder. Scheduling that id again would
            // replace a job that is already waiting.
            Log.d(TAG, "scheduleCameraJob: 백그라운드 인식 기능 실행 시킴");
            scheduler.schedule(ji);
        }

    }
}
