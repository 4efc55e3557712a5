/*
 * A dialog showing one nutrient's recommended and actual daily intake, along with tips fetched
 * from the server. The nutrient, user id and datetime travel in the fragment arguments, so a
 * re-created dialog reads the same values. onCreateDialog reads them back, fills the static texts
 * and requests tips for the nutrient's initial and intake percent. When the response arrives, the
 * nutrient tip is shown as is. The food tip is coloured at the ranges its emphasis array lists and
 * is followed by the tips_by_nutrient text.
 */
package com.dormeno.foobi.home.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.orhanobut.logger.Logger;
import com.dormeno.foobi.R;
import com.dormeno.foobi.home.data.Nutrient;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NutrientTipDialog extends AppCompatDialogFragment {
    private static final String TAG = "NutrientTipDialog";
    private Nutrient nutrient;
    private RetrofitInterface uploadAPIs;
    private int userId;
    private String datetime;

    /**
     * Used by the framework when it re-creates the dialog; the values come back from the arguments.
     */
    public NutrientTipDialog(){
        uploadAPIs = RetrofitConnection.getRetrofitInterface();
    }

    public NutrientTipDialog(Nutrient nutrient, int userId, String datetime){
        // Delegating to the no-argument constructor means both construction paths get the Retrofit
        // interface.
        this();
        Bundle args = new Bundle();
        args.putSerializable("nutrient", nutrient);
        args.putInt("userId", userId);
        args.putString("datetime", datetime);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState ){
        // Values are taken from the arguments rather than the constructor, which is why they
        // survive the framework re-creating the fragment.
        nutrient = (Nutrient) requireArguments().getSerializable("nutrient");
        userId = requireArguments().getInt("userId");
        datetime = requireArguments().getString("datetime");
        AlertDialog.Builder builder =  new AlertDialog.Builder(requireActivity());
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_detail_nutrient, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        TextView nutrientName = view.findViewById(R.id.dialog_nutrient_name);
        TextView quitButton = view.findViewById(R.id.dialog_button_quit);
        TextView standardText = view.findViewById(R.id.dialog_nutrient_status_detail1);
        TextView  intakeText = view.findViewById(R.id.dialog_nutrient_status_detail2);
        TextView dialog_detail_nutrient_tips = view.findViewById(R.id.dialog_detail_nutrient_tips);
        TextView recommendFoodMent = view.findViewById(R.id.recommend_food_ment);

        nutrientName.setText(nutrient.getNutrientKorName());
        standardText.setText("권장 섭취량 : "+ nutrient.getStandard() + nutrient.getUnit());
        intakeText.setText("오늘 섭취량 : "+ nutrient.getIntake() + nutrient.getUnit() +"( "+ nutrient.getPercent() +"% )");
        dialog_detail_nutrient_tips.setMovementMethod(new ScrollingMovementMethod());
        recommendFoodMent.setMovementMethod(new ScrollingMovementMethod());
        // The request runs asynchronously. Retrofit delivers the callback on the main thread on
        // Android, so the views can be updated there directly.
        uploadAPIs.getNutrientTips(userId, datetime, nutrient.getNutrientInitial(), nutrient.getPercent()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // Any missing key or malformed body throws JSONException. Texts set before
                        // the failing line stay, and later ones stay empty.
                        JSONObject ntJsonObject =  new JSONObject(response.body().toString());
                        Log.d(TAG, "onResponse: ntJsonObject = " + response.body().toString());
                        Logger.json(response.body().toString());
                        String foodTipMent = ntJsonObject.getJSONObject("nutrient_tip").getString("ment");
                        JSONArray foodEmphasis = ntJsonObject.getJSONObject("nutrient_tip").getJSONArray("emphasis");

                        dialog_detail_nutrient_tips.setText(foodTipMent);

                        foodTipMent  = ntJsonObject.getJSONObject("food_tip").getString("ment");
                        foodEmphasis = ntJsonObject.getJSONObject("food_tip").getJSONArray("emphasis");

                        // emphasis holds start/end index pairs for highlighted ranges
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(foodTipMent);
                        // Reads the array two entries at a time. ["3","7"] colours characters 3 to
                        // 6. With an odd count, getString(i+1) throws JSONException, so
                        // recommendFoodMent is never set, although the nutrient tip is already
                        // shown.
                        for(int i=0; i<foodEmphasis.length(); i+=2){
                            int emphasisStart = Integer.parseInt(foodEmphasis.getString(i));
                            int emphasisEnd = Integer.parseInt(foodEmphasis.getString(i+1));

                            // EXCLUSIVE_EXCLUSIVE keeps text added at a range's edges, such as the
                            // appended newline, out of the colour.
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f89b00")), emphasisStart, emphasisEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // foodTipMent can be reused because the builder has already copied the
                        // food tip text.
                        foodTipMent = ntJsonObject.getJSONObject("tips_by_nutrient").getString("ment");

                        // The highlighted food tip comes first, the foods rich in the nutrient
                        // below it.
                        recommendFoodMent.setText(spannableStringBuilder.append("\n").append(foodTipMent));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    // A non-2xx response is only logged. The dialog keeps its intake texts and
                    // shows no tips.
                    Log.d(TAG, "dailydialog: failure " + response.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

        });

        // The quit text acts as the dialog's close button.
        quitButton.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        return dialog;
    }

}
