/*
 * Draws a camera-preview overlay: everything outside a centred crop window is dimmed, with
 * optional safe-area frame and mask, 3x3 grid and centre cross. setRatio (also reached through
 * setPreviewSize) sizes the crop window from two aspect ratios and the preview size, and
 * animateCropSize moves cropWidth and cropHeight toward that size. Each step calls computeLayout,
 * which turns the crop size into edges and line arrays. onDraw reads those public fields and
 * finishes with drawCover, which paints the dim layer and records the drawn size. Animator
 * callbacks write the same fields that onDraw reads, and postInvalidate requests a redraw. The
 * static safeRatio is shared by every instance.
 */
package com.lanredor.academy.film.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.AnimationFrameListener;
import unnamed.BitmapUtils;
import unnamed.CameraSelector;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.ViewAnimator;

public class CameraCoverRatioView extends View {

    /**
     * Size of the area the overlay covers; setRatio falls back to the screen size when either
     * value is 0.
     */
    public int previewWidth;
    public int previewHeight;

    /**
     * One third of the crop size, truncated to whole pixels; the spacing of the grid lines.
     */
    public int cellWidth;
    public int cellHeight;

    /**
     * Size of the undimmed window; setRatio sets it to the target, then animateCropSize overwrites
     * it frame by frame.
     */
    public int cropWidth;
    public int cropHeight;

    /**
     * Four segments of x0, y0, x1, y1 for Canvas.drawLines: two horizontal lines, then two
     * vertical. It stays null until the first computeLayout, and onDraw draws nothing while it is
     * null.
     */
    public float[] gridLines;

    /**
     * Four segments: top, bottom, left, right edge of the safe frame. onDraw's mask relies on
     * index 0 being the left x, 1 the top y, 2 the right x and 5 the bottom y.
     */
    public float[] safeLines;

    /**
     * Base alphas; setAlphas scales these, not the paints' current alpha, so repeated calls do not
     * compound.
     */
    public int linePaintAlpha = 0xff;
    public int maskAlpha = 0xff;

    public Bitmap coverBitmap;
    public Bitmap cameraBitmap;

    public Paint linePaint;

    public Paint maskPaint;
    public Paint clearPaint;
    /**
     * Crop size an animation starts from; 0 means no earlier size, so the first animateCropSize
     * starts at its own target.
     */
    public int lastWidth;
    public int lastHeight;
    /**
     * Window edges from computeLayout, centred in the preview.
     */
    public int cropLeft;
    public int cropTop;
    public int cropRight;
    public int cropBottom;
    /**
     * Distance per side from the crop edge to the safe frame.
     */
    public int safeInsetX;
    public int safeInsetY;
    /**
     * Set by setRatio and read by drawCover to choose which crop edges get a line.
     */
    public boolean zoomingIn;
    public boolean showCross;
    /**
     * Chooses what decides whether onDraw paints the safe mask: showSafeCover when true, the
     * front-camera state otherwise.
     */
    public boolean createByMonitor = false;
    public float[] crossLines;
    public boolean ratioEqual;
    /**
     * Crop size that setRatio computed, saved before animateCropSize starts changing cropWidth and
     * cropHeight.
     */
    public int targetCameraHeight;
    public int targetCameraWidth;
    public boolean fitWidth;
    public boolean fitHeight;

    /**
     * Width over height of the last size drawCover drew, 0 before the first draw or after
     * resetDrawn; for example 1080 by 1920 gives 0.5625.
     */
    public float getRatio() {
        return drawnWidth == 0 || drawnHeight == 0 ? 0.0f : (drawnWidth * 1.0f) / (drawnHeight * 1.0f);
    }

    public float getTargetCameraHeight() {
        return targetCameraHeight;
    }

    public float getTargetCameraWidth() {
        return targetCameraWidth;
    }

    public interface OnDrawFinishListener {

    }

    /**
     * Order matters: drawCover runs last, so its dim layer also covers any lines already drawn
     * outside the window.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is laid out before the first computeLayout.
        if(gridLines==null){
            return;
        }
        // At a safe ratio of 1.0 the frame lies on the crop edges, so neither mask nor frame is
        // drawn.
        if (currentRatio != 1.0f) {
            // Monitor views follow the safe-cover switch, the camera view shows the cover only for the front camera
            if (createByMonitor ? showSafeCover : CameraSelector.getInstance().isFrontCamera()) {
                // Top band, left band from the frame top down, bottom band right of it, and right
                // band: the four tile the space between crop and frame without overlap, so no
                // pixel is darkened twice.
                canvas.drawRect(cropLeft, cropTop, cropRight, safeLines[1], maskPaint);
                canvas.drawRect(cropLeft, safeLines[1], safeLines[0], cropBottom, maskPaint);
                canvas.drawRect(safeLines[0], safeLines[5], cropRight, cropBottom, maskPaint);
                canvas.drawRect(safeLines[2], safeLines[1], cropRight, safeLines[5], maskPaint);
            }
            canvas.drawLines(safeLines, linePaint);
        }
        if (showCross) {
            canvas.drawLines(crossLines, linePaint);
        }
        // gridAnimate stays true until animateGrid's animation ends, so a hide animation keeps
        // drawing even though gridShown is already false.
        if (gridAnimate) {
            canvas.drawLines(gridLines, linePaint);
        } else if (gridShown) {
            canvas.drawLines(gridLines, linePaint);
        }
        drawCover(canvas, PorterDuff.Mode.DST_OUT);
    }

    public void setCreateByMonitor(boolean createByMonitor) {
        this.createByMonitor = createByMonitor;
        linePaint.setStrokeWidth(ScreenUtils.getLineWidth());
        linePaint.setColor(Color.WHITE);
        // Stored as the base too, so setAlphas later scales from 51.
        linePaintAlpha = 51;
        linePaint.setAlpha(linePaintAlpha);
    }

    /**
     * Animates cropAlpha from its current value to alpha, with the same frame handling as
     * animateCropAlpha and a fixed duration of 100. The end callback stores the exact target
     * because frames truncate the float to int.
     */
    public void setCropAlpha(int alpha) {
        ViewAnimator.animateInt(100, cropAlpha, alpha, new AnimationFrameListener() {
            @Override
            public void onFrame(float x) {
                cropAlpha = (int) x;
                computeLayout();
                postInvalidate();
            }

            @Override
            public void onAnimationEnd() {
                cropAlpha = alpha;
            }

            @Override
            public void onAnimationCancel() {
            }
        });
    }

    public void setCross(boolean b) {
        showCross = b;
        postInvalidate();
    }

    /**
     * Last ratios given to setRatio; setPreviewSize reuses them to resize the window for a new
     * preview size.
     */
    public float ratioFrom;
    public float ratioTo;
    /**
     * When true, drawCover draws nothing unless cropAlpha is exactly 255.
     */
    public boolean skipLayer;

    public void setRecordStart(boolean record) {
        boolean rec = CameraSelector.getInstance().isRecording();
        if (record && ratioMismatch) {
            int ratioOrder = ratioFrom < 2.37F ? -1 : ratioFrom == 2.37F ? 0 : 1;
        }
        postInvalidate();
    }

    /**
     * Static, so one view's setSafeRatio or applySafeRatio changes what computeLayout uses in
     * every other instance.
     */
    public static float safeRatio = 1.0f;
    public boolean showSafeCover = true;
    /**
     * Safe ratio currently drawn; it moves toward safeRatio during setSafeRatio's animation, and 0
     * means it was never set.
     */
    public float currentRatio;

    public void setSafeRatio(final float ratio) {
        // The target is stored at once, so a computeLayout during the animation jumps straight to
        // it.
        CameraCoverRatioView.safeRatio = ratio;
        // An unset value counts as 1.0, the full crop window, so the first change animates inward
        // from the crop edges.
        if(currentRatio==0.0F){
            currentRatio=1.0f;
        }
        // Equal ratios return without a redraw.
        if (currentRatio == ratio) {
            return;
        }
        ViewAnimator.animateFloat(currentRatio, ratio, 100L, new AnimationFrameListener() {
            @Override
            public void onFrame(float x) {
                CameraCoverRatioView.this.currentRatio = x;
                // For x 0.9 and a 1000 by 500 crop, inset is 0.1, giving safeInsetX 50 and
                // safeInsetY 25.
                float inset = 1.0f - x;
                safeInsetX = (int) (cropWidth * inset / 2.0f);
                safeInsetY = (int) (cropHeight * inset / 2.0f);
                // Rebuilt from the current crop edges, which this animation does not recompute.
                safeLines = new float[]{
                        cropLeft + safeInsetX, cropTop + safeInsetY,
                        cropRight - safeInsetX, cropTop + safeInsetY,
                        cropLeft + safeInsetX, cropBottom - safeInsetY,
                        cropRight - safeInsetX, cropBottom - safeInsetY,
                        cropLeft + safeInsetX, cropTop + safeInsetY,
                        cropLeft + safeInsetX, cropBottom - safeInsetY,
                        cropRight - safeInsetX, cropTop + safeInsetY,
                        cropRight - safeInsetX, cropBottom - safeInsetY,
                };
                postInvalidate();
            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationCancel() {

            }
        });
    }

    public void setShowSafeCover(boolean showSafeCover) {
        this.showSafeCover = showSafeCover;
        postInvalidate();
    }

    /**
     * Each constructor chains to the three-argument one, which creates the paints.
     */
    public CameraCoverRatioView(Context context) {
        this(context, null);
    }

    public CameraCoverRatioView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Derives all geometry from the preview and crop sizes and runs on every crop and alpha
     * animation frame. Example: preview 1080 by 1920 and crop 1080 by 1440 give left 0, top 240,
     * right 1080, bottom 1680, cells 360 by 480.
     */
    public final void computeLayout() {
        cellWidth = (int) (cropWidth / 3.0f);
        cellHeight = (int) (cropHeight / 3.0f);

        cropLeft = (int) ((previewWidth - cropWidth) / 2.0f);
        cropTop = (int) ((previewHeight - cropHeight) / 2.0f);
        // Right and bottom mirror left and top, so margins are symmetric; with an odd difference
        // such as preview 1081 and crop 1080, left is 0 and right 1081.
        cropRight = previewWidth - cropLeft;
        cropBottom = previewHeight - cropTop;

        gridLines = new float[]{
                cropLeft, cropTop + cellHeight,
                cropRight, cropTop + cellHeight,
                cropLeft, cropTop + cellHeight * 2,
                cropRight, cropTop + cellHeight * 2,
                cropLeft + cellWidth, cropTop,
                cropLeft + cellWidth, cropBottom,
                cropLeft + cellWidth * 2, cropTop,
                cropLeft + cellWidth * 2, cropBottom,
        };

        // Uses the static target, not currentRatio.
        safeInsetX = (int) (cropWidth * (1.0f - safeRatio) / 2.0f);
        safeInsetY = (int) (cropHeight * (1.0f - safeRatio) / 2.0f);
        safeLines = new float[]{
                cropLeft + safeInsetX, cropTop + safeInsetY,
                cropRight - safeInsetX, cropTop + safeInsetY,
                cropLeft + safeInsetX, cropBottom - safeInsetY,
                cropRight - safeInsetX, cropBottom - safeInsetY,
                cropLeft + safeInsetX, cropTop + safeInsetY,
                cropLeft + safeInsetX, cropBottom - safeInsetY,
                cropRight - safeInsetX, cropTop + safeInsetY,
                cropRight - safeInsetX, cropBottom - safeInsetY,
        };
        // Arm length is the longer preview side over 15; 1920 gives 128, so each arm reaches 64
        // pixels from the centre.
        float size = (previewWidth > previewHeight ? previewWidth : previewHeight) / 15.0f;
        crossLines = new float[]{
                previewWidth / 2.0f - size / 2.0f, previewHeight / 2.0f,
                previewWidth / 2.0f + size / 2.0f, previewHeight / 2.0f,
                previewWidth / 2.0f, previewHeight / 2.0f - size / 2.0f,
                previewWidth / 2.0f, previewHeight / 2.0f + size / 2.0f,
        };
    }

    /**
     * True once drawCover has drawn the size animateCropSize last targeted, or after
     * applyTargetSize.
     */
    public boolean hasTargetSize() {
        return drawnWidth == targetWidth && drawnHeight == targetHeight;
    }

    public int targetWidth;
    public int targetHeight;

    /**
     * Marks the target as drawn without drawing it.
     */
    public void applyTargetSize() {
        drawnHeight = targetHeight;
        drawnWidth = targetWidth;
    }

    public CameraCoverRatioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }


    /**
     * While true, each drawCover forces ratioEqual true and zoomingIn false, so no edge lines are
     * drawn; setPreviewSize sets it to true.
     */
    public void setResetCover(boolean resetCover) {
        this.resetCover = resetCover;
    }

    public boolean isFitWidth() {
        return fitWidth;
    }

    public boolean isFitHeight() {
        return fitHeight;
    }

    public final void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(ScreenSizeAdapter.getInstance().getHalfWhiteColor());
        linePaintAlpha = linePaint.getAlpha();
        linePaint.setStrokeWidth(ScreenSizeAdapter.getInstance().getLineWidth());

        maskPaint = new Paint();
        maskPaint.setColor(Color.BLACK);
        maskAlpha = ScreenSizeAdapter.getInstance().getDefaultAlpha();
        maskPaint.setAlpha(maskAlpha);

        // The starting dim strength depends on whether recording is in progress.
        cropAlpha = CameraSelector.getInstance().isRecording() ? ScreenSizeAdapter.getInstance().getRecordingAlpha() : ScreenSizeAdapter.getInstance().getDefaultAlpha();

        clearPaint = new Paint();

        // Renders this view through a software layer, so drawCover's saveLayer and xfermode
        // drawing run on a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * No redraw is requested; the value shows at the next draw.
     */
    public void resetCropAlpha() {
        cropAlpha = ScreenSizeAdapter.getInstance().getDefaultAlpha();
    }

    /**
     * True when setRatio found the target ratio differing from the screen ratio at two decimals.
     */
    public boolean ratioMismatch;


    /**
     * Crop size at the last drawCover.
     */
    public int drawnWidth, drawnHeight;

    /**
     * cropWidth and cropHeight already hold setRatio's target on entry. They are captured as the
     * end size, then interpolated from lastWidth and lastHeight. Example: from 1080 by 1920 to
     * 1080 by 1440, the frame at 0.5 gives 1080 by 1680.
     */
    public final void animateCropSize(boolean animate) {
        if (lastWidth == 0 || lastHeight == 0) {
            lastWidth = cropWidth;
            lastHeight = cropHeight;
        }
        final int width = targetWidth = cropWidth;
        final int height = targetHeight = cropHeight;
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setInterpolator(ViewAnimator.getInterpolator());
            animator.setDuration(animate ? 100L : 0L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float floatValue = (Float) animation.getAnimatedValue();
                    CameraCoverRatioView.this.cropWidth = (int) (lastWidth + (width - lastWidth) * floatValue);
                    CameraCoverRatioView.this.cropHeight = (int) (lastHeight + (height - lastHeight) * floatValue);
                    computeLayout();
                    postInvalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The reached size becomes the start of the next animation.
                    lastWidth = cropWidth;
                    lastHeight = cropHeight;
                }
            });
            animator.start();
        } else {
            // Without animation the target is laid out and drawn at once.
            computeLayout();
            postInvalidate();
            lastWidth = cropWidth;
            lastHeight = cropHeight;
        }

    }

    public boolean resetCover;
    public int cropAlpha;

    public boolean isLastSizeEmpty() {
        return drawnHeight == 0 || drawnWidth == 0;
    }

    public boolean gridShown;
    public boolean gridAnimate;

    /**
     * Returns this so calls can be chained.
     */
    public CameraCoverRatioView setSkipLayer(boolean skipLayer) {
        this.skipLayer = skipLayer;
        return this;
    }

    public void setPreviewSize(int width, int height) {
        this.previewWidth = width;
        this.previewHeight = height;

        // Resizes the window for the new size with the last ratios, without animation; the safe
        // ratio then animates back to 1.0.
        setRatio(ratioFrom, ratioTo, false);
        setSafeRatio(1.0f);
        setResetCover(true);
        postInvalidate();
    }

    public void animateCropAlpha(final int alpha, final long animate) {
        // A duration of 0 applies alpha at once; otherwise alpha animates over that many
        // milliseconds from the current cropAlpha, relaying out each frame.
        if (animate == 0) {
            computeLayout();
            cropAlpha = alpha;
            postInvalidate();
        } else {
            ViewAnimator.animateInt(animate, cropAlpha, alpha, new AnimationFrameListener() {
                @Override
                public void onFrame(float x) {
                    cropAlpha = (int) x;
                    computeLayout();
                    postInvalidate();
                }

                @Override
                public void onAnimationEnd() {
                    cropAlpha = alpha;
                }

                @Override
                public void onAnimationCancel() {
                }
            });
        }
    }

    /**
     * Sizes the crop window from ratio from, with the target to compared against the preview's
     * long side over short side. Both are truncated to two decimals: to 1.7778 and 1920/1080 both
     * become 1.77 and count as equal.
     */
    public void setRatio(float from, float to, boolean animate) {
        this.ratioTo = to;
        gridAnimate = gridShown;
        if (previewHeight == 0 || previewWidth == 0) {
            previewHeight = ScreenUtils.screenHeight;
            previewWidth = ScreenUtils.screenWidth;
        }
        float screenRatio = 0;
        if (previewHeight > previewWidth) {
            screenRatio = (previewHeight * 1.0f) / (previewWidth * 1.0f);
        } else {
            screenRatio = (previewWidth * 1.0f) / (previewHeight * 1.0f);
        }

        fitWidth = false;
        fitHeight = false;
        ratioFrom = from;
        // Both ratios are compared with two decimals
        if ((int) (to * 100) / 100f == (int) (screenRatio * 100) / 100f) {
            zoomingIn = from > to;
            ratioEqual = from == to;
            ratioMismatch = false;
            // Portrait, from 2.0 and to 1.7778: zooming in keeps height 1920 and width 1920/2.0 =
            // 960; otherwise from 1.5 keeps width 1080 and height 1620.
            if (zoomingIn) {
                if (previewHeight > previewWidth) {
                    fitHeight = true;
                    cropHeight = previewHeight;
                    cropWidth = (int) (cropHeight / from);
                } else {
                    fitWidth = true;
                    cropWidth = previewWidth;
                    cropHeight = (int) (cropWidth / from);
                }
            } else {
                if (previewHeight > previewWidth) {
                    fitWidth = true;
                    cropWidth = previewWidth;
                    cropHeight = (int) (cropWidth * from);
                } else {
                    fitHeight = true;
                    cropHeight = previewHeight;
                    cropWidth = (int) (cropHeight * from);
                }
            }
        } else {
            zoomingIn = from < to;
            ratioEqual = false;
            ratioMismatch = true;
            fitWidth = true;
            if (previewHeight > previewWidth) {
                fitHeight = true;
            } else {
                fitWidth = true;
            }
            // Mismatch example, portrait 1080 by 1920 with from 1.5 and to 2.0: width 1920/2.0 =
            // 960, height 960 * 1.5 = 1440.
            if (zoomingIn) {
                if (previewHeight > previewWidth) {
                    fitWidth = true;
                    cropWidth = (int) (previewHeight / to);
                    cropHeight = (int) (cropWidth * from);
                } else {
                    fitHeight = true;
                    cropHeight = (int) (previewWidth / to);
                    cropWidth = (int) (cropHeight * from);
                }
            } else {
                if (previewHeight > previewWidth) {
                    cropHeight = previewHeight;
                    cropWidth = (int) (cropHeight / from);
                } else {
                    cropWidth = previewWidth;
                    cropHeight = (int) (cropWidth / from);
                }
            }
        }
        // Saved before animateCropSize starts changing cropWidth and cropHeight.
        targetCameraHeight = cropHeight;
        targetCameraWidth = cropWidth;
        animateCropSize(animate);
    }

    public void recycleBitmaps() {
        BitmapUtils.recycle(cameraBitmap);
        BitmapUtils.recycle(coverBitmap);
    }

    public void animateGrid(final boolean showGrid, boolean animate) {
        gridShown = showGrid;
        gridAnimate = animate;
        // Runs 0 to 1 to show and 1 to 0 to hide; without animate the duration is 0.
        ValueAnimator animator = ValueAnimator.ofFloat(showGrid ? 0 : 1, showGrid ? 1 : 0);
        animator.setDuration(animate ? 100L : 0L);
        animator.setInterpolator(ViewAnimator.getInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float floatValue = (Float) animation.getAnimatedValue();
                gridLines = null;
                // Right and bottom ends are scaled from the view origin, not the crop edge, and
                // clamped at cropLeft or cropTop. With cropRight 1080, cropLeft 0 and value 0.5,
                // horizontal lines end at 540. The last hide frame leaves zero-length lines until
                // the next computeLayout.
                gridLines = new float[]{
                        cropLeft, cropTop + cellHeight,
                        cropRight * floatValue > cropLeft ? cropRight * floatValue : cropLeft, cropTop + cellHeight,
                        cropLeft, cropTop + cellHeight * 2,
                        cropRight * floatValue > cropLeft ? cropRight * floatValue : cropLeft, cropTop + cellHeight * 2,
                        cropLeft + cellWidth, cropTop,
                        cropLeft + cellWidth, cropBottom * floatValue > cropTop ? cropBottom * floatValue : cropTop,
                        cropLeft + cellWidth * 2, cropTop,
                        cropLeft + cellWidth * 2, cropBottom * floatValue > cropTop ? cropBottom * floatValue : cropTop,
                };
                postInvalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends drawing for a hidden grid, since onDraw also checks gridShown.
                gridAnimate = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Same geometry as a setSafeRatio frame, applied at once and without a redraw.
     */
    public void applySafeRatio(float safeRatio) {
        CameraCoverRatioView.safeRatio = safeRatio;
        currentRatio = safeRatio;
        float inset = 1.0f - safeRatio;
        safeInsetX = (int) (cropWidth * inset / 2.0f);
        safeInsetY = (int) (cropHeight * inset / 2.0f);
        safeLines = new float[]{
                cropLeft + safeInsetX, cropTop + safeInsetY,
                cropRight - safeInsetX, cropTop + safeInsetY,
                cropLeft + safeInsetX, cropBottom - safeInsetY,
                cropRight - safeInsetX, cropBottom - safeInsetY,
                cropLeft + safeInsetX, cropTop + safeInsetY,
                cropLeft + safeInsetX, cropBottom - safeInsetY,
                cropRight - safeInsetX, cropTop + safeInsetY,
                cropRight - safeInsetX, cropBottom - safeInsetY,
        };
    }

    public final void drawCover(Canvas canvas, PorterDuff.Mode xfermodeMode) {
        if(skipLayer&&cropAlpha!=255){
            return;
        }
        if (resetCover) {
            ratioEqual = true;
            zoomingIn = false;
        }
        // Dim the whole preview, then cut the crop window out of the layer
        int saved = canvas.saveLayer(0, 0, previewWidth, previewHeight, clearPaint, Canvas.ALL_SAVE_FLAG);
        clearPaint.setColor(Color.BLACK);
        clearPaint.setAlpha(cropAlpha);
        canvas.drawRect(0, 0, previewWidth, previewHeight, clearPaint);
        clearPaint.setXfermode(new PorterDuffXfermode(xfermodeMode));
        // setAlpha after setColor makes the source fully opaque, so DST_OUT removes the dim
        // entirely inside the window.
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setAlpha(255);
        canvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, clearPaint);
        // The lines mark the window edges that lie inside the preview. Portrait cases: equal and
        // zooming in, left and right; equal and not zooming, top and bottom; mismatch and zooming
        // in, all four; mismatch and not zooming, left and right.
        if (!ratioEqual) {
            if (zoomingIn) {
                if (ratioMismatch) {
                    if (previewHeight > previewWidth) {
                        canvas.drawLine(cropLeft, cropTop, cropRight, cropTop, linePaint);
                        canvas.drawLine(cropLeft, cropBottom, cropRight, cropBottom, linePaint);
                    } else {
                        canvas.drawLine(cropLeft, cropTop, cropLeft, cropBottom, linePaint);
                        canvas.drawLine(cropRight, cropTop, cropRight, cropBottom, linePaint);
                    }
                }
                if (previewHeight > previewWidth) {
                    canvas.drawLine(cropLeft, cropTop, cropLeft, cropBottom, linePaint);
                    canvas.drawLine(cropRight, cropTop, cropRight, cropBottom, linePaint);
                } else {
                    canvas.drawLine(cropLeft, cropTop, cropRight, cropTop, linePaint);
                    canvas.drawLine(cropLeft, cropBottom, cropRight, cropBottom, linePaint);
                }
            } else {
                if (ratioMismatch) {
                    if (previewHeight > previewWidth) {
                        canvas.drawLine(cropLeft, cropTop, cropLeft, cropBottom, linePaint);
                        canvas.drawLine(cropRight, cropTop, cropRight, cropBottom, linePaint);
                    } else {
                        canvas.drawLine(cropLeft, cropTop, cropRight, cropTop, linePaint);
                        canvas.drawLine(cropLeft, cropBottom, cropRight, cropBottom, linePaint);
                    }
                } else {
                    if (previewHeight > previewWidth) {
                        canvas.drawLine(cropLeft, cropTop, cropRight, cropTop, linePaint);
                        canvas.drawLine(cropLeft, cropBottom, cropRight, cropBottom, linePaint);
                    } else {
                        canvas.drawLine(cropLeft, cropTop, cropLeft, cropBottom, linePaint);
                        canvas.drawLine(cropRight, cropTop, cropRight, cropBottom, linePaint);
                    }
                }
            }
        }
        // clearPaint is also the layer's paint; leaving DST_OUT on it would affect the next
        // saveLayer's compositing.
        clearPaint.setXfermode(null);
        canvas.restoreToCount(saved);

        // Recorded for getRatio, hasTargetSize and isLastSizeEmpty.
        drawnWidth = cropWidth;
        drawnHeight = cropHeight;
    }

    public void resetDrawn() {
        // Makes isLastSizeEmpty true and getRatio return 0.
        this.drawnWidth = drawnHeight = 0;
    }

    public void setAlphas(float alpha, boolean isRecording, float factor) {
        // alpha scales the base alphas: 0.5 turns 51 into 25. factor scales the dim strength
        // chosen by recording state, so a default of 200 with factor 0.5 becomes 100.
        linePaint.setAlpha((int) (linePaintAlpha * alpha));
        maskPaint.setAlpha((int) (maskAlpha * alpha));

        ScreenSizeAdapter instance = ScreenSizeAdapter.getInstance();
        this.cropAlpha = (int) ((isRecording ? instance.getRecordingAlpha() : instance.getDefaultAlpha()) * factor);

        postInvalidate();
    }

    public void setOnDrawFinishListener(OnDrawFinishListener onDrawFinishListener) {

    }
}
