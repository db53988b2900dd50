/*
 * Wraps an inflated TabDigit and plays one flip from a start value to a target value. Callers set
 * the start value, which shows it on all three tabs at once, then set the target, then call start.
 * The animator turns the flipping tab from 180 to 0 degrees and switches its face to the target
 * once the angle drops below 90. A layout listener sizes the inner container from the digit's
 * width and height plus a padding dimension, and styled attributes set corner size, text size and
 * padding.
 */
package com.lorberia.workout100days.ui.flip;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lorberia.workout100days.R;

public class TabDigitView extends FrameLayout {
    private int startValue;
    private int moveToValue;
    private TabDigit digitView;
    private ValueAnimator animator;


    public TabDigitView(Context context) {
        super(context);
        init(context, null);
    }

    public TabDigitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TabDigitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public TabDigitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tab_digit_view_layout, this, true);
        digitView = (TabDigit) v.findViewById(R.id.tabDigit);
        digitView.setDividerColor(Color.parseColor("#111111"));
        // Must follow the lookup of digitView, since each styled value is pushed straight into it.
        applyStyledAttributes(context, attrs);

        final FrameLayout container = (FrameLayout) v.findViewById(R.id.digitContainer);
        container.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout()
                    {

                        final int perWidth = digitView.flipTab.getTabWidth();
                        final int unused = perWidth - digitView.getViewWidth();
                        ViewGroup.LayoutParams params = container.getLayoutParams();

                        int padding = TabDigitView.this.getResources().getDimensionPixelSize(R.dimen.digitPadding);

                        params.height = digitView.getHeight() + padding;
                        // This works out to the digit view's width plus padding: with a tab width
                        // of 100 and a view width of 80, unused is 20 and the width is 100 - 20 +
                        // padding.
                        params.width = perWidth - unused + padding;
                        container.setLayoutParams(params);
                        container.invalidate();
                    }
                }
        );

        // Drives the flip angle from 180 down to 0 degrees over one second after a 250 ms delay,
        // eased by the interpolator set below.
        animator = ValueAnimator.ofFloat(180, 0);
        animator.setStartDelay(250);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // The angle is cut to whole degrees, and every frame resets all three faces, so
                // the flipping tab shows the start value until the angle drops below 90.
                digitView.flipTab.rotate((int) value);
                digitView.nextTab.setValue(moveToValue);
                digitView.flipTab.setValue(startValue);
                digitView.currentTab.setValue(startValue);
                // past the half turn the flipping tab shows the target value
                if (value < 90) {
                    digitView.flipTab.setValue(moveToValue);
                }
                digitView.invalidate();
            }
        });
        animator.setInterpolator(new FastOutSlowInInterpolator());
    }


    private void applyStyledAttributes(Context context, AttributeSet attrs) {
        if(attrs == null){
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabDigitView, 0, 0);
        if(a == null){
            return;
        }
        try {
            int unused;
            int unused2;

            // corner size
            int defVal = context.getResources().getDimensionPixelSize(R.dimen.tabDigitViewCornerSize);
            // Attributes are read by literal index into R.styleable.TabDigitView, so these reads
            // depend on that array's order.
            unused = a.getDimensionPixelSize(1, defVal);
            digitView.setCornerSize(unused);

            // text size
            defVal = context.getResources().getDimensionPixelSize(R.dimen.tabDigitViewTextSize);
            unused2 = a.getDimensionPixelSize(4, defVal);
            digitView.setTextSize(unused2);

            // padding
            defVal = context.getResources().getDimensionPixelSize(R.dimen.tabDigitViewPadding);
            // Unlike the two reads above, this one truncates the dimension instead of rounding it.
            unused = a.getDimensionPixelOffset(2, defVal);
            digitView.setPadding(unused);

        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters throws.
            a.recycle();
        }
    }

    public void start() {
        if (animator != null) {
            animator.start();
        }
    }

    public void setTextSize(int textSize) {
        digitView.setTextSize(textSize);
        invalidate();
    }

    public void setValueMoveTo(int value) {
        // Only stored; the update listener reads it on every frame, so it should be set before
        // start.
        moveToValue = value;
    }

    public void setValueStart(int value) {
        startValue = value;
        if (digitView != null) {
            digitView.nextTab.setValue(startValue);
            digitView.flipTab.setValue(startValue);
            digitView.currentTab.setValue(startValue);
            digitView.invalidate();
        }
    }
}
