package com.dormeno.foobi.home.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dormeno.foobi.databinding.DialogCalendarBinding;

import java.util.Locale;

/**
 * Dialog fragment with a date picker. Tapping OK passes the chosen date as "yyyy-MM-dd" to the
 * registered listener.
 */
public class CalendarDialog extends AppCompatDialogFragment {

    private static final String TAG = "CalendarDialog";
    private CalendarDialogListener customDialogListener;

    private DialogCalendarBinding binding;

    private int year, month, day;

    /**
     * Used by the framework when it re-creates the dialog; the values come back from the arguments.
     */
    public CalendarDialog() {
    }

    /**
     * month is 1-12, as printed by "MM".
     */
    public CalendarDialog(int year, int month, int day) {
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        year = requireArguments().getInt("year");
        month = requireArguments().getInt("month");
        day = requireArguments().getInt("day");
        // A re-created dialog has lost the caller's listener, so it closes itself.
        if (customDialogListener == null) dismiss();
        binding = DialogCalendarBinding.inflate(requireActivity().getLayoutInflater());

        // DatePicker months are 0-11.
        binding.calendar.init(year, month - 1, day, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(binding.getRoot())
                .setCancelable(true)
                .setPositiveButton("확인", (dialog, which) -> {
                    String date = String.format(Locale.getDefault(), "%04d-%02d-%02d",
                            binding.calendar.getYear(), binding.calendar.getMonth() + 1, binding.calendar.getDayOfMonth());
                    if (customDialogListener != null) {
                        customDialogListener.onPositiveClicked(date);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton("취소", (dialog, which) -> dialog.dismiss());

        return builder.create();
    }

    public void setDialogListener(CalendarDialogListener listener) {
        this.customDialogListener = listener;
    }

    public interface CalendarDialogListener {
        void onPositiveClicked(String date);
    }
}
