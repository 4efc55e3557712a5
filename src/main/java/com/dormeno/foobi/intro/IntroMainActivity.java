/*
 * Runs a three-page intro pager for the foods chosen on the previous screen and lets the user
 * continue to the non-member login. onCreate joins the food numbers from the launching intent into
 * one key, sets up the pager and indicator, then starts observing the view model's lookup for that
 * key, storing each result in introSearchData. The adapter passes that field into the first two
 * page fragments when it builds them, and each page selection tells the shown fragment to refresh.
 */
package com.dormeno.foobi.intro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.rd.PageIndicatorView;
import com.dormeno.foobi.R;
import com.dormeno.foobi.intro.Interface.FragmentRefreshInterface;
import com.dormeno.foobi.intro.data.IntroSearchData;
import com.dormeno.foobi.intro.fragment.IntroFirstFragment;
import com.dormeno.foobi.intro.fragment.IntroSecondFragment;
import com.dormeno.foobi.intro.fragment.IntroThirdFragment;
import com.dormeno.foobi.intro.model.IntroViewModel;
import com.dormeno.foobi.login.NonMemberLoginActivity;

import java.util.ArrayList;
import java.util.StringJoiner;

public class IntroMainActivity extends AppCompatActivity {
    private PagerAdapter pagerAdapter;
    ViewPager viewPager;
    TextView startBtn;

    private IntroViewModel viewModel;
    Intent intent;
    private IntroSearchData introSearchData;

    private StringJoiner stringJoiner;
    /**
     * Underscore-joined food numbers: the list ["7881", "8172"] becomes "7881_8172", the key
     * passed to getFoodInfoByFoodNo.
     */
    private String foodNo;
    private String healthyMent, nutrientMent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_main);

        PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setCount(3);
        pageIndicatorView.setSelection(2);

        intent = getIntent();

        // Expects the launching intent to carry a string list under "food_no"; the joiner keeps
        // the list's order.
        ArrayList<String> foods = getIntent().getStringArrayListExtra("food_no");
        stringJoiner = new StringJoiner("_");
        int i = 0;
        for( String food : foods){
            stringJoiner.add(foods.get(i));
            i++;
        }

        foodNo = stringJoiner.toString();

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.vp);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The true flag reverses the drawing order of pages while DepthPageTransformer animates a
        // swipe.
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("OnPageChangeListener", "onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelection(position);


                // instantiateItem returns the fragment already held for that position or builds
                // one through getItem, so the cast assumes every page fragment implements
                // FragmentRefreshInterface.
                FragmentRefreshInterface refreshInterface = (FragmentRefreshInterface) pagerAdapter.instantiateItem(viewPager, position);
                if (refreshInterface != null)
                    refreshInterface.fragmentBecameVisible();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        startBtn = findViewById(R.id.start_btn);
        startBtn.setOnClickListener(view -> {
            // finish() takes the intro off the back stack, so Back from the login screen does not
            // return here.
            startActivity(new Intent(getApplicationContext(), NonMemberLoginActivity.class));
            finish();
        });

        initViewModel();
    }

    //ViewModel Side
    private void initViewModel(){
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory
                .getInstance(this.getApplication());
        viewModel = new ViewModelProvider(this, factory).get(IntroViewModel.class);

        // The observer is bound to this activity's lifecycle; a null result leaves the previous
        // introSearchData in place.
        viewModel.getFoodInfoByFoodNo(foodNo).observe(this, foodData -> {
            if(foodData != null){
                introSearchData = foodData;
            }else{
                Log.d("checkViewModel", "getFoodInfoByFoodNo: foodData = null");
            }
        });
    }

    /**
     * FragmentStatePagerAdapter keeps only the saved state of pages off screen, so getItem can be
     * called again later and then passes whatever introSearchData holds at that moment.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new IntroFirstFragment(introSearchData);
                case 1: return new IntroSecondFragment(introSearchData);
                case 2: return new IntroThirdFragment();
            }
            // Not reached while getCount returns 3, since positions run 0 to 2.
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }


}
