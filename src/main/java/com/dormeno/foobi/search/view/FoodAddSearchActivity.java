/*
 * Lets the user search foods by name, then save a chosen food as a meal, return it to the calling
 * screen, or collect several foods with amounts and save them together. Searches go through
 * SearchViewModel and fill searchFoodList, which the three type segments filter into SearchAdapter
 * without changing the list itself. The purposeType intent extra decides what tapping a result
 * does. Foods whose amounts come back from FoodEditActivity are added to both basketList and
 * tagList. tagList drives the horizontal tag row and the add button, which sends every tag in one
 * request, while search terms persist through HistorySharedPreferences as suggestions.
 */
package com.dormeno.foobi.search.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;
import com.dormeno.foobi.R;
import com.dormeno.foobi.databinding.ActivityFoodAddSearchBinding;
import com.dormeno.foobi.search.adapter.FoodTagAdapter;
import com.dormeno.foobi.search.adapter.SearchAdapter;
import com.dormeno.foobi.search.data.FoodBasket;
import com.dormeno.foobi.search.data.FoodTag;
import com.dormeno.foobi.search.data.SearchData;
import com.dormeno.foobi.search.model.SearchViewModel;
import com.dormeno.foobi.utilities.Utils;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.http.SynchronizationCall;
import com.dormeno.foobi.utilities.shared.HistorySharedPreferences;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered as the search bar's action listener, but only onSearchConfirmed does any work; the
 * state and button callbacks are empty.
 */
public class FoodAddSearchActivity extends AppCompatActivity implements MaterialSearchBar.OnSearchActionListener {

    private static final String TAG = "FoodAddSearchActivity";

    /**
     * Static field that init sets to the current instance, so it refers to the most recently
     * initialised screen until another instance replaces it.
     */
    public static Activity activity;
    private ActivityFoodAddSearchBinding binding;
    private MaterialSearchBar searchBar;
    private SearchAdapter searchAdapter;
    private FoodTagAdapter tagAdapter;
    private RetrofitInterface uploadAPIs;
    private List<String> searchHistoryList;
    private HistorySharedPreferences preferences;
    /**
     * Full, unfiltered result of the latest successful search; the segment filter reads it and
     * points the adapter at either it or a filtered copy.
     */
    private ArrayList<SearchData> searchFoodList;
    private String type;
    private String datetime;
    /**
     * Read from the purposeType extra, or -1 when absent; setSearchRecyclerView uses it to choose
     * what a result tap does.
     */
    private int purposeType;
    /**
     * From the meal_id extra, default -1; passed to FoodEditActivity when purposeType is 3 or 6.
     */
    private int mealId;
    private int feedNo = -1;
    private String mealPhotoNo;
    private SearchViewModel viewModel;
    /**
     * Request codes matched in onActivityResult; the tag edit uses the literal 777 rather than a
     * constant.
     */
    private static final int REQUEST_SET_FOOD_AMOUNT = 1000;
    private static final int REQUEST_BASKET = 1001;
    /**
     * Foods confirmed through FoodEditActivity, with calories; sent to FoodBasketActivity and
     * replaced as a whole by the list it returns.
     */
    ArrayList<FoodBasket> basketList;
    /**
     * Same foods as basketList but without calories, shown as tags and sent by the add button;
     * changes made on the basket screen are not copied here.
     */
    ArrayList<FoodTag> tagList;
    /**
     * Index of the tag opened for editing, kept between the tap and the 777 result so the edited
     * tag goes back into the same slot.
     */
    int tagIndex;

    /**
     * Selection state for each segment name; a result is only kept by the filter when its
     * getType() equals one of these names exactly.
     */
    HashMap<String, Boolean> map;

    // 식품추가하돼 SegmentedControl, 바구니, 리사이클러뷰를 붙인 창
    // 검색 결과를 보여주는 FoodAddSearchActivity(해당)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodAddSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init must run first: initViews reads searchHistoryList and tagList, and its listeners
        // read purposeType, type, datetime and mealId.
        init();
        initViews();
    }

    private void init() {
        Application app = getApplication();
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(app);
        viewModel = new ViewModelProvider(this, factory).get(SearchViewModel.class);
        uploadAPIs = RetrofitConnection.getRetrofitInterface();
        preferences = new HistorySharedPreferences(this);
        // A null history becomes an empty list, so later size checks and adds need no null test.
        if (preferences.getSearchFoodHistory() != null) {
            searchHistoryList = preferences.getSearchFoodHistory();
        } else {
            searchHistoryList = new ArrayList<>();
        }

        if (getIntent() != null) {
            Intent intent = getIntent();
            // A missing extra leaves purposeType and mealId at -1 and type and datetime null.
            purposeType = intent.getIntExtra("purposeType", -1);
            Log.d(TAG, "init: purposeType = " + purposeType);
            type = intent.getStringExtra("type");
            datetime = intent.getStringExtra("date");
            Log.d(TAG, "init: datetime = " + datetime);
            mealId = intent.getIntExtra("meal_id", -1);
        }
        basketList = new ArrayList<>();
        tagList = new ArrayList<>();
        activity = this;
    }

    private void initViews() {
        searchBar = binding.searchBar;
        setSupportActionBar(binding.tbFoodAddSearch);
        // The up arrow is handled in onOptionsItemSelected, which simply finishes the screen.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("음식 검색");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp);

        // 바구니 화면으로 이동
        binding.basket.getRoot().setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), FoodBasketActivity.class);
            // Sends the current basket with the meal type and date; the list the basket screen
            // returns is read under REQUEST_BASKET.
            intent.putExtra("food_list", basketList);
            intent.putExtra("date", datetime);
            intent.putExtra("type", type);
            startActivityForResult(intent, REQUEST_BASKET);
        });

        // The basket button starts hidden, and nothing in this class makes it visible again.
        binding.basket.getRoot().setVisibility(View.GONE);
        searchBar.setSpeechMode(false);
        setSearchRecyclerView();
        setTagRecyclerView();

        searchBar.setMaxSuggestionCount(10);
        // Suggestions are only seeded when some history exists; with none, the bar keeps its
        // default empty list.
        if (searchHistoryList.size() > 0) {
            searchBar.setLastSuggestions(searchHistoryList);
        }

        searchBar.setSuggestionsClickListener(new SuggestionsAdapter.OnItemViewClickListener() {
            @Override
            public void OnItemClickListener(int position, View v) {
                // The position indexes searchHistoryList directly, which works because that same
                // list is what the bar was given as suggestions; choosing one fills the bar and
                // runs the search at once.
                searchBar.setText(searchHistoryList.get(position));
                searchBar.hideSuggestionsList();
                onSearchConfirmed(searchHistoryList.get(position));
            }

            @Override
            public void OnItemDeleteListener(int position, View v) {
                // Removes the entry from the list, pushes the shorter list back to the bar and
                // saves it, so that positions in the bar and in the list stay aligned.
                searchHistoryList.remove(position);
                searchBar.updateLastSuggestions(searchHistoryList);
                preferences.setSearchFoodHistory(searchHistoryList);
            }
        });
        // 검색어가 바뀔때마다 보여주기
        searchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: 검색어 = " + charSequence.length());
                Log.d(TAG, "onTextChanged: count = " + count);
                Log.d(TAG, "onTextChanged: 히스토리 = " + searchBar.isSuggestionsVisible());
                // When the field is emptied while focused, the history list reopens, but only if
                // it is hidden and not empty, so it is not shown twice.
                if (charSequence.length() == 0 && searchBar.isFocused()) {
                    Log.d(TAG, "onTextChanged: 비어있는 상태");
                    if (!searchBar.isSuggestionsVisible() && searchHistoryList.size() > 0) {
                        Log.d(TAG, "onTextChanged: 히스토리가 안보이는 상태");
                        searchBar.showSuggestionsList();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
        searchBar.setOnSearchActionListener(this);

        binding.searchInfoLayout.setVisibility(View.VISIBLE);
        // segmented control
        map = new HashMap<>();
        // All three segments start unselected, so the first search shows every result.
        map.put("일반음식", false);
        map.put("가공식품", false);
        map.put("프랜차이즈", false);

        List<String> nameList = new ArrayList<>();
        nameList.add("일반음식");
        nameList.add("가공식품");
        nameList.add("프랜차이즈");
        binding.segmentedControl.addSegments(nameList);
        // All three segments may be on at once, so the filter can combine several types.
        binding.segmentedControl.setSupportedSelectionsCount(3);
        binding.segmentedControl.setDistributeEvenly(true);
        binding.segmentedControl.setReselectionEnabled(true);
        List<String> checklist = new ArrayList<>();
        binding.segmentedControl.addOnSegmentSelectListener((buttonHolder, checked, justPressed) -> {
            String tag = buttonHolder.getSegmentData();
            // The stored state is compared with the state the control reports: if they match, the
            // segment is cleared, otherwise it is set. For example, stored false with a reported
            // true marks it selected and stores true.
            if (map.get(tag) == checked) {
                buttonHolder.setSelected(false);
                map.put(tag, false);
            } else {
                buttonHolder.setSelected(true);
                map.put(tag, true);
            }
            // checklist holds the names currently stored as selected and is what the filter below
            // reads.
            if (map.get(tag)) {
                checklist.add(tag);
            } else {
                checklist.remove(tag);
            }
            // 만약 세구멘트 탭이 확인이 되있으면 뷰를 다시 바꾸기, 안되면 원래 검색된 것 그대로
            Log.d("checklist : ", "" + checklist);
            // With no segment selected the adapter goes back to the full search result; otherwise
            // it gets a new list, so searchFoodList itself is never trimmed.
            if (checklist.size() == 0) {
                searchAdapter.changeFoodDataList(searchFoodList);
                searchAdapter.notifyDataSetChanged();
            } else {
                ArrayList<SearchData> newList = new ArrayList<>();
                // Keeps search order: results typed [일반음식, 가공식품, 일반음식] with only 일반음식 checked give
                // a list of the first and third items.
                for (int i = 0; i < searchFoodList.size(); i++) {
                    for (int j = 0; j < checklist.size(); j++) {
                        if (searchFoodList.get(i).getType().equals(checklist.get(j))) {
                            Log.d("checklist findkey: ", "" + checklist.get(j));
                            Log.d("checklist findkey: ", "" + i);
                            newList.add(searchFoodList.get(i));
                        }
                    }
                }
                Log.d("checklist newList: ", "" + newList.size());
                searchAdapter.changeFoodDataList(newList);
                searchAdapter.notifyDataSetChanged();
            }
        });
        // 바로 추가 버튼 onclick
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no tags sends nothing; the button is also hidden whenever tagList is
                // empty.
                if (tagList.size() > 0) {
                    saveTagListToServer();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning from another screen runs onActivityResult before onResume, so a tag added
        // there makes the row and the button appear here.
        if (tagList.size() == 0) {
            binding.btnAdd.setVisibility(View.GONE);
            binding.rvTag.setVisibility(View.GONE);
        } else {
            binding.btnAdd.setVisibility(View.VISIBLE);
            binding.rvTag.setVisibility(View.VISIBLE);
        }
    }

    private void setSearchRecyclerView() {
        binding.rvAddFoodSearch.setHasFixedSize(true);
        binding.rvAddFoodSearch.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter starts on an empty list; each search and each segment change later swaps its
        // data through changeFoodDataList.
        searchFoodList = new ArrayList<>();
        searchAdapter = new SearchAdapter(searchFoodList);
        binding.rvAddFoodSearch.setLayoutManager(linearLayoutManager);
        searchAdapter.setOnItemClickListener(position -> {
            Log.d(TAG, "onClick: purpose = " + purposeType);
            // 5 saves the tapped food as a meal immediately; 3 and 6 open FoodEditActivity to
            // choose an amount, whose result is added to the basket and tags; 1 and 7 return the
            // tapped item to the caller. Any other value, including the default -1, makes a tap do
            // nothing.
            switch (purposeType) {
                case 5:  // 음식 등록하기
                    Log.d(TAG, "setSearchRecyclerView: called");
                    addMealToServer(position);
                    break;
                case 3:
                case 6:
                    Intent intent = new Intent(getApplicationContext(), FoodEditActivity.class);
                    intent.putExtra("meal_id", mealId);
                    intent.putExtra("food_no", searchAdapter.getPositionData(position).getFoodNo());
                    startActivityForResult(intent, REQUEST_SET_FOOD_AMOUNT);
                    break;
                case 1:
                case 7:
                    Intent resultIntent = new Intent();
                    // The caller receives the whole SearchData under the key food, and this screen
                    // closes.
                    resultIntent.putExtra("food", searchAdapter.getPositionData(position));
                    setResult(RESULT_OK, resultIntent);
                    finish();
                    break;
            }

        });

        binding.rvAddFoodSearch.setAdapter(searchAdapter);
    }

    private void setTagRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter shares the tagList object, so adds and removals on tagList show after a
        // notifyDataSetChanged.
        tagAdapter = new FoodTagAdapter(this, tagList);
        binding.rvTag.setLayoutManager(linearLayoutManager);
        tagAdapter.setOnItemClickListener(new FoodTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Remembers which tag is being edited; FoodEditActivity gets that tag's food
                // number and its current amount to start from.
                tagIndex = position;
                Intent intent = new Intent(getApplicationContext(), FoodEditActivity.class);
                intent.putExtra("food_no", tagList.get(tagIndex).getFoodNo());
                intent.putExtra("intake_amount", tagList.get(tagIndex).getFoodAmount());
                startActivityForResult(intent, 777);
            }

            @Override
            public void onClearClick(int position) {
                // Only removes the tag; the matching basket entry is left in basketList.
                tagList.remove(position);
                tagAdapter.notifyDataSetChanged();
                if (tagList.size() > 0) {
                    binding.rvTag.setVisibility(View.VISIBLE);
                    binding.btnAdd.setVisibility(View.VISIBLE);
                } else {
                    binding.rvTag.setVisibility(View.GONE);
                    binding.btnAdd.setVisibility(View.GONE);
                }
            }
        });
        binding.rvTag.setAdapter(tagAdapter);
        tagAdapter.notifyDataSetChanged();
    }

    // 검색 결과 항목 선택 시 음식 등록 API 호출
    private void addMealToServer(int position) {
        // The saved amount is the search item's own food amount, always in grams, for the
        // signed-in user and the meal type received in the intent.
        int userId = new UserSharedPreferences(getApplicationContext()).getUserId();
        JsonObject object = new JsonObject();
        object.addProperty("mem_uid", userId);
        object.addProperty("meal_type", type);
        object.addProperty("food_no", searchAdapter.getPositionData(position).getFoodNo());
        object.addProperty("meal_amount", searchAdapter.getPositionData(position).getFoodAmount());
        object.addProperty("meal_unit", "g");
        // When the meal's date is today the current date and time are sent; any other date is sent
        // at midnight, so a date D becomes D followed by 00:00:00.
        if (datetime.equals(Utils.getCurrentDate())) {
            object.addProperty("meal_datetime", Utils.getCurrentDatetime());
        } else {
            object.addProperty("meal_datetime", datetime + " 00:00:00");
        }

        Call call = uploadAPIs.addMealV3BySearch(object);
        try {
            // The activity finishes only after a successful response. On a failed call (null) or
            // response, or an interrupted wait, it stays open with nothing shown to the user.
            Response response = new SynchronizationCall().execute(call).get();
            if (response != null && response.isSuccessful()) {
                finish();
            } else {
                Log.d(TAG, "addMealToServer: 피드 추가 실패");
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 백 버튼 작동
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSearchConfirmed(CharSequence text) {
        String searchString = text.toString();
        Log.d(TAG, "onSearchConfirmed: 검색어 = " + searchString);
        // A blank or whitespace-only term starts no search, yet the keyboard below is still
        // hidden.
        if (searchString.trim().length() > 0) {
            binding.progressBar.setVisibility(View.VISIBLE);
            viewModel.getFoodList(searchString).observe(this, dataList -> {
                // A null result, or one whose first entry has food number -1, shows the empty
                // message and hides the segments.
                if (dataList != null && dataList.get(0).getFoodNo() != -1) {
                    // Each result's view type is reset to 0 before it is shown, whatever the view
                    // model returned.
                    searchFoodList.clear();
                    searchFoodList = (ArrayList<SearchData>) dataList;
                    for (int i = 0; i < searchFoodList.size(); ++i) {
                        searchFoodList.get(i).setViewType(0);
                    }
                    searchAdapter.changeFoodDataList(searchFoodList);
                    searchAdapter.notifyDataSetChanged();

                    // Passing through a HashSet drops duplicates, so a repeated term is stored
                    // once; the rebuilt list takes the set's iteration order rather than the order
                    // of searches.
                    searchHistoryList.add(searchString);
                    Set<String> hs = new HashSet<>(searchHistoryList);
                    searchHistoryList.clear();
                    searchHistoryList.addAll(hs);
                    preferences.setSearchFoodHistory(searchHistoryList);

                    binding.rvAddFoodSearch.setVisibility(View.VISIBLE);
                    binding.txtSearchEmpty.setVisibility(View.GONE);
                    binding.segmentedControlLayout.setVisibility(View.VISIBLE);
                } else { // 검색 결과가 없을 경우 segmentedControl 숨김
                    binding.txtSearchEmpty.setVisibility(View.VISIBLE);
                    binding.rvAddFoodSearch.setVisibility(View.GONE);
                    binding.segmentedControlLayout.setVisibility(View.GONE);
                }
                // The info panel goes away after the first answer, whether it had results or not,
                // and the spinner is hidden in both cases.
                binding.searchInfoLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
            });
        }
        // 검색 후 키보드 내리기
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
    }

    @Override
    public void onSearchStateChanged(boolean enabled) {
    }

    @Override
    public void onButtonClicked(int buttonCode) {
    }

    // 다른 Activity 갔다가 되돌아오면서 넘겼던 Data를 가져옴(onCreate부터 안해도 됨)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled screen changes neither the basket nor the tags.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SET_FOOD_AMOUNT) {
                // Missing extras fall back to 0 and a null name, and those values are still added
                // to both lists.
                int foodNo = data.getIntExtra("food_no", 0);
                String foodName = data.getStringExtra("food_name");
                int amount = data.getIntExtra("food_amount", 0);
                int calorie = data.getIntExtra("calorie", 0);
                // Each confirmed food goes into both lists, and the basket count label shows the
                // new basketList size.
                basketList.add(new FoodBasket(foodNo, foodName, amount, calorie));
                tagList.add(new FoodTag(foodNo, foodName, amount));
                binding.basket.txtBasketCount.setText(String.valueOf(basketList.size()));
                // Setting the same adapter again makes the RecyclerView bind every tag afresh,
                // including the one just added.
                binding.rvTag.setAdapter(tagAdapter);
                tagAdapter.notifyDataSetChanged();
                for (FoodBasket foodBasket : basketList) {
                    Log.d(TAG, "onActivityResult: Basket : 이름 = " + foodBasket.getFoodName() + ", 섭취량 = " + foodBasket.getFoodAmount() + ", 칼로리 = " + foodBasket.getCalorie());
                }
            } else if (requestCode == REQUEST_BASKET) {
                if (data != null) {
                    basketList.clear();
                    // The basket screen's list replaces basketList entirely, so any removals made
                    // there carry over, and the count follows the new size.
                    basketList = (ArrayList<FoodBasket>) data.getSerializableExtra("food_list"); // Basket 데이터 들어옴
                    binding.basket.txtBasketCount.setText(String.valueOf(basketList.size()));
                }
            } else if (requestCode == 777) {
                // Removing and then inserting at tagIndex keeps the edited tag in its old place in
                // the row.
                tagList.remove(tagIndex);
                int foodNo = data.getIntExtra("food_no", 0);
                String foodName = data.getStringExtra("food_name");
                int amount = data.getIntExtra("food_amount", 0);
                tagList.add(tagIndex, new FoodTag(foodNo, foodName, amount));
                binding.rvTag.setAdapter(tagAdapter);
                tagAdapter.notifyDataSetChanged();
            }
        }
    }

    // 태그 바로 추가 버튼 누르면 한번에 몰아서 보내는 부분
    private void saveTagListToServer() {
        int userId = new UserSharedPreferences(getApplicationContext()).getUserId();
        JsonObject object = new JsonObject();
        object.addProperty("mem_uid", userId);
        object.addProperty("meal_type", type);
        JsonArray foodArray = new JsonArray();
        // Each tag becomes one entry holding its food number and amount, so all tags are saved in
        // a single request.
        for (int i = 0; i < tagList.size(); ++i) {
            JsonObject foodObject = new JsonObject();
            foodObject.addProperty("food_no", tagList.get(i).getFoodNo());
            foodObject.addProperty("meal_amount", tagList.get(i).getFoodAmount());
            foodObject.addProperty("meal_unut", "g");
            foodArray.add(foodObject);
        }
        object.add("food", foodArray);
        // Uses the same date rule as addMealToServer: the current time for today, midnight for any
        // other day.
        if (datetime.equals(Utils.getCurrentDate())) {
            object.addProperty("meal_datetime", Utils.getCurrentDatetime());
        } else {
            object.addProperty("meal_datetime", datetime + " 00:00:00");
        }

        Call call = uploadAPIs.addMealV3BySearch(object);
        try {
            // Same request as the single-item save, but with every tag sent in one "food" array.
            // The activity finishes only after the response comes back successful; a failed call
            // (null) leaves it open with the tags kept.
            Response response = new SynchronizationCall().execute(call).get();
            if (response != null && response.isSuccessful()) {
                finish();
            } else {
                Log.d(TAG, "addMealToServer: 피드 추가 실패");
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
