package com.dormeno.foobi.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.dormeno.foobi.R;
import com.dormeno.foobi.settings.adapter.MedicalEditAdapter;
import com.dormeno.foobi.settings.data.MedicalInfoData;
import com.dormeno.foobi.utilities.http.MemberInterface;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.shared.ProfileSharedPreferences;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.StringJoiner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings screen for picking medical conditions. The choice is sent to the server and cached
 * locally as names joined by "/".
 */
public class SettingMedicalActivity extends AppCompatActivity {
    private final static String TAG = "SettingMedicalActivity";

    private MedicalEditAdapter adapter;
    RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<MedicalInfoData> summaryList;

    ProfileSharedPreferences psp;

    RecyclerView rcvEditSummary;
    Button btnSave;

    String medi;

    private MemberInterface api;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_medical);

        init();
        initViews();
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

        // The user id is read once here and sent as mem_uid on save.
        userId = new UserSharedPreferences(Objects.requireNonNull(getApplicationContext())).getUserId();

        psp = new ProfileSharedPreferences(this);
        // This is the cached "/"-joined condition string that initViews parses to preset the
        // checks.
        medi = psp.getMedicalInfo();

        api = RetrofitConnection.getMemberInterface();

        summaryList = new ArrayList<>();

        // The first argument is the name matched against the cache and sent to the server. Every
        // row starts unchecked.
        summaryList.add(new MedicalInfoData("HIGHBLOOD", "고혈압", false));
        summaryList.add(new MedicalInfoData("FATTYLIVER", "지방간", false));
        summaryList.add(new MedicalInfoData("DIABETES", "당뇨", false));
        summaryList.add(new MedicalInfoData("ANEMIA", "빈혈", false));
        summaryList.add(new MedicalInfoData("OSTEOPOROSIS", "골다공증", false));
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

        rcvEditSummary = findViewById(R.id.rcv_edit_summary);
        rcvEditSummary.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(Objects.requireNonNull(getApplicationContext()));
        adapter = new MedicalEditAdapter(summaryList);

        // 리사이클러뷰 아이템 클릭시 체크버튼 표시 토글 기능
        adapter.setOnItemClickListener((p)->{
            // Tapping a row flips its check state.
            if(adapter.getChecked(p)){
                adapter.setChecked(p, false);
            }else{
                adapter.setChecked(p, true);
            }
            adapter.notifyDataSetChanged();
        });

        rcvEditSummary.setLayoutManager(mLayoutManager);
        rcvEditSummary.setAdapter(adapter);

        // For example, "HIGHBLOOD/DIABETES" splits into two names and checks those two rows. Names
        // that match no row are ignored.
        final String[] nutrientStringArray = medi.split("/"); // 가져와서 "/"단위로 나눔
        ArrayList<String> data = new ArrayList<>(Arrays.asList(nutrientStringArray));
        Log.d(TAG, "onClick: data = " + data);
        // sharedPreference 에 저장된 값 사이즈만큼 반복문 수행
        for(String d : data) {
            for (MedicalInfoData target : summaryList) {

                // A NORMAL entry unchecks every row, including rows checked by names that came
                // before it.
                if (d.equals("NORMAL")) { // 저장된 질병 정보가 NORMAL일경우 체크된 아이템 없음 상태로 표시
                    target.setChecked(false);
                } else {
                    if (target.getMedicalName().equals(d)) {
                        target.setChecked(true);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /*
     * 메소드: btnSaveClicked
     * 목적: SettingMedicalActivity 클래스의 btnSave 버튼 클릭시 동작을 담당하는 메소드
     *
     * [매개변수]
     *          없음
     *
     * [반환값]
     *          없음
     */
    private void btnSaveClicked(){
        // 매개변수를 구분자로 연결하여 하나의 문자열로 보내기 위해서 아래와 같이 따로 정리함(예 : HIGHBLOOD/DIABETES)
        StringJoiner data = new StringJoiner("/");

        for (MedicalInfoData p : summaryList){
            if(p.isChecked()){
                // 체크된 아이템이면 stringJoiner 에 저장 : 나중에 한번에 보낼꺼임
                data.add(p.getMedicalName());
                Log.d(TAG, "onClick: data = " + data);
            }
        }

        // With nothing checked, StringJoiner yields "", so an empty history is sent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mem_uid", userId);
        jsonObject.addProperty("mem_medical_history", data.toString());
        api.setInterestedMedicalList(jsonObject).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG, "onResponse: response = " + response.body());
                // The local cache is updated on any HTTP response, whatever the status. A failed
                // call leaves it unchanged.
                psp.setMedicalInfo(data.toString());
                Log.d(TAG, "onResponse: response = " + psp.getMedicalInfo());
                finish(); // 끝내고 전 페이지로 넘어가기
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The screen stays open with the user's choice, so saving can be tried again.
                Toast.makeText(getApplicationContext(), "네트워크 연결이 불안정합니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
            }
        });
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
        switch (item.getItemId()){
            case android.R.id.home:{
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
