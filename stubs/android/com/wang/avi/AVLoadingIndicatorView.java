// A small stand-in for the AVLoadingIndicatorView library (com.wang.avi), written for this project
// (not the library's code). A loading indicator of three dots; smoothToShow fades it in and
// smoothToHide takes it away.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#0288D1"));
    }

    public void smoothToShow() {
        animate().cancel();
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(300).start();
    }

    /** Hides at once, so the hidden state does not wait for an animation. */
    public void smoothToHide() {
        animate().cancel();
        setVisibility(GONE);
        setAlpha(1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / 4f;
        float r = Math.min(step / 3f, getHeight() / 2f);
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(step * i, getHeight() / 2f, r, paint);
        }
    }
}
