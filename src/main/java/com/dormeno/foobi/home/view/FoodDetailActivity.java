/*
 * Shows a food's nutrient figures, either fetched from the server or taken from values passed in
 * the launching intent. onCreate inflates the binding, then init reads the user id from shared
 * preferences, reads the intent extras and builds the view model. initViews then sets up the
 * toolbar and chooses the data source from check_activity. A value of 1 loads data through
 * FoodViewModel and fills both the main card and the nutrient sheet; 2 shows the intake_* extras
 * on the main card only. init must run before initViews, which reads the fields it sets.
 */
package com.dormeno.foobi.home.view;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dormeno.foobi.R;
import com.dormeno.foobi.databinding.ActivityFoodDetailBinding;
import com.dormeno.foobi.home.data.FoodNutrientDetailData;
import com.dormeno.foobi.home.viewmodel.FoodViewModel;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.util.Objects;

public class FoodDetailActivity extends AppCompatActivity {

    private ActivityFoodDetailBinding binding;
    private RetrofitInterface uploadAPIs;
    private FoodViewModel viewModel;

    private int userId;
    private int foodNo;
    private String foodName;
    /**
     * 1 fetches nutrient data from the server, 2 shows the custom intake values from the intent,
     * and any other value leaves the views as inflated.
     */
    int checkActivity;
    boolean openInfo = false;
    private static final String TAG = "FoodDetailActivity";
    private double customAmount;
    private double customKcal;
    private double customChotdf;
    private double customFat;
    private double customProcnp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        initViews();

    }


    /**
     * Shows the progress bar, then observes the view model's LiveData for this user and food, tied
     * to this activity's lifecycle. Each emission refills every text view. A null emission only
     * hides the progress bar, which is hidden after every emission either way.
     */
    private void getFoodNutrient() {
        binding.progress.setVisibility(View.VISIBLE);
        final LiveData<FoodNutrientDetailData> nutrientData = viewModel.getFoodNutrientData(userId, foodNo);
        nutrientData.observe(this, data -> {
            if (data != null) {
                Log.d(TAG, "NutritionData " + data);
                binding.main.txtCalorie.setText(changeValue(data.getEnerc()) + "kcal");
                binding.main.txtCarbohydrate.setText(changeValue(data.getChotdf()) + "g");
                binding.main.txtProtein.setText(changeValue(data.getProcnp()) + "g");
                binding.main.txtFat.setText(changeValue(data.getFat()) + "g");

                binding.nutrientSheet.tvServing.setText(changeValue(data.getServing()) + "g");
                binding.nutrientSheet.tvEnerc.setText(changeValue(data.getEnerc()) + "kcal");
                binding.nutrientSheet.tvFat.setText("지방 " + changeValue(data.getFat()) + "g");
                binding.nutrientSheet.tvFasatf.setText("포화 지방 " + changeValue(data.getFasatf()) + "g");
                binding.nutrientSheet.tvFatrnf.setText("트랜스 지방 " + changeValue(data.getFatrnf()) + "g");
                binding.nutrientSheet.tvChole.setText("콜레스테롤 " + changeValue(data.getChole()) + "mg");
                binding.nutrientSheet.tvNa.setText("나트륨 " + changeValue(data.getNa()) + "mg");
                binding.nutrientSheet.tvChotdf.setText("탄수화물 " + changeValue(data.getChotdf()) + "g");
                binding.nutrientSheet.tvFibtg.setText("식이섬유 " + changeValue(data.getFibtg()) + "g");
                binding.nutrientSheet.tvProcnp.setText("단백질 " + changeValue(data.getProcnp()) + "g");
                binding.nutrientSheet.tvRetol.setText("비타민A " + changeValue(data.getRetol()) + "μg");
                binding.nutrientSheet.tvVitc.setText("비타민C " + changeValue(data.getVitc()) + "mg");
                binding.nutrientSheet.tvCa.setText("칼슘 " + changeValue(data.getCa()) + "mg");
                binding.nutrientSheet.tvFe.setText("철분 " + changeValue(data.getFe()) + "mg");

                // Each percentage is intake divided by its standard, times 100, rounded. For fat
                // 13 and standard 54 that gives 24.07, rounded to the long 24. It is widened back
                // to a double for changeValue and shown as "24.0%".
                binding.nutrientSheet.tvFatPercent.setText(changeValue(Math.round(data.getFat() / data.getFatStandard() * 100)) + "%");
                binding.nutrientSheet.tvFasatfPercent.setText(changeValue(Math.round((data.getFasatf() / data.getFasatfStandard() * 100))) + "%");
                binding.nutrientSheet.tvFatrnfPercent.setText(changeValue(Math.round((data.getFatrnf() / data.getFatrnfStandard() * 100))) + "%");
                binding.nutrientSheet.tvCholePercent.setText(changeValue(Math.round((data.getChole() / data.getCholeStandard() * 100))) + "%");
                binding.nutrientSheet.tvNaPercent.setText(changeValue(Math.round((data.getNa() / data.getNaStandard() * 100))) + "%");
                binding.nutrientSheet.tvChotdfPercent.setText(changeValue(Math.round((data.getChotdf() / data.getChotdfStandard() * 100))) + "%");
                binding.nutrientSheet.tvFibtgPercent.setText(changeValue(Math.round((data.getFibtg() / data.getFibtgStandard() * 100))) + "%");
                binding.nutrientSheet.tvProcnpPercent.setText(changeValue(Math.round((data.getProcnp() / data.getProcnpStandard() * 100))) + "%");

            }
            binding.progress.setVisibility(View.GONE);
        });
    }

    /**
     * Formats a figure for display: exactly 0 becomes "0", any negative value becomes "- ", and
     * other values keep Java's double text, so 12.5 gives "12.5" and 24 gives "24.0".
     */
    public String changeValue(double number) {
        String val = "";
        if (number == 0) {
            val = "0";
        } else if (number < 0) {
            val = "- ";
        } else {
            val = String.valueOf(number);
        }
        return val;
    }


    private void init() {
        // The user id comes from shared preferences, not from the intent.
        userId = new UserSharedPreferences(Objects.requireNonNull(getApplicationContext())).getUserId();
        if(getIntent() != null){
            // Missing extras fall back to 0, false or null. A missing check_activity therefore
            // leaves the screen unfilled, and a missing food_name leaves the toolbar title empty.
            foodNo = getIntent().getIntExtra("food_no",0);
            foodName = getIntent().getStringExtra("food_name");
            openInfo = getIntent().getBooleanExtra("openInfo",false);
            checkActivity  =  getIntent().getIntExtra("check_activity",0);
            customAmount = getIntent().getDoubleExtra("intake_amount",0d);
            customKcal = getIntent().getDoubleExtra("intake_kcal",0d);
            customChotdf = getIntent().getDoubleExtra("intake_chotdf",0d);
            customFat = getIntent().getDoubleExtra("intake_fat",0d);
            customProcnp = getIntent().getDoubleExtra("intake_procnp",0d);
        }
        uploadAPIs = RetrofitConnection.getRetrofitInterface();
        // AndroidViewModelFactory lets FoodViewModel receive the Application. ViewModelProvider
        // returns the same instance to this activity across configuration changes.
        ViewModelProvider.NewInstanceFactory newInstanceFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        viewModel = new ViewModelProvider(this, newInstanceFactory).get(FoodViewModel.class);
    }

    private void initViews() {
        setSupportActionBar(binding.tbFoodDetail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp);
            getSupportActionBar().setTitle(foodName);
        }
        if(openInfo){
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout_parent);
            constraintSet.clone(constraintLayout);
            constraintSet.applyTo(constraintLayout);
        }
        if(checkActivity == 1){
            getFoodNutrient();
        }
        else if(checkActivity == 2){
            // The custom values are concatenated raw rather than passed through changeValue, so
            // 250.0 shows as "250.0kcal" and a negative value keeps its digits.
            binding.main.txtCalorie.setText( customKcal+ "kcal");
            binding.main.txtCarbohydrate.setText(customChotdf+ "g");
            binding.main.txtProtein.setText(customProcnp + "g");
            binding.main.txtFat.setText(customFat+ "g");
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
