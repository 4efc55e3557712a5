/*
 * Shows a modal hour-and-minute picker and hands the chosen time to a caller-supplied listener
 * when Save is pressed. A caller builds it with the two-argument constructor, which stores the
 * starting time in the fragment arguments, then registers a listener with setDialogListener before
 * showing it. onCreateDialog reads the time back from the arguments, inflates the layout, bounds
 * both pickers and wires the two buttons; Cancel only dismisses.
 */
package com.dormeno.foobi.home.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dormeno.foobi.R;

public class TimeDialog extends AppCompatDialogFragment {

    private static final String TAG = "TimeDialog";
    /**
     * Not kept in the arguments, so it is null after the framework re-creates the fragment.
     */
    private TimeDialogListener customDialogListener;

    private AlertDialog dialog;
    private Button btnCancel, btnSave;
    private NumberPicker hourPicker, minutePicker;

    /**
     * Starting time read from the arguments; the Save handler reads the pickers instead of these
     * fields.
     */
    private int hour, minute;


    /**
     * Used by the framework when it re-creates the dialog; the values come back from the arguments.
     */
    public TimeDialog() {
    }

    /**
     * Values go into the arguments rather than fields so they survive re-creation through the
     * empty constructor.
     */
    public TimeDialog(int hour, int minute) {
        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("minute", minute);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState){
        hour = requireArguments().getInt("hour");
        minute = requireArguments().getInt("minute");
        // A re-created dialog has lost the caller's listener, so it closes itself.
        if (customDialogListener == null) dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_time_picker,null);

        builder.setView(dialogView).setCancelable(true);
        dialog = builder.create();

        hourPicker = dialogView.findViewById(R.id.np_hour);
        // Bounds are set before setValue so the starting value lands inside the 24-hour range.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(hour);

        minutePicker = dialogView.findViewById(R.id.np_min);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(minute);

        btnSave = dialogView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(view -> {
                    int hour = hourPicker.getValue();
                    int min = minutePicker.getValue();

                    customDialogListener.onPositiveClicked(hour, min);
                    dialog.dismiss();
        });

        btnCancel = dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        return dialog;
    }

    public void setDialogListener(TimeDialogListener listener){
        this.customDialogListener = listener;
    }

    public interface TimeDialogListener{
        void onPositiveClicked(int hour, int min);
    }

    /**
     * Only usable after onCreateDialog has run, since the pickers are assigned there and are null
     * before.
     */
    public void setHour(int hour){
        this.hourPicker.setValue(hour);
    }

    public void setMinute(int minute){
        this.minutePicker.setValue(minute);
    }
}
