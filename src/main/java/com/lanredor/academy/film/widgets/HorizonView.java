/*
 * Draws a rectangular frame outline inside a square view, and the outline can reshape and rotate
 * with device orientation. updateRatio derives a camera preview size from the screen size and two
 * ratios. startAnimations then tweens that size over 100 ms, and each frame calls updateLayout,
 * which resizes the view and rebuilds the rectangle from thirds of that size. updateRotation moves
 * the rectangle's edges so its shape blends between its own proportions and their transpose, while
 * setDegree and onDraw animate a separate canvas rotation. updateLayout has to run before
 * updateRotation, because it creates the path and the base edges that updateRotation reads.
 */
package com.lanredor.academy.film.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.lanredor.academy.film.custom.WeakHandler;

import unnamed.AnimationFrameListener;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.ViewAnimator;

public class HorizonView extends View {

    /**
     * The rectangle stroked in onDraw; it is null until updateLayout first runs.
     */
    public Path path;
    public Paint paint;
    public int screenWidth;
    public int screenHeight;

    /**
     * Set on each updateRatio call; onDraw strokes the path only when both this and needShow are
     * true.
     */
    public boolean visible;

    /**
     * Camera preview size in pixels as derived by updateRatio; the tweens in startAnimations
     * overwrite it on every frame.
     */
    public int ratioCameraWidth;
    public int ratioCameraHeight;
    public int thirdWidth;
    public int thirdHeight;

    /**
     * Current rectangle edges in view coordinates; updateRotation moves them away from the base
     * values.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Edges of the unreshaped rectangle as last computed by updateLayout, used as the reference
     * for updateRotation's offsets.
     */
    public int baseLeft;
    public int baseTop;
    public int baseRight;
    public int baseBottom;

    /**
     * Size the next tween starts from; zero means no tween has finished yet, so startAnimations
     * seeds it with the target size.
     */
    public int animStartWidth;
    public int animStartHeight;

    public Matrix matrix;
    /**
     * The last ratio pair accepted by updateRatio, used to skip recomputation when the same pair
     * arrives again.
     */
    public float lastRatio;
    public float lastAspect;

    public int layoutSize;

    public int lineColor;
    public boolean needShow;

    public int currentDegree = 0; // (in degrees) current render degree.
    public int startDegree = 0; // (in degrees) where the animation started from.
    public int targetDegree = 0; // (in degrees) where the animation should end.

    /**
     * Direction chosen by setDegree: true when onDraw should increase currentDegree over time.
     */
    public boolean clockwise = false;
    /**
     * Window, in AnimationUtils.currentAnimationTimeMillis time, during which onDraw interpolates
     * currentDegree.
     */
    public long startTime = 0;
    public long endTime = 0;

    public HorizonView(Context context) {
        super(context, null);
        init();
    }

    public HorizonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        lineColor = Color.WHITE;

        paint = new Paint();
        matrix = new Matrix();

        // Forces a software layer, so this view is rendered into an off-screen bitmap on the CPU.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public final void updateLayout() {
        // The frame is a third of the camera size on each axis, e.g. 1080 x 1920 gives 360 x 640.
        thirdWidth = (int) (ratioCameraWidth / 3.f);
        thirdHeight = (int) (ratioCameraHeight / 3.f);

        // The square side is the frame's diagonal (here sqrt(360² + 640²) ≈ 734) plus a scaled
        // 8-unit margin, so the frame fits inside the view at any canvas rotation about the
        // center.
        layoutSize = (int) Math.sqrt(Math.pow(thirdWidth, 2) + Math.pow(thirdHeight, 2)) + ScreenSizeAdapter.getInstance().scaleDimen(8);

        // Mutates the existing params, so the view needs layout params, for example from being
        // added to a parent, before this runs.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = layoutSize;
        params.width = layoutSize;

        setLayoutParams(params);

        // Centers the frame in the square: with side L, left = (L - 360) / 2 and right = L - left,
        // so both margins match up to int truncation.
        left = (int) ((layoutSize - thirdWidth) / 2.f);
        top = (int) ((layoutSize - thirdHeight) / 2.f);

        right = layoutSize - left;
        bottom = layoutSize - top;

        // Snapshot that updateRotation treats as the neutral shape.
        baseLeft = left;
        baseTop = top;
        baseRight = right;
        baseBottom = bottom;

        // Allocates a new path on each call, which happens on every tween frame.
        path = new Path();
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.lineTo(left, top);
        path.close();
    }

    public boolean isShowing() {
        return visible && needShow;
    }

    public void updateRatio(float lastRatio, float lastAspect, boolean visible, boolean animate) {
        // visible is stored even when the early return below skips the resize.
        this.visible = visible;

        // Exact float comparison: only an identical pair counts as unchanged.
        if (this.lastRatio == lastRatio && lastAspect == this.lastAspect) {
            return;
        }

        boolean mHorizontalView;

        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext());

        float screenRatio;
        // screenRatio is long side over short side, so it is at least 1, and mHorizontalView
        // records whether width is the long side.
        if (screenWidth > screenHeight) {
            screenRatio = screenWidth * 1.f / screenHeight;
            mHorizontalView = true;
        } else {
            screenRatio = screenHeight * 1.f / screenWidth;
            mHorizontalView = false;
        }

        // With a portrait 1080 x 1920 screen, screenRatio ≈ 1.78; if lastAspect equals that and
        // lastRatio is 2.0, the portrait branch sets width to 1920 and height to 1920 / 2.0 = 960.
        if (lastAspect == screenRatio) {
            if (lastRatio > screenRatio) {
                if (mHorizontalView) {
                    ratioCameraHeight = screenWidth;
                    ratioCameraWidth = (int) (ratioCameraHeight / lastRatio);
                } else {
                    ratioCameraWidth = screenHeight;
                    ratioCameraHeight = (int) (ratioCameraWidth / lastRatio);
                }
            } else {
                if (mHorizontalView) {
                    ratioCameraWidth = screenHeight;
                    ratioCameraHeight = (int) (ratioCameraWidth * lastRatio);
                } else {
                    ratioCameraHeight = screenWidth;
                    ratioCameraWidth = (int) (ratioCameraHeight * lastRatio);
                }

            }

        } else if (lastRatio < lastAspect) {
            // Reached when lastAspect differs from the screen ratio and lastRatio is below it: the
            // long screen side divided by lastAspect gives one dimension, and multiplying that by
            // lastRatio gives the other.
            if (mHorizontalView) {
                ratioCameraWidth = (int) (screenWidth / lastAspect);
                ratioCameraHeight = (int) (ratioCameraWidth * lastRatio);
            } else {
                ratioCameraHeight = (int) (screenHeight / lastAspect);
                ratioCameraWidth = (int) (ratioCameraHeight * lastRatio);
            }

        } else {
            // Same formulas as the lastRatio > screenRatio case above.
            if (mHorizontalView) {
                ratioCameraHeight = screenWidth;
                ratioCameraWidth = (int) (ratioCameraHeight / lastRatio);
            } else {
                ratioCameraWidth = screenHeight;
                ratioCameraHeight = (int) (ratioCameraWidth / lastRatio);
            }

        }

        startAnimations(animate);

        // Stored only when a new size was computed, so a repeated pair takes the early return
        // above.
        this.lastRatio = lastRatio;
        this.lastAspect = lastAspect;
    }

    // 启动动画
    public final void startAnimations(boolean animate) {
        // On the first call there is no previous size, so start equals target and the first tween
        // holds still instead of growing from zero.
        if (animStartWidth == 0 || animStartHeight == 0) {
            animStartWidth = ratioCameraWidth;
            animStartHeight = ratioCameraHeight;
        }

        // Width and height run as two separate 100 ms tweens, each calling updateLayout on its own
        // frames, so the path is rebuilt from whatever values both have reached so far.
        long duration = 100L;
        ViewAnimator.animateInt(duration, animStartWidth, ratioCameraWidth, new AnimationFrameListener() {
            @Override
            public void onFrame(float value) {
                setRatioWidthOf(HorizonView.this, (int) value);
                updateLayoutOf(HorizonView.this);
            }

            @Override
            public void onAnimationEnd() {
                // Remembers where this tween stopped so the next updateRatio animates from there;
                // a cancelled tween leaves the start size unchanged.
                setAnimStartWidthOf(HorizonView.this, getRatioWidthOf(HorizonView.this));
            }

            @Override
            public void onAnimationCancel() {
            }
        });

        ViewAnimator.animateInt(duration, animStartHeight, ratioCameraHeight, new AnimationFrameListener() {
            @Override
            public void onFrame(float value) {
                setRatioHeightOf(HorizonView.this, (int) value);
                updateLayoutOf(HorizonView.this);
            }

            @Override
            public void onAnimationEnd() {
                setAnimStartHeightOf(HorizonView.this, getRatioHeightOf(HorizonView.this));
            }

            @Override
            public void onAnimationCancel() {
            }
        });
    }

    // 根据旋转角度更新框线
    public void updateRotation(float rotation) {
        float radio = 0;
        // Java's % keeps the sign, so a negative remainder is shifted up by 360 to land in 0..359.
        float degree = rotation % 360;

        if (degree < 0) {
            degree = degree + 360;
        }

        float maxDegree = 90;

        // Folds the angle so that 0 and 180 map to 90, and 90 and 270 map to 0, changing linearly
        // in between; e.g. 330 gives 330 % 90 = 60 and 45 gives 45.
        if (degree >= 0 && degree < 90) {
            radio = maxDegree - degree;
        } else if (degree >= 90 && degree < 180) {
            radio = degree % (maxDegree);
        } else if (degree >= 180 && degree < 270) {
            radio = maxDegree - (degree % (maxDegree));
        } else if (degree >= 270 && degree < 360) {
            radio = degree % maxDegree;
        }

        // 限制在 30 到 60 度之间
        if (!(radio <= 60 && radio >= 30)) {
            // Values above 60 clamp to 60 and values below 30 clamp to 30, so 0 and 180 settle on
            // 60, and 90 and 270 settle on 30.
            if (radio > 60 && radio <= 90) {
                radio = 60;
            } else {
                radio = 30;
            }
        }

        // offset runs from 0 at 60 to (thirdWidth - thirdHeight) / 2 at 30. With a 360 x 640
        // frame, 45 gives 0.5 * (360 - 640) / 2 = -70, which reshapes it to 500 x 500, and 30
        // gives -140, which turns it into 640 x 360.
        int offset = (int) ((60 - radio) / 30 * (thirdWidth - thirdHeight) / 2.f);

        int pathLeft = baseLeft + offset;
        int pathRight = baseRight - offset;
        int pathTop = baseTop - offset;
        int pathBottom = baseBottom + offset;

        // Publishes the reshaped edges; the base edges stay untouched, so each call works from the
        // neutral shape instead of accumulating.
        left = pathLeft;
        top = pathTop;
        right = pathRight;
        bottom = pathBottom;

        // Reuses the existing path instead of allocating; postInvalidate schedules the redraw and
        // may be called off the UI thread.
        path.reset();
        path.moveTo(pathLeft, pathTop);
        path.lineTo(pathRight, pathTop);
        path.lineTo(pathRight, pathBottom);
        path.lineTo(pathLeft, pathBottom);
        path.lineTo(pathLeft, pathTop);
        path.close();

        postInvalidate();
    }

    // 延迟100毫秒的刷新ui
    public void postInvalidateDelayed(WeakHandler weakHandler) {
        // A null handler makes this a no-op; otherwise the redraw is posted to the handler 100 ms
        // later.
        if (weakHandler != null) {
            weakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postInvalidate();
                }
            }, 100L);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rotation animates at 720 degrees per second: 50 ms after starting clockwise from 0,
        // degree = 50 * 720 / 1000 = 36.
        if (currentDegree != targetDegree) {
            final long curTime = AnimationUtils.currentAnimationTimeMillis();
            if (curTime < endTime) {
                final int deltaTime = (int) (curTime - startTime);
                final int degree = startDegree + (clockwise ? deltaTime : -deltaTime) * 720 / 1000;
                // Normalizes into 0..359 for both directions; invalidate keeps frames coming until
                // endTime, after which currentDegree snaps to the target.
                currentDegree = (degree >= 0) ? (degree % 360) : (degree % 360 + 360);
                invalidate();
            } else {
                currentDegree = targetDegree;
            }
        }

        // Rotates opposite to currentDegree about the view center, replacing whatever matrix the
        // canvas had.
        matrix.setRotate(-currentDegree, getWidth() / 2.f, getHeight() / 2.f);
        canvas.setMatrix(matrix);

        if (!visible) {
            return;
        }

        if (!needShow) {
            return;
        }

        paint.setColor(lineColor);
        // The accent color is drawn fully opaque and any other color at half alpha (128); the
        // stroke width is the same in both cases.
        if (lineColor == ScreenSizeAdapter.getInstance().getAccentColor()) {
            paint.setAlpha(255);
            paint.setStrokeWidth(ScreenSizeAdapter.getInstance().getLineWidth());
        } else {
            paint.setAlpha(128);
            paint.setStrokeWidth(ScreenSizeAdapter.getInstance().getLineWidth());
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawPath(path, paint);
    }

    public void setDegree(int degree) {
        // Normalizes into 0..359, so -90 becomes 270; asking again for the current target restarts
        // nothing.
        degree = (degree >= 0) ? (degree % 360) : (degree % 360 + 360);
        if (degree == targetDegree) {
            return;
        }

        targetDegree = degree;
        // Starts from wherever the running animation has reached, so a new target mid-turn
        // continues from the current angle.
        startDegree = currentDegree;
        startTime = AnimationUtils.currentAnimationTimeMillis();

        // Picks the shorter way round. From 350 to 10, the raw delta -340 becomes 20, clockwise,
        // lasting 20 * 1000 / 720 = 27 ms. From 10 to 350, the delta 340 becomes -20,
        // counterclockwise.
        int deltaDegree = targetDegree - currentDegree;
        deltaDegree = (deltaDegree < 0) ? (deltaDegree + 360) : deltaDegree;
        deltaDegree = (deltaDegree > 180) ? (deltaDegree - 360) : deltaDegree;
        clockwise = deltaDegree >= 0;

        endTime = startTime + Math.abs(deltaDegree) * 1000 / 720;
        invalidate();
    }

    public void setOrientation(int orientation) {
        setDegree(orientation);
    }

    public int getRatioCameraHeight() {
        return ratioCameraHeight;
    }

    public int getRatioCameraWidth() {
        return ratioCameraWidth;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    /**
     * The value is used directly as an ARGB color in onDraw and compared with the accent color; it
     * is not resolved as a resource.
     */
    public void setLineColor(int colorId) {
        lineColor = colorId;
    }

    /**
     * These static accessors let the tween listeners in startAnimations read and write this view's
     * fields; each setter returns the value it stored.
     */
    public static void updateLayoutOf(HorizonView target) {
        target.updateLayout();
    }

    public static int getRatioWidthOf(HorizonView target) {
        return target.ratioCameraWidth;
    }

    public static int getRatioHeightOf(HorizonView target) {
        return target.ratioCameraHeight;
    }

    public static int setRatioWidthOf(HorizonView target, int ratioWidth) {
        return target.ratioCameraWidth = ratioWidth;
    }

    public static int setRatioHeightOf(HorizonView target, int ratioHeight) {
        return target.ratioCameraHeight = ratioHeight;
    }

    public static int setAnimStartWidthOf(HorizonView target, int animStartWidth) {
        return target.animStartWidth = animStartWidth;
    }

    public static int setAnimStartHeightOf(HorizonView target, int animStartHeight) {
        return target.animStartHeight = animStartHeight;
    }
}
