/*
 * Draws three filled, anti-aliased white dots in a row, sized by setPointSize and redrawn whenever
 * the size changes.
 */
package com.lanredor.academy.film.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LooksMorePointView extends View {

    public int margin;
    public int radius;

    public Paint paint;

    public LooksMorePointView(Context context) {
        super(context);
        init();
    }

    public LooksMorePointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LooksMorePointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dot centers sit at x = (margin + radius) times 1, 3 and 5 on one row. For example,
        // radius 4 and margin 2 give centers at 6, 18 and 30 with 4 px gaps, and the row needs 36
        // px of width including the trailing margin.
        canvas.drawCircle(margin + radius, margin + radius, radius, paint);
        canvas.drawCircle(3 * (margin + radius), margin + radius, radius, paint);
        canvas.drawCircle(5 * (margin + radius), margin + radius, radius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * Both values start at 0, so the dots have no size until this is called; postInvalidate lets
     * it be called off the UI thread.
     */
    public void setPointSize(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
        postInvalidate();
    }
}
