/*
 * Edits which nutrients the user tracks and which reference standard applies, either WHO or MOHW.
 * onCreate builds the views and the adapter, then getNutrientList waits for the server's row list
 * and standard type. If that load fails, the screen closes. On the first onResume, the user's
 * saved interests are fetched asynchronously and checked on those rows. Save joins the checked
 * nutrient initials with "/", sends them together with the standard, and closes. getNutrientList
 * must follow initViews, because it uses the adapter and the radio buttons created there.
 */
package com.dormeno.foobi.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.dormeno.foobi.R;
import com.dormeno.foobi.home.adapter.SummaryEditAdapter;
import com.dormeno.foobi.home.data.InterestedNutrientData;
import com.dormeno.foobi.utilities.http.MemberInterface;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.SynchronizationCall;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingNutrientActivity extends AppCompatActivity {
    private final static String TAG = "SettingNutrientActivity";

    /**
     * Wraps the same summaryList instance, which getNutrientList clears and refills in place, so
     * the adapter keeps seeing current rows.
     */
    private SummaryEditAdapter adapter;
    RecyclerView.LayoutManager mLayoutManager;

    private ArrayList<InterestedNutrientData> summaryList;

    RecyclerView rcvEditSummary;
    Button btnSave;
    RadioButton radioBtnWHO, radioBtnMOHW;
    /**
     * Shown as WHO until the server's standard_type arrives; only "WHO" and "MOHW" change the
     * radio buttons.
     */
    private String radioBtnStatus = "WHO";

    private MemberInterface api;
    private int userId;
    /**
     * Makes onResume fetch the interest list only once per activity instance.
     */
    private boolean interestApplied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_nutrient);

        init();
        initViews();
        // Runs last because it calls adapter.notifyDataSetChanged and setRadioBtnStatus. Rows
        // exist before onResume, which follows onCreate, applies interest checks to them.
        getNutrientList();
    }

    /*
     * 메소드: init
     * 목적: 각종 객체 초기화를 담당하는 메소드
     *
     * [매개변수]
     *          없음
     *
     * [반환값]
     *          없음
     */
    private void init(){
        // Identifies the member in every load and save request.
        userId = new UserSharedPreferences(Objects.requireNonNull(getApplicationContext())).getUserId();
        api = RetrofitConnection.getMemberInterface();
        summaryList = new ArrayList<>();
    }

    /*
     * 메소드: getNutrientList
     * 목적: 서버로부터 사용자가 선택한 영양성분 정보를 불러와 초기화하는 메소드
     *
     * [매개변수]
     *          없음
     *
     * [반환값]
     *          없음
     */
    private void getNutrientList() {
        // 가져온 데이터 초기화
        if (summaryList == null) { summaryList = new ArrayList<>(); }
        else { summaryList.clear(); }

        Call<String> call = api.getNutrientList(userId);
        try {
            // get() waits for the result, so onCreate does not return until the list has loaded or
            // failed.
            Response<String> response = new SynchronizationCall().execute(call).get();
            if (response != null && response.isSuccessful() && response.body() != null) {
                Log.d(TAG, "onResponse: 서버에서 전달받은 영양소 리스트 = "+ response.body());
                JSONObject jsonObject = new JSONObject(Objects.requireNonNull(response.body()));
                // Expects a body like
                // {"standard_type":"WHO","standard_nutrient":[{"kor_name":…,"nutrient":…,"selected":true},
                // …]}; a missing key throws JSONException and leads to the close path.
                JSONArray jsonArray = jsonObject.getJSONArray("standard_nutrient");

                for (int i =0; i<jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String name = object.getString("kor_name");
                    String nutrient = object.getString("nutrient");
                    boolean selected = object.getBoolean("selected");
                    // Each row's initial check comes from the server's "selected" field.
                    summaryList.add(new InterestedNutrientData(name, nutrient, selected));
                }
                radioBtnStatus = jsonObject.getString("standard_type");
                setRadioBtnStatus();
                adapter.notifyDataSetChanged();
                // Skips the toast and finish below, which run for a null response, a non-success
                // code, a null body or any caught exception.
                return;
            }
        } catch (ExecutionException | InterruptedException | JSONException e) { e.printStackTrace(); }
        // Without the loaded list a save would overwrite the server's interests, so the screen closes.
        Toast.makeText(getApplicationContext(), "네트워크 연결이 불안정합니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
        // Rows added before a JSON error stay in the list, but the screen closes anyway.
        finish();
    }

    /*
     * 메소드: initViews
     * 목적: 각종 view 초기화를 담당하는 메소드
     *
     * [매개변수]
     *          없음
     *
     * [반환값]
     *          없음
     */
    private void initViews(){

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true); //기본 홈이미지 아이콘 보이게
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp); // 홈 아이콘 변경

        // 완료 버튼 설정 : 클릭시 리스트 업데이트
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v->{ btnSaveClicked();}); // 람다함수 처리

        // 라디오 버튼 설정
        radioBtnWHO = findViewById(R.id.rbtn_who);
        // Both buttons go through radioBtnClicked, which tells them apart by view identity.
        radioBtnWHO.setOnClickListener(v -> { radioBtnClicked(radioBtnWHO); });
        radioBtnMOHW = findViewById(R.id.rbtn_mohw);
        radioBtnMOHW.setOnClickListener(v -> { radioBtnClicked(radioBtnMOHW); });
        // Shows the WHO default until getNutrientList overwrites radioBtnStatus.
        setRadioBtnStatus();

        rcvEditSummary = findViewById(R.id.rcv_edit_summary);
        rcvEditSummary.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(Objects.requireNonNull(getApplicationContext()));
        adapter = new SummaryEditAdapter(summaryList);

        // 리사이클러뷰 아이템 클릭시 체크버튼 표시 토글 기능
        adapter.setOnItemClickListener((p)->{
            Log.d(TAG, "onClick: adapter.getChecked = " + adapter.getChecked(p));
            if(adapter.getChecked(p)){
                adapter.setChecked(p, false);
            }else{
                adapter.setChecked(p, true);
            }
            adapter.notifyDataSetChanged();
        });

        rcvEditSummary.setLayoutManager(mLayoutManager);
        rcvEditSummary.setAdapter(adapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume only, the server's interest list is applied on top of the loaded
        // rows, so later resumes keep the user's unsaved edits. It only sets checks and never
        // clears them.
        if (interestApplied) return;
        // Set before the request, so a failed fetch is not retried on later resumes.
        interestApplied = true;
        api.getInterestedNutrientList(userId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Strips every double quote, then splits on "/". Example: body "\"Na/K\""
                    // becomes Na/K, then [Na, K], and rows whose initial is Na or K get checked.
                    // Tokens that match no row are ignored.
                    String body = response.body().replace("\"","");
                    Log.d(TAG, "onResponse: body = " + body);
                    final String[] nutrientStringArray = body.split("/"); // 가져와서 "/"단위로 나눔
                    ArrayList<String> data = new ArrayList<>(Arrays.asList(nutrientStringArray));

                    for (String d : data) {
                        for (InterestedNutrientData target : summaryList) {
                            if (target.getNutrientInitial().equals(d)) {
                                target.setChecked(true);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /*
     * 메소드: btnSaveClicked
     * 목적: SettingNutrientActivity 클래스의 btnSave 버튼 클릭시 동작을 담당하는 메소드
     *
     * [매개변수]
     *          없음
     *
     * [반환값]
     *          없음
     */
    private void btnSaveClicked(){
        // 매개변수를 구분자로 연결하여 하나의 문자열로 보내기 위해서 아래와 같이 따로 정리함(예 : Na/K/Ca)
        StringJoiner data = new StringJoiner("/");

        // Builds the string in row order. With nothing checked, an empty string is sent.
        for (InterestedNutrientData p : summaryList){
            if(p.isChecked()){
                // 체크된 아이템이면 stringJoiner 에 저장 : 나중에 한번에 보낼꺼임
                data.add(p.getNutrientInitial());
                Log.d(TAG, "onClick: data = " + data);
            }
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mem_uid", userId);
        jsonObject.addProperty("mem_interested_nutrient", data.toString());
        // Sends the radio choice with the list, so both settings are saved in one request.
        jsonObject.addProperty("standard_type", radioBtnStatus);

        // 서버측에 업데이트된 영양성분 정보 전달
        api.setInterestedNutrientList(jsonObject).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG, "onResponse: response = " + response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

        // Runs right after enqueue, so the screen closes before the server answers, and the
        // outcome is only logged.
        finish(); // 끝내고 전 페이지로 넘어가기
    }

    /**
     * Compares by reference against the two stored buttons; any other view changes nothing.
     */
    private void radioBtnClicked(View v) {
        if (v == radioBtnWHO) {
            radioBtnStatus = "WHO";
            setRadioBtnStatus();
        }  else if (v == radioBtnMOHW) {
            radioBtnStatus = "MOHW";
            setRadioBtnStatus();
        }
    }

    /**
     * Sets both buttons explicitly, so exactly one shows as checked. Any other status value leaves
     * both unchanged.
     */
    private void setRadioBtnStatus() {
        if (radioBtnStatus.equals("WHO")) {
            radioBtnWHO.setChecked(true);
            radioBtnMOHW.setChecked(false);
        } else if (radioBtnStatus.equals("MOHW")) {
            radioBtnWHO.setChecked(false);
            radioBtnMOHW.setChecked(true);
        }
    }

    /*
     * 메소드: onOptionsItemSelected
     * 목적: 액션바의 아이템을 눌렀을 때 호출되는 메소드
     *
     * [매개변수]
     *          - item : 클릭한 아이템
     *
     * [반환값]
     *          없음
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes the screen without saving.
        switch (item.getItemId()){
            case android.R.id.home:{
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
