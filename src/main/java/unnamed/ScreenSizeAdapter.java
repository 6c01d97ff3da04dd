/*
 * Computes and caches pixel sizes for a camera screen layout, held in one lazily created shared
 * instance. initScreenSize writes the real display size into ScreenUtils, registers a one-shot
 * layout listener that reads the display cutout, and calls computeLayout. computeLayout measures
 * the screen, sizes the 16:9 camera preview through computeCameraSize, updates the fit ratios, and
 * fills the scaled fields from getWidthRatio. Many getters return those cached fields, while
 * others such as getScaledDp and scaleDimen scale on demand, so every result depends on the
 * cameraShort that computeCameraSize set. The orientation flag is stored through SpUtils and
 * restored by loadOrientation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.widgets.StrokeTextView;
import com.lanredor.academy.protake.R;

public final class ScreenSizeAdapter {

    /**
     * Shared by every instance; computeLayout overwrites it with densityRatio * 6 * 0.8, so
     * cameraShort 1080 gives 0.75 * 4.8 = 3.6, and computeTextBarHeight uses it both as stroke
     * width and as extra line height.
     */
    public static float strokeWidth = 6.0F;

    /**
     * 全局单例
     */
    public static ScreenSizeAdapter instance;

    public int screenLeft;
    public int screenTop;
    /**
     * Valid only after updateScreenHeight has run; getHalfScreenHeight triggers that on first
     * read.
     */
    public int halfScreenHeight;
    public boolean portrait;
    /**
     * Width ratio against reference 1125, assigned by computeCameraSize and again by
     * computeLayout, and used as the multiplier for the later scaled fields.
     */
    public float scale;
    /**
     * 摄像头长边
     */
    public int cameraLong;
    /**
     * 短边
     */
    public int cameraShort;
    public TextPaint textPaint;
    public TextPaint textPaintLarge;
    /**
     * Notch height from NotchUtils, set in computeLayout; getSafeInsetTopFallback replaces a zero
     * here with pendingInsetTop.
     */
    public int safeInsetTop;
    /**
     * Set true by the layout listener on its first run, so this adapter reads the cutout only
     * once.
     */
    public boolean cutoutChecked;
    /**
     * Cutout inset captured by the layout listener: the top inset when ScreenUtils.getOrientation
     * returns 1, otherwise the left inset.
     */
    public int pendingInsetTop;
    public int scaled82a;
    public int scaled82b;
    public int scaled82c;
    public int scaled84;
    public int scaled74;
    public int topInset;
    public int bottomInset;
    public int scaled114;
    public int scaled36;
    public int scaled70;
    public int scaled102a;
    public int scaled102b;
    public int smallWidth;
    public int largeWidth;
    public int smallHeight;
    public int wideMargin;
    public int tallMargin;
    public int largeMargin;
    public int mediumMargin;
    public int fullScreenHeight;
    public int scaled5;
    public int scaled56;
    public int scaled151;
    public int scaled20a;
    public int scaled20b;
    public int scaled118;
    // 较大宽高
    public int screenHeightPixels;
    // 短边长
    public int mShortSide;
    public int statusHeight;
    public int scaled1054;
    public int scaled28;
    public int thirtyDp;
    public int scaled38;
    public int textWidth;
    public int wideTextWidth;
    public int textWidthLarge;
    /**
     * Cleared by initScreenSize so the next height getter recomputes from the new cameraShort.
     */
    public boolean heightComputed;
    /**
     * Unscaled base values; computeLayout multiplies many of them by the width ratio into the
     * matching scaled fields.
     */
    public int dp230 = 230;
    public int dp106 = 106;
    public int dp5 = 5;
    public int dp225 = 225;
    public int dp56 = 56;
    public int dp151 = 151;
    public int dp36 = 36;
    public int dp70 = 70;
    public int dp102 = 102;
    public int dp102b = 102;
    public int dp82 = 82;
    public int dp82b = 82;
    public int dp82c = 82;
    public int dp84 = 84;
    public int dp74 = 74;
    public int dp118 = 118;
    public int dp114 = 114;
    public int dp360 = 360;
    public int dp52 = 52;
    public int dp16 = 16;
    public int dp10 = 10;
    public int dp74b = 74;
    public int dp114b = 114;
    public int dp60 = 60;
    public int dp128 = 128;
    /**
     * These hold their base values until computeLayout overwrites them with scaled results.
     */
    public int scaled360 = 360;
    public int scaled52 = 52;
    public int scaled74b = 74;
    /**
     * Set in computeLayout to cameraShort / 1440.
     */
    public float densityRatio = 1.0F;
    /**
     * Stays 1 when the screen is tall enough for the preview; see updateCameraScaleRatio.
     */
    public float cameraScaleRatio = 1.0F;
    /**
     * Keeps its last value unless updateCameraScale finds the 16:9 preview taller than the
     * available height.
     */
    public float fitRatio = 1.0F;
    /**
     * Replaced by scaled values in computeLayout, then added to measured text widths to form the
     * column widths.
     */
    public int dividerWidth = 63;
    public int barWidth = 5;
    public int dp15 = 15;
    public int dp12 = 12;
    public int dp71 = 71;
    public int textColor = Color.parseColor("#ffba00");
    public int accentColor = Color.parseColor("#ffba00");
    public float strokeRatioBase = 2.5F;
    public int dp10b = 10;
    public int divider = 58;
    public int textBase = 50;
    public int paddingSmallBase = 20;
    public int cameraWidthBase = 300;
    public int barHeightBase = 1;
    public int lineWidthDp = 1;
    public int dp280 = 280;
    public int alphaHalf = 127;
    public int alphaFull = 255;
    public float alphaRatio = 0.2F;
    public int dp197 = 197;
    public float textScale = 1.0F;
    public int paddingDpBase = 5;
    public float alphaBase = 0.8F;
    /**
     * 16/9, used by computeCameraSize on tablets to turn the long screen side into a camera short
     * side.
     */
    public float aspectRatio = 1.7777778F;

    /**
     * 获取单例实例
     */
    public static ScreenSizeAdapter getInstance() {
        if (instance == null) {
            synchronized (ScreenSizeAdapter.class) {
                if (instance == null) {
                    instance = new ScreenSizeAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * Static accessors used by the anonymous layout listener to read and write this adapter's
     * cutout state.
     */
    public static boolean isCutoutChecked(ScreenSizeAdapter adapter) {
        return adapter.cutoutChecked;
    }

    public static int getSafeInsetTop(ScreenSizeAdapter adapter) {
        return adapter.safeInsetTop;
    }

    /**
     * Measures a degree sample when CameraSettings reports AWB lock, otherwise a shutter sample;
     * adding 1 before truncation keeps the int width from falling below the measured float width.
     */
    public void updateTextWidth() {
        textWidth = (int) ((CameraSettings.getInstance().isAwbLock() ? textPaint.measureText("127.8\u00b0") : textPaint.measureText("1/1234")) + 1.0F) + dividerWidth + barWidth;
    }

    /**
     * Shrinks fitRatio only when the 16:9 long side of cameraShort overflows the height below the
     * inset; e.g. cameraShort 1080 gives 1920, and with 2000 - 100 = 1900 available, fitRatio
     * becomes 1900 / 1920 ≈ 0.9896.
     */
    public final void updateCameraScale() {
        int availableHeight = screenHeightPixels - safeInsetTop;
        float newCameraLong = cameraShort * 16.0F / 9.0F;
        float available = availableHeight;
        if (newCameraLong > available) {
            fitRatio = available / newCameraLong;
        }
    }

    public int getBarHeightBase() {
        return barHeightBase;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getScaled82b() {
        return scaled82b;
    }

    public int getScaled360() {
        return scaled360;
    }

    public int getTextWidthLarge() {
        return textWidthLarge;
    }

    public int getDp71() {
        return dp71;
    }

    public int get36dp() {
        return getScaledDp(36.0F);
    }

    /**
     * Scales by the ratio against 1125 and rounds half up; e.g. cameraShort 1500 gives ratio ≈
     * 1.1667, so 30 becomes 35.
     */
    public int scaleDimen(int px) {
        return (int) (px * 1.0F * getWidthRatio(1125.0F) + 0.5F);
    }

    public int get42dp() {
        return getScaledDp(42.0F);
    }

    public int get45dp() {
        return getScaledDp(45.0F);
    }

    public int get48dp() {
        return getScaledDp(48.0F);
    }

    public int get54dp() {
        return getScaledDp(54.0F);
    }

    public int get60dp() {
        return getScaledDp(60.0F);
    }

    public int get72dp() {
        return getScaledDp(72.0F);
    }

    public int get75dp() {
        return getScaledDp(75.0F);
    }

    public int get84dp() {
        return getScaledDp(84.0F);
    }

    public int get6dp() {
        return getScaledDp(6.0F);
    }

    public int get90dp() {
        return getScaledDp(90.0F);
    }

    public int get102dp() {
        return getScaledDp(102.0F);
    }

    public int get9dp() {
        return getScaledDp(9.0F);
    }

    public int get126dp() {
        return getScaledDp(126.0F);
    }

    public int get15dp() {
        return getScaledDp(15.0F);
    }

    public int get18dp() {
        return getScaledDp(18.0F);
    }

    public int get21dp() {
        return getScaledDp(21.0F);
    }

    public int get24dp() {
        return getScaledDp(24.0F);
    }

    public int get27dp() {
        return getScaledDp(27.0F);
    }

    public float get28dp() {
        return getScaledDp(28.0F);
    }

    public int getTextBase() {
        return textBase;
    }

    public int getDivider() {
        return divider;
    }

    public int getPaddingSmall() {
        return paddingSmallBase;
    }

    public float getTextScale() {
        return textScale;
    }

    public int getScaled118() {
        return scaled118;
    }

    public int getScaled15() {
        return scaleDimen(dp15);
    }

    /**
     * These four apply cameraScaleRatio at read time, so they follow the latest
     * updateCameraScaleRatio rather than the value at computeLayout.
     */
    public int getSmallWidth() {
        return (int) (smallWidth * cameraScaleRatio);
    }

    public int getWideMargin() {
        return (int) (wideMargin * cameraScaleRatio);
    }

    public int getLargeWidth() {
        return (int) (largeWidth * cameraScaleRatio);
    }

    public int getSmallHeight() {
        return (int) (smallHeight * cameraScaleRatio);
    }

    public int getMediumMargin() {
        return mediumMargin;
    }

    public int getLargeMargin() {
        return largeMargin;
    }

    public int getScaled5() {
        return scaled5;
    }

    public int getTallMargin() {
        return tallMargin;
    }

    public int getAlphaHalf() {
        return alphaHalf;
    }

    public int getAlphaFull() {
        return alphaFull;
    }

    public int getDp280() {
        return dp280;
    }

    public float getAlphaRatio() {
        return alphaRatio;
    }

    public boolean getIsPortrait() {
        return portrait;
    }

    /**
     * 读取是否竖屏
     */
    public void loadOrientation() {
        // Reads false (landscape) when nothing is stored; setPortrait writes the same key.
        portrait = SpUtils.getBoolean("orientation_bool_sp", false);
    }

    /**
     * Ratio is 1 when the height below the inset exceeds 16:9 of the camera short side; otherwise
     * it is the full long side over short * 16/9. E.g. long 1920, inset 100, short 1080 gives 1820
     * / 1080 ≈ 1.685, so the ratio becomes 1920 / 1920 = 1.
     */
    public final void updateCameraScaleRatio() {
        int longSide = screenHeightPixels;
        float availableHeight = (longSide - safeInsetTop) * 1.0F;
        int shortSide = cameraShort;
        if (availableHeight / shortSide > 1.7777778F) {
            cameraScaleRatio = 1.0F;
        } else {
            cameraScaleRatio = longSide / (shortSide * 1.7777778F);
        }
    }

    public int getHalfWhiteColor() {
        return FilmApp.getInstance().getResources().getColor(R.color.colorhalfWhite);
    }

    public int getScaled102a() {
        return scaled102a;
    }

    public int getDefaultTextSize() {
        return get45dp();
    }

    public int getBarWidth() {
        return barWidth;
    }

    public int getScaled56() {
        return scaled56;
    }

    public int getScaled20a() {
        return scaled20a;
    }

    public int getScaled20b() {
        return scaled20b;
    }

    public int getScaled151() {
        return scaled151;
    }

    public int getScaled1054() {
        return scaled1054;
    }

    public int getScaled28() {
        return scaled28;
    }

    public int getStatusHeight() {
        return statusHeight;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getScaled52() {
        return scaled52;
    }

    public int getScaled84() {
        return scaled84;
    }

    public int getScaled82c() {
        return scaled82c;
    }

    public float getCameraScaleRatio() {
        return cameraScaleRatio;
    }

    public int getLineWidth() {
        return ScreenUtils.dp2px((float) lineWidthDp);
    }

    public int getWideTextWidth() {
        return wideTextWidth;
    }

    /**
     * Computes the heights lazily from cameraShort on the first read after initScreenSize.
     */
    public int getHalfScreenHeight() {
        if (!heightComputed) {
            updateScreenHeight();
        }
        return halfScreenHeight;
    }

    public int getFullScreenHeight() {
        if (!heightComputed) {
            updateScreenHeight();
        }
        return fullScreenHeight;
    }

    public float getScaled197() {
        return scaleDimen(dp197);
    }

    public int getPaddingDp() {
        return ScreenUtils.dp2px((float) paddingDpBase);
    }

    /**
     * Adopts the listener's inset only while safeInsetTop is still zero, and keeps it, so later
     * calls return it even if pendingInsetTop changes.
     */
    public float getSafeInsetTopFallback() {
        if (safeInsetTop == 0) {
            int pending = pendingInsetTop;
            if (pending != 0) {
                safeInsetTop = pending;
            }
        }
        return safeInsetTop;
    }

    public float getStrokeRatio() {
        return px2dp(strokeRatioBase);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public int getScaled102b() {
        return scaled102b;
    }

    public float get2dpPx() {
        return ScreenUtils.dp2px(2.0F);
    }

    public float getAlpha() {
        return alphaBase;
    }

    public int get15dpPx() {
        return ScreenUtils.dp2px(15.0F);
    }

    public int get30dpPx() {
        return ScreenUtils.dp2px(30.0F);
    }

    public int get50dpPx() {
        return ScreenUtils.dp2px(50.0F);
    }

    public int get64dpPx() {
        return ScreenUtils.dp2px(64.0F);
    }

    public int getScaled114() {
        return scaled114;
    }

    public int getScaled82a() {
        return scaled82a;
    }

    public int getTopInset() {
        return topInset;
    }

    public int getBottomInset() {
        return bottomInset;
    }

    public int getScreenTop() {
        return screenTop;
    }

    public int getScaled38() {
        return scaled38;
    }

    public int getThirtyDp() {
        return thirtyDp;
    }

    public int getScreenLeft() {
        return screenLeft;
    }

    public int getScaled74b() {
        return scaled74b;
    }

    public int getDividerWidth() {
        return dividerWidth;
    }

    public int getScaled74() {
        return scaled74;
    }

    public int getScaled12() {
        return scaleDimen(dp12);
    }

    public int getDefaultPadding() {
        return getPaddingForIndex(0);
    }

    public float getFitRatio() {
        return fitRatio;
    }

    public int getScaled70() {
        return scaled70;
    }

    public int getScaled36() {
        return scaled36;
    }

    public int getCameraWidthBase() {
        return cameraWidthBase;
    }

    public int getTextWidth() {
        return textWidth;
    }

    public int get48dpValue() {
        return getScaledDp(48.0F);
    }

    /**
     * Same 0.9 damping as getScaledDp, but on the ratio against 1125 rather than 1128.
     */
    public int getScaled25() {
        return (int) (scaleDimen(25) * 0.9F + 0.5F);
    }

    public int getDp10b() {
        return dp10b;
    }

    public float getScreenRatio() {
        ScreenUtils.isTablet(FilmApp.getInstance());
        // Long side over short side from computeLayout; before that both are zero and the float
        // division yields NaN.
        return screenHeightPixels * 1.0F / mShortSide;
    }

    public static boolean markCutoutChecked(ScreenSizeAdapter adapter, boolean checked) {
        adapter.cutoutChecked = checked;
        return checked;
    }

    /**
     * Writes the real display size to ScreenUtils oriented by the stored flag: portrait puts the
     * smaller side in screenWidth and landscape puts the larger side there, while shortSide and
     * longSide ignore orientation. It then registers the cutout listener, clears heightComputed so
     * the cached heights are rebuilt lazily, and recomputes the layout.
     */
    public void initScreenSize(View view, Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        ScreenUtils.screenWidth = widthPixels;
        ScreenUtils.screenHeight = heightPixels;

        if (getIsPortrait()) {
            ScreenUtils.screenWidth = Math.min(widthPixels, heightPixels);
            ScreenUtils.screenHeight = Math.max(widthPixels, heightPixels);
        } else {
            ScreenUtils.screenWidth = Math.max(widthPixels, heightPixels);
            ScreenUtils.screenHeight = Math.min(widthPixels, heightPixels);
        }

        ScreenUtils.shortSide = heightPixels > widthPixels ? widthPixels : heightPixels;
        ScreenUtils.longSide = heightPixels > widthPixels ? heightPixels : widthPixels;

        registerCutoutListener(view, activity);
        heightComputed = false;
        getInstance().computeLayout(activity);
    }

    public final float scaleByScreen(float value) {
        return value * getWidthRatio(1128.0F);
    }

    public int get39dp() {
        return getScaledDp(39.0F);
    }

    public void setTopInset(int topInset) {
        this.topInset = topInset;
    }

    public void setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
    }

    public void setScreenTop(int screenTop) {
        this.screenTop = screenTop;
    }

    public void setScreenLeft(int screenLeft) {
        this.screenLeft = screenLeft;
    }

    public static int setPendingInsetTop(ScreenSizeAdapter adapter, int inset) {
        adapter.pendingInsetTop = inset;
        return inset;
    }

    /**
     * Centres the even 16:9 preview long side, capped at the height below the inset, and adds the
     * inset back, never returning less than index dp (20 dp when index is 0). E.g. long 2000,
     * inset 80, short 1080: available 1920 and preview 1920 give 0 + 80 = 80, which is then
     * compared with dp2px(20).
     */
    public int getLandscapePadding(int index) {
        int availableHeight = screenHeightPixels - safeInsetTop;
        int cameraLongSide = (int) (cameraShort * 16.0F / 9.0F) >> 1 << 1;
        return Math.max((availableHeight - (cameraLongSide > availableHeight ? availableHeight : cameraLongSide)) / 2 + safeInsetTop,
                ScreenUtils.dp2px(index == 0 ? 20.0F : index));
    }

    public int scaleRatioPx(float baseRatio, float scalePx) {
        return (int) (baseRatio * getWidthRatio(740.0F) * scalePx + 0.5F);
    }

    public void setCutoutChecked(boolean isChecked) {
        cutoutChecked = isChecked;
    }

    // 以相机短边相对参考宽度的比例，超出部分只计一半
    public float getWidthRatio(float reference) {
        float shortSide = cameraShort;
        // E.g. cameraShort 1500 against 1125 gives (187.5 + 1125) / 1125 ≈ 1.1667, while
        // cameraShort 900 gives 0.8.
        return (shortSide > reference ? (shortSide - reference) / 2.0F + reference : shortSide) / reference;
    }

    /**
     * Order matters: the screen sides and notch inset must be set before computeCameraSize, which
     * caps the preview by screenHeightPixels, and cameraShort must exist before the ratio updates
     * and every scaled field. The text paints are rebuilt on each call.
     */
    public void computeLayout(Activity activity) {
        int height = ScreenUtils.getRealHeight(activity);
        int width = ScreenUtils.getRealWidth(activity);
        screenHeightPixels = width > height ? width : height;
        mShortSide = width <= height ? width : height;

        safeInsetTop = NotchUtils.getInstance().getNotchHeight(FilmApp.getInstance());

        computeCameraSize(activity);
        updateCameraScaleRatio();
        updateCameraScale();

        // Extra top offset added only to scaled36 and thirtyDp.
        int addTopMargin = (int) (scaleByScreen(15.0F) + 0.5F);

        DebugLog.d("SizeAdaptation", (Object) String.format("needAddTopMargin : %s ", addTopMargin));

        float ratioWidth = getWidthRatio(1125.0F);
        scale = ratioWidth;
        densityRatio = cameraShort * 1.0F / 1440.0F;
        strokeWidth = densityRatio * 6.0F * 0.8F;
        // Shifting right then left by one clears the lowest bit, rounding down to an even pixel
        // count, e.g. 219 becomes 218.
        smallWidth = (int) (218.0F * ratioWidth + 0.5F) >> 1 << 1;
        largeWidth = (int) (314.0F * ratioWidth + 0.5F) >> 1 << 1;
        smallHeight = (int) (ratioWidth * 40.0F + 0.5F);
        largeMargin = (int) (dp230 * ratioWidth + 0.5F);
        mediumMargin = (int) (dp106 * ratioWidth + 0.5F);
        scaled5 = (int) (dp5 * ratioWidth + 0.5F);
        scaled56 = (int) (dp56 * ratioWidth + 0.5F);
        scaled151 = (int) (dp151 * ratioWidth + 0.5F);
        scaled20a = (int) (ratioWidth * 20.0F + 0.5F);
        scaled20b = (int) (20.0F * ratioWidth + 0.5F);
        scaled36 = (int) (dp36 * ratioWidth + 0.5F) + addTopMargin;
        scaled70 = (int) (dp70 * ratioWidth + 0.5F);
        scaled102a = (int) (dp102 * ratioWidth + 0.5F);
        scaled102b = (int) (dp102b * ratioWidth + 0.5F);
        scaled82a = (int) (dp82 * ratioWidth + 0.5F);
        scaled82b = (int) (dp82b * ratioWidth + 0.5F);
        scaled82c = (int) (dp82c * ratioWidth + 0.5F);
        scaled360 = (int) (dp360 * ratioWidth + 0.5F);
        scaled52 = (int) (dp52 * ratioWidth + 0.5F);
        scaled74b = (int) (dp74b * ratioWidth + 0.5F);
        wideMargin = (int) (getWidthRatio(1125.0F) * 415.0F + 0.5F) >> 1 << 1;
        tallMargin = (int) (getWidthRatio(1125.0F) * 633.0F + 0.5F) >> 1 << 1;
        float base84 = dp84;
        float currentScale = scale;
        scaled84 = (int) (base84 * currentScale + 0.5F);
        scaled74 = (int) (dp74 * currentScale + 0.5F);
        scaled114 = (int) (dp114 * currentScale + 0.5F);
        scaled118 = (int) (dp118 * currentScale + 0.5F);

        textPaint = new TextPaint();
        // get45dp is read from the shared instance, so computeCameraSize must already have set
        // cameraShort there.
        float fontSize = getInstance().get45dp();
        textPaint.setTextSize(fontSize);
        textPaint.setTypeface(FilmApp.getPrimaryTypeface());
        DebugLog.d("SizeAdaptation", (Object) String.format("textSize_15 : %s ", fontSize));

        textPaintLarge = new TextPaint();
        int fontSizeLarge = getInstance().get75dp();
        textPaintLarge.setTextSize(fontSizeLarge);
        textPaintLarge.setTypeface(FilmApp.getSecondaryTypeface());
        DebugLog.d("SizeAdaptation", (Object) String.format("textSize_25 : %s ", fontSizeLarge));

        textPaint.measureText("1080P");
        textPaint.measureText("24 (12.5\u00d7)");
        // These sample strings fix the column widths; adding 1 keeps truncation from cutting below
        // the measured width.
        int shutterWidth = (int) (textPaint.measureText("1/1234") + 1.0F);
        int isoWidth = (int) (textPaint.measureText("6400") + 1.0F);
        int whiteBalanceWidth = (int) (textPaint.measureText("1234K") + 1.0F);
        textPaint.measureText(CameraOptions.Preset.DEFAULT.getLabel());

        float layoutScale = scale;
        // Scaled divider and bar widths replace the initial 63 and 5 and are reused by
        // updateTextWidth and updateTextWidths.
        int dividerPx = (int) (63.0F * layoutScale + 0.5F);
        dividerWidth = dividerPx;
        int barPx = (int) (10 * layoutScale + 0.5F);
        barWidth = barPx;
        thirtyDp = ((int) (30.0F * layoutScale + 0.5F) >> 1 << 1) + addTopMargin;
        scaled38 = (int) (38 * layoutScale + 0.5F);

        textWidth = shutterWidth + dividerPx + barPx;
        wideTextWidth = isoWidth + dividerPx + barPx;
        textWidthLarge = whiteBalanceWidth + dividerPx + barPx;

        statusHeight = (int) (40.0F * layoutScale + 0.5F);
        scaled1054 = (int) (1054.0F * layoutScale + 0.5F);
        scaled28 = (int) (layoutScale * 28.0F + 0.5F);
    }

    public int scaleWidthRatio(float scalePx, float baseRatio) {
        return (int) (scalePx * getWidthRatio(1316.0F) * baseRatio + 0.5F);
    }

    /**
     * Picks a camera short side, extends it to an even 16:9 long side, and if that exceeds
     * screenHeightPixels, rebuilds the short side from the long one. On tablets it takes the
     * oriented screen height in portrait or width in landscape, scaled to 90% when the screen
     * ratio exceeds 1.5, and divides it by aspectRatio; phones use the smaller of
     * ScreenUtils.screenWidth and screenHeight.
     */
    public void computeCameraSize(Context context) {
        if (screenHeightPixels == 0 || mShortSide == 0) {
            ScreenUtils.getRealHeight(context);
            ScreenUtils.getRealWidth(context);
        }

        float shortSide;

        if (ScreenUtils.isTablet(FilmApp.getInstance())) {
            float currentHeight;
            float ratio;
            if (ScreenUtils.getScreenLongSide() * 1.0F / ScreenUtils.getScreenShortSide() > 1.5F) {
                if (getIsPortrait()) {
                    currentHeight = ScreenUtils.screenHeight * 0.9F;
                    ratio = getAspectRatio();
                } else {
                    currentHeight = ScreenUtils.screenWidth * 0.9F;
                    ratio = getAspectRatio();
                }
            } else if (getIsPortrait()) {
                currentHeight = ScreenUtils.screenHeight;
                ratio = getAspectRatio();
            } else {
                currentHeight = ScreenUtils.screenWidth;
                ratio = getAspectRatio();
            }
            shortSide = currentHeight / ratio;
        } else {
            int width = ScreenUtils.screenWidth;
            int height = ScreenUtils.screenHeight;
            if (width > height) {
                shortSide = height;
            } else {
                shortSide = ScreenUtils.screenWidth;
            }
        }

        // E.g. short 1080 gives long 1920; if screenHeightPixels is 1800, short becomes 1012 (from
        // 1012.5) and long becomes 1800.
        int desiredLong = (int) (shortSide * 16.0F / 9.0F) >> 1 << 1;
        int maxLong = screenHeightPixels;
        if (desiredLong > maxLong) {
            shortSide = (int) (maxLong * 9.0F / 16.0F) >> 1 << 1;
            desiredLong = maxLong;
        }
        // Portrait stores the long side as height; landscape stores it as width.
        if (getIsPortrait()) {
            ScreenUtils.cameraHeight = desiredLong;
            ScreenUtils.cameraWidth = (int) shortSide;
        } else {
            ScreenUtils.cameraHeight = (int) shortSide;
            ScreenUtils.cameraWidth = desiredLong;
        }

        cameraLong = desiredLong;
        ScreenUtils.cameraShort = cameraShort = (int) shortSide;
        ScreenUtils.cameraLong = desiredLong;

        DebugLog.i("WME",
                "mCameraShort: " + cameraShort + " mCameraLong: " + cameraLong + " mCameraWidth: " + ScreenUtils.cameraWidth + " mCameraHeight: "
                + ScreenUtils.cameraHeight);
        // Refreshes scale so it matches the new cameraShort before any caller reads it.
        scale = getWidthRatio(1125.0F);
    }

    public int get30dp() {
        return getScaledDp(30.0F);
    }

    /**
     * Ratio against 1128, then a 0.9 factor and rounding; e.g. cameraShort 1128 makes get45dp
     * return (int)(40.5 + 0.5) = 41.
     */
    public int getScaledDp(float value) {
        return (int) (scaleByScreen(value) * 0.9F + 0.5F);
    }

    /**
     * In portrait, takes half of what mShortSide leaves after the even 16:9 preview long side
     * (zero when the preview is longer), with the same dp floor as getLandscapePadding.
     */
    public int getPaddingForIndex(int index) {
        if (getIsPortrait()) {
            int shortSide = mShortSide;
            int cameraLongSide = (int) (cameraShort * 16.0F / 9.0F) >> 1 << 1;
            return Math.max((shortSide - (cameraLongSide > shortSide ? shortSide : cameraLongSide)) / 2,
                    ScreenUtils.dp2px(index == 0 ? 20.0F : index));
        }
        return getLandscapePadding(index);
    }

    public int scaleHeightRatio(float value, float ratio) {
        return (int) (value * getWidthRatio(1284.0F) * ratio + 0.5F);
    }

    /**
     * 设置是否竖屏
     *
     * @param portrait true=竖屏
     */
    public void setPortrait(boolean portrait) {
        // Also persisted so loadOrientation can restore it.
        this.portrait = portrait;
        SpUtils.putBoolean("orientation_bool_sp", portrait);
    }

    public int measureLarge(String text) {
        return (int) (textPaintLarge.measureText(text) + 1.0F);
    }

    /**
     * Only wideTextWidth is refreshed, from the measured iso string plus the current divider and
     * bar widths.
     */
    public void updateTextWidths(String iso, String shutter, String ev) {
        int isoW = (int) (textPaint.measureText(iso) + 1.0F);
        textPaint.measureText(ev);
        wideTextWidth = isoW + dividerWidth + barWidth;
    }

    public float px2dp(float pxValue) {
        return pxValue * 1.0F * getWidthRatio(1125.0F);
    }

    public final void updateScreenHeight() {
        // fullScreenHeight is twice the truncated half, so it is always even.
        halfScreenHeight = (int) (cameraShort * 0.4787037F);
        fullScreenHeight = halfScreenHeight * 2;
        heightComputed = true;
    }

    public int scaleWidthPx(float scalePx, float baseRatio) {
        return (int) (scalePx * getWidthRatio(1241.0F) * baseRatio + 0.5F);
    }

    /**
     * Waits for a global layout pass so the decor view's root window insets are available, then
     * removes itself so it runs once. The cutout inset is stored as pending, and only while
     * safeInsetTop is zero; getSafeInsetTopFallback adopts it later.
     */
    public void registerCutoutListener(View view, final Activity activity) {
        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(this);
                }
                if (!isCutoutChecked(ScreenSizeAdapter.this)) {
                    markCutoutChecked(ScreenSizeAdapter.this, true);

                    // DisplayCutout exists only from Android P, so older devices leave
                    // pendingInsetTop unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets()
                                .getDisplayCutout();
                        if (displayCutout != null && getSafeInsetTop(ScreenSizeAdapter.this) == 0) {
                            int top = displayCutout.getSafeInsetTop();
                            int left = displayCutout.getSafeInsetLeft();
                            displayCutout.getSafeInsetBottom();
                            displayCutout.getSafeInsetRight();
                            if (ScreenUtils.getOrientation(activity) == 1) {
                                setPendingInsetTop(ScreenSizeAdapter.this, top);
                            } else {
                                setPendingInsetTop(ScreenSizeAdapter.this, left);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sums a 45dp primary line, a 60dp secondary stroked line padded by strokeWidth, a 27dp
     * secondary line, and a margin of 30 scaled by scaleDimen and cameraScaleRatio. Heights come
     * from font metrics, so the result follows both font and camera size; the views built here are
     * only measured.
     */
    public int computeTextBarHeight(Context context) {
        StrokeTextView strokeTextView1 = new StrokeTextView(context);
        strokeTextView1.setContentTextSize(0, getInstance().get45dp());
        strokeTextView1.setContentTypeFace(FilmApp.getPrimaryTypeface());
        Paint.FontMetrics fontMetrics2 = strokeTextView1.getPaint().getFontMetrics();
        int textHeight1 = (int) (fontMetrics2.bottom - fontMetrics2.top);
        int margin = (int) (getInstance().scaleDimen(30) * getCameraScaleRatio());
        Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setTextSize(getInstance().get60dp());
        paint.setTypeface(FilmApp.getSecondaryTypeface());
        paint.setTypeface(FilmApp.getSecondaryTypeface());
        int text2Height = (int) (paint.descent() - paint.ascent() + strokeWidth);
        StrokeTextView strokeTextView2 = new StrokeTextView(context);
        strokeTextView2.setContentTextSize(0, getInstance().get27dp());
        strokeTextView2.setContentTypeFace(FilmApp.getSecondaryTypeface());
        strokeTextView2.setContentTextColor(Color.WHITE);
        Paint.FontMetrics fontMetrics3 = strokeTextView2.getPaint().getFontMetrics();
        int textHeight2 = (int) (fontMetrics3.bottom - fontMetrics3.top);

        return textHeight2 + text2Height + margin + textHeight1;
    }

    public int scaleTo9By16(int value) {
        // Truncates toward zero; e.g. 1000 gives 562.
        return (int) (value * 9.0F / 16.0F);
    }

    public void onScaleChanged(float scale) {
    }

    public void onLayoutChanged(int value) {
    }

    public void onSizeChanged(int value) {
    }
}
