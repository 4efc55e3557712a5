// A small stand-in for the CollapsibleCalendarView library's CollapsibleCalendar
// (com.shrikanthravi.collapsiblecalendarview.widget), written for this project (not the library's
// code). A month calendar with a header (previous, month title, next, setting buttons) that shows
// either the whole month (expanded) or the week of the selected day (weekly view). Tapping a day
// selects it and tells the day select listener.
package com.shrikanthravi.collapsiblecalendarview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shrikanthravi.collapsiblecalendarview.data.Day;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CollapsibleCalendar extends LinearLayout {

    public interface OnDaySelectListener {
        void onDaySelect();
    }

    private static final int SELECTED_COLOR = Color.parseColor("#0288D1");

    private final TextView prevButton;
    private final TextView titleView;
    private final TextView nextButton;
    private final TextView settingButton;
    private final LinearLayout weeks;
    // The first day of the month shown.
    private final Calendar shown = new GregorianCalendar();
    private Day selectedDay;
    private Day currentDay;
    private boolean expanded;
    private OnDaySelectListener daySelectListener;

    public CollapsibleCalendar(Context context) {
        this(context, null);
    }

    public CollapsibleCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        prevButton = headerText("\u2039");
        titleView = headerText("");
        nextButton = headerText("\u203A");
        settingButton = headerText("\u2630");
        header.addView(prevButton);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(nextButton);
        header.addView(settingButton);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            weekdays.addView(cell(names[i]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    /** Marks the given day of the month shown as the current day. */
    public void setCurrentDay(int day) {
        currentDay = new Day(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), day);
        render();
    }

    /** Selects the day (out-of-range values roll over, as in Calendar), shows its month and tells the listener. */
    public void select(Day day) {
        Calendar c = new GregorianCalendar(day.getYear(), day.getMonth(), day.getDay());
        selectedDay = new Day(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        shown.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        render();
        if (daySelectListener != null) {
            daySelectListener.onDaySelect();
        }
    }

    public Day getSelectedDay() {
        return selectedDay;
    }

    public void setDaySelectListener(OnDaySelectListener listener) {
        daySelectListener = listener;
    }

    public boolean getExpanded() {
        return expanded;
    }

    /** Shows the whole month, animating over the given milliseconds. */
    public void expand(int duration) {
        TransitionManager.beginDelayedTransition(this, new AutoTransition().setDuration(duration));
        expanded = true;
        render();
    }

    /** Collapses to the week of the selected day. */
    public void setWeeklyView() {
        TransitionManager.beginDelayedTransition(this);
        expanded = false;
        render();
    }

    public void nextMonth() {
        shown.add(Calendar.MONTH, 1);
        render();
    }

    public void prevMonth() {
        shown.add(Calendar.MONTH, -1);
        render();
    }

    public void setNextMonthOnClickListener(View.OnClickListener listener) {
        nextButton.setOnClickListener(listener);
    }

    public void setPrevMonthOnClickListener(View.OnClickListener listener) {
        prevButton.setOnClickListener(listener);
    }

    public void setSettingOnClickListener(View.OnClickListener listener) {
        settingButton.setOnClickListener(listener);
    }

    private TextView headerText(String text) {
        TextView view = cell(text);
        view.setTextSize(18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private boolean isShownDay(Day day, int dayOfMonth) {
        return day != null && day.getYear() == shown.get(Calendar.YEAR)
                && day.getMonth() == shown.get(Calendar.MONTH) && day.getDay() == dayOfMonth;
    }

    private void render() {
        int year = shown.get(Calendar.YEAR);
        int month = shown.get(Calendar.MONTH);
        titleView.setText(String.format("%d.%02d", year, month + 1));

        weeks.removeAllViews();
        int offset = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        int selectedWeek = 0;
        LinearLayout week = null;
        for (int i = 0; i < offset + days || i % 7 != 0; i++) {
            if (i % 7 == 0) {
                week = new LinearLayout(getContext());
                weeks.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            int dayOfMonth = i - offset + 1;
            TextView cell = cell(dayOfMonth >= 1 && dayOfMonth <= days ? String.valueOf(dayOfMonth) : "");
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            cell.setPadding(0, pad, 0, pad);
            if (dayOfMonth >= 1 && dayOfMonth <= days) {
                cell.setOnClickListener(v -> select(new Day(year, month, dayOfMonth)));
                if (isShownDay(currentDay, dayOfMonth)) {
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                }
                if (isShownDay(selectedDay, dayOfMonth)) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(SELECTED_COLOR);
                    cell.setBackground(circle);
                    cell.setTextColor(Color.WHITE);
                    selectedWeek = i / 7;
                }
            }
            week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (!expanded) {
            for (int w = 0; w < weeks.getChildCount(); w++) {
                weeks.getChildAt(w).setVisibility(w == selectedWeek ? VISIBLE : GONE);
            }
        }
    }
}
