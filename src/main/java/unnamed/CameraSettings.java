/*
 * Keeps the camera's exposure, ISO, focus, colour and capture settings in one shared instance, and
 * copies each change into the DeviceManager preset; some setters also save it at once. The
 * constructor fills the fields from the preset, then setSession reads the session's ISO, exposure
 * and compensation limits. It builds the ISO list and, when the frame rate changed or a rebuild
 * was requested, the shutter-angle and shutter-speed tables, then clamps the current exposure and
 * ISO into them. Exposure is held both as seconds and as a shutter angle, linked by angle =
 * fraction × 360 × frames per second. Listeners and an optional callback are called after a
 * rebuild or a clamp.
 */
package unnamed;

import android.os.Build;
import android.util.Range;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CameraSettings {
    /**
     * Gates the DebugLog calls made while building the ISO and exposure tables and labels; the
     * logs in toCompensationSteps and setCurrentZoom run whatever its value.
     */
    public static boolean debugEnabled = false;
    public static final String logTag;
    /**
     * Volatile so that the reference published inside getInstance's synchronized block is seen
     * fully by threads that read it without the lock.
     */
    public static volatile CameraSettings instance;
    /**
     * Shutter angles in degrees, from a full 360° frame down to 0.5°; rebuildExposureTables turns
     * each into an exposure time at the current frame rate and keeps those inside the sensor's
     * limits.
     */
    public final static float[] shutterAngles = {360.0F, 324.0F, 270.0F, 216.0F, 180.0F, 172.8F, 150.0F, 144.0F, 120.0F, 108.0F, 90.0F, 75.0F, 72.0F, 60.0F, 45.0F, 37.5F, 30.0F, 22.5F, 15.0F, 11.2F, 9.0F, 7.0F, 5.0F, 3.0F, 1.0F, 0.5F};
    /**
     * Denominators of standard 1/x-second speeds in ascending order; rebuildExposureTables copies
     * them and may append doublings beyond 4000.
     */
    public final static float[] shutterSpeedDenominators = {6.0F, 12.0F, 24.0F, 25.0F, 30.0F, 50.0F, 60.0F, 100.0F, 125.0F, 200.0F, 250.0F, 500.0F, 1000.0F, 2000.0F, 3000.0F, 4000.0F};
    /**
     * Global cap on exposure time, set in the static initializer; rebuildExposureTables combines
     * it with the sensor's own maximum into exposureLimitNs.
     */
    public static long maxExposureTimeNs;

    public CameraManager.CameraSession session;
    public List<ChangeListener> changeListeners;
    public float zoomPosition;
    public float evCompensation;
    public float currentZoom;
    public float isoValue;
    /**
     * Exposure time in seconds, e.g. 1/48 for a 180° angle at 24 frames per second.
     */
    public float exposureFraction;
    public float shutterAngle;
    public boolean awbLock;
    public boolean aeLock;
    public boolean faceDetection;
    public int minIso;
    public int maxIso;
    /**
     * Holds the value of SensorInfo.getFrameRate(), not an angle; every exposure calculation uses
     * it as frames per second.
     */
    public int sensorOrientation;
    /**
     * Frame rate for which the exposure tables were last built; setSession compares it with the
     * new one to decide on a rebuild.
     */
    public int cachedOrientation;
    public boolean needsRebuild;
    public List<Float> shutterAngleList;
    /**
     * Allowed exposure times as 1/fps values, added from longest to shortest; setExposureFraction
     * uses index 0 as the upper bound and the last entry as the lower bound.
     */
    public List<Float> exposureFractions;
    /**
     * Display labels kept index-parallel to exposureFractions, because addExposureFraction appends
     * to both or to neither.
     */
    public List<String> exposureFractionLabels;
    public List<Integer> isoValues;
    public int minIsoLimit;
    public int maxIsoLimit;
    public float focusValue;
    public float focusDistance;
    public float exposureMax;
    public int focusMode;
    public int whiteBalance;
    public int sceneMode;
    public int exposureMode;
    public int colorEffect;
    public int jpegQuality;
    public int contrast;
    public int saturation;
    public boolean hdrEnabled;
    /**
     * Stays 0 until the first rebuildExposureTables, and clampFrameTime has a separate fallback
     * for that case.
     */
    public long exposureLimitNs;
    /**
     * Guards rebuildIsoList; while false, each call rebuilds the list from scratch.
     */
    public boolean isoListBuilt;
    /**
     * True only when the last value given to setExposureFraction was positive; setIsoValue sets
     * userIsoSet the same way.
     */
    public boolean userIsoSet;
    public boolean userShutterSet;
    /**
     * Runs before any session or table exists; setSession and rebuildExposureTables later clamp
     * the values loaded here into the session's limits.
     */
    public CameraSettings() {
        loadSettings();
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists.
     */
    public static CameraSettings getInstance() {
        if (instance == null) {
            synchronized (CameraSettings.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // constructing an instance.
                if (instance == null) instance = new CameraSettings();
            }
        }
        return instance;
    }
    
    /**
     * Piecewise-linear map of normalizedZoom in [0..1] onto an offset scaled by imagePadding.
     * Position 0.5 gives 0, 0.75 gives imagePadding/2 + 0.5 and 1 gives imagePadding + 0.5. Below
     * the middle, 0.25 gives -imagePadding/2 and 0 gives -(imagePadding + 0.5).
     */
    public static float interpolateZoomOffset(float normalizedZoom, int imagePadding, int screenPadding) {
        // Needed because a displacement of exactly 0.5 matches none of the first three ranges: it
        // would fall to the last case and give 0.5 instead of 0.
        if (normalizedZoom == 0.5f) {
            return 0f;
        }
        
        float displacement = 1.0f - normalizedZoom;  // 1.0 at position 0, 0.0 at position 1
        
        // breakpoint detection
        int breakpoint;
        if (displacement < 0.25f) {
            breakpoint = 0;  // position > 0.75
        } else if (displacement >= 0.25 && displacement < 0.5f) {
            breakpoint = 1;  // 0.5 < position <= 0.75
        } else if (displacement > 0.5f && displacement <= 0.75f) {
            breakpoint = -1;  // 0.25 <= position < 0.5
        } else {
            breakpoint = -2;  // position < 0.25
        }
        
        // base offsets
        float maxBottom = imagePadding * 0.5f + 0.5f;
        float maxTop = imagePadding * 1.0f + 0.5f;
        float minBottom = -(imagePadding * 0.5f);
        float minTop = -(imagePadding * 1.0f + 0.5f);
        
        // With imagePadding 4 the four anchors are maxBottom 2.5, maxTop 4.5, minBottom -2 and
        // minTop -4.5.
        switch (breakpoint) {
            case 0:  // position > 0.75
                // Position 0.9: displacement 0.1, so 2.5 + 2 × (0.15 / 0.25) = 3.7.
                return maxBottom + (maxTop - maxBottom) * ((0.25f - displacement) / 0.25f);
            case -1:  // 0.25 <= position < 0.5
                // Position 0.4: displacement 0.6, so -2 × (0.1 / 0.25) = -0.8.
                return minBottom * ((displacement - 0.5f) / 0.25f);
            case 1:  // 0.5 < position <= 0.75
                // Position 0.6: displacement 0.4, so 2.5 × (0.1 / 0.25) = 1.0; the offset
                // approaches 0 as the position nears 0.5.
                return maxBottom * ((0.25f - (displacement - 0.25f)) / 0.25f);
            case -2:  // position < 0.25
                // Position 0.1: displacement 0.9, so -2 + (-2.5) × (0.15 / 0.25) = -3.5.
                return minBottom + (minTop - minBottom) * ((displacement - 0.75f) / 0.25f);
            default:
                return 0.0f;
        }
    }
    
    /**
     * Lower and upper compensation bounds taken from the session; the array stays null until
     * setSession, so getZoomRatio and toCompensationSteps throw NullPointerException before then.
     */
    public int[] exposureCompensationRange;
    
    static {
        logTag = "\u0722";
        
        // Adjust the maximum exposure time to 0.5 s if the device manufacturer is Huawei.
        maxExposureTimeNs = 1_000_000_000L;  // 1 second by default

        // The comparison ignores case, so any capitalisation of the manufacturer string matches.
        if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            maxExposureTimeNs = 500_000_000L;  // 0.5 seconds for Huawei devices
        }
    }

    /**
     * Must run before refresh, rebuildExposureTables, getZoomRatio or toCompensationSteps, since
     * they all read the session or the range stored here. The flag rebuild tracks whether the
     * shutter angle still has to be recomputed and reported at the end.
     */
    public void setSession(CameraManager.CameraSession session, RefreshCallback callback) {
        this.session = session;
        CameraCapabilities capabilities = session.getCapabilities();
        SensorInfo sensorInfo = session.getSensorInfo();

        maxIso = capabilities.getMaxIso();
        minIso = capabilities.getMinIso();
        // sensorOrientation receives the sensor frame rate here; rebuildExposureTables reads it
        // again.
        sensorOrientation = sensorInfo.getFrameRate();

        minIsoLimit = minIso;  // min ISO
        maxIsoLimit = maxIso;  // max ISO

        Range<Integer> range = capabilities.getExposureInfo().getCompensationRange();
        exposureCompensationRange = new int[]{range.getLower(), range.getUpper()};  // exposure compensation steps

        // Uses minIsoLimit and maxIsoLimit, which must be set above first.
        rebuildIsoList();

        boolean rebuild = cachedOrientation != sensorOrientation || needsRebuild;

        if (rebuild) {
            cachedOrientation = sensorOrientation;  // update cached orientation
            // Sets the flag so that rebuildExposureTables passes its guard; the rebuild clears it
            // again.
            needsRebuild = true;  // allow rebuilds
            rebuildExposureTables();
            notifyListeners();  // notify listeners of changes
            rebuild = true;
        }
        
        // With time-lapse on, the frame rate used for limits comes from the interval through
        // clampFrameTime instead of the sensor.
        int timeLapseSpeed = DeviceManager.getInstance().getPreset().getTimeLapse();
        if (timeLapseSpeed != 0) {
            // clampFrameTime reads exposureLimitNs, which the rebuild above refreshed if it ran.
            float timeLapseFrameExposure = clampFrameTime(timeLapseSpeed);
            // An exposure longer than one frame interval is cut to exactly one frame, which is a
            // 360° angle; e.g. interval 500 ms gives 2 fps, so 1 s becomes 0.5 s.
            if (exposureFraction > 1.0f / timeLapseFrameExposure) {
                exposureFraction = 1.0f / timeLapseFrameExposure;  // maximum allowed exposureFraction
                shutterAngle = 360.0f;
                if (callback != null) callback.onRefresh();
                // Clearing rebuild skips the final recompute, because the angle has already been
                // set and the callback called.
                rebuild = false;  // no rebuild needed
            } else if (StringUtils.isNotEmpty(exposureFractions) && exposureFraction < exposureFractions.get(exposureFractions.size() - 1)) {
                exposureFraction = exposureFractions.get(exposureFractions.size() - 1);
                shutterAngle = exposureFraction * 360.0f;
                shutterAngle *= timeLapseFrameExposure;
                if (callback != null) callback.onRefresh();
                rebuild = false;  // no rebuild needed
            }
        } else if (exposureFraction > 1.0f / sensorOrientation) {
            exposureFraction = 1.0f / sensorOrientation;  // maximum allowed exposureFraction
            shutterAngle = 360.0f;
            if (callback != null) callback.onRefresh();
            rebuild = false;  // no rebuild needed
        } else if (StringUtils.isNotEmpty(exposureFractions) && exposureFraction < exposureFractions.get(exposureFractions.size() - 1)) {
            exposureFraction = exposureFractions.get(exposureFractions.size() - 1);  // apply last exposure fraction
            shutterAngle = exposureFraction * 360.0f;
            // cachedOrientation equals sensorOrientation here in every case: either they already
            // matched or the rebuild step copied it.
            shutterAngle *= cachedOrientation;
            if (callback != null) callback.onRefresh();
            rebuild = false;  // no rebuild needed
        }

        // after a rebuild, recompute the shutter angle from the current exposure fraction
        if (rebuild) {
            // Example: 1/48 s at 24 fps gives 1/48 × 360 × 24 = 180°.
            shutterAngle = exposureFraction * 360.0f;
            shutterAngle *= cachedOrientation;
            if (timeLapseSpeed != 0) {
                float timeLapseFrameExposure = clampFrameTime(timeLapseSpeed);
                // With time-lapse on, the angle is recomputed from the interval's frame rate in
                // place of the sensor rate.
                shutterAngle = exposureFraction * 360.0f * timeLapseFrameExposure;
            }
            if (callback != null) callback.onRefresh();
        }

        // iso must stay within [minIso..maxIso]
        boolean changed = false;
        // Clamps against the session's min and max ISO, not against isoValues, and saves the
        // preset only if a bound was applied.
        if (isoValue > getMaxIso()) {
            isoValue = getMaxIso();  // clamp
            DeviceManager.getInstance().getPreset().setCurrentISO(isoValue);
            changed = true;
        }
        if (isoValue < getMinIso()) {
            isoValue = getMinIso();  // clamp
            DeviceManager.getInstance().getPreset().setCurrentISO(isoValue);
            changed = true;
        }

        // write preset if anything changed
        if (changed) {
            DeviceManager.getInstance().savePreset();
        }

    }
    
    /**
     * Enables/Disables auto exposure (AE Lock) for the current session.
     *
     * @param enabled true to lock AE, false to unlock it.
     */
    public void setAeLock(boolean enabled) {
        // Stored in the preset through setAutoExposure, which loadSettings reads back through
        // isAutoExposure; the preset is saved immediately.
        aeLock = enabled;
        DeviceManager.getInstance()
            .getPreset()
            .setAutoExposure(enabled);
        DeviceManager.getInstance().savePreset();
    }

    /**
     * Enables/Disables face detection and persists it into the preset.
     *
     * @param faceDetection true to enable face detection, false to disable.
     */
    public void setFaceDetection(boolean faceDetection) {
        this.faceDetection = faceDetection;
        // Stored through the preset's setIsoMode, which loadSettings reads back through isIsoMode.
        DeviceManager.getInstance().getPreset().setIsoMode(this.faceDetection);
        DeviceManager.getInstance().savePreset();
    }

    /**
     * Sets whether exposure tables need to be rebuilt on next refresh.
     *
     * @param rebuild true to allow a rebuild, false otherwise.
     */
    public void setNeedsRebuild(boolean rebuild) {
        // Only sets the flag; the tables change on the next rebuildExposureTables call, which
        // setSession and refresh both make.
        needsRebuild = rebuild;
    }

    public float getZoomPositionValue() {
        return zoomPosition;
    }

    public float getExposureFraction() {
        return exposureFraction;
    }

    public float getEvCompensation() {
        return evCompensation;
    }

    public float getExposureMax() {
        return exposureMax;
    }

    public float getIsoValue() {
        return isoValue;
    }

    public float getShutterAngle() {
        return shutterAngle;
    }

    /**
     * Sets the focus value and persists it into the preset.
     *
     * @param ratio The focus value to set.
     */
    public void setFocusValue(float ratio) {
        this.focusValue = ratio;
        // Stored as the preset's CurrentAutoZoomPercent, which loadSettings reads back; no
        // savePreset here, so it persists only when another call saves.
        DeviceManager.getInstance().getPreset().setCurrentAutoZoomPercent(ratio);
    }

    /**
     * Sets the slider position and persists it into the preset.
     *
     * @param zoomPercent The position to set.
     */
    public void setZoomPosition(float zoomPercent) {
        this.zoomPosition = zoomPercent;
        // Stored as the preset's CurrentEVPro, which loadSettings reads back into zoomPosition;
        // getZoomRatio maps this position. Not saved here.
        DeviceManager.getInstance().getPreset().setCurrentEVPro(this.zoomPosition);
    }

    /**
     * Sets the exposure fraction (shutter speed ratio).
     * Clamps it to supported speed list if available.
     *
     * @param fraction The new fraction (like 1/60).
     */
    public void setExposureFraction(float fraction) {
        userShutterSet = fraction > 0f;
        if (StringUtils.isNotEmpty(exposureFractions)) {
            // Clamps into [last, first]: with a list running from 1/24 to 1/17280, 1/10 becomes
            // 1/24 and 1/20000 becomes 1/17280.
            fraction = Math.min(exposureFractions.get(0), fraction);
            fraction = Math.max(exposureFractions.get(exposureFractions.size() - 1), fraction);
        }
        this.exposureFraction = fraction;
        DeviceManager.getInstance().getPreset().setCurrentExposure(this.exposureFraction);
    }

    /**
     * Maps the stored slider position onto the exposure compensation range.
     *
     * @return the offset within the exposure compensation range.
     */
    public float getZoomRatio() {
        // The compensation upper bound sets the scale: with an upper bound of 4 and position 0.9
        // the result is 3.7.
        return interpolateZoomOffset(this.zoomPosition, this.exposureCompensationRange[1], this.exposureCompensationRange[0]);
    }
    
    public List<Float> getExposureFractions() {
        return exposureFractions;
    }
    
    public void setIsoValue(float iso) {
        userIsoSet = iso > 0f;
        if (StringUtils.isNotEmpty(isoValues)) {
            // Clamps against the session's min and max ISO, and only when StringUtils.isNotEmpty
            // accepts the ISO list, so values set before rebuildIsoList are stored as given.
            iso = Math.min(getMaxIso(), iso);
            iso = Math.max(getMinIso(), iso);
        }
        this.isoValue = iso;
        DeviceManager.getInstance().getPreset().setCurrentISO(this.isoValue);
    }
    
    public int getSensorOrientation() {
        return sensorOrientation;
    }
    public List<String> shutterAngleLabels;
    
    public List<Integer> getIsoValues() {
        return this.isoValues;
    }
    
    public boolean isFaceDetection() {
        return this.faceDetection;
    }

    public int getMaxIso() {
        return this.maxIso;
    }

    public int getMinIso() {
        return this.minIso;
    }

    public int getColorEffect() {
        return this.colorEffect;
    }

    public int getJpegQuality() {
        return this.jpegQuality;
    }
    
    public int getSaturation() {
        return this.saturation;
    }

    /**
     * Rebuilds exposure-related lists (shutter angles, etc.) if needed.
     * Iterates over the shutterAngles array, calculating exposure times,
     * then filtering out invalid ranges.
     */
    public final void rebuildExposureTables() {
        // Runs only when requested; setSession and refresh set needsRebuild just before calling.
        if (!needsRebuild) return;
        needsRebuild = false;

        exposureFractions = new ArrayList<>();
        exposureFractionLabels = new ArrayList<>();
        shutterAngleList = new ArrayList<>();
        shutterAngleLabels = new ArrayList<>();

        // Needs setSession to have stored a session; a null session makes this line throw
        // NullPointerException.
        CameraCapabilities capabilities = session.getCapabilities();
        SensorInfo sensorInfo = session.getSensorInfo();
        var sensorFPS = sensorInfo.getFrameRate();
        sensorOrientation = sensorFPS;

        long minExposureTimeNs = capabilities.getMinExposureTime();

        long maxExposureTimeSensor = capabilities.getMaxExposureTime();

        // we clamp the actual maximum exposure time to whichever
        // is smaller between maxExposureTimeNs (adjusted for Huawei devices) or the sensor's maximum exposure time
        exposureLimitNs = Math.min(maxExposureTimeNs, maxExposureTimeSensor);

        float totalFrames = sensorFPS;  // frames per second
        int timeLapse = DeviceManager.getInstance().getPreset().getTimeLapse();
        boolean timeLapseOn = timeLapse != 0;

        if (timeLapseOn) {
            // With time-lapse, totalFrames is the interval's frame rate: a 2000 ms interval with a
            // 1 s limit gives 1 fps, the floor that clampFrameTime applies.
            totalFrames = clampFrameTime(timeLapse);
        }

        // --- Build from pre-defined shutterAngles ---
        for (float angle : shutterAngles) {
            // Compute frame time in secs: angle / (360 * totalFrames)
            // Then multiply by 1e9 => frameTimeNs
            double frameTimeNs = (angle / (totalFrames * 360.0f)) * 1000.0 * 1000.0 * 1000.0;
            // Example: 180° at 24 fps is 180 / 8640 s, about 20,833,333 ns.
            float inverseFps;
            if (timeLapseOn) {
                // clamp the frame time to (min..limit)
                frameTimeNs = Math.min(exposureLimitNs, Math.max(minExposureTimeNs, frameTimeNs));

                double frameTimeSec = frameTimeNs / 1_000_000_000.0;
                // At one second or longer the fractional rate is kept, e.g. 2 s gives 0.5, so
                // labels can show seconds; shorter times round to a whole denominator.
                if (frameTimeSec >= 1.0) {
                    inverseFps = (float)(1.0 / frameTimeSec);
                } else {
                    inverseFps = Math.round(1.0 / frameTimeSec);
                }
            } else {
                inverseFps = (float) Math.round(1.0 / (angle / (360.0f * sensorFPS)));
                if (inverseFps < totalFrames) inverseFps = (long) totalFrames;
            }

            // If the frameTime is within the camera’s valid exposure range, we add to lists
            if (frameTimeNs >= minExposureTimeNs && frameTimeNs <= exposureLimitNs) {
                shutterAngleList.add(angle);
                // Label in degrees
                int angleInt = (int)angle;
                // A fractional angle keeps its decimals in the label, e.g. "172.8°", while a whole
                // one drops them, e.g. "180°".
                if ((angle - angleInt) > 0.0f) {
                    shutterAngleLabels.add(angle + "°");
                } else {
                    shutterAngleLabels.add(angleInt + "°");
                }

                if (debugEnabled) {
                    DebugLog.log(logTag,
                            (Object) ("opener:" + angle
                                + " " + shutterAngleLabels.get(shutterAngleLabels.size() -1)
                                + " minExposureTime:" + minExposureTimeNs));
                }

                // If timeLapse is on and angle==360, we also add the corresponding fraction
                if (timeLapseOn && angle == 360.0f) {
                    // The 360° entry contributes one full frame interval as the first and longest
                    // exposure; at 1 fps that is 1 s.
                    addExposureFraction(inverseFps);
                }
            }
        }

        // --- Build from fixed shutterSpeedDenominators ---
        List<Float> speedDenominators = new ArrayList<>();
        // Copied into a mutable list so speeds faster than 1/4000 can be appended.
        for (float den : shutterSpeedDenominators) {
            speedDenominators.add(den);
        }

        // Uses the 0.5° angle, the last entry of shutterAngles, to find the fastest speed the
        // tables may offer.
        float maxFrameDur = 0.5f;  // smallest shutter angle, giving the fastest speed
        // Example at 24 fps: 0.5 / 8640 s is about 57,870 ns, so resolvedSpeed becomes
        // round(17280) = 17280.
        double frameTimeNs = (maxFrameDur / (totalFrames * 360.0f)) * 1000.0 * 1000.0 * 1000.0;
        float resolvedSpeed;
        if (timeLapseOn) {
            frameTimeNs = Math.min(exposureLimitNs, Math.max(minExposureTimeNs, frameTimeNs));

            double frameTimeSec = frameTimeNs / 1_000_000_000.0;
            if (frameTimeSec >= 1.0) {
                resolvedSpeed = (float)(1.0 / frameTimeSec);
            } else {
                resolvedSpeed = Math.round(1.0 / frameTimeSec);
            }
        } else {
            resolvedSpeed = (float) Math.round(1.0 / (maxFrameDur / (360.0f * sensorFPS)));
            if (resolvedSpeed < totalFrames) resolvedSpeed = (long) totalFrames;
        }

        // If resolvedSpeed is within valid range, let’s see if we want to add it to our speed list
        if (frameTimeNs >= minExposureTimeNs && frameTimeNs <= exposureLimitNs) {
            // Doubles from 4000 while below resolvedSpeed: with 17280 it appends 8000 and 16000,
            // stops at 32000, and then appends 17280 itself, so the list stays ascending.
            float superTiny = 4000.0f;
            boolean addMore = true;
            while (addMore) {
                float next = superTiny * 2.0f;
                if (resolvedSpeed > next) {
                    speedDenominators.add(next);
                } else {
                        addMore = false;
                }
                superTiny = next;
            }
            speedDenominators.add(resolvedSpeed);
        }

        // Add the speeds that fall within the valid range
        for (Float speed : speedDenominators) {
            // Each speed becomes an exposure time. At 24 fps the speed 6 gives a testFps of 24
            // through the minimum, so 1/24 s is added; speed 12 also maps to 24, and
            // addExposureFraction skips the duplicate.
            float temp = 1f / speed;
            frameTimeNs = temp * 1000.0 * 1000.0 * 1000.0;
            float testFps;

            if (timeLapseOn) {
                frameTimeNs = Math.min(exposureLimitNs, Math.max(minExposureTimeNs, frameTimeNs));
                double frameTimeSec = frameTimeNs / 1_000_000_000.0;
                if (frameTimeSec >= 1.0) {
                    testFps = (float)(1.0 / frameTimeSec);
                } else {
                    testFps = Math.round(1.0 / frameTimeSec);
                }
            } else {
                testFps = (float) Math.round(1.0 / temp);
                if (testFps < totalFrames) testFps = (long) totalFrames;
            }

            // testFps ≤ resolvedSpeed drops standard speeds faster than the 0.5° speed, e.g.
            // 1/1000 and faster when the rate is 1 fps, since 0.5° then gives only 1/720.
            if (frameTimeNs >= minExposureTimeNs && frameTimeNs <= exposureLimitNs && testFps <= resolvedSpeed) {
                    addExposureFraction(testFps);
            }
        }

        // re-apply the current exposureFraction so it is clamped to the new list
        setExposureFraction(exposureFraction);
        // Converts the clamped fraction back to degrees, e.g. 1/48 × 360 × 24 = 180°.
        float angleFromFraction = totalFrames * 360.0f * exposureFraction;
        setShutterAngle(angleFromFraction);
    }

    /**
     * Rebuilds the list of valid ISO values (isoValues).
     * Clamps them within [minIsoLimit..maxIsoLimit].
     */
    public final void rebuildIsoList() {
        // When isoListBuilt is true the existing list is kept unchanged.
        if (isoListBuilt) return;

        isoValues = new ArrayList<>();
        int base = 0;
        // Produces the doubling series 50, 100, 200 up to 25600, which is ten candidates.
        while (base < 25600) {
            base = (base == 0) ? 50 : (base * 2);
            // Keeps only candidates within the session limits: with a minimum of 100 and a maximum
            // of 3200 the list is 100, 200, 400, 800, 1600, 3200.
            if (base >= minIsoLimit && base <= maxIsoLimit) {
                if (base <= 25600) {
                    isoValues.add(base);
                    
                    if (debugEnabled) {
                        DebugLog.log(logTag, (Object) ("ISO:" + base + " min:" + minIsoLimit + " max:" + maxIsoLimit));
                    }
                    
                }
            }
        }
        StringUtils.isNotEmpty(isoValues);
    }

    public boolean isAwbLock() {
        return this.awbLock;
    }

    public boolean isAeLock() {
        return this.aeLock;
    }
    
    public int getExposureMode() {
        return this.exposureMode;
    }

    public boolean isUserShutterSet() {
        return this.userShutterSet;
    }

    public int getFocusMode() {
        return this.focusMode;
    }

    public boolean isUserIsoSet() {
        return this.userIsoSet;
    }

    public int getSceneMode() {
        return this.sceneMode;
    }

    public int getWhiteBalance() {
        return this.whiteBalance;
    }

    public boolean isHdrEnabled() {
        return this.hdrEnabled;
    }

    public final void notifyListeners() {
        // Calls each registered listener in list order, and only when StringUtils.isNotEmpty
        // accepts the list.
        if (StringUtils.isNotEmpty(changeListeners)) {
            for (ChangeListener listener : changeListeners) {
                listener.onChange();
            }
        }
    }

    public void requestRebuild() {
        needsRebuild = true;
    }

    /**
     * Loads all values from the stored preset.
     */
    public void loadSettings() {
        CameraPreset preset = DeviceManager.getInstance().getPreset();
        // Each field is read through the preset accessor that its setter writes, e.g. aeLock
        // through isAutoExposure and faceDetection through isIsoMode.
        aeLock = preset.isAutoExposure();
        awbLock = preset.isAwbLock();
        preset.getMeteringMode();
        setIsoValue(preset.getCurrentISO());
        setShutterAngle(preset.getShutterAngle());
        int timeLapse = DeviceManager.getInstance().getPreset().getTimeLapse();
        if (timeLapse != 0) {
            float frameRate = clampFrameTime(timeLapse);
            // With time-lapse on, the stored angle is converted at the interval's frame rate: at 2
            // fps, 360° gives 0.5 s.
            setExposureFraction(preset.getShutterAngle() * 1.0F / (frameRate * 360.0F));
        } else {
            // Without time-lapse, the preset's own frame rate is used: 180° at 24 fps gives 1/48
            // s.
            setExposureFraction(preset.getShutterAngle() * 1.0F / (preset.getFrameRate() * 360));
        }
        evCompensation = preset.getEvCompensation();
        currentZoom = preset.getCurrentZoom();
        // Assigned directly, not through setZoomPosition, so loading does not write the preset
        // back.
        zoomPosition = preset.getCurrentEVPro();
        // HDR is read through isZoomMode, the same preset field that setHdrEnabled writes.
        hdrEnabled = preset.isZoomMode();
        faceDetection = preset.isIsoMode();
        exposureMax = preset.getExposureMax();
        focusMode = preset.getFocusMode();
        whiteBalance = preset.getWhiteBalance();
        colorEffect = preset.getColorEffect();
        jpegQuality = preset.getJpegQuality();
        sceneMode = preset.getSceneMode();
        exposureMode = preset.getExposureMode();
        preset.getFlashMode();
        contrast = preset.getContrast();
        saturation = preset.getSaturation();
        focusValue = preset.getCurrentAutoZoomPercent();
        focusDistance = preset.getFocusDistance();
    }

    public float getFocusValue() {
        return focusValue;
    }

    public void setSceneMode(int mode) {
        sceneMode = mode;
        DeviceManager.getInstance().getPreset().setSceneMode(mode);
        DeviceManager.getInstance().savePreset();
    }

    public void setColorEffect(int effect) {
        colorEffect = effect;
        DeviceManager.getInstance().getPreset().setColorEffect(effect);
        DeviceManager.getInstance().savePreset();
    }

    public void setJpegQuality(int quality) {
        jpegQuality = quality;
        DeviceManager.getInstance().getPreset().setJpegQuality(quality);
        DeviceManager.getInstance().savePreset();
    }

    public void setCaptureMode(int mode) {
        CameraPreset preset = DeviceManager.getInstance().getPreset();
        preset.setCaptureMode(mode);
        // Mode 0 sets the flag to 0 and mode 1 sets it to 1; any other mode leaves the stored flag
        // unchanged.
        if (mode != 0) {
            if (mode == 1) {
                preset.setCaptureModeFlag(1);
            }
        } else {
            preset.setCaptureModeFlag(0);
        }
        DeviceManager.getInstance().savePreset();
    }

    public void setWhiteBalance(int balance) {
        whiteBalance = balance;
        DeviceManager.getInstance().getPreset().setWhiteBalance(balance);
        DeviceManager.getInstance().savePreset();
    }

    public void setFocusDistance(float distance) {
        focusDistance = distance;
        DeviceManager.getInstance().getPreset().setFocusDistance(focusDistance);
    }

    public void setEvCompensation(float value) {
        evCompensation = value;
        DeviceManager.getInstance().getPreset().setEvCompensation(value);
    }

    public void setExposureMax(float value) {
        exposureMax = value;
        DeviceManager.getInstance().getPreset().setExposureMax(value);
        DeviceManager.getInstance().savePreset();
    }

    public void setShutterAngle(float angle) {
        // Stored in the preset without saving; loadSettings reads it back to derive the exposure
        // fraction.
        shutterAngle = angle;
        DeviceManager.getInstance().getPreset().setShutterAngle(angle);
    }

    public void setCurrentZoom(float zoom) {
        DebugLog.log("slimabpoint", (Object) ("mCurrentZoomP:" + zoom));
        currentZoom = zoom;
        DeviceManager.getInstance().getPreset().setCurrentZoom(zoom);
    }

    public void setFocusMode(int mode) {
        focusMode = mode;
        DeviceManager.getInstance().getPreset().setFocusMode(mode);
        DeviceManager.getInstance().savePreset();
    }

    public List<Float> getShutterAngleList() {
        return shutterAngleList;
    }

    public List<String> getShutterAngleLabels() {
        return shutterAngleLabels;
    }

    /**
     * Maps a slider value in [-1..1] onto exposure compensation steps.
     */
    public int toCompensationSteps(float value) {
        // Both directions scale by the upper bound. With an upper bound of 4: 0.25 gives 1, 0.75
        // gives 2 + 2 × 0.5 = 3, and -0.75 gives -3.
        int[] range = exposureCompensationRange;
        float halfUp = range[1] * 0.5F;
        float fullUp = range[1] * 1.0F;
        float halfDown = -(range[1] * 0.5F);
        float fullDown = -(range[1] * 1.0F);
        int result;
        if (value == 0.0F) {
            result = 0;
        } else if (value > 0.0F) {
            if (value > 0.5F) {
                // Above 0.5 the result runs linearly from half to the full upper bound.
                result = Math.round(halfUp + (fullUp - halfUp) * ((value - 0.5F) / 0.5F));
            } else {
                result = Math.round(halfUp * (value / 0.5F));
            }
        } else if (value < -0.5F) {
            // Below -0.5 the result runs from minus half to minus the full upper bound.
            result = Math.round(halfDown + (fullDown - halfDown) * ((-0.5F - value) / 0.5F));
        } else {
            result = Math.round(halfDown * (-value / 0.5F));
        }
        DebugLog.log("slim", (Object) ("result:" + result));
        return result;
    }

    public float getFocusDistance() {
        return focusDistance;
    }

    public void setSaturation(int value) {
        saturation = value;
        DeviceManager.getInstance().getPreset().setSaturation(value);
        DeviceManager.getInstance().savePreset();
    }

    public void setExposureMode(int mode) {
        exposureMode = mode;
        DeviceManager.getInstance().getPreset().setExposureMode(mode);
        DeviceManager.getInstance().savePreset();
    }

    public float log2(float value) {
        // Example: 8 gives 3.
        return (float) (Math.log(value) / Math.log(2.0));
    }

    public float pow2(float value) {
        return (float) Math.pow(2.0, value);
    }

    public float square(float value) {
        return (float) Math.pow(value, 2.0);
    }

    public float squared(float value) {
        return (float) Math.pow(value, 2.0);
    }

    public float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public float inverseSqrtCurve(float value) {
        // Example: 0.75 gives 1 - √0.25 = 0.5.
        return (float) (1.0 - Math.pow(1.0F - value, 0.5));
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public List<String> getExposureFractionLabels() {
        return exposureFractionLabels;
    }

    public float squareRoot(float value) {
        return (float) Math.sqrt(value);
    }

    public void setContrast(int value) {
        contrast = value;
        DeviceManager.getInstance().getPreset().setContrast(contrast);
        DeviceManager.getInstance().savePreset();
    }

    public ExposureInfo getExposureInfo() {
        // Returns null when no session has been set or the session has no capabilities.
        CameraManager.CameraSession current = session;
        if (current != null) {
            CameraCapabilities capabilities = current.getCapabilities();
            if (capabilities != null) {
                return capabilities.getExposureInfo();
            }
        }
        return null;
    }

    /**
     * Adds 1 / fraction to exposureFractions, then builds the label.
     * If the fraction is below 1.0 the label holds the exposure in seconds,
     * otherwise it is stored like "1/60".
     */
    public final void addExposureFraction(float fraction) {
        // Stores exposure time rather than rate, so 48 fps becomes 1/48 s.
        float reversed = 1.0f / fraction;
        // The containment check compares Float values exactly, and by returning early it keeps the
        // labels parallel to the fractions.
        if (exposureFractions.contains(reversed)) return;

        exposureFractions.add(reversed);
        // label building
        if (fraction < 1.0f) {
            // exposure of one second or longer: label in seconds
            float labelVal = new BigDecimal(reversed).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            // A fraction of 0.5 gives 2.0 s, labelled "2" because the trailing zero is dropped;
            // 0.4 gives "2.5".
            String s = String.valueOf(labelVal);
            if (s.endsWith("0")) {
                exposureFractionLabels.add("" + (long) labelVal);
            } else {
                exposureFractionLabels.add("" + labelVal);
            }
        } else {
            // The rate is truncated to a whole number, so 48 becomes "1/48" and 17280 becomes
            // "1/17280".
            exposureFractionLabels.add("1/" + (long) fraction);
        }

        if (debugEnabled) {
            // Debug logging
            if (fraction < 1.0f) {
                float labelVal = new BigDecimal(reversed).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                DebugLog.log(logTag, (Object) ("" + labelVal));
            } else {
                DebugLog.log(logTag, (Object) ("1/" + (long) fraction));
            }
        }

    }

    /**
     * Enables/disables auto white balance (AWB lock).
     */
    public void setAwbLock(boolean locked) {
        this.awbLock = locked;
        DeviceManager.getInstance().getPreset().setAwbLock(this.awbLock);
        DeviceManager.getInstance().savePreset();
    }

    /**
     * Enables/disables HDR, and persists to preset.
     *
     * @param enabled true => enable HDR, false => disable HDR
     * @param isVideo true => only the in-memory value is updated, false => the value is also persisted
     */
    public void setHdrEnabled(boolean enabled, boolean isVideo) {
        this.hdrEnabled = enabled;
        if (!isVideo) {
            DeviceManager.getInstance().getPreset().setZoomMode(this.hdrEnabled);
            DeviceManager.getInstance().savePreset();
        }
    }

    /**
     * Get the image contrast.
     */
    public int getContrast() {
        return this.contrast;
    }

    /**
     * Forces a rebuild of the exposure tables,
     * then notifies listeners and the callback.
     */
    public void refresh(RefreshCallback callback) {
        // Sets the flag first so that rebuildExposureTables passes its guard; listeners and the
        // callback then see the rebuilt tables.
        needsRebuild = true;
        rebuildExposureTables();
        notifyListeners();
        if (callback != null) {
            callback.onRefresh();
        }
    }

    /**
     * Converts a time-lapse interval into a frame rate, raised to at least
     * the rate allowed by the current exposure limit.
     *
     * @param intervalMs The requested interval in ms.
     * @return frames per second (1000 / intervalMs, at least 1e9 / exposureLimitNs).
     */
    public float clampFrameTime(final int intervalMs) {
        // Example: 500 ms gives 2 fps. With a 1 s exposure limit the floor is 1 fps, so 2000 ms
        // also yields 1.
        float base = 1000.0f / (float) intervalMs;
        // Before the first rebuild exposureLimitNs is 0, so the floor falls back to 1 fps.
        float maxRange = (exposureLimitNs > 0) ? (1_000_000_000f / (float) exposureLimitNs) : 1f;

        // clamp to maxRange if below it
        if (base < maxRange) {
            base = maxRange;
        }
        return base;
    }

    /**
     * A callback invoked after the exposure values were refreshed.
     */
    public interface RefreshCallback {
        /** Called after rebuild or clamp operations. */
        void onRefresh();
    }
    
    /**
     * Notified when the exposure tables have been rebuilt.
     */
    public interface ChangeListener {
        void onChange();
    }
}
