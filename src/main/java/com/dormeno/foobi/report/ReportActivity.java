/*
 * Shows one user's intake report for one nutrient around a chosen date. It draws a bar chart of
 * the day by hour, a line chart of this week against last week, and a bar chart of the month by
 * day, plus a summary card with animated counters and a progress bar. onResume, a tapped nutrient
 * card and a day picked in the calendar dialog each call setAllTrendData. That method asks
 * ReportViewModel for data keyed by userId, currentDate and nutrientName, keeps the observed
 * values in fields, and draws from those fields. The chart passes write currentIntake and
 * averageIntake, which the summary card reads, so the charts must be drawn before
 * startCountAnimation runs.
 */
package com.dormeno.foobi.report;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dormeno.foobi.R;
import com.dormeno.foobi.databinding.ActivityReportBinding;
import com.dormeno.foobi.report.adapter.HorizonRecyclerTrendPageAdapter;
import com.dormeno.foobi.report.card_item.CardItemTrendNut;
import com.dormeno.foobi.report.model.ReportViewModel;
import com.dormeno.foobi.utilities.Utils;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's click listener so that a tapped nutrient card reaches onItemClicked,
 * which changes the selection and redraws.
 */
public class ReportActivity extends AppCompatActivity implements HorizonRecyclerTrendPageAdapter.HorizonRecyclerViewClickListener {
    private static final String TAG = "ReportActivity";

    /**
     * View binding for the whole screen. onCreate sets it before anything else runs, and every
     * other method reaches views only through it.
     */
    ActivityReportBinding binding;

    /**
     * Read once from UserSharedPreferences in init and passed unchanged to every report request.
     */
    private int userId;

    /**
     * The report date as a string of at most 10 characters, in the same yyyy-MM-dd form the
     * calendar writes. It is sent to the view model and shown in standardDate.
     */
    String currentDate;

    /**
     * Code, display name and unit of the selected nutrient. initView sets the defaults and
     * onItemClicked replaces them; every chart text and request uses the current trio.
     */
    private String nutrientName;
    private String nutrientKorName;
    private String nutrientUnit;

    /**
     * One card per top-level key of the nutrient asset, filled by recyclerViewSet and handed to
     * the card adapter.
     */
    List<CardItemTrendNut> nutrientList;
    HorizonRecyclerTrendPageAdapter mMainAdapter;
    private ReportViewModel viewModel;

    /**
     * Latest values delivered by the view model observers, or null when nothing has arrived yet or
     * the LiveData held null. The daily array holds one value per hour starting at midnight, each
     * weekly array one per weekday starting Monday, and the monthly array one per day starting at
     * day 1. The food list holds objects with food_name and nutrient_amount.
     */
    private JsonArray dailyDataList;
    private JsonArray thisWeekDataList;
    private JsonArray lastWeekDataList;
    JsonArray monthlyDataList;
    private JsonArray foodDataList;

    /**
     * standardIntake is parsed from the standard info string, or 0.0 when that is null.
     * currentIntake is the daily total truncated to an int, and averageIntake is this week's mean
     * over days with intake; both are reset to 0 on each redraw.
     */
    private double standardIntake;
    private double currentIntake;
    private double averageIntake;

    /**
     * Peak values from the last daily and monthly pass, rounded up to int. Zero hides the matching
     * chart and shows its no-data layout.
     */
    private int monthlyValid;
    private int daliyValid;

    private String monthlyMent;
    private String daliyMent;
    private String weeklyMent;

    private String nutrientContent;

    /**
     * The layout is inflated and set first because init and initView reach views through binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();

        initView();
    }

    /**
     * Redraws on every return to the foreground, including the first one right after onCreate, so
     * the screen never needs an explicit refresh call at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setAllTrendData();
    }

    private void init() {
        // The Android factory lets ReportViewModel receive the Application. Scoping it to this
        // activity keeps the same instance, and so the same LiveData objects, across configuration
        // changes.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(ReportViewModel.class);
        getUserInfo();
    }

    private void initView() {
        // The toolbar's up arrow is handled in onOptionsItemSelected, which closes the activity.
        setSupportActionBar(binding.toolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp);
        }

        //Recyclerview set
        recyclerViewSet();

        //Variable 기본값 설정
        nutrientName = "ENERC";
        nutrientKorName = "칼로리";
        nutrientUnit = "kcal";
        // The standard_time extra may be missing, in which case Utils.getCurrentDate() is used.
        // Anything after the first 10 characters, such as a time part, is dropped so the value
        // keeps its plain date form.
        currentDate = getIntent().getStringExtra("standard_time");
        if (currentDate == null) currentDate = Utils.getCurrentDate();
        if (currentDate.length() > 10) {
            currentDate = currentDate.substring(0, 10);
        }
        binding.standardDate.setText(currentDate);

        // The calendar icon opens a month calendar dialog. Picking a day stores it in currentDate,
        // redraws the whole report and closes the dialog. Scrolling months only updates the title
        // and logs through calendarMonthlyData; nothing is redrawn.
        binding.imageViewCalendar.setOnClickListener(view -> {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_date, null);
            CompactCalendarView compactCalendarView = dialogView.findViewById(R.id.compactcalendar_view);
            TextView dynamicTitleTextView = dialogView.findViewById(R.id.dialog_title);
            AlertDialog.Builder builder = new AlertDialog.Builder(ReportActivity.this);
            builder.setView(dialogView);
// create and show the alert dialog
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The title starts from the system clock's month, not from the month of currentDate.
            long currentDateMilli = System.currentTimeMillis();
            Date date = new Date(currentDateMilli);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy년 MM월");
            String titleData = sdf.format(date);
            dynamicTitleTextView.setText(titleData);
            //선택 월 데이터 로그 출력
            calendarMonthlyData(date, monthlyDataList);
            compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                @Override
                public void onDayClick(Date dateClicked) {

                    // This is the same yyyy-MM-dd shape as the intent path, so setAllTrendData
                    // receives one date format whichever way it was set.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String strDate = sdf.format(dateClicked);
                    currentDate = strDate;
                    binding.standardDate.setText(currentDate);
                    setAllTrendData();
                    dialog.dismiss();
                }

                @Override
                public void onMonthScroll(Date firstDayOfNewMonth) {
                    calendarMonthlyData(firstDayOfNewMonth, monthlyDataList);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy년 MM월");
                    String titleData = sdf.format(firstDayOfNewMonth);
                    dynamicTitleTextView.setText(titleData);
                }
            });
        });

        //스와이프 안내 애니메이션 설정
        binding.shadow.lottieAnimation.setAnimation("lottie_swipe_animation.json");
        binding.shadow.lottieAnimation.loop(true);
        binding.shadow.lottieAnimation.playAnimation();
        binding.shadow.backgroundReport.setOnClickListener(v -> binding.shadow.getRoot().setVisibility(View.GONE));
    }

    private void getUserInfo() {
        // requireNonNull fails at once with a NullPointerException if the application context is
        // missing, instead of failing later inside the preferences class.
        UserSharedPreferences pref = new UserSharedPreferences(
                Objects.requireNonNull(getApplicationContext())
        );

        this.userId = pref.getUserId();
        Log.d(TAG, "getUserInfo: userId = " + userId);
    }

    //데이터 받아와서 뿌려주는 함수
    final void setAllTrendData() {
        // 데이터 받아오기

        /*
            날짜 계산할 때 날짜 형식은 String으로
        * */
        viewModel.getReportData(this.userId, this.currentDate, this.nutrientName);
        
        // The drawing below reads whatever the fields hold when it runs. A value an observer
        // receives afterwards is drawn only on a later call of this method. The observers of the
        // last call are removed first, so they do not pile up.
        for (LiveData<?> data : new LiveData<?>[]{viewModel.getDaliyInfo(), viewModel.getWeeklyInfoThis(),
                viewModel.getWeeklyInfoLast(), viewModel.getMonthlyInfo(), viewModel.getFoodList(), viewModel.getStandardInfo()})
            data.removeObservers(this);
        // Each observer copies the delivered value, or null, into its field; the ternary-like
        // if/else maps a null delivery to a null field.
        viewModel.getDaliyInfo().observe(this, dailyData -> {
            if (dailyData != null) this.dailyDataList = dailyData;
            else this.dailyDataList = null;
        });

        viewModel.getWeeklyInfoThis().observe(this, weeklyDataThis -> {
            if (weeklyDataThis != null) this.thisWeekDataList = weeklyDataThis;
            else this.thisWeekDataList = null;
        });

        viewModel.getWeeklyInfoLast().observe(this, weeklyDataLast -> {
            if (weeklyDataLast != null) this.lastWeekDataList = weeklyDataLast;
            else this.lastWeekDataList = null;
        });

        viewModel.getMonthlyInfo().observe(this, monthlyData -> {
            if (monthlyData != null) this.monthlyDataList = monthlyData;
            else this.monthlyDataList = null;
        });

        viewModel.getFoodList().observe(this, foodData -> {
            if (foodData != null) this.foodDataList = foodData;
            else this.foodDataList = null;
        });

        viewModel.getStandardInfo().observe(this, standardData -> {
            // The standard arrives as a string; text that is not a number makes Double.parseDouble
            // throw NumberFormatException here on the main thread.
            if (standardData != null) this.standardIntake = Double.parseDouble(standardData);
            else this.standardIntake = 0.0;
        });

        //binding
        // A pass over a null array sets none of these, so the last call's values are cleared first.
        daliyValid = monthlyValid = 0;
        // The daily pass writes currentIntake and the weekly pass writes averageIntake; both are
        // read by startCountAnimation below, so it must stay after the chart calls.
        currentIntake = averageIntake = 0;
        // One method draws both bar charts and tells them apart by array length. A null daily
        // array writes the no-data texts for both the day and the month, and the monthly call then
        // overwrites the month part again.
        customBarChart(dailyDataList);
        weekLineChart(thisWeekDataList, lastWeekDataList);
        customBarChart(monthlyDataList);
        binding.summaryCardSubTitle.setText("당신의 " + nutrientKorName + " 섭취에 관한 요약 정보입니다.");
        binding.summaryCardNutrientName.setText(nutrientName);

        // set summary card info
        startCountAnimation(currentIntake, averageIntake, standardIntake, nutrientUnit);
    }

    /**
     * Turns an hourly or a daily array into a bar chart with labels and summary texts. Only
     * non-zero values become bars, at consecutive x positions 0, 1, 2 and so on, so stringList
     * stays aligned with the bars. For example, a daily array with 120 at index 7 and 300 at index
     * 12 gives two bars, x=0 labelled as 7 in the morning and x=1 labelled as 12 in the afternoon,
     * with peekVal 300, maxI 12, sum 420 and count 2.
     */
    private void customBarChart(JsonArray listDatas) {
        Log.d("customBarChartlistcheck : " ,""+ listDatas);
        if (listDatas != null) {

            BarChart barChart;
            //Attribute Data
            ArrayList<BarEntry> yDatas = new ArrayList<>();
            ArrayList<Float> hasJsonArrayList = new ArrayList<>();
            List<String> stringList = new ArrayList<>();

            int maxI = 0;
            int count = 0;
            float sum = 0;
            float peekVal = 0;

            // Fewer than 25 entries means the hours of one day, and 25 or more means the days of a
            // month. An array of the other length would be drawn as the other kind.
            if (listDatas.size() < 25) {
                for (int i = 0; i < listDatas.size(); i++) {
                    // Each element is read through its JSON text. A number parses directly, but a
                    // quoted JSON string keeps its quotes and makes Float.parseFloat throw
                    // NumberFormatException.
                    float v = Float.parseFloat(String.valueOf(listDatas.get(i)));

                    if (v != 0.0) {
                        // Maps the 0 to 23 index to a 12-hour label: 0 becomes morning 12, 1 to 11
                        // stay as they are, 12 becomes afternoon 12, and 13 to 23 become i minus
                        // 12 (15 gives 3).
                        if (i < 12) stringList.add("오전 " + (i == 0 ? 12 : i) + "시");
                        else {
                            int gap = i - 12;
                            stringList.add("오후 " + (gap == 0 ? 12 : gap) + "시");
                        }

                        yDatas.add(new BarEntry(count, v));
                        // The strict comparison keeps the earliest index when two values tie for
                        // the peak.
                        if (peekVal < v) {
                            peekVal = v;
                            maxI = i;
                        }
                        sum += v;
                        count++;
                    }
                }
                barChart = binding.trendContent.dailyChart;
            }
            else {
                for (int i = 0; i < listDatas.size(); i++) {
                    float v = Float.parseFloat(String.valueOf(listDatas.get(i)));
                    if (v != 0.0) {
                        Log.d("checkk i(monthly) : ", "" + i);
                        // Index 0 is day 1, so the label is index plus one.
                        stringList.add((i + 1) + "일");
                        Log.d("checkk entryXaxis(monthly) : ", "" + count);
                        Log.d("checkk eatingTimeDay(monthly) : ", "" + stringList);
                        yDatas.add(new BarEntry(count, v));
                        if (peekVal < v) {
                            peekVal = v;
                            maxI = i;
                        }
                        sum += v;
                        count++;
                    }
                }
                barChart = binding.trendContent.monthlyChart;
            }

            //BarChart layout attribute
            YAxis yl = barChart.getAxisLeft();
            // The Y axis starts at zero so that bar heights are measured from the baseline.
            yl.setAxisMinimum(0); // this replaces setStartAtZero(true)
            yl.setDrawGridLines(false);

            barChart.getAxisRight().setEnabled(false);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);

            String[] strings = stringList.toArray(new String[stringList.size()]);

            Log.d("checkk entrySize : ", yDatas.size() + "");
            Log.d("checkk arraySize : ", strings.length + "");
            // One label per bar; the formatter maps each bar's x position back to its entry in
            // stringList.
            xAxis.setLabelCount(yDatas.size());
            xAxis.setValueFormatter(new mycustomValueFormatter(strings));

            barChart.getDescription().setEnabled(false);
            barChart.setPinchZoom(false);
            barChart.setDrawGridBackground(false);
            barChart.setDrawBarShadow(false);
            barChart.setDrawValueAboveBar(false);
            barChart.setHighlightFullBarEnabled(true);
            barChart.setScaleEnabled(false);

            Legend l = barChart.getLegend();
            l.setEnabled(false);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setFormSize(8f);
            l.setFormToTextSpace(4f);
            l.setXEntrySpace(16f);

            // Bar colour, label and value text style come from app resources; values are printed
            // inside the bars because setDrawValueAboveBar is false.
            BarDataSet barDataSet = new BarDataSet(yDatas, "");
            barDataSet.setDrawIcons(false);
            barDataSet.setColor(getResources().getColor(R.color.colorPrimaryLight));
            barDataSet.setLabel(nutrientKorName);
            barDataSet.setDrawValues(true);
            barDataSet.setValueTextSize(10);
            barDataSet.setValueTextColor(getResources().getColor(R.color.black));

            //저장한 데이터 Dataset에 넣기
            ArrayList<IBarDataSet> dataSet = new ArrayList<>();
            dataSet.add(barDataSet);

            final BarData barData = new BarData(dataSet);
            // Bars take half of each x unit, leaving a gap between neighbours.
            barData.setBarWidth(0.5f);

            barData.notifyDataChanged();
            barChart.setData(barData);
            barChart.setFitBars(false);
            barChart.invalidate();

            // Finds the food with the largest nutrient_amount. The strict comparison keeps the
            // first of equal foods. With a null or empty list, or no positive amount, maxFoodName
            // stays null and maxAmount stays 0. This runs on both passes, but only the daily texts
            // use it.
            int maxAmount = 0;
            String maxFoodName = null;
            for (int idx = 0; foodDataList != null && idx < foodDataList.size(); idx++) {
                JsonObject object = foodDataList.get(idx).getAsJsonObject();
                int amount = object.get("nutrient_amount").getAsInt();
                if (maxAmount < amount) {
                    maxFoodName = object.get("food_name").getAsString();
                    maxAmount = amount;
                }
            }

            // set daily, monthly detail info
            if (listDatas.size() < 25) {
                //simple Analysis
                daliyValid = (int) Math.ceil(peekVal);
                if (peekVal != 0.0) {
                    SpannableStringBuilder spStr;
                    // Each branch colours the nutrient name and the first occurrence of the hour
                    // number through textIndexColor.
                    if (maxI > 6 && maxI <= 10) {
                        spStr = textIndexColor("오늘 " + nutrientKorName + "을(를) 가장 많이 섭취한 시간은 " + maxI + "시 입니다 (" + peekVal + nutrientUnit + ")", nutrientKorName, String.valueOf(maxI));
                    } else if (maxI > 10 && maxI <= 16) {
                        spStr = textIndexColor("오늘 " + nutrientKorName + "을(를) 가장 많이 섭취한 시간은 " + maxI + "시 입니다 (" + peekVal + nutrientUnit + ")", nutrientKorName, String.valueOf(maxI));
                    } else if (maxI > 16 && maxI <= 20) {
                        spStr = textIndexColor("오늘 " + nutrientKorName + "을(를) 가장 많이 섭취한 시간은 " + maxI + "시 입니다 (" + peekVal + nutrientUnit + ")", nutrientKorName, String.valueOf(maxI));
                    } else {
                        spStr = textIndexColor("오늘 " + nutrientKorName + "을(를) 가장 많이 섭취한 시간은 " + maxI + "시 입니다 (" + peekVal + nutrientUnit + ")", nutrientKorName, String.valueOf(maxI));
                    }
                    String sum1 = "총 섭취량 : " + sum + nutrientUnit;
                    String res2 = "최다 함유 식품 : " + maxFoodName + "(" + maxAmount + nutrientUnit + ")";

                    binding.trendContent.simpleAnalysisDaily.setText(spStr);
                    binding.trendContent.dailyDetailCommentFirst.setText(sum1);
                    binding.trendContent.dailyDetailCommentSecond.setText(res2);
                    // Truncates the daily total for the summary card, so 420.7 becomes 420.
                    currentIntake = (int) sum;
                    binding.trendContent.noDataDaily.getRoot().setVisibility(View.GONE);
                }
                else {
                    binding.trendContent.simpleAnalysisDaily.setText("이 날은 " + nutrientKorName + "을(를) 섭취하지 않으셨네요.");
                    binding.trendContent.dailyDetailCommentFirst.setText("");
                    binding.trendContent.dailyDetailCommentSecond.setText("");
                    binding.trendContent.dailyBarchartLayout.setVisibility(View.GONE);
                    binding.trendContent.noDataDaily.getRoot().setVisibility(View.VISIBLE);
                    currentIntake = 0;
                }
            }
            else {
                // Same rounding up as for the day, for the monthly chart.
                monthlyValid = (int) Math.ceil(peekVal);
                if (peekVal != 0.0f) {
                    String res0 = "이번 달 " + nutrientKorName + " 섭취량은 총 " + sum + nutrientUnit + " 입니다.";
                    String res1 = "최다 섭취 날 : " + (maxI + 1) + "일 (" + peekVal + nutrientUnit + ")";
                    // The average divides by the days with intake (count), not by the days of the
                    // month. A total of 900 over 4 such days gives 225.
                    String res2 = "월 평균 섭취량 : " + Math.round(sum / count) + nutrientUnit;

                    // String.valueOf(sum) is the same text that was concatenated into res0, so the
                    // highlighted number is found inside the sentence.
                    binding.trendContent.simpleAnalysisMonth.setText(textIndexColor(res0, nutrientKorName, String.valueOf(sum)));
                    binding.trendContent.monthlyDetailCommentFirst.setText(res1);
                    binding.trendContent.monthlyDetailCommentSecond.setText(res2);
                    binding.trendContent.noDataMonthly.getRoot().setVisibility(View.GONE);
                }
                else {
                    binding.trendContent.simpleAnalysisMonth.setText("해당 달은 " + nutrientKorName + "을 섭취하지 않으셨네요.");
                    binding.trendContent.monthlyDetailCommentFirst.setText("");
                    binding.trendContent.monthlyDetailCommentSecond.setText("");
                    binding.trendContent.monthlyBarchartLayout.setVisibility(View.GONE);
                    binding.trendContent.noDataMonthly.getRoot().setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            // With no array, the valid flags keep the 0 set in setAllTrendData, so the block below
            // hides both charts.
            binding.trendContent.simpleAnalysisDaily.setText("선택하신 날의 데이터가 없습니다.");
            binding.trendContent.simpleAnalysisMonth.setText("선택하신 달의 데이터가 없습니다.");
            binding.trendContent.dailyBarchartLayout.setVisibility(View.GONE);
            binding.trendContent.monthlyBarchartLayout.setVisibility(View.GONE);
            binding.trendContent.noDataDaily.getRoot().setVisibility(View.VISIBLE);
            binding.trendContent.noDataMonthly.getRoot().setVisibility(View.VISIBLE);
        }

        // no data layout handing
        if (daliyValid != 0) {
            binding.trendContent.dailyBarchartLayout.setVisibility(View.VISIBLE);
            binding.trendContent.noDataDaily.getRoot().setVisibility(View.GONE);
        }
        else {
            binding.trendContent.dailyBarchartLayout.setVisibility(View.GONE);
            binding.trendContent.noDataDaily.getRoot().setVisibility(View.VISIBLE);
        }

        if (monthlyValid != 0) {
            binding.trendContent.monthlyBarchartLayout.setVisibility(View.VISIBLE);
            binding.trendContent.noDataMonthly.getRoot().setVisibility(View.GONE);
        }
        else {
            binding.trendContent.monthlyBarchartLayout.setVisibility(View.GONE);
            binding.trendContent.noDataMonthly.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws this week as a dark line over an optional light line for last week, then fills the
     * weekly texts and averageIntake. Values are truncated to int before plotting, and sum counts
     * the days of this week with a non-zero value.
     */
    private void weekLineChart(JsonArray currentWeek, JsonArray pastWeek) {
        if (currentWeek != null) {
            ArrayList<Entry> yVals1, yVals2;
            yVals1 = new ArrayList<>();

            ArrayList<Float> asList = new ArrayList<>();
            int sum = 0;
            float currentSum = 0;
            float pastSum = 0;

            for (int i = 0; i < currentWeek.size(); i++) {
                int var = (int) Float.parseFloat(String.valueOf(currentWeek.get(i)));
                yVals1.add(new Entry(i, var));
                asList.add(yVals1.get(i).getY());
                currentSum += yVals1.get(i).getY();
                // Counts only days with intake, which becomes the divisor of the weekly average
                // below.
                if (yVals1.get(i).getY() != 0.0f || yVals1.get(i).getY() != 0.0)
                    sum++;
            }

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals1, "요일별 섭취량");
            set1.setLineWidth(3.5f);
            set1.setCircleRadius(4.5f);
            set1.setColor(getResources().getColor(R.color.colorPrimaryDark));
            set1.setCircleColor(getResources().getColor(R.color.colorPrimaryDark));
            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            // Last week is optional; without it only this week's line is drawn and the percentage
            // comparison is left out.
            if (pastWeek != null) {
                yVals2 = new ArrayList<>();
                for (int i = 0; i < pastWeek.size(); i++) {
                    int var = (int) Float.parseFloat(String.valueOf(pastWeek.get(i)));
                    yVals2.add(new Entry(i, var));
                    pastSum += yVals2.get(i).getY();
                }
                LineDataSet set2 = new LineDataSet(yVals2, "지난주 섭취량");
                set2.setLineWidth(3.5f);
                set2.setColor(getResources().getColor(R.color.colorPrimaryLight));
                set2.setCircleColor(getResources().getColor(R.color.colorPrimaryLight));
                set2.setDrawValues(false);

                // Last week's set is added first, ahead of this week's set in the list handed to
                // LineData.
                dataSets.add(set2); // add the data sets
            }
            dataSets.add(set1);
            LineData data = new LineData(dataSets);

            String[] weekDays = {"월", "화", "수", "목", "금", "토", "일"};
            // Expects between 1 and 7 entries: an empty week makes Collections.min throw, and an
            // index of 7 or more falls outside weekDays. indexOf returns the first day holding the
            // maximum.
            float min = Collections.min(asList);
            float max = Collections.max(asList);

            int minIndex = asList.indexOf(min);
            int maxIndex = asList.indexOf(max);
            String minDay = weekDays[minIndex];
            String maxDay = weekDays[maxIndex];

            XAxis xAxis = binding.trendContent.weekCalLinechart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setValueFormatter(new mycustomValueFormatter(weekDays));

            binding.trendContent.weekCalLinechart.getAxisRight().setDrawGridLines(false);
            binding.trendContent.weekCalLinechart.setAutoScaleMinMaxEnabled(false);
            binding.trendContent.weekCalLinechart.getAxisLeft().setEnabled(false);
            binding.trendContent.weekCalLinechart.getLegend().setEnabled(false);
            binding.trendContent.weekCalLinechart.getDescription().setEnabled(false);

            binding.trendContent.weekCalLinechart.setData(data);
            binding.trendContent.weekCalLinechart.invalidate();
            binding.trendContent.weekCalLinechart.setScaleEnabled(false);

            binding.trendContent.weeklyLayoutDataOn.setVisibility(View.VISIBLE);
            binding.trendContent.noDataWeekly.getRoot().setVisibility(View.GONE);

            // Mean over days with intake, truncated. For example, 100, 0, 200, 0, 0, 0 and 300
            // give currentSum 600, sum 3 and an average of 200.
            averageIntake = (int) (currentSum / sum);
            Log.d("checkvalue currentSum: ", "" + currentSum);
            Log.d("checkvalue : pastSum", "" + pastSum);

            // A zero total shows the no-data view even though the chart data was already set
            // above.
            if (currentSum != 0.0f || currentSum != 0.0) {
                if (pastSum != 0.0f) {
                    String res1 = "이번주 " + nutrientKorName + "의 총 섭취량은 " + currentSum + nutrientUnit + "입니다";

                    String res2 = "가장 많이 섭취한 날 : " + maxDay + "요일";
                    // This week as a percentage of last week: 600 against 400 gives 150%.
                    String res3 = "지난주 대비 섭취량 :  " + Math.round((currentSum/pastSum)*100.0) + "%";

                    SpannableStringBuilder spStr = textIndexColor(res1, nutrientKorName, String.valueOf(currentSum));

                    binding.trendContent.simpleAnalysisWeek1.setText(spStr);
                    binding.trendContent.weeklyDetailCommentFirst.setText(res2);
                    binding.trendContent.weeklyDetailCommentSecond.setText(res3);
                }
                else {
                    // Analysis 1 꾸미기
                    String res1 = "이번주 " + nutrientKorName + "의 총 섭취량은 " + currentSum + nutrientUnit + "입니다";
                    String res2 = "가장 많이 섭취한 날 : " + maxDay + "요일";
                    SpannableStringBuilder spStr = textIndexColor(res1, nutrientKorName, String.valueOf(currentSum));

                    binding.trendContent.simpleAnalysisWeek1.setText(spStr);
                    binding.trendContent.weeklyDetailCommentFirst.setText(res2);
                    binding.trendContent.weeklyDetailCommentSecond.setText("");
                }
            }
            else {
                binding.trendContent.simpleAnalysisWeek1.setText("선택하신 주의 데이터가 없습니다.");
                binding.trendContent.weeklyDetailCommentFirst.setText("");
                binding.trendContent.weeklyDetailCommentSecond.setText("");
                binding.trendContent.weeklyLayoutDataOn.setVisibility(View.GONE);
                binding.trendContent.noDataWeekly.getRoot().setVisibility(View.VISIBLE);
            }
        }
        else {
            binding.trendContent.simpleAnalysisWeek1.setText("선택하신 주의 데이터가 없습니다.");
            binding.trendContent.weeklyDetailCommentFirst.setText("");
            binding.trendContent.weeklyDetailCommentSecond.setText("");
            binding.trendContent.weeklyLayoutDataOn.setVisibility(View.GONE);
            binding.trendContent.noDataWeekly.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * formatter for x axiss
     * */
    public static class mycustomValueFormatter extends ValueFormatter {

        private String[] mValues;

        public mycustomValueFormatter(String[] values){
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value) {
            int val = (int) value;

            if(mValues.length > val && val >= 0) return mValues[val];
            else return "";
        }
    }

    /**
     * 영양소 카드 클릭시 동작
     */
    @Override
    public void onItemClicked(int position, String enName, String name, String unit) {
        // Called by the card adapter. It updates the header texts and the selected nutrient before
        // redrawing, because setAllTrendData requests and labels everything by those fields.
        binding.summaryCardNutrientName.setText(enName);
        binding.titleNutrient.setText(name);

        nutrientName = enName;
        nutrientKorName = name;
        nutrientUnit = unit;

        setAllTrendData();
    }

    /**
     * Nutrient card list set
     */
    private void recyclerViewSet() {

        // Builds one card per top-level key of nutrient_kor.json. Each key is a nutrient code
        // whose object holds kor_name and unit. A missing field throws JSONException, which is
        // caught, and cards added before it remain in the list.
        try {
            JSONObject nutrientJson = new JSONObject(loadJSONFromAsset());
            nutrientList = new ArrayList<>();

            Iterator<String> keys = nutrientJson.keys();
            while (keys.hasNext()) {
                //json Parser
                String nutrientCode = keys.next();
                Log.d("checkArray : ", "" + nutrientCode);
                String kor_name = nutrientJson.getJSONObject(nutrientCode).getString("kor_name");
                String unit = nutrientJson.getJSONObject(nutrientCode).getString("unit");

                nutrientList.add(new CardItemTrendNut(nutrientCode, kor_name, unit));
            }

        } catch (JSONException e) {
            Log.d("checkArray : ", "nope");
            e.printStackTrace();
        }

        // Horizontal card strip; this activity is registered as the adapter's click listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.trendPageRecyclerview.setLayoutManager(linearLayoutManager);
        mMainAdapter = new HorizonRecyclerTrendPageAdapter(nutrientList);
        binding.trendPageRecyclerview.setAdapter(mMainAdapter);
        mMainAdapter.setOnClickListener(this);
        mMainAdapter.notifyDataSetChanged();
    }

    public String loadJSONFromAsset() {
        String json = null;
        // Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; any
        // IOException yields null.
        try {
            InputStream is = getAssets().open("nutrient_kor.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Animation
     * summary Card Trend 1
     */
    //Animation
    private void startCountAnimation(double number1, double number2, double number3, String unit) {
        // Four two-second decelerating count-ups from 0, one each for current, average and
        // standard intake and for the percentage. Each target is cast to int, so fractions are
        // dropped.
        ValueAnimator animator1 = ValueAnimator.ofInt(0, (int) number1);
        animator1.setDuration(2000);
        animator1.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.decelerate_interpolator));
        animator1.addUpdateListener(animation -> {
            String res = animation.getAnimatedValue().toString() + unit;
            binding.currentIntake.setText(res);
            binding.currentIntake.setTextColor(Color.parseColor("#2c8ef0"));
        });
        animator1.start();

        ValueAnimator animator2 = ValueAnimator.ofInt(0, (int) number2);
        animator2.setDuration(2000);
        animator2.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.decelerate_interpolator));
        animator2.addUpdateListener(animation -> {
            String res = animation.getAnimatedValue().toString() + unit;
            binding.averageIntake.setText(res);
            binding.averageIntake.setTextColor(Color.parseColor("#2c8ef0"));
        });
        animator2.start();

        ValueAnimator animator3 = ValueAnimator.ofInt(0, (int) number3);
        animator3.setDuration(2000);
        animator3.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.decelerate_interpolator));
        animator3.addUpdateListener(animation -> {
            String res = animation.getAnimatedValue().toString() + unit;
            binding.standardIntake.setText(res);
            binding.standardIntake.setTextColor(Color.parseColor("#2c8ef0"));
        });
        animator3.start();

        // Uses the fields rather than the parameters: currentIntake 1500 against standardIntake
        // 2000 gives 75%.
        ValueAnimator animator4 = ValueAnimator.ofInt(0, (int)Math.round((currentIntake/standardIntake)*100.0));
        animator4.setDuration(2000);
        animator4.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.decelerate_interpolator));
        animator4.addUpdateListener(animation -> {
            String res = animation.getAnimatedValue().toString() + "%";
            binding.summaryCardProgressbarPercent.setText(res);
            binding.summaryCardProgressbarPercent.setTextColor(Color.parseColor("#2c8ef0"));
        });
        animator4.start();

        // Feeds the same percentage to the progress bar.
        int progressVal = (int)Math.round((currentIntake/standardIntake)*100.0);
        progressbarAnimation(progressVal);
    }

    /**
     * Raises the progress bar from 0 to val one step every 50 ms on a new thread, so a value of 75
     * takes about 3.8 seconds. Each call starts another thread.
     */
    private void progressbarAnimation(int val) {
        Log.d("progressVal : " ,""+ val);
        new Thread(new Runnable() {
            int i = 0;
            Handler handler;

            @Override
            public void run() {
                for (i = 0; i <= val; i++) {
                    binding.summaryCardProgressbar.setProgress(i);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Colours the first occurrence of each of the two strings. Both must appear in text: a missing
     * one makes indexOf return -1 and gives setSpan a negative start, which throws. A second
     * string equal to the text "null", which String.valueOf prints for null, is skipped.
     */
    private SpannableStringBuilder textIndexColor(String text, String compareStr1, String compareStr2) {
        int start;
        int end;

        start = text.indexOf(compareStr1);
        end = start + compareStr1.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3cb371")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (compareStr2.equals("null")) {
            return spannableStringBuilder;
        }

        start = text.indexOf(compareStr2);
        end = start + compareStr2.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3cb371")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity instead of navigating through a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //날짜 선택 시 월별 데이터 로그 출력
    public void calendarMonthlyData(Date baseDate, JsonArray monthlyData) {
        // Only logs the month start together with the monthly array currently held, which is the
        // one last observed for currentDate and not data for the scrolled month.
        Log.d("checkMonthData : ", "" + baseDate);
        Log.d("checkMonthData : ", "" + monthlyData);
    }
}
