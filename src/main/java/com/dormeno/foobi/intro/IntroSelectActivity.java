/*
 * Presents a grid of food pictures the user can tick, then sends the ticked food numbers on to the
 * intro pager or lets the user skip to the non-member login. onCreate fills foodList with fixed
 * picture and number pairs, and initViews builds the grid once its width is known. Each tile's
 * click handler flips its check box and the matching entry's flag, enables OK only while some
 * entry is ticked, and adds or removes that entry's number in userSelectFoods, which OK passes on.
 */
package com.dormeno.foobi.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.gridlayout.widget.GridLayout;

import cn.refactor.library.SmoothCheckBox;

import com.bumptech.glide.Glide;
import com.dormeno.foobi.R;
import com.dormeno.foobi.databinding.ActivityIntroSelectBinding;
import com.dormeno.foobi.login.NonMemberLoginActivity;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

public class IntroSelectActivity extends AppCompatActivity {

    ActivityIntroSelectBinding binding;
    ArrayList<IntroFoodData> foodList;
    /**
     * Holds food numbers as strings in tick order; each number appears at most once because a tile
     * alternates between add and remove.
     */
    private List<String> userSelectFoods;

    /**
     * Set to the latest created instance in onCreate and reachable from any class without a
     * reference.
     */
    static public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroSelectBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        activity = this;

        foodList = new ArrayList<>();
        // Each entry pairs a drawable with a food number; the grid shows them in this order and
        // all start unticked.
        foodList.add(new IntroFoodData(R.drawable.cream_pasta, 17431, false));
        foodList.add(new IntroFoodData(R.drawable.ddukbokki, 7881, false));
        foodList.add(new IntroFoodData(R.drawable.zzajangmyun, 7805, false));
        foodList.add(new IntroFoodData(R.drawable.chicken, 8172, false));
        foodList.add(new IntroFoodData(R.drawable.jokbal, 8148, false));
        foodList.add(new IntroFoodData(R.drawable.rawmeat, 8009, false));
        foodList.add(new IntroFoodData(R.drawable.samgyubsal, 7658, false));
        foodList.add(new IntroFoodData(R.drawable.gimbab, 7815, false));
        foodList.add(new IntroFoodData(R.drawable.hamburger, 7951, false));

        setContentView(view);
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    private void initViews() {
        //User가 선택한 음식들을 담을 List

        binding.tvIntroTitle.setText(Html.fromHtml("어떤<br><b>음식</b>을<br>좋아하세요?", Html.FROM_HTML_MODE_LEGACY));

        binding.btnOk.setOnClickListener(view -> {
            Intent intent = new Intent(this, IntroMainActivity.class);
            // The cast holds because userSelectFoods is created as an ArrayList further down this
            // method.
            intent.putStringArrayListExtra("food_no", (ArrayList<String>) userSelectFoods);
            startActivity(intent);
        });

        userSelectFoods = new ArrayList<>();
        // Runs after layout because the grid's measured width is zero before then.
        binding.glFoodList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //Layout이 결정되고 margin을 적용하기 위해서는 아래의 과정을 거쳐야함
                int width, height;

                binding.glFoodList.removeAllViews();
                // Removing the listener first makes the build run once; adding tiles causes
                // further layout passes that would otherwise call this again and rebuild the grid.
                binding.glFoodList.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                width = binding.glFoodList.getMeasuredWidth();
                // Three columns with 8-pixel margins on each side: a 1080-pixel grid gives 1080/3
                // - 16 = 344 per tile, and (344 + 16) times three fills 1080. Tiles are square.
                width = (width/3) - 16;
                height = width;

                for(int i=0; i<foodList.size(); i++){
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width = width;
                    params.height = height;
                    params.bottomMargin = 8;
                    params.topMargin = 8;
                    params.leftMargin = 8;
                    params.rightMargin = 8;
                    params.setGravity(Gravity.CENTER);

                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.item_intro_food, binding.glFoodList, false);
                    relativeLayout.setLayoutParams(params);
                    relativeLayout.setClipToOutline(true);

                    binding.glFoodList.addView(relativeLayout);

                    // Relies on the item layout holding the image at child 0 and the check box at
                    // child 1.
                    ImageView imageView = (ImageView) relativeLayout.getChildAt(0);

                    //이미지 세팅
                    Glide.with(getApplicationContext())
                            .load(foodList.get(i).getImage())
                            .centerCrop()
                            .into(imageView);

                    SmoothCheckBox checkBox = (SmoothCheckBox)relativeLayout.getChildAt(1);

                    // Copied into an effectively final local so the click lambda can capture the
                    // loop index.
                    int finalI = i;
                    relativeLayout.setOnClickListener(view -> {
                        if(!checkBox.isChecked()){
                            checkBox.setChecked(true, true);
                            foodList.get(finalI).setChecked(true);

                        } else {
                            checkBox.setChecked(false, true);
                            foodList.get(finalI).setChecked(false);
                        }

                        boolean isChecked = false;


                        // Any ticked entry makes isChecked true; with none ticked OK is disabled.
                        for(int j=0; j<foodList.size(); j++){
                            if(foodList.get(j).isChecked()){
                                isChecked = true;
                            }
                        }

                        if(isChecked){
                            binding.btnOk.setEnabled(true);
                        }else{
                            binding.btnOk.setEnabled(false);
                        }

                        // The boolean field is read directly here; Lombok names its getter
                        // isChecked() and its setter setChecked().
                        if(foodList.get(finalI).isChecked){
                            userSelectFoods.add(String.valueOf(foodList.get(finalI).getFoodNo()));
                        }else{
                            userSelectFoods.remove(String.valueOf(foodList.get(finalI).getFoodNo()));
                        }

                    });
                }
            }
        });

        binding.btnSkip.setOnClickListener(view -> {
            startActivity(new Intent(this, NonMemberLoginActivity.class));
        });


    }

    @Data
    @AllArgsConstructor
    class IntroFoodData{
        int image;
        int foodNo;
        boolean isChecked;
    }

}
