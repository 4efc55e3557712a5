/*
 * Lets the user edit one custom food entry of a meal and send the edited values to the server.
 * init copies the food's ids, name, amount, nutrient values and meal time from the launching
 * intent into fields, and initView shows them. Each edit button opens a one-field dialog that
 * writes the saved value back into its field and calls initView again to refresh the labels.
 * modifyFoodInfo reads those same fields, so the request carries every edit saved before the edit
 * button is pressed. init must run before initView, because the display reads the fields that init
 * fills.
 */
package com.dormeno.foobi.meal.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.dormeno.foobi.R;
import com.dormeno.foobi.databinding.ActivityMealCustomEditBinding;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealCustomEditActivity extends AppCompatActivity {

    private ActivityMealCustomEditBinding binding;
    private String TAG = "MealCustomEditActivity";
    /**
     * When the "userId" or "foodNo" extra is missing, these hold -1 and are sent as -1.
     */
    private int userId;
    private int foodNo;
    private String mealTime;
    private RetrofitInterface webService;
    private String foodName;
    private int foodAmount;
    /**
     * getDoubleExtra returns a primitive, so these boxed values are never null after init and can
     * be unboxed by Math.round without a null check.
     */
    private Double foodKcal;
    private Double foodCarbohydrate;
    private Double foodProtein;
    private Double foodFat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMealCustomEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        initView();
    }

    private void init() {
        webService = RetrofitConnection.getRetrofitInterface();
        Intent intent = getIntent();
        userId = intent.getIntExtra("userId",-1);
        foodNo = intent.getIntExtra("foodNo",-1);
        foodName = intent.getStringExtra("foodName");
        foodAmount = intent.getIntExtra("foodAmount", -1);
        // A missing "kcal" extra gives -1.0, which the screen shows as "-1".
        foodKcal = intent.getDoubleExtra("kcal", -1);
        foodProtein = intent.getDoubleExtra("protein", -1);
        foodCarbohydrate = intent.getDoubleExtra("carbohydrate", -1);
        foodFat = intent.getDoubleExtra("fat", -1);
        mealTime =intent.getStringExtra("mealTime");
    }

    private void initView() {
        binding.editFoodTitle.setText(foodName);
        binding.foodAmount.setText(String.valueOf(foodAmount));
        // The label is rounded but the field keeps full precision; for example, 12.5 shows "13",
        // while the dialog is prefilled with "12.5".
        binding.foodCarbohydrate.setText(String.valueOf(Math.round(foodCarbohydrate)));
        binding.foodKcal.setText(String.valueOf(Math.round(foodKcal)));
        binding.foodFat.setText(String.valueOf(Math.round(foodFat)));
        binding.foodProtein.setText(String.valueOf(Math.round(foodProtein)));

        // Each call to initView sets these listeners again, and each call replaces the previous
        // listener on that button.
        binding.btnFoodNameEdit.setOnClickListener(view -> {
            // The second argument picks the input type. For "double", the title string also picks
            // which nutrient field is read and written.
            editDialog("음식명","string");
        });
        binding.btnEditAmount.setOnClickListener(view -> {
            editDialog("섭취량","int");
        });
        binding.btnEditKcal.setOnClickListener(view -> {
            editDialog("칼로리","double");
        });
        binding.btnEditCarbohydrate.setOnClickListener(view -> {
            editDialog("탄수화물","double");
        });
        binding.btnEditFat.setOnClickListener(view -> {
            editDialog("지방","double");
        });
        binding.btnEditProtein.setOnClickListener(view -> {
            editDialog("단백질","double");
        });
        binding.btnEditFood.setOnClickListener(view -> {
            // The request is only queued before the screen closes; a failure is shown as a toast.
            modifyFoodInfo();
            finish();
        });
    }

    /**
     * Any "double" title that is not calories, carbohydrate or protein falls through to fat, both
     * when prefilling and when saving.
     */
    private void editDialog(String title,String type) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_food_custom_edit, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomRoundedAlertDialog);
        builder.setView(dialogView);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hideKeyboard();
            }
        });

        EditText foodResult = dialogView.findViewById(R.id.et_value);
        TextView foodTitle = dialogView.findViewById(R.id.value_title);
        Button btnSave = dialogView.findViewById(R.id.btn_save);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

        // The dialog is shown before its views are filled; the text and input type set below still
        // apply because these are the live views inside it.
        AlertDialog dialog = builder.create();
        dialog.show();

        String value ;
        // "string" edits the name with the layout's default input type.
        if(type.equals("string")) {
            value = foodName;
        }else {
            if(type.equals("double")) {
                // The decimal flag lets a lone "." be typed, which is why the save handler checks
                // for it.
                foodResult.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if(title.equals("칼로리")) {
                    value = String.valueOf(foodKcal);
                }else if(title.equals("탄수화물")) {
                    value = String.valueOf(foodCarbohydrate);
                }else if(title.equals("단백질")) {
                    value = String.valueOf(foodProtein);
                }else {
                    value = String.valueOf(foodFat);
                }
            }else {
                // The amount is whole grams, so the field takes digits only.
                foodResult.setInputType(InputType.TYPE_CLASS_NUMBER);
                value = String.valueOf(foodAmount);
            }
        }
        // setText runs before the watcher is added, so prefilling does not change whether the save
        // button is clickable.
        foodTitle.setText(title);
        foodResult.setText(value);

        foodResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of inserted characters, so any deletion disables save until new
                // text is typed.
                if(count == 0) {
                    btnSave.setClickable(false);
                }else {
                    btnSave.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Focus goes to the value field so that the keyboard opened at the end of this method
        // types into it.
        foodResult.requestFocus();

        btnSave.setOnClickListener(view -> {
            // Empty input, or a lone decimal point in a nutrient field, is ignored and the dialog
            // stays open.
            if(foodResult.getText().length() > 0) {
                String result = foodResult.getText().toString();
                if (type.equals("string")) {
                    foodName = result;
                } else if (type.equals("double")) {
                    // Double.valueOf throws NumberFormatException on ".", so this input returns
                    // before any parse is tried.
                    if (result.equals(".")) return;
                    if (title.equals("칼로리")) {
                        foodKcal = Double.valueOf(result);
                    } else if (title.equals("탄수화물")) {
                        foodCarbohydrate = Double.valueOf(result);
                    } else if (title.equals("단백질")) {
                        foodProtein = Double.valueOf(result);
                    } else {
                        foodFat = Double.valueOf(result);
                    }
                } else {
                    // Input is digits only, so "150" parses to 150. A very long digit string would
                    // still be outside the int range.
                    foodAmount = Integer.parseInt(result);
                }
                // Refreshes every label from the fields; for example, saving kcal 210.6 shows
                // "211".
                initView();
                // Dismissing also runs the dismiss listener, which hides the keyboard. The same
                // happens on cancel.
                dialog.dismiss();
            }

        });

        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        showKeyboard();
    }


    /**
     * Sends all nine values from the current fields, whether or not each one was edited. The call
     * is asynchronous, and its callbacks may run after finish() has closed the activity, which is
     * why the toasts use the application context.
     */
    private void modifyFoodInfo() {
        JsonObject checkValue = new JsonObject();
        checkValue.addProperty("mem_uid", userId);
        checkValue.addProperty("food_no", foodNo);
        checkValue.addProperty("food_name", foodName);
        checkValue.addProperty("food_amount", foodAmount);
        checkValue.addProperty("food_kcal", foodKcal);
        checkValue.addProperty("food_chotdf", foodCarbohydrate);
        checkValue.addProperty("food_procnp", foodProtein);
        checkValue.addProperty("food_fat", foodFat);
        // The meal time is passed through unchanged from the intent.
        checkValue.addProperty("meal_datetime",mealTime);

        Log.d(TAG, "checkValue : " + checkValue);
        webService.editMealV3ByCustomFood(checkValue).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A successful response is only logged. A response outside the success range and a
                // transport failure both show the same failure toast.
                if(response.isSuccessful()) {
                    Log.d(TAG, "onResponse:  변경 성공");
                } else Toast.makeText(getApplicationContext(), "음식 수정에 실패했습니다.", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onResponse:  변경 실패");
                Toast.makeText(getApplicationContext(), "음식 수정에 실패했습니다.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Called after the dialog is shown, so the keyboard opens over it.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,3);
        }
    }

    /**
     * Runs from the dialog's dismiss listener, so it also runs when the dialog is closed by
     * tapping outside it.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
        }
    }
}
