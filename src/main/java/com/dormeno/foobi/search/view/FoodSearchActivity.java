/*
 * Runs a food search screen: a confirmed query asks SearchViewModel for a list, shows it in a
 * RecyclerView through SearchAdapter, and records the query in a history that feeds the search
 * bar's suggestions and is persisted through HistorySharedPreferences. A three-way segmented
 * control filters the last result set by food type, and tapping a row opens FoodDetailActivity.
 * init must run before initViews, because the views read the restored history.
 * setSearchRecyclerView creates the adapter and the result list that the segment listener and
 * onSearchConfirmed later share.
 */
package com.dormeno.foobi.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;
import com.dormeno.foobi.R;
import com.dormeno.foobi.databinding.ActivityFoodSearchBinding;
import com.dormeno.foobi.home.view.FoodDetailActivity;
import com.dormeno.foobi.search.adapter.SearchAdapter;
import com.dormeno.foobi.search.data.SearchData;
import com.dormeno.foobi.search.model.FoodAddSearchViewModel;
import com.dormeno.foobi.search.model.SearchViewModel;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.shared.HistorySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 클래스: FoodSearchActivity 클래스
 * 목적: 식품 검색 기능과 관련된 기능을 담고 있는 클래스
 */

public class FoodSearchActivity extends AppCompatActivity implements MaterialSearchBar.OnSearchActionListener {

    private final static String TAG = "FoodSearchActivity";

    /**
     * Inflated in onCreate; every view in this screen is reached through it.
     */
    private ActivityFoodSearchBinding binding;

    private FoodAddSearchViewModel viewModel;
    /**
     * Source of search results; onSearchConfirmed observes the LiveData it returns for each query.
     */
    private SearchViewModel ktViewModel;
    private SearchAdapter searchAdapter;

    /**
     * Latest list delivered by the observer; a first item with food number -1 marks "no result".
     */
    private List<SearchData> foodList;
    /**
     * Full, unfiltered result of the last successful search; segment filtering always builds its
     * subsets from this list, never from what the adapter is showing.
     */
    private ArrayList<SearchData> searchFoodList;
    /**
     * History shared with the search bar: suggestion click and delete positions index straight
     * into this list, so it must stay in the same order as the bar's suggestions.
     */
    private List<String> searchHistoryList;

    private RetrofitInterface uploadAPIs;
    private HistorySharedPreferences preferences;

    /**
     * Selected flag per segment label; the keys must match the strings added to the segmented
     * control.
     */
    HashMap<String, Boolean> map;

    /*
     * 메소드: onCreate
     * 목적: 화면 생성시 최초로 실행되는 메소드
     *
     * [매개변수]
     *          - savedInstanceState : 직전 정지 시에 onSaveInstanceState(Bundle)에서 최근 저장한 데이터가 제공됩니다.
     *                                 그렇지 않으면 null입니다.
     *
     * [반환값]
     *          없음
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init first, because initViews reads searchHistoryList and would fail on a null list.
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
    private void init() {
        // The providers are scoped to this activity, so both view models outlive configuration
        // changes such as rotation.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(FoodAddSearchViewModel.class);
        ktViewModel = new ViewModelProvider(this, factory).get(SearchViewModel.class);
        uploadAPIs = RetrofitConnection.getRetrofitInterface();
        preferences = new HistorySharedPreferences(this);

        // A null stored history becomes an empty list, so later size() and add() calls always have
        // a list to work on.
        if (preferences.getSearchFoodHistory() != null) {
            searchHistoryList = preferences.getSearchFoodHistory();
        } else {
            searchHistoryList = new ArrayList<>();
        }
    }

    /*
     * 메소드: initViews
     * 목적: View 설정을 담당하는 메소드
     *
     * [매개변수]
     *          없음
     *
     * [반환값]
     *          없음
     */
    private void initViews() {
        //초기 프로그레스 바 안보이게 세팅
        binding.progressBar.setVisibility(View.GONE);
        binding.basket.getRoot().setVisibility(View.GONE);


        setSupportActionBar(binding.tbFoodAddSearch);
        // requireNonNull fails fast if the toolbar was not installed as the action bar by the call
        // just above.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp);

        // Creates searchAdapter and searchFoodList, which the segment listener registered below
        // relies on.
        setSearchRecyclerView();

        //검색창 세팅
        binding.searchBar.setSpeechMode(false); // 음성 인식 안쓰게 설정

        binding.searchBar.setMaxSuggestionCount(10); // 최대 히스토리 목록 10개 제한
        // 히스토리 리스트 크기가 0보다 큰경우에만 적용
        if (searchHistoryList.size() > 0){
            // An empty history is not pushed, so the bar starts with no suggestions.
            binding.searchBar.setLastSuggestions(searchHistoryList); // 히스토리 리스트 리스토어
        }

        // 검색창 히스토리 클릭 삭제 리스너 콜백
        binding.searchBar.setSuggestionsClickListener(new SuggestionsAdapter.OnItemViewClickListener() {
            @Override // 클릭시 해당 어댑터 포지션 텍스트 박스에 적용
            public void OnItemClickListener(int position, View v) {
                // Re-runs the search for the tapped entry; a hit appends that query to the history
                // again, so repeats accumulate.
                binding.searchBar.setText(searchHistoryList.get(position));
                binding.searchBar.hideSuggestionsList();
                onSearchConfirmed(searchHistoryList.get(position));
            }

            @Override // 삭제시 해당 어댑터 와 저장된 히스토리에서 해당 기록 삭제
            public void OnItemDeleteListener(int position, View v) {
                // Removing, refreshing the bar and persisting together keep the list, the
                // suggestions and the stored history at the same positions.
                searchHistoryList.remove(position);
                binding.searchBar.updateLastSuggestions(searchHistoryList);
                preferences.setSearchFoodHistory(searchHistoryList);
            }
        });

        binding.searchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override // 텍스트가 비어있을때 리스너 설정
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reopens the suggestions only when the text was cleared while focused, they are
                // hidden, and there is history to show.
                if(s.length() == 0 && binding.searchBar.isFocused()) {
                    Log.d(TAG, "onTextChanged: 비어있는 상태");
                    if(!binding.searchBar.isSuggestionsVisible() && searchHistoryList.size() > 0){
                        Log.d(TAG, "onTextChanged: 히스토리가 안보이는 상태");
                        binding.searchBar.showSuggestionsList(); // 텍스트가 없을때 검색 히스토리 목록 보여주기
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Routes Enter or search presses to onSearchConfirmed.
        binding.searchBar.setOnSearchActionListener(this);

        binding.searchInfoLayout.setVisibility(View.VISIBLE);

        // All three categories start unselected, matching an empty checklist.
        map = new HashMap<>();
        map.put("일반음식",false);
        map.put("가공식품",false);
        map.put("프랜차이즈",false);

        List list = new ArrayList();
        list.add("일반음식");
        list.add("가공식품");
        list.add("프랜차이즈");

        //세그먼트 버튼 세팅
        binding.segmentedControl.addSegments(list);
        // All three segments may be selected together, and reselection is allowed so a second tap
        // reaches the listener.
        binding.segmentedControl.setSupportedSelectionsCount(3);
        binding.segmentedControl.setDistributeEvenly(true);
        binding.segmentedControl.setReselectionEnabled(true);
        List checklist= new ArrayList();


        // Toggles through the map. If the stored flag equals isSelected, the segment is forced
        // off; otherwise it is forced on. Example: stored false, event reports true, so the
        // segment turns on, the flag becomes true and the label joins checklist.
        binding.segmentedControl.addOnSegmentSelectListener((segmentViewHolder,isSelected,isReselection)->{

            String key =segmentViewHolder.getSegmentData();
            if(map.get(key) == isSelected){
                segmentViewHolder.setSelected(false);
                map.put(key,false);
            }
            else{
                segmentViewHolder.setSelected(true);
                map.put(key,true);
            }

            if(map.get(key) == true){
                    checklist.add(key);
            }

            else{
                    checklist.remove(key);
            }
            // 선택된 분류가 없으면 전체 검색 결과 표시
            if(checklist.size()==0){
                searchAdapter.changeFoodDataList(searchFoodList);
                searchAdapter.notifyDataSetChanged();
            }else{
                ArrayList newList = new ArrayList();

                // Keeps the original result order and includes rows whose type equals a selected
                // label. Example: results [A 일반음식, B 가공식품, C 프랜차이즈] with checklist [가공식품] gives
                // [B].
                for(int i =0;i<searchFoodList.size();i++){
                    for(int j = 0;j<checklist.size();j++) {
                        if (searchFoodList.get(i).getType().equals(checklist.get(j))) {
                            Log.d("checklist findkey: ", ""+checklist.get(j));
                            Log.d("checklist findkey: ", ""+i);
                            newList.add(searchFoodList.get(i));
                        }
                    }
                }
                Log.d("checklist newList: ", ""+newList.size());
                searchAdapter.changeFoodDataList(newList);
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    /*
     * 메소드: setSearchRecyclerView
     * 목적: 식품 검색 RecyclerView 설정을 담당하는 메소드
     *
     * [매개변수]
     *          없음
     *
     * [반환값]
     *          없음
     */
    private void setSearchRecyclerView() {
        // The RecyclerView's size does not depend on its contents, so layout is not redone on each
        // data change.
        binding.rvAddFoodSearch.setHasFixedSize(true);

        // 어댑터 아이템 사이에 구분선 넣기
        binding.rvAddFoodSearch.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Starts empty, so a segment tap before the first search shows no rows.
        searchFoodList = new ArrayList<>();
        searchAdapter = new SearchAdapter(searchFoodList);

        binding.rvAddFoodSearch.setLayoutManager(layoutManager);

        // Adapter class 에서 만들어준 interface 의 onClick 메소드 나오게 하기 위해 설정
        searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            // onClick 메소드 overriding
            @Override
            public void onClick(int position) {
                // getPositionData reads the adapter's current data, so the position matches the
                // visible row even after filtering.
                Log.d(TAG, "onClick: Food No = " + searchAdapter.getPositionData(position).getFoodNo());
                Intent goToDetail = new Intent(getApplicationContext(), FoodDetailActivity.class);
                // Besides the food number and name, the detail screen receives the fixed extras
                // "mealId" = "noValue" and "check_activity" = 1.
                goToDetail.putExtra("mealId", "noValue");
                goToDetail.putExtra("food_no", searchAdapter.getPositionData(position).getFoodNo());
                goToDetail.putExtra("food_name", searchAdapter.getPositionData(position).getFoodName());
                goToDetail.putExtra("check_activity", 1);
                startActivity(goToDetail);

            }
        });

        binding.rvAddFoodSearch.setAdapter(searchAdapter);
    }

    /*
     * 메소드: onSearchConfirmed
     * 목적: 음식 검색 기능 구현을 담당하는 메소드
     *
     * [매개변수]
     *          - text : search edit text 입력 문구
     *
     * [반환값]
     *          없음
     */
    @Override
    public void onSearchConfirmed(CharSequence text) {

        String input = text.toString();
        Log.d(TAG, "onSearchConfirmed: 검색어 = " + input);
        // Blank or whitespace-only input skips the request, but the keyboard is still hidden
        // below.
        if (input.trim().length() > 0) {
            binding.progressBar.setVisibility(View.VISIBLE);

            // Each confirmed search registers another observer, bound to this activity's
            // lifecycle, on whatever getFoodList returns.
            ktViewModel.getFoodList(text.toString()).observe(this, data -> {
                foodList = data;
                if (foodList != null && foodList.get(0).getFoodNo() != -1) {
                    // 검색 결과가 있을 경우
                    binding.txtSearchEmpty.setVisibility(View.GONE);
                    // 레이아웃 visible, gone 처리
                    binding.rvAddFoodSearch.setVisibility(View.VISIBLE);
                    binding.searchInfoLayout.setVisibility(View.GONE);
                    binding.segmentedControlLayout.setVisibility(View.VISIBLE);

                    // 레이아웃 업데이트
                    searchFoodList = (ArrayList<SearchData>) foodList;
                    searchAdapter.changeFoodDataList(searchFoodList);
                    searchAdapter.notifyDataSetChanged();
                    // A query enters the history only when it produced results; duplicates are
                    // kept.
                    searchHistoryList.add(input);
                    preferences.setSearchFoodHistory(searchHistoryList);
                } else {
                    // 검색 결과가 없을 경우
                    binding.txtSearchEmpty.setVisibility(View.VISIBLE);
                    binding.rvAddFoodSearch.setVisibility(View.GONE);
                    binding.searchInfoLayout.setVisibility(View.GONE);
                    binding.segmentedControlLayout.setVisibility(View.GONE);
                }
                // Hidden in both branches, once data arrives.
                binding.progressBar.setVisibility(View.GONE);
            });
        }

        // Closes the soft keyboard after every confirmation, including blank ones.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchBar.getWindowToken(), 0);
    }

    // search mode 상태 변화 시 사용되는 콜백 메소드 (사용 안함)
    @Override
    public void onSearchStateChanged(boolean enabled) {
    }
    // 검색 버튼 제어 콜백 (사용 안함)
    @Override
    public void onButtonClicked(int buttonCode) {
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
        // The toolbar's up arrow closes the screen instead of navigating to a parent.
        switch (item.getItemId()){
            case android.R.id.home:{
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
