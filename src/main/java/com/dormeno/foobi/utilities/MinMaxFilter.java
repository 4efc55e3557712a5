package com.dormeno.foobi.utilities;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an EditText's value a number within [min, max]. A keystroke whose resulting text is not
 * such a number is dropped; clearing the field is allowed.
 */
public class MinMaxFilter implements InputFilter {
    private final double min;
    private final double max;

    public MinMaxFilter(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 입력이 반영된 후의 전체 문자열
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            if (value >= min && value <= max) {
                return null; // 그대로 허용
            }
        } catch (NumberFormatException e) {
            // 숫자가 아니면 거부
        }
        return "";
    }
}
