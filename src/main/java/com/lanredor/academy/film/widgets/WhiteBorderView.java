/*
 * Draws a white, anti-aliased rectangular outline around the view's bounds. The paint and stroke
 * width are set once at construction. onSizeChanged stores the size that onDraw uses, so before
 * the first size callback the rectangle is computed from zero width and height.
 */
package com.lanredor.academy.film.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.ScreenSizeAdapter;

public class WhiteBorderView extends View {
    public Paint paint;
    /**
     * Copied from onSizeChanged; both stay 0 until the view is first sized.
     */
    public int viewWidth;
    public int viewHeight;
    public float strokeWidth;

    public WhiteBorderView(Context context) {
        this(context, null );
    }

    public WhiteBorderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteBorderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the whole border stays inside the view
        canvas.drawRect(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public final void initPaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The stroke width is the difference of two screen-adapter dimensions. onDraw insets the
        // rectangle by half of this value, so the two must stay in step.
        strokeWidth = ScreenSizeAdapter.getInstance().get2dp() - ScreenSizeAdapter.getInstance().scaleDimen(2);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }
}
