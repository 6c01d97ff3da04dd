/*
 * Draws a framing overlay for a camera preview: a content rectangle sized from a target ratio and
 * aspect, a scalable inner frame, optional thirds lines and a centre cross, and black masks around
 * them. setRatio and setViewSize feed layoutContent, which sizes the content; layoutCrop then
 * centres it as crop edges, setScale insets the frame from those edges and computeRuleLines places
 * the thirds. onDraw only reads these shared public fields. Size changes may run through a 100 ms
 * animator and frame changes through a 300 ms one, each recomputing geometry per tick.
 */
package com.lanredor.academy.film.widgets;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.lanredor.academy.film.FilmApp;

import unnamed.AnimCallback;
import unnamed.AnimUtils;
import unnamed.CameraSettings;
import unnamed.DisplayUtils;
import unnamed.ThemeConfig;

public class GuideView extends View {
    public boolean showThirdLines = false;
    public boolean showGridPoints = false;
    public Paint linePaint, bgPaint, borderPaint;

    /**
     * Per-side gap between the crop edges and the frame, from computeInsets; zero when scale is 1.
     */
    public float insetX = 0.f, insetY = 0.f;
    /**
     * Last content size computed by layoutContent, exposed through the getters even while an
     * animation is still moving contentWidth.
     */
    public float targetCameraHeight = 0.f, targetCameraWidth = 0.f;
    /**
     * Frame size as a fraction of the crop rectangle; 1 puts the frame on the crop edges and lets
     * animateFrame hide it.
     */
    public double scale;
    public int strokeWidth;
    /**
     * Current content size; during a size animation it holds the interpolated value, and
     * layoutCrop centres it in the view.
     */
    public int contentWidth = 0;
    public int contentHeight = 0;
    /**
     * Base alpha for the line paints; applyAlpha scales it by progress and setCreateByMonitor
     * lowers it to 51.
     */
    public int guideAlpha = 255;
    public int maskAlpha = 255;
    public boolean zoomed;
    public int viewWidth;
    public int viewHeight;
    public int targetWidth;
    public int targetHeight;
    /**
     * Both are long side over short side, like displayScale: targetAspect is what the display is
     * compared against, targetRatio is the wanted content shape.
     */
    public float targetAspect;
    public float targetRatio;
    public boolean createdByMonitor = false;
    public boolean fadeOnly;
    public boolean showSafeCover = true;
    public Paint crossPaint;
    public Paint safePaint;
    public Paint gridPaint;
    /**
     * Two segments of four floats each, forming a centre cross for drawLines; built by layoutCrop.
     */
    public float[] gridPoints;
    public boolean aspectMatched;
    public boolean showFrame = true;
    /**
     * Long side over short side of the view, replaced by targetAspect when the two match to two
     * decimals.
     */
    public float displayScale;
    /**
     * Content size recorded at the end of onDraw; zero before the first draw or after
     * clearDrawnSize.
     */
    public int drawnWidth;
    public int drawnHeight;

    /**
     * Frame rectangle drawn by onDraw; set at once by setScale and onSizeChanged, or moved
     * gradually by animateFrame.
     */
    public float frameLeft;
    public float frameTop;
    public float frameRight;
    public float frameBottom;
    public boolean ratioChanged = false;
    public boolean animate;
    public float stepX = 0;
    public float stepY = 0;
    /**
     * Endpoints of the two vertical and two horizontal thirds lines, filled only by
     * computeRuleLines.
     */
    public float ruleOneStartX;
    public boolean fitHeight;
    public float ruleOneStartY;
    public float ruleOneEndX;
    public float ruleOneEndY = 0;

    public float ruleTwoStartX;
    public float ruleTwoStartY;
    public float ruleTwoEndX;
    public float ruleTwoEndY = 0;
    public float ruleThreeStartX;
    public float ruleThreeStartY;

    public float ruleThreeEndX;
    public float ruleThreeEndY = 0;

    public float ruleFourStartX;
    public float ruleFourStartY;

    public float ruleFourEndX;
    public float ruleFourEndY = 0;
    /**
     * Crop edges of the content rectangle; layoutCrop sets each Inner value equal to its outer
     * one, so edge lines drawn between them are straight.
     */
    public float cropLeft, cropLeftInner;
    public float cropRight, cropRightInner;
    public float cropTop, cropTopInner;
    public float cropBottom, cropBottomInner;
    public boolean fitWidth;
    /**
     * Content size before the latest layoutContent call; the start point of the size animation.
     */
    public int lastWidth;
    public int lastHeight;
    /**
     * Alpha of the outer black mask; fade-only drawing stops early unless it is exactly 255.
     */
    public int drawAlpha;

    public ValueAnimator frameAnimator;  // 边框随缩放比例过渡
    public ValueAnimator sizeAnimator;  // 内容区域宽高过渡

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints(context, attrs);
    }

    /**
     * 获取当前显示的区域比例
     *
     * @return
     */
    public float getRatio() {
        // Example: drawn 1080 x 1920 gives 0.5625; 0 means nothing has been drawn yet.
        return drawnWidth == 0 || drawnHeight == 0 ? 0 : drawnWidth * 1f / drawnHeight;
    }

    /**
     * 获取目标相机高度
     *
     * @return
     */
    public float getTargetCameraHeight() {
        return targetCameraHeight;
    }

    /**
     * 获取目标相机宽度
     *
     * @return
     */
    public float getTargetCameraWidth() {
        return targetCameraWidth;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A pending layout from setViewSize treats the content as aspect-matched, which skips the
        // fit-side shrink of the safe cover and the edge lines below.
        if (pendingLayout) {
            aspectMatched = true;
            zoomed = true;
        }

        if (showFrame) {
            // Outset by strokeWidth so the border stroke lies outside the frame rectangle.
            RectF rectF = new RectF(frameLeft - strokeWidth, frameTop - strokeWidth, frameRight + strokeWidth, frameBottom + strokeWidth);
            canvas.drawRect(rectF, borderPaint);
        }

        if (showThirdLines) {
            canvas.drawLine(ruleOneStartX, ruleOneStartY, ruleOneEndX, ruleOneEndY, crossPaint);
            canvas.drawLine(ruleTwoStartX, ruleTwoStartY, ruleTwoEndX, ruleTwoEndY, crossPaint);
            canvas.drawLine(ruleThreeStartX, ruleThreeStartY, ruleThreeEndX, ruleThreeEndY, crossPaint);
            canvas.drawLine(ruleFourStartX, ruleFourStartY, ruleFourEndX, ruleFourEndY, crossPaint);
        }


        if (showGridPoints) {
            canvas.drawLines(gridPoints, gridPaint);
        }

        // A monitor-created view uses its own flag from setShowSafeCover; any other reads the
        // global CameraSettings switch. The local shadows the field.
        boolean showSafeCover = createdByMonitor ?
                this.showSafeCover : CameraSettings.getInstance().isSafeCoverEnabled();

        if (showSafeCover && showFrame) {
            // 计算裁剪区域的矩形
            RectF rectF = new RectF(cropLeft, cropTop, cropRightInner, cropBottomInner);
            // fill the inner region
            if (!aspectMatched) {

                // On the fitted sides the fill is pulled in by strokeWidth: top and bottom for
                // fitHeight, left and right for fitWidth; when both flags are set the fitWidth
                // rectangle wins.
                if (fitHeight) {
                    rectF = new RectF(cropLeft, cropTop + strokeWidth, cropRightInner, cropBottomInner - strokeWidth);
                }

                if (fitWidth) {
                    rectF = new RectF(cropLeft + strokeWidth, cropTop, cropRightInner - strokeWidth, cropBottomInner);
                }
            }

            // 1. 先裁剪出外部区域
            // 2. 根据裁剪区域绘制
            Path path = new Path();

            // The hole is the frame outset by twice strokeWidth, so the darkened band runs from
            // the crop edges to just outside the border.
            path.addRect(frameLeft - strokeWidth * 2, frameTop - strokeWidth * 2,
                    frameRight + strokeWidth * 2, frameBottom + strokeWidth * 2, Path.Direction.CW);

            canvas.clipPath(path, Region.Op.DIFFERENCE);

            canvas.drawRect(rectF, safePaint);
        }

        if (fadeOnly) {
            // Fade-only drawing stops here until the mask alpha reaches 255, so edge lines and the
            // outer mask are skipped during the fade.
            if (drawAlpha != 255) return;
        }

        // 绘制内容区域的边线
        if (!aspectMatched) {
            // In either orientation fitWidth draws vertical lines on the left and right crop
            // edges, and fitHeight draws horizontal ones on the top and bottom.
            if (viewWidth > viewHeight) {

                if (fitWidth) {
                    // 显示左边部分
                    canvas.drawLine(cropLeft, cropTop, cropLeftInner, cropBottom, linePaint);
                    // 显示右边部分
                    canvas.drawLine(cropRight, cropTopInner, cropRightInner, cropBottomInner, linePaint);
                }

                if (fitHeight) {
                    // 显示上面部分
                    canvas.drawLine(cropLeft, cropTop, cropRight, cropTopInner, linePaint);
                    // 显示下面部分
                    canvas.drawLine(cropLeftInner, cropBottom, cropRightInner, cropBottomInner, linePaint);
                }
            } else {

                if (fitHeight) {
                    // 显示上面部分
                    canvas.drawLine(cropLeft, cropTop, cropRight, cropTopInner, linePaint);
                    // 显示下面部分
                    canvas.drawLine(cropLeftInner, cropBottom, cropRightInner, cropBottomInner, linePaint);
                }


                if (fitWidth) {
                    // 显示左边部分
                    canvas.drawLine(cropLeft, cropTop, cropLeftInner, cropBottom, linePaint);
                    // 显示右边部分
                    canvas.drawLine(cropRight, cropTopInner, cropRightInner, cropBottomInner, linePaint);
                }
            }

        }

        // hidden free area
        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);

        Path path = new Path();

        // Clipping out the content rectangle leaves only the bars outside it to be filled black at
        // drawAlpha.
        path.addRect(cropLeft, cropTop, cropRightInner, cropBottomInner, Path.Direction.CW);

        // fill the outer region
        canvas.clipPath(path, Region.Op.DIFFERENCE);

        // Colour is set before alpha because setColor also replaces the paint's alpha with the
        // colour's.
        bgPaint.setColor(Color.BLACK);

        bgPaint.setAlpha(drawAlpha);

        canvas.drawRect(rectF, bgPaint);

        // Recorded after drawing, so getRatio and isSizeSettled see the size actually drawn,
        // including partial sizes mid-animation.
        drawnWidth = contentWidth;
        drawnHeight = contentHeight;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // w and h are not stored; layout uses viewWidth and viewHeight from setViewSize, or the
        // screen size when either is zero. The frame is set again below because, with animate on,
        // layoutContent leaves it to the size animator.
        super.onSizeChanged(w, h, oldw, oldh);
        // 设置绘制矩形的位置
        layoutContent();

        computeInsets();

        frameLeft = cropLeft + insetX;
        frameTop = cropTop + insetY;

        frameRight = cropRightInner - insetX;
        frameBottom = cropBottomInner - insetY;

        computeRuleLines();
    }

    /**
     * Lowers the guide alpha to 51 of 255 and makes every line paint white with the DisplayUtils
     * stroke width. The strokeWidth field used for offsets in onDraw keeps the theme value.
     */
    public void setCreateByMonitor(boolean byMonitor) {
        this.createdByMonitor = byMonitor;

        guideAlpha = 51;

        linePaint.setStrokeWidth(DisplayUtils.getStrokeWidth());
        linePaint.setColor(Color.WHITE);
        linePaint.setAlpha(guideAlpha);

        borderPaint.setStrokeWidth(DisplayUtils.getStrokeWidth());
        borderPaint.setColor(Color.WHITE);
        borderPaint.setAlpha(guideAlpha);

        crossPaint.setStrokeWidth(DisplayUtils.getStrokeWidth());
        crossPaint.setColor(Color.WHITE);
        crossPaint.setAlpha(guideAlpha);

        gridPaint.setStrokeWidth(DisplayUtils.getStrokeWidth());
        gridPaint.setColor(Color.WHITE);
        gridPaint.setAlpha(guideAlpha);

    }


    /**
     * Only monitor-created views read this flag in onDraw; others follow CameraSettings.
     */
    public void setShowSafeCover(boolean showSafeCover) {
        this.showSafeCover = showSafeCover;
        postInvalidate();
    }

    /**
     * Zeroing makes getRatio return 0 and isDrawnSizeEmpty true until the next draw.
     */
    public void clearDrawnSize() {
        drawnWidth = 0;
        drawnHeight = 0;
    }

    public boolean isDrawnSizeEmpty() {
        return drawnHeight == 0 || drawnWidth == 0;
    }

    public boolean isFitHeight() {
        return fitHeight;
    }

    public boolean isFitWidth() {
        return fitWidth;
    }

    /**
     * Strokes and colours come from ThemeConfig; the safe cover and outer mask are black fills and
     * the border is a stroke.
     */
    public final void initPaints(Context context, AttributeSet attrs) {
        ThemeConfig config = ThemeConfig.getInstance();

        strokeWidth = config.getGuideStrokeWidth();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(config.getGuideColor());
        linePaint.setStrokeWidth(strokeWidth);

        bgPaint = new Paint();
        bgPaint.setColor(Color.BLACK);

        maskAlpha = config.getMaskAlpha();

        bgPaint.setAlpha(maskAlpha);
        bgPaint.setStyle(Paint.Style.FILL);

        bgPaint.setStrokeWidth(strokeWidth);

        borderPaint = new Paint();
        borderPaint.setColor(config.getGuideColor());
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);

        crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        crossPaint.setColor(Color.WHITE);

        crossPaint.setStrokeWidth(strokeWidth);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        gridPaint.setColor(Color.WHITE);

        gridPaint.setStrokeWidth(strokeWidth);

        safePaint = new Paint();

        safePaint.setColor(Color.BLACK);

        safePaint.setAlpha(config.getMaskAlpha());

        safePaint.setStyle(Paint.Style.FILL);

        safePaint.setStrokeWidth(strokeWidth);

        // The outer mask starts at the active mask alpha only when the monitor is enabled and
        // highlight is on; otherwise it uses the normal mask alpha.
        drawAlpha = FilmApp.getInstance().isMonitorEnabled() ?
                (CameraSettings.getInstance().isHighlightEnabled()) ?
                        config.getMaskAlphaActive() : config.getMaskAlpha() : config.getMaskAlpha();
    }


    /**
     * reset the alpha to default
     */
    public void resetAlpha() {
        // Only bgPaint is reset; the safe cover and line paints keep whatever applyAlpha last set.
        drawAlpha = ThemeConfig.getInstance().getMaskAlpha();
        bgPaint.setAlpha(drawAlpha);
    }


    /**
     * Example: a 1080 x 2340 view with 1080 x 1920 content gives left 0, top 210 and crop edges
     * 0..1080 by 210..2130. Cross arms span a fifteenth of the longer view side, here 156, so they
     * run 462..618 at y 1170 and 1092..1248 at x 540.
     */
    public final void layoutCrop() {
        int left = (int) ((viewWidth - contentWidth) / 2f);
        int top = (int) ((viewHeight - contentHeight) / 2f);

        cropLeftInner = cropLeft = left;

        cropRight = viewWidth - left;
        cropRightInner = viewWidth - left;

        cropTopInner = cropTop = top;

        cropBottom = viewHeight - top;
        cropBottomInner = viewHeight - top;

        float l = Math.max(viewWidth, viewHeight);

        float offset = l / 15;

        gridPoints = new float[]{
                (viewWidth - offset) / 2,
                (viewHeight) / 2f,
                (viewWidth + offset) / 2,
                (viewHeight) / 2f,
                (viewWidth) / 2f,
                (viewHeight - offset) / 2,
                (viewWidth) / 2f,
                (viewHeight + offset) / 2
        };

    }

    /**
     * Example: crop 1080 wide and scale 0.8 give insetX 108, so the frame spans 108..972; a scale
     * above 1 gives negative insets and a frame outside the crop.
     */
    public final void computeInsets() {

        insetX = (float) ((cropRight - cropLeft) * (1 - scale) / 2);
        insetY = (float) ((cropBottom - cropTop) * (1 - scale) / 2);

    }


    /**
     * Targets are fixed from the current scale before starting, and a running frame animation is
     * cancelled, so the new one starts wherever the frame stopped.
     */
    public final void animateFrame() {
        computeInsets();

        final float left = cropLeft + insetX;
        final float top = cropTop + insetY;
        final float right = cropRightInner - insetX;
        final float bottom = cropBottomInner - insetY;

        if (frameAnimator != null && frameAnimator.isRunning()) {
            frameAnimator.cancel();
        }

        frameAnimator = ValueAnimator.ofFloat(0f, 1f);

        frameAnimator.setDuration(300);

        frameAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();

                // Each tick moves the fraction val of the remaining distance from the frame's
                // current position, so it lands exactly on the target at val 1.
                frameLeft = frameLeft + (left - frameLeft) * val;
                frameTop = frameTop + (top - frameTop) * val;
                frameRight = frameRight + (right - frameRight) * val;
                frameBottom = frameBottom + (bottom - frameBottom) * val;

                // At scale 1 the frame lies on the crop edges, so it is hidden once the animation
                // ends; every earlier tick shows it.
                if (val == 1 && scale == 1) {
                    showFrame = false;
                } else {
                    showFrame = true;
                }

                invalidate();
            }
        });

        frameAnimator.setInterpolator(new LinearInterpolator());

        frameAnimator.start();
    }

    /**
     * Places the frame immediately; the insets come from the crop edges, so layoutCrop must have
     * run first.
     */
    public void setScale(double ratio) {

        this.scale = ratio;

        computeInsets();

        frameLeft = cropLeft + insetX;
        frameTop = cropTop + insetY;

        frameRight = cropRightInner - insetX;
        frameBottom = cropBottomInner - insetY;

        invalidate();
    }


    public final void layoutContent() {

        // A view that has not been sized yet falls back to the screen size.
        if (viewWidth == 0 || viewHeight == 0) {
            viewHeight = DisplayUtils.screenHeight;
            viewWidth = DisplayUtils.screenWidth;
        }

        displayScale = viewHeight > viewWidth ?
                viewHeight * 1f / viewWidth
                : viewWidth * 1f / viewHeight;

        lastWidth = contentWidth;
        lastHeight = contentHeight;

        // 目标比例与屏幕比例一致
        if ((int) (100 * targetAspect) / 100f == (int) (100 * displayScale) / 100f) {

            // Both values are truncated to two decimals before comparing: 2340 / 1080 = 2.1666 and
            // an aspect of 2.1667 both give 2.16 and match.
            displayScale = targetAspect;

            // Here zoomed means the wanted ratio is longer than the aspect. aspectMatched is true
            // only when the two are equal, which turns the edge lines off.
            zoomed = targetRatio > targetAspect;

            aspectMatched = targetRatio == targetAspect;

            if (zoomed) {

                // 竖屏
                if (viewHeight > viewWidth) {

                    fitWidth = true;
                    // Example: portrait 1080 x 2340 with ratio 2.39 gives width 2340 / 2.39 = 979
                    // and height 2340.
                    contentWidth = (int) (viewHeight / targetRatio);
                    contentHeight = viewHeight;
                } else {
                    fitHeight = true;

                    contentHeight = (int) (viewWidth / targetRatio);
                    contentWidth = viewWidth;
                }

            } else {
                if (viewHeight > viewWidth) {
                    fitHeight = true;
                    // Example: portrait 1080 x 2340 with ratio 1.7778 gives height 1080 * 1.7778 =
                    // 1920 and width 1080.
                    contentHeight = (int) (viewWidth * targetRatio);
                    contentWidth = viewWidth;
                } else {

                    fitWidth = true;
                    contentWidth = (int) (viewHeight * targetRatio);
                    contentHeight = viewHeight;
                }

            }


        } else {
            // Here zoomed has the opposite meaning: the wanted ratio is shorter than the target
            // aspect.
            zoomed = targetRatio < targetAspect;


            // This method only sets fit flags and never clears them; setRatio clears them, so a
            // call from onSizeChanged keeps earlier ones.
            fitHeight = true;

            aspectMatched = false;

            if (viewHeight > viewWidth) {
                fitWidth = true;
            } else {
                fitHeight = true;
            }

            if (zoomed) {
                if (viewHeight > viewWidth) {

                    fitHeight = true;

                    // Example: portrait 1080 x 2400, aspect 2.0, ratio 1.5 gives width 2400 / 2 =
                    // 1200 and height 1200 * 1.5 = 1800, wider than the view.
                    contentWidth = (int) (viewHeight / targetAspect);

                    contentHeight = (int) (contentWidth * targetRatio);

                } else {

                    fitWidth = true;

                    contentHeight = (int) (viewWidth / targetAspect);

                    contentWidth = (int) (contentHeight * targetRatio);
                }
            } else {

                if (viewHeight > viewWidth) {
                    // fitHeight is turned off, leaving the fitWidth set above.
                    fitHeight = false;

                    contentHeight = viewHeight;
                    contentWidth = (int) (viewHeight / targetRatio);
                } else {
                    contentWidth = viewWidth;
                    contentHeight = (int) (viewWidth / targetRatio);
                }
            }
        }

        final int toWidth = contentWidth;
        final int toHeight = contentHeight;

        targetCameraWidth = toWidth;

        targetCameraHeight = toHeight;

        // A first layout has no previous size, so the animation start equals the target and
        // nothing visibly grows.
        if (lastWidth == 0 || lastHeight == 0) {
            lastWidth = toWidth;
            lastHeight = toHeight;
        }

        targetWidth = toWidth;
        targetHeight = toHeight;


        if (animate) {

            // Restarting mid-animation takes the current partial size, kept in lastWidth and
            // lastHeight above, as the new start, so the rectangle does not jump.
            if (sizeAnimator != null && sizeAnimator.isRunning()) {

                sizeAnimator.cancel();
            }

            sizeAnimator = ValueAnimator.ofFloat(0, 1);

            sizeAnimator.setDuration(100);

            sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float val = (float) animation.getAnimatedValue();

                    // Linear from the size before this call; example: width 1080 to 1200 at val
                    // 0.5 gives 1140.
                    contentWidth = (int) (lastWidth + (toWidth - lastWidth) * val);
                    contentHeight = (int) (lastHeight + (toHeight - lastHeight) * val);

                    // The final size becomes the start for the next change.
                    if (val == 1) {
                        lastWidth = contentWidth;
                        lastHeight = contentHeight;
                    }

                    layoutCrop();

                    // Re-applying the current scale keeps the frame the same fraction of the
                    // moving crop rectangle.
                    setScale(scale);

                    computeRuleLines();

                    invalidate();
                }
            });

            sizeAnimator.setInterpolator(new LinearInterpolator());

            sizeAnimator.start();

        } else {

            layoutCrop();

            setScale(scale);

            computeRuleLines();

            invalidate();
        }
    }


    /**
     * Sets ratio.
     *
     * @param ratio  the ratio
     * @param aspect the aspect
     */
    public void setRatio(float ratio, float aspect, boolean animate) {
        // Both fit flags are cleared before layoutContent, which only ever sets them, so each
        // ratio change starts fresh.
        this.animate = animate;
        ratioChanged = targetRatio != ratio;

        targetRatio = ratio;
        fitHeight = false;
        fitWidth = false;
        targetAspect = aspect;

        layoutContent();
    }


    /**
     * Relays out with the current ratio and aspect without animation and puts the frame back on
     * the crop edges at scale 1. perform is kept as pendingLayout for onDraw.
     */
    public void setViewSize(int width, int height, boolean perform) {
        viewWidth = width;
        viewHeight = height;

        setRatio(targetRatio, targetAspect, false);
        setScale(1.0f);
        setPendingLayout(perform);
        postInvalidate();
    }


    /**
     * Returns this so the call can be chained.
     */
    public GuideView setFadeOnly(boolean fadeOnly) {
        this.fadeOnly = fadeOnly;

        return this;
    }


    /**
     * Computes only while thirds are shown, which is why setShowThirdLines recomputes on enabling.
     * Example: crop 0..1080 by 210..2130 gives steps 360 and 640, verticals at x 360 and 720,
     * horizontals at y 850 and 1490.
     */
    public final void computeRuleLines() {

        if (showThirdLines) {
            stepX = (cropRight - cropLeft) / 3;
            stepY = (cropBottom - cropTop) / 3;


            ruleOneStartX = cropLeft + stepX;
            ruleOneStartY = cropTop;
            ruleOneEndX = cropLeft + stepX;
            ruleOneEndY = cropBottom;

            ruleTwoStartX = cropLeft + stepX * 2;
            ruleTwoStartY = cropTop;
            ruleTwoEndX = cropLeft + stepX * 2;
            ruleTwoEndY = cropBottom;


            ruleThreeStartX = cropLeft;
            ruleThreeStartY = cropTop + stepY;
            ruleThreeEndX = cropRight;
            ruleThreeEndY = cropTopInner + stepY;


            ruleFourStartX = cropLeft;
            ruleFourStartY = cropTop + stepY * 2;
            ruleFourEndX = cropRight;
            ruleFourEndY = cropTopInner + stepY * 2;

        }
    }

    /**
     * True once a draw has recorded the latest target size, or after snapToTarget; false while
     * partial sizes are still being drawn.
     */
    public boolean isSizeSettled() {
        return drawnWidth == targetWidth && drawnHeight == targetHeight;
    }

    /**
     * Marks the target as drawn without waiting for onDraw.
     */
    public void snapToTarget() {
        drawnHeight = targetHeight;
        drawnWidth = targetWidth;
    }
    // ===================== 内部过渡状态追踪 =====================
    public boolean pendingLayout;

    public void setShowThirdLines(boolean show) {
        this.showThirdLines = show;
        if (show) computeRuleLines();
        invalidate();
    }

    public void setShowGridPoints(boolean show) {
        this.showGridPoints = show;
        invalidate();
    }

    /**
     * Line paints fade to guideAlpha times progress (51 at 0.5 gives 25), and the safe cover to
     * the initial mask alpha times progress. The outer mask instead uses the theme alpha chosen by
     * highlightOn times transitionAlpha; the local maskAlpha shadows the field only for that step.
     */
    public void applyAlpha(float progress, boolean highlightOn, float transitionAlpha) {
        linePaint.setAlpha((int) (guideAlpha * progress));
        borderPaint.setAlpha((int) (guideAlpha * progress));
        crossPaint.setAlpha((int) (guideAlpha * progress));
        gridPaint.setAlpha((int) (guideAlpha * progress));

        safePaint.setAlpha((int) (maskAlpha * progress));

        ThemeConfig config = ThemeConfig.getInstance();
        int maskAlpha = highlightOn
                ? config.getMaskAlphaActive()
                : config.getMaskAlpha();

        drawAlpha = (int) (maskAlpha * transitionAlpha);
        bgPaint.setAlpha(drawAlpha);
        postInvalidate();
    }

    public void setPendingLayout(boolean flag) {
        this.pendingLayout = flag;
    }

    /**
     * The scale is stored first because animateFrame reads it to compute the target insets.
     */
    public void setScaleAnimated(double targetScale) {
        scale = targetScale;
        animateFrame();
    }


    public void animateAlpha(int target) {
        // The start value is drawAlpha as read at this call, before onStart stores the target.
        // Each update then overwrites drawAlpha and bgPaint.
        AnimUtils.animateValue(100, drawAlpha, target, new AnimCallback() {
            @Override
            public void onStart() {
                drawAlpha = target;
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onUpdate(float value) {
                drawAlpha = (int) value;
                bgPaint.setAlpha(drawAlpha);
                postInvalidate();
            }
        });
    }

    public void setAlphaAnimated(int target, long duration) {
        // A zero duration applies the alpha at once.
        if (duration == 0) {
            drawAlpha = target;
            bgPaint.setAlpha(drawAlpha);
            postInvalidate();
            return;
        }
        // Same as animateAlpha but with the caller's duration; the start is the alpha read at this
        // call.
        AnimUtils.animateValue(duration, drawAlpha, target, new AnimCallback() {
            @Override
            public void onStart() {
                drawAlpha = target;
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onUpdate(float value) {
                drawAlpha = (int) value;
                bgPaint.setAlpha(drawAlpha);
                postInvalidate();
            }
        });
    }
}
