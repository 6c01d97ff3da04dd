/*
 * Paints one anti-aliased circle whose center and radius come from the size given to setSize, not
 * from the view's measured bounds.
 */
package com.lanredor.academy.film.widgets.cover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.ScreenSizeAdapter;

/**
 * Draws a filled circle sized by {@link #setSize(int, int)}.
 */
public class ModeScaleView extends View {
    public Paint paint;
    public int width;
    public int height;

    public ModeScaleView(Context context) {
        this(context, null);
    }

    public ModeScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModeScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a width of 101 gives center 50 and radius 50; before setSize both are
        // 0, so the radius is 0.
        canvas.drawCircle(width / 2, height / 2, width / 2, paint);
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(ScreenSizeAdapter.getInstance().getMediumMargin());
        paint.setAntiAlias(true);
    }

    public void setSize(int width, int height) {
        this.width = width;
        // Only stores the values and asks for no redraw, so a later draw pass picks them up.
        this.height = height;
    }
}
