/*
 * A custom view that draws three cards into the same rectangle and picks what shows by clipping.
 * nextTab is clipped to the top half and currentTab to the bottom half. flipTab is turned about
 * the horizontal midline and clipped to whichever half it is over. Tab setters never invalidate,
 * so a caller sets values and rotation, then calls invalidate itself.
 */
package com.lorberia.workout100days.ui.flip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flip-card digit. The top half shows nextTab's value and the bottom half currentTab's; flipTab
 * is the leaf that turns over between them: at 180 degrees it lies flat on the top half, at 0
 * flat on the bottom half.
 */
public class TabDigit extends View {

    public final Tab currentTab = new Tab();
    public final Tab nextTab = new Tab();
    public final Tab flipTab = new Tab();

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Rect textBounds = new Rect();
    private final RectF cardRect = new RectF();
    private final Matrix matrix = new Matrix();

    private int cornerSize;
    private int padding;

    public TabDigit(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#333333"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 40 scaled pixels, converted to pixels through scaledDensity.
        textPaint.setTextSize(40 * getResources().getDisplayMetrics().scaledDensity);
        dividerPaint.setStrokeWidth(2);
        // At rest, the top half therefore shows flipTab's value drawn over nextTab's.
        flipTab.rotate(180);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
        invalidate();
    }

    /**
     * Text size and padding change the measured size, so they request a layout; the corner and
     * divider setters only redraw.
     */
    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        requestLayout();
    }

    /**
     * This single-argument padding is separate from View's own padding and is read only in
     * onMeasure.
     */
    public void setPadding(int padding) {
        this.padding = padding;
        requestLayout();
    }

    public int getViewWidth() {
        return getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: an 8 measuring 50 by 70 px with padding 10 asks for 70 by 90, and resolveSize
        // then fits that to the parent's specs.
        textPaint.getTextBounds("8", 0, 1, textBounds);
        int width = textBounds.width() + 2 * padding;
        int height = textBounds.height() + 2 * padding;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        // All cards share this full-view rectangle; the clips below choose which half of each
        // appears.
        cardRect.set(0, 0, getWidth(), getHeight());

        canvas.save();
        canvas.clipRect(0, 0, getWidth(), middle);
        nextTab.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.clipRect(0, middle, getWidth(), getHeight());
        currentTab.draw(canvas);
        canvas.restore();

        // The leaf shows its top half while it is above the middle line, its bottom half after.
        canvas.save();
        // Example: rotation 120 counts as upper, so it is drawn at -60 degrees and clipped to the
        // top half. Rotation 60 is drawn at 60 and clipped to the bottom half. Exactly 90 counts
        // as upper and is drawn at -90, edge-on.
        boolean upper = flipTab.rotation >= 90;
        FlipTransforms.rotateXMatrix(matrix, upper ? flipTab.rotation - 180 : flipTab.rotation);
        // preTranslate moves the midline's centre to the origin before rotating, and postTranslate
        // moves it back, so the leaf turns about the middle line.
        matrix.preTranslate(-getWidth() / 2f, -middle);
        matrix.postTranslate(getWidth() / 2f, middle);
        canvas.concat(matrix);
        if (upper) {
            canvas.clipRect(0, 0, getWidth(), middle);
        } else {
            canvas.clipRect(0, middle, getWidth(), getHeight());
        }
        flipTab.draw(canvas);
        canvas.restore();

        canvas.drawLine(0, middle, getWidth(), middle, dividerPaint);
    }

    /**
     * One card of the digit: its value and how far it is turned.
     */
    public class Tab {
        private int value;
        private int rotation;

        public void setValue(int value) {
            this.value = value;
        }

        public void rotate(int degrees) {
            rotation = degrees;
        }

        public int getTabWidth() {
            return getWidth();
        }

        void draw(Canvas canvas) {
            canvas.drawRoundRect(cardRect, cornerSize, cornerSize, backgroundPaint);
            // ascent is negative, so this centres the glyph: an ascent of -40 and a descent of 10
            // put the baseline 15 px below the centre.
            float baseline = cardRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(value), cardRect.centerX(), baseline, textPaint);
        }
    }
}
