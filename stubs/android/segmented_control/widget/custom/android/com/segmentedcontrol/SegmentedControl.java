// A small stand-in for the SegmentedControl library
// (segmented_control.widget.custom.android.com.segmentedcontrol), written for this project (not
// the library's code). A row of text segments; a tap selects a segment (up to the supported
// number at once, the oldest selection giving way), and, with reselection enabled, a tap on a
// selected segment is reported again as a reselection.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SegmentedControl extends LinearLayout {

    public interface OnSegmentSelectedListener {
        void onSegmentSelected(SegmentViewHolder segmentViewHolder, boolean isSelected, boolean isReselected);
    }

    /**
     * Every segment uses this one fixed colour here, whereas the library lets the selected and
     * unselected colours be set.
     */
    private static final int COLOR = Color.parseColor("#0288D1");

    private final List<SegmentViewHolder> selected = new ArrayList<>();
    private final List<OnSegmentSelectedListener> listeners = new ArrayList<>();
    private int supportedSelectionsCount = 1;
    private boolean distributeEvenly;
    private boolean reselectionEnabled;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        // This stub only passes attrs to LinearLayout, whereas the library reads its own XML
        // attributes here (such as segments, distributeEvenly and the colours), so none of them
        // take effect in this stub.
        super(context, attrs);
        // Segments always sit in one horizontal row in this stub, whereas the library can spread
        // them over several rows through its column count setting.
        setOrientation(HORIZONTAL);
    }

    public void addSegments(List<String> segments) {
        for (String data : segments) {
            SegmentViewHolder holder = new SegmentViewHolder(data);
            addView(holder.view, segmentParams());
        }
    }

    public void setSupportedSelectionsCount(int supportedSelectionsCount) {
        this.supportedSelectionsCount = supportedSelectionsCount;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(segmentParams());
        }
    }

    public void setReselectionEnabled(boolean reselectionEnabled) {
        this.reselectionEnabled = reselectionEnabled;
    }

    public void addOnSegmentSelectListener(OnSegmentSelectedListener listener) {
        listeners.add(listener);
    }

    private LayoutParams segmentParams() {
        return distributeEvenly
                ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private void onSegmentClicked(SegmentViewHolder holder) {
        if (holder.selectedState) {
            if (reselectionEnabled) {
                notifyListeners(holder, true, true);
            }
            return;
        }
        holder.setSelected(true);
        if (selected.size() > supportedSelectionsCount) {
            SegmentViewHolder oldest = selected.get(0);
            oldest.setSelected(false);
            notifyListeners(oldest, false, false);
        }
        notifyListeners(holder, true, false);
    }

    private void notifyListeners(SegmentViewHolder holder, boolean isSelected, boolean isReselected) {
        for (OnSegmentSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSegmentSelected(holder, isSelected, isReselected);
        }
    }

    /** One segment: its data (the label it shows) and its view. */
    public class SegmentViewHolder {
        private final String segmentData;
        private final TextView view;
        private boolean selectedState;

        SegmentViewHolder(String segmentData) {
            this.segmentData = segmentData;
            view = new TextView(getContext());
            view.setText(segmentData);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> onSegmentClicked(this));
            showState();
        }

        public String getSegmentData() {
            return segmentData;
        }

        /** Sets this segment's state without reporting it to the listeners. */
        public void setSelected(boolean isSelected) {
            selectedState = isSelected;
            selected.remove(this);
            if (isSelected) {
                selected.add(this);
            }
            showState();
        }

        private void showState() {
            GradientDrawable background = new GradientDrawable();
            background.setStroke(2, COLOR);
            background.setColor(selectedState ? COLOR : Color.WHITE);
            view.setBackground(background);
            view.setTextColor(selectedState ? Color.WHITE : COLOR);
            view.setSelected(selectedState);
        }
    }
}
