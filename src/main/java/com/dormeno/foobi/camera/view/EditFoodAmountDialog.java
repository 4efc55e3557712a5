/*
 * Dialog for setting how many grams of a food were eaten. The serving size and current amount
 * travel in the arguments bundle, so they survive re-creation. A number picker of servings, from 1
 * to 999, rewrites the gram field as servings times serving size, and the field can also be typed
 * in directly. Save hands the field's number to the listener from setDialogListener and closes;
 * Cancel closes without calling it.
 */
package com.dormeno.foobi.camera.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dormeno.foobi.R;

public class EditFoodAmountDialog extends AppCompatDialogFragment {
    private int foodAmount; //1인분의 양 (g)
    private int tookAmount; //섭취한 양 (g)
    private TextView tvFoodAmountPerMeal;
    private EditText etFoodAmount;
    private Button btnSave;
    private Button btnCancel;
    private EditFoodAmountDialogListener dialogListener;
    private AlertDialog dialog;
    private NumberPicker foodAmountpicker;

    /**
     * Used by the framework to re-create the dialog, e.g. after a rotation.
     */
    public EditFoodAmountDialog() {
    }

    /**
     * Storing the values in arguments rather than fields lets a re-created fragment read them
     * again in onCreateDialog.
     */
    public EditFoodAmountDialog(int foodAmount, int tookAmount) {
        Bundle args = new Bundle();
        args.putInt("foodAmount", foodAmount);
        args.putInt("tookAmount", tookAmount);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A dialog re-created by the framework has lost its caller's listener, so it closes.
        if (dialogListener == null) {
            dismiss();
        }
        foodAmount = requireArguments().getInt("foodAmount");
        tookAmount = requireArguments().getInt("tookAmount");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater layoutInflater = (requireActivity().getLayoutInflater());
        View view = layoutInflater.inflate(R.layout.dialog_edit_food_amount, null);

        builder.setView(view).setCancelable(true);
        dialog = builder.create();
        tvFoodAmountPerMeal = view.findViewById(R.id.tv_defa_amount_per_meal);
        tvFoodAmountPerMeal.setText(getString(R.string.food_serving_size, foodAmount));
        etFoodAmount = view.findViewById(R.id.et_defa_food_amount);
        etFoodAmount.setText(String.valueOf(tookAmount));

        foodAmountpicker = view.findViewById(R.id.np_defa_food_amount);
        foodAmountpicker.setMinValue(1);
        foodAmountpicker.setMaxValue(999);
        // The starting serving count uses integer division: 250 g eaten with a 100 g serving gives
        // 2, and 50 g gives 0, which is raised to the picker's minimum of 1.
        int value = tookAmount/foodAmount != 0 ? tookAmount/foodAmount : 1;
        foodAmountpicker.setValue(value);
        foodAmountpicker.setWrapSelectorWheel(false);
        foodAmountpicker.setOnValueChangedListener((picker, oldVal, newValue) -> {
            // Turning the picker overwrites any typed value; 3 servings of 100 g put 300 in the
            // field.
            tookAmount = foodAmount * newValue;
            etFoodAmount.setText(String.valueOf(tookAmount));
        });


        btnSave = view.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v -> {
            // An emptied field saves nothing; the tap is ignored.
            if (etFoodAmount.getText().toString().isEmpty()) {
                return;
            }
            // The value sent is whatever the field holds at that moment, whether it was typed or
            // set by the picker.
            dialogListener.onPositiveClicked(Integer.parseInt(etFoodAmount.getText().toString()));
            dialog.dismiss();
        });
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        return dialog;
    }

    /**
     * Must be set before the dialog is shown, since Save calls the listener directly; a dialog
     * created without it (as the framework re-creates one) closes itself.
     */
    public void setDialogListener(EditFoodAmountDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface EditFoodAmountDialogListener {
        void onPositiveClicked(int foodTookAmount);
    }
}
