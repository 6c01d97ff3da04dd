/*
 * Draws a level indicator that onRotationChanged switches between two modes. When the z reading
 * exceeds 0.75 in magnitude it shows a bubble that moves with x and y over a fixed centre circle.
 * Otherwise it shows a rectangle rotated by the tilt angle, whose proportions blend between the
 * current size and its swap, plus an unrotated marker rectangle that moves vertically with alpha.
 * setAspectRatio must run first: it picks a target size that animateSize copies or animates into
 * currentWidth and currentHeight, and onRotationChanged does nothing while either is zero. Paints
 * switch between ThemeConfig's active and inactive looks when a reading sits near a level or snap
 * position.
 */
package com.lanredor.academy.film.widgets;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import unnamed.DisplayUtils;
import unnamed.ThemeConfig;

public class HorizonCircleRectView extends View {

    /**
     * rectPaint draws the rotated rectangle, centerPaint the fixed centre circle, movingPaint the
     * bubble and borderPaint the horizon marker; borderPaint is left out of setHorizontal and is
     * restyled by onRotationChanged instead.
     */
    public Paint rectPaint;
    public Paint centerPaint;
    public Paint movingPaint;
    public Paint borderPaint;

    /**
     * Circle radius in pixels, recomputed by updateRadius on every circle-mode draw and after each
     * accepted aspect ratio change.
     */
    public int radius;
    /**
     * Width that setHorizontal applies to centerPaint; starts at the inactive theme width and
     * becomes the active width on each circle-mode rotation update.
     */
    public int strokeWidth;
    /**
     * Rectangle rotation in radians, possibly snapped; onDraw converts it to degrees and rotates
     * the canvas about the screen centre.
     */
    public double angle;
    public float circleX;
    public float circleY;
    /**
     * Rectangle geometry written by updateRect, which centres the rectangle on the screen before
     * rotation.
     */
    public float rectLeft;
    public float rectTop;
    public float rectWidth;
    public float rectHeight;

    /**
     * Set when the marker first lands strictly within 2.5 px of the screen centre; while set,
     * readings 2.5 to 5 px away stay pinned to the centre in the active look.
     */
    public boolean snapped;
    /**
     * Vertical centre of the marker rectangle in screen pixels, derived from alpha in
     * onRotationChanged.
     */
    public float horizonY;
    /**
     * Last arguments accepted by setAspectRatio; a call repeating both is skipped. Both start at
     * 0, so the first call with any nonzero value is processed.
     */
    public float lastRatioX;
    public float lastRatioY;
    /**
     * circleMode selects which shape onDraw paints and circleHidden suppresses the bubble;
     * onRotationChanged sets both together.
     */
    public boolean circleMode = true;
    public boolean circleHidden;

    /**
     * fromWidth and fromHeight are where a size animation starts, targetWidth and targetHeight
     * where it ends; setAspectRatio sets the targets.
     */
    public ValueAnimator sizeAnimator;
    public int fromWidth;
    public int fromHeight;
    public int targetWidth;
    public int targetHeight;

    /**
     * Size the rectangles are built from, stepped by sizeAnimator; at zero tilt the rectangle is
     * currentHeight/3 wide and currentWidth/3 tall.
     */
    public int currentWidth;
    public int currentHeight;

    /**
     * Filled by setAspectRatio from DisplayUtils' landscape height and portrait height
     * respectively.
     */
    public int viewportWidth;
    public int viewportHeight;

    /**
     * True while the magnitude of alpha exceeds 30, which hides the marker rectangle.
     */
    public boolean outOfRange = false;

    public int viewWidth;
    public int viewHeight;

    /**
     * Static, so shared by every instance: selects portrait dimensions in updateRadius and swaps
     * the x and y axes of the bubble.
     */
    public static boolean reversed;

    /**
     * Screen size read once in init; every drawing coordinate is centred on these values rather
     * than on the size reported to onSizeChanged.
     */
    public int viewWidthPx;
    public int viewHeightPx;

    /**
     * Static and shared across instances; records whether the paints have the active look so
     * callers can skip redundant setHorizontal calls. init resets it to false.
     */
    public static boolean horizontal;

    /**
     * Switches rectPaint, centerPaint and movingPaint between the theme's active look (alpha 255)
     * and inactive look (alpha 128), and updates the shared horizontal flag. centerPaint takes its
     * width from the strokeWidth field, not from the theme.
     */
    private void setHorizontal(boolean isHorizontal){
        if(isHorizontal){
            horizontal = true;
            rectPaint.setAlpha(255);  //透明度
            rectPaint.setStrokeWidth(ThemeConfig.getInstance().getActiveStrokeWidth());
            rectPaint.setColor(ThemeConfig.getInstance().getActiveColor());
            centerPaint.setAlpha(255);
            centerPaint.setStrokeWidth(strokeWidth);
            centerPaint.setColor(ThemeConfig.getInstance().getActiveColor());
            movingPaint.setAlpha(255);
            movingPaint.setColor(ThemeConfig.getInstance().getActiveColor());
        } else {
            horizontal = false;
            rectPaint.setAlpha(128);  //透明度
            rectPaint.setStrokeWidth(ThemeConfig.getInstance().getInactiveStrokeWidth());
            rectPaint.setColor(ThemeConfig.getInstance().getInactiveColor());
            centerPaint.setAlpha(128);
            centerPaint.setStrokeWidth(strokeWidth);
            centerPaint.setColor(ThemeConfig.getInstance().getInactiveColor());
            movingPaint.setAlpha(128);
            movingPaint.setColor(ThemeConfig.getInstance().getInactiveColor());
        }
    }

    public HorizonCircleRectView(Context context) {
        this(context, null);
    }

    public HorizonCircleRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init builds the paints before any setter or draw can use
     * them.
     */
    public HorizonCircleRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        viewWidthPx = DisplayUtils.screenWidthPx;
        viewHeightPx = DisplayUtils.screenHeightPx;
        horizontal = false;

        // All four paints start in the inactive look with stroke style; borderPaint and rectPaint
        // start white while the other two take the theme's inactive colour.
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);  //设置空心
        borderPaint.setAlpha(128);
        borderPaint.setStrokeWidth(ThemeConfig.getInstance().getInactiveStrokeWidth());
        borderPaint.setColor(Color.WHITE);

        rectPaint = new Paint();    //设置画笔
        rectPaint.setAntiAlias(true);  //设置锯齿处理（四个角）
        rectPaint.setStyle(Paint.Style.STROKE);  //设置空心
        rectPaint.setAlpha(128);  //透明度
        rectPaint.setStrokeWidth(ThemeConfig.getInstance().getInactiveStrokeWidth());
        rectPaint.setColor(Color.WHITE);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setAlpha(128);
        centerPaint.setStrokeWidth(ThemeConfig.getInstance().getInactiveStrokeWidth());
        centerPaint.setColor(ThemeConfig.getInstance().getInactiveColor());
        centerPaint.setStrokeCap(Paint.Cap.ROUND);
        centerPaint.setStrokeJoin(Paint.Join.ROUND);

        movingPaint = new Paint();    //设置画笔
        movingPaint.setAntiAlias(true);  //设置锯齿处理（四个角）
        movingPaint.setStyle(Paint.Style.STROKE);  //设置空心
        movingPaint.setAlpha(128);  //透明度
        movingPaint.setStrokeWidth(ThemeConfig.getInstance().getInactiveStrokeWidth());
        movingPaint.setColor(ThemeConfig.getInstance().getInactiveColor());
        movingPaint.setStrokeCap(Paint.Cap.ROUND);
        movingPaint.setStrokeJoin(Paint.Join.ROUND);

        // Seeds the value that setHorizontal later applies to centerPaint.
        strokeWidth = ThemeConfig.getInstance().getInactiveStrokeWidth();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius is refreshed on every draw because the reversed flag and screen dimensions it
        // reads can change between frames.
        if (circleMode) {
            updateRadius();
            if (!circleHidden) {
                canvas.drawCircle(circleX, circleY, radius, movingPaint);
            }
            // The centre circle shares the bubble's radius, so the two coincide when the bubble is
            // pinned to the centre.
            canvas.drawCircle(viewWidthPx * 1.0f / 2.0f, viewHeightPx * 1.0f / 2.0f, radius, centerPaint);
        } else {
            // The marker is drawn before the canvas is rotated so it stays level; it is
            // currentHeight/3 wide and currentWidth/3 tall, centred horizontally at horizonY.
            // Example: currentWidth 1080, currentHeight 1920 and a 1080 px screen give a 640 by
            // 360 box from x 220 to 860.
            if(!outOfRange){
                RectF arrowRect = new RectF((viewWidthPx - currentHeight/3.0f)/2.0f, horizonY - currentWidth/3.0f/2.0f, (viewWidthPx - currentHeight/3.0f)/2.0f + currentHeight/3.0f, horizonY + currentWidth/3.0f/2.0f);
                canvas.drawRect(arrowRect, borderPaint);
            }
            // Rotates about the screen centre (integer division) so the centred rectangle spins in
            // place; only the rectangle drawn after this is affected.
            canvas.rotate((float)Math.toDegrees(angle), viewWidthPx/2, viewHeightPx/2);
            RectF rectF = new RectF(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight);
            canvas.drawRect(rectF, rectPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Takes the shorter side of the current orientation's screen size, truncates min/3·0.4, then
     * halves it and subtracts strokeWidth. Example: min 1080 and strokeWidth 4 give 144, then
     * 144/2 − 4 = 68, with the two dp(8) terms cancelling when dp returns the same value both
     * times.
     */
    public final void updateRadius() {
        int min;
        int w;
        int h;
        if (reversed) {
            w = DisplayUtils.getPortraitWidth(getContext());
            h = DisplayUtils.getPortraitHeight(getContext());
            min = Math.min(w, h);
        } else {
            w = DisplayUtils.getLandscapeWidth(getContext());
            h = DisplayUtils.getLandscapeHeight(getContext());
            min = Math.min(w, h);
        }
        min = (int) (min / 3.0f * 0.4f);

        radius = min + ThemeConfig.getInstance().dp(8) - ThemeConfig.getInstance().dp(8);
        radius = (int) (radius * 1.0f / 2.0f - strokeWidth);

    }

    /**
     * Chooses a target size for aspect ratio ratioWidth:height against the viewport, then
     * refreshes the radius and resizes through animateSize, animated when b is true. targetRatio
     * is the viewport's long side over its short side, and the first branch needs height to equal
     * it exactly as a float.
     */
    public void setAspectRatio(float ratioWidth, float height, boolean b) {
        if(lastRatioX != ratioWidth || height != lastRatioY){
            float targetRatio;
            boolean landscape;
            viewportWidth = DisplayUtils.getLandscapeHeight(getContext());
            viewportHeight = DisplayUtils.getPortraitHeight(getContext());
            // base on longer side
            if (viewportWidth > viewportHeight) {
                // landscape viewport
                targetRatio = viewportWidth * 1.0f / viewportHeight;
                landscape = true;
            } else {
                // portrait viewport
                targetRatio = viewportHeight * 1.0f / viewportWidth;
                landscape = false;
            }

            if (height == targetRatio) {
                // With height matching the viewport ratio, a wider ratioWidth fills the long side
                // and divides by the ratio; otherwise the short side is filled and multiplied by
                // it.
                if (ratioWidth > targetRatio) {
                    // width first
                    if (landscape) {
                        targetWidth = viewportWidth;
                        targetHeight = (int) (targetWidth / ratioWidth);
                    } else {
                        targetHeight = viewportHeight;
                        targetWidth = (int) (targetHeight / ratioWidth);
                    }
                } else {
                    // height first
                    if (landscape) {
                        targetHeight = viewportHeight;
                        targetWidth = (int) (targetHeight * ratioWidth);
                    } else {
                        targetWidth = viewportWidth;
                        targetHeight = (int) (targetWidth * ratioWidth);
                    }
                }
            } else {
                // Example: a 1080 by 2340 viewport (portrait), ratioWidth 1.5 and height 3 give
                // targetWidth 2340/3 = 780 and targetHeight 780·1.5 = 1170.
                if (ratioWidth < height) {
                    if (landscape) {
                        targetHeight = (int) (viewportWidth / height);
                        targetWidth = (int) (targetHeight * ratioWidth);
                    } else {
                        targetWidth = (int) (viewportHeight / height);
                        targetHeight = (int) (targetWidth * ratioWidth);
                    }
                } else {
                    if (landscape) {
                        targetWidth = viewportWidth;
                        targetHeight = (int) (targetWidth / ratioWidth);
                    } else {
                        targetHeight = viewportHeight;
                        targetWidth = (int) (targetHeight / ratioWidth);
                    }
                }
            }

            // The stored arguments are updated only after the new target is applied, so a repeated
            // call skips all of this.
            updateRadius();
            animateSize(b);

            lastRatioX = ratioWidth;
            lastRatioY = height;
        }
    }

    /**
     * Handles each sensor reading: x, y and z choose the mode, bubble position and rectangle tilt,
     * alpha places the marker, and the view is invalidated at the end. Nothing happens until
     * animateSize has produced a nonzero size, which also keeps updateRect from dividing by zero.
     */
    public void onRotationChanged(float x, float y, float z, double alpha) {
        if(currentHeight != 0 && currentWidth != 0){
            if(Math.abs(alpha) <= 30){
                // Offset from centre grows linearly with alpha, about currentWidth·alpha/90.
                // Example: currentWidth 1080 and alpha 9 put the marker about 108 px below centre.
                horizonY = (float) (viewHeightPx / 2 + (currentWidth/3.0f)*(alpha/90)/(0.33333333));
                // Within 5 px the marker may snap: readings strictly within 2.5 px pin it and turn
                // on the active look once; readings 2.5 to 5 px away stay pinned only if already
                // snapped, otherwise they show the inactive look.
                if(Math.abs(horizonY -viewHeightPx*1.0f/2.0f) <= 5){
                    if(horizonY < viewHeightPx*1.0f/2.0f && horizonY > viewHeightPx*1.0f/2.0f - 2.5f){
                        horizonY = viewHeightPx*1.0f/2.0f;
                        if(!snapped){
                            snapped = true;
                            borderPaint.setAlpha(255);  //透明度
                            borderPaint.setStrokeWidth(ThemeConfig.getInstance().getActiveStrokeWidth());
                            borderPaint.setColor(ThemeConfig.getInstance().getActiveColor());
                        }
                    }else if(horizonY > viewHeightPx*1.0f/2.0f && horizonY < viewHeightPx*1.0f/2.0f + 2.5f){
                        horizonY = viewHeightPx*1.0f/2.0f;
                        if(!snapped){
                            snapped = true;
                            borderPaint.setAlpha(255);  //透明度
                            borderPaint.setStrokeWidth(ThemeConfig.getInstance().getActiveStrokeWidth());
                            borderPaint.setColor(ThemeConfig.getInstance().getActiveColor());
                        }
                    }else{
                        if(snapped){
                            horizonY = viewHeightPx*1.0f/2.0f;
                            borderPaint.setAlpha(255);  //透明度
                            borderPaint.setStrokeWidth(ThemeConfig.getInstance().getActiveStrokeWidth());
                            borderPaint.setColor(ThemeConfig.getInstance().getActiveColor());
                        }else{
                            borderPaint.setAlpha(128);
                            borderPaint.setStrokeWidth(ThemeConfig.getInstance().getInactiveStrokeWidth());
                            borderPaint.setColor(ThemeConfig.getInstance().getInactiveColor());
                        }
                    }
                } else {
                    // Beyond 5 px the marker moves freely in the inactive look; snapped keeps its
                    // value.
                    borderPaint.setAlpha(128);
                    borderPaint.setStrokeWidth(ThemeConfig.getInstance().getInactiveStrokeWidth());
                    borderPaint.setColor(ThemeConfig.getInstance().getInactiveColor());
                }
                outOfRange = false;
            } else {
                // The marker is hidden here, but horizonY keeps its last value.
                outOfRange = true;
            }

            // Circle mode: each axis maps linearly from [-1, 1] onto the screen, so y 0.2 on a
            // 1080 px width gives circleX 648.
            if(Math.abs(z) > 0.75){
                circleX = viewWidthPx * (1 + y) / 2;
                circleY = viewHeightPx * (1 + x) / 2;
                if (reversed) {
                    circleX = viewWidthPx * (1 + x) / 2;
                    circleY = viewHeightPx * (1 + y) / 2;
                }

                // Both axes within 0.7/63 of zero pin the bubble to the centre and switch the
                // paints to the active look. setHorizontal is only called on a change of state.
                if (Math.abs(y) <= 0.7/63.0 && Math.abs(x) <= 0.7/63.0) {
                    circleX = viewWidthPx * 1.0f / 2.0f;
                    circleY = viewHeightPx * 1.0f / 2.0f;
                    if(!horizontal){
                        setHorizontal(true);
                    }
                } else {
                    if(horizontal){
                        setHorizontal(false);
                    }
                }

                circleHidden = false;
                circleMode = true;
                // Set after any setHorizontal call above, so centerPaint only picks up the active
                // width at the next state change.
                strokeWidth = ThemeConfig.getInstance().getActiveStrokeWidth();
            } else {
                // Tilt around z in radians; atan2 minus π/2 lies in (−3π/2, π/2].
                double angleZ = Math.atan2(x, y) - (Math.PI / 2);

                // Narrow snap bands span ±0.01745 around −3.14, −1.57 and 0, snapping to that
                // value. The last band covers both ends of the range, near −4.71 and near 1.57,
                // which differ by about a full turn, and snaps both to 1.57. Entering any band
                // turns on the active look.
                if(angleZ <= -3.122546707480057  && angleZ >= -3.1574532925199432){
                    if(!horizontal)
                        setHorizontal(true);
                    angleZ  = -3.14;
                } else if(angleZ <= -1.5525467074800567 && angleZ >= -1.5874532925199434){
                    if(!horizontal)
                        setHorizontal(true);
                    angleZ  = -1.57;
                } else if(angleZ <= 0.017453292519943295 && angleZ >= -0.017453292519943295){
                    if(!horizontal)
                        setHorizontal(true);
                    angleZ  = 0.0f;
                }else if(angleZ <= -4.692546707480057 || angleZ >= 1.5525467074800567){
                    if(!horizontal)
                        setHorizontal(true);
                    angleZ  = 1.57;
                }else {
                    // Outside the narrow bands the angle snaps only if the active look is already
                    // on, using wider ±0.03745 bands so a reading near an edge doesn't flicker;
                    // leaving these too switches back to inactive.
                    if(horizontal){
                        if (angleZ <= -3.102546707480057 && angleZ >= -3.1774532925199432){
                            angleZ = -3.14;
                            if(!horizontal)
                                setHorizontal(true);
                        } else if (angleZ <= -1.5325467074800567 && angleZ >= -1.6074532925199434) {
                            angleZ  = -1.57;
                            if(!horizontal)
                                setHorizontal(true);
                        } else if (angleZ <= 0.037453292519943296 && angleZ >= -0.037453292519943296) {
                            angleZ  = 0.0f;
                            if(!horizontal)
                                setHorizontal(true);
                        } else if (angleZ <= -4.672546707480057 || angleZ >= 1.5325467074800567) {
                            angleZ  = 1.57;
                            if(!horizontal)
                                setHorizontal(true);
                        } else {
                            setHorizontal(false);
                        }
                    }
                }
                angle = angleZ;

                // fold the tilt into [0, PI/2] to get the rectangle's blend ratio
                float foldedAngle = (float) (angleZ + Math.PI);
                if (foldedAngle < 0) {
                    foldedAngle = (float) (foldedAngle + 2 * Math.PI);
                }
                if(foldedAngle > Math.PI){
                    foldedAngle = (float) (2 * Math.PI - foldedAngle);
                }
                if(foldedAngle > Math.PI /2){
                    foldedAngle = (float) (Math.PI - foldedAngle);
                }

                // Maps foldedAngle to the blend ratio: 0 up to 0.5236, linear up to 1.0472, then
                // 1. Example: 0.7854 gives (0.7854 − 0.5236)/0.5236 = 0.5. An angle of 0 folds to
                // about 0 (ratio 0) and −1.57 to about 1.57 (ratio 1).
                float percent = 1.0f;
                if(foldedAngle >= 0.5235987755982988 && foldedAngle <= 1.0471975511965976){
                    percent = (float) ((foldedAngle - 0.5235987755982988) / 0.5235987755982988);
                } else if(foldedAngle < 0.5235987755982988){
                    percent = 0;
                }

                updateRect(percent);

                circleHidden = true;
                circleMode = false;
            }
            invalidate();
        }

    }

    /**
     * Blends linearly from currentHeight/3 by currentWidth/3 at ratio 0 to the swapped size at
     * ratio 1, then centres the result on the screen. Example: a 1080 by 1920 size gives 640 by
     * 360 at 0, 500 by 500 at 0.5 and 360 by 640 at 1.
     */
    public final void updateRect(float ratio) {

        double ratioScale = currentHeight * 1.0f / currentWidth;
        float width,height;
        width = (currentHeight/3.0f)*(float)(1 - (1 - 1/ratioScale)*ratio) ;
        height = (currentWidth/3.0f)*(float)(1 + (ratioScale - 1)*ratio);

        float tmpRectLeft = (viewWidthPx - width) / 2.0f;
        float tmpRectTop = (viewHeightPx - height) / 2.0f;
        rectLeft = tmpRectLeft;
        rectTop = tmpRectTop;

        rectWidth = width;
        rectHeight = height;

    }

    /**
     * Moves the current size to the target, over 100 ms linearly when withAnim is true, otherwise
     * at once. On the first call from is still zero, so it is seeded with the target and that
     * first animation leaves the size unchanged.
     */
    public final void animateSize(boolean withAnim) {
        if (fromHeight == 0 || fromWidth == 0) {
            fromHeight = targetHeight;
            fromWidth = targetWidth;
        }

        if (withAnim) {
            // A running animation is restarted from its present size, so a new target does not
            // jump back to the old start.
            if (sizeAnimator != null && sizeAnimator.isRunning()) {
                fromHeight = currentHeight;
                fromWidth = currentWidth;
                sizeAnimator.cancel();
            }
            sizeAnimator = ValueAnimator.ofFloat(0, 1);
            sizeAnimator.setDuration(100);
            sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame interpolates from start to target without invalidating, so the
                    // size shows after the next invalidate, such as the one in onRotationChanged;
                    // the final frame makes its size the start of the next run.
                    float ratio = (float) animation.getAnimatedValue();
                    currentHeight = (int) (fromHeight + (targetHeight - fromHeight) * ratio);
                    currentWidth = (int) (fromWidth + (targetWidth - fromWidth) * ratio);

                    if (ratio == 1) {
                        fromHeight = currentHeight;
                        fromWidth = currentWidth;
                    }
                }
            });
            sizeAnimator.setInterpolator(new LinearInterpolator());
            sizeAnimator.start();
        } else {
            // The size jumps to the target, and the start is updated so a later animated call
            // begins from here.
            currentHeight = targetHeight;
            currentWidth = targetWidth;
            fromHeight = currentHeight;
            fromWidth = currentWidth;
        }
    }
}
