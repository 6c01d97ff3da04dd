/*
 * Holds one camera preset as a mutable set of public fields: capture format, bit rates,
 * assist-line states, colour and exposure values, audio, beauty and portrait options, plus device
 * and config metadata. Callers either fill every field through the positional constructor or start
 * from the no-arg constructor and use the setters, most of which store their argument unchanged. A
 * few members link fields together. recordMode is kept and reported only while viewsRecordMode is
 * 2. setInputModeState and syncIdWithInputMode rewrite the crop ratio through applyFrameRatio
 * unless frameRatioOffState is nonzero. The device and config string getters fall back to
 * DeviceManager's default preset when StringUtils.isNotEmpty returns false for the stored value.
 * Because every field is public, writing a field directly skips all of these links.
 */
package unnamed;

/**
 * The class overrides only toString, so equals and hashCode are identity-based: two presets with
 * identical field values are not equal and hash differently.
 */
public class PresetBean {
    /**
     * Assigned only by the constructor, setId or a direct write; nothing in this class generates,
     * checks or compares it.
     */
    public long id;
    /**
     * Read by both isCurrent and hasCurrent and written by setCurrent; the field keeps the "is"
     * prefix while the setter drops it.
     */
    public boolean isCurrent;
    /**
     * No fallback here: getCameraName returns the stored value as is, so a preset built with the
     * no-arg constructor reads null until setCameraName runs.
     */
    public String cameraName;
    public int resolutionWidth;
    public int resolutionHeight;
    /**
     * cropRatioW and cropRatioH hold a width:height pair rather than a single quotient.
     * applyFrameRatio writes either 16 and 9 or 2.37 and 1.0, so the aspect ratio is W divided by
     * H, for example 16/9 ≈ 1.78.
     */
    public float cropRatioW;
    public float cropRatioH;
    public int horizonLineState;      //水平仪状态
    public int crosshairsState;       //准心十字状态
    public int thirdLineState;       //三分线状态
    public int alwaysOnAssistantsState;// 常开辅助线状态
    /**
     * One bit-rate value per resolution tier, each with its own getter and setter; nothing in this
     * class picks among them from resolutionWidth or resolutionHeight.
     */
    public int videoBitRate540;
    public int videoBitRate720;
    public int videoBitRate1080;
    public int videoBitRate4K;
    public int safeAreaValue;
    public String videoCodecMime;
    /**
     * Stored separately from videoFps; no setter here keeps the two in step, so they can differ.
     */
    public int previewFps;
    public int videoFps;
    public int timeLapse;
    public int audioSampleRate;//音频采样率
    /**
     * getConfigName returns this as stored, without the default-preset fallback that
     * getConfigVersion applies.
     */
    public String configName;
    /**************************上面是预设的一些参数********************/
    public int selectState; //选择状态
    public int whiteBalanceMode; //白平衡模式
    public int noiseReductionType; //降噪模式
    public int edgeEnhancementType; //边缘增强模式
    public int stabilization; //防抖模式

    public float tint;//    色彩偏移值（染色值）
    public float temperature;    //色温值

    /**
     * tempA, tempB, tintA and tintB are stored independently of temperature and tint; setting any
     * one of them never recomputes another.
     */
    public float tempA;
    public float tempB;
    public float tintA;
    public float tintB;

    /**
     * whitePoint and blackPoint have separate setters, and no ordering or range between them is
     * enforced here.
     */
    public float whitePoint;
    public float blackPoint;


    /*亮度*/
    public float brightness;

    /*对比度*/
    public float contrast;

    /**
     * Any float is accepted; lutStrength and lutType are set independently, so changing the type
     * leaves the strength as it was.
     */
    public float lutStrength;
    public int lutType;

    public boolean needCropOrigin; //是否原比例输出
    public boolean isOnlyVideo; //只录视频

    public boolean isAudioAutoGain; //是否自动增益
    public float audioLevel; //音量强度

    public int currentMicroPhoneType; //麦克风模式


    /*************************下面是手动调焦相关参数***************************/
    public boolean autoExposure; //是否是自动曝光
    public float currentISO; //当前iso值
    public float currentExposure; //当前曝光值
    public float currentOpener; //当前光圈值
    public float currentFocusPercent; //对焦比例
    public float currentZoomPercent; //变焦比例
    public int currentETValue; //当前et值


    /**
     * Plain flag, read by isAngelMode and written by setAngelMode; no other member of this class
     * reads it.
     */
    public boolean angelMode;
    public boolean zoomMode; //是否是变焦模式
    public float currentEVPro; //当前EV值
    public boolean proMode; //是否是专业模式
    public int currentContentNameFixId; //当前内容固定ID

    public int frameDropNotice; //视图丢帧提示
    public int recBeeperState; //录制提示音状态
    public int recFlashState; //录制闪灯提示状态
    /**
     * Effective only while viewsRecordMode is 2. Otherwise setRecordMode stores 0 and
     * getRecordMode reports 0, although the constructor or a direct field write can still leave a
     * nonzero value here.
     */
    public int recordMode;//录制模式

    public float currentHz; //当前工频

    //手机信息
    public String os; //系统信息
    /**
     * os, osVersion, deviceModel, deviceManufacturer, deviceAndroidVersion and configVersion are
     * read through getters that substitute the default preset's value when StringUtils.isNotEmpty
     * returns false. Reading the field directly and calling its getter can therefore give
     * different results.
     */
    public String osVersion; //系统版本
    public String deviceModel; //设备型号
    public String deviceManufacturer; //设备生产商
    public String deviceAndroidVersion; //设备安卓版本

    public String configVersion; //配置版本号

    /**
     * Set only by the constructor or setUpdateTime; the class never reads a clock or stamps this
     * itself.
     */
    public long updateTime; //数据保存时间戳

    public int waveMode; //波纹模式
    public int repeatMode;

    public int leicaMode; //徕卡模式

    public int videoFormatMode; //画面模式


    /**
     * 输入模式状态，设置时同步画面比例
     */
    public int inputModeState;

    /**
     * frameRatio_off
     */
    public int frameRatioOffState;

    /**
     * 区位切换
     */
    public int locationSwitch;

    public float currentAutoZoomPercent;

    public float currentAutoFrontZoomPercent;


    public boolean isoMode; //iso模式


    /**
     * Separate from cameraName; no member copies either one into the other.
     */
    public String autoCameraName;

    /**
     * 当前工作模式；为2时录制模式才生效
     */
    public int viewsRecordMode;

    /**
     * 自动化拍摄辅助线状态（三分线/十字线）
     */
    public int autoAssistantsState;



    /*音量键录制状态*/
    public int volumeKeyRecordState;

    /* dofAdapter*/
    public int dofAdapterState;


    /**
     * 用户手动指定的 audioSource
     */
    public int userSpecifiedAudioSource = 3;


    public boolean beautyOn; //是否开启美颜

    /**
     * Seven independent strengths; toggling beautyOn through setBeautyOn neither clears nor checks
     * them.
     */
    public float beautyBrightStrength;
    public float beautySmoothStrength;
    public float beautyChinStrength;
    public float beautyBigEyesStrength;
    public float beautyEyeCircleStrength;
    public float beautyWhiteTeethStrength;
    public float beautyBrightEyesStrength;


    public int mirrorSelfieState;//镜像前置状态


    /// 人像-- 分辨率
    public int portraitRes;
    // 人像-- 是否使能
    public boolean portraitEnabled;
    /**
     * Portrait values are stored as given; portraitEnabled does not gate any of their getters or
     * setters.
     */
    public int portraitBokehLevel;
    public int portraitAFMode;
    public float portraitAFValue;
    public int portraitIsLidar;
    /// 人像-- 面部模式
    public int portraitFaceMode;
    public float portraitAperture;
    public int portraitFPS;


    //背景虚化等级
    public int portraitBlurLevel;


    /**
     * Copies each argument into the field of the same name, with no validation or derived values.
     * The portrait arguments arrive in a different order from the field declarations (portraitRes,
     * portraitFPS, portraitAperture, portraitAFMode and so on), and many neighbouring parameters
     * share a type. A swapped argument therefore compiles without error. Unlike the setters, this
     * constructor assigns recordMode without the viewsRecordMode check and inputModeState without
     * applyFrameRatio, so cropRatioW and cropRatioH stay exactly as passed.
     */
    public PresetBean(long id, boolean isCurrent, String cameraName, int resolutionWidth,
            int resolutionHeight, float cropRatioW, float cropRatioH, int horizonLineState,
            int crosshairsState, int thirdLineState, int alwaysOnAssistantsState, int videoBitRate540,
            int videoBitRate720, int videoBitRate1080, int videoBitRate4K, int safeAreaValue,
            String videoCodecMime, int previewFps, int videoFps, int timeLapse, int audioSampleRate,
            String configName, int selectState, int whiteBalanceMode, int noiseReductionType,
            int edgeEnhancementType, int stabilization, float tint, float temperature, float tempA,
            float tempB, float tintA, float tintB, float whitePoint, float blackPoint,
            float brightness, float contrast, float lutStrength, int lutType, boolean needCropOrigin,
            boolean isOnlyVideo, boolean isAudioAutoGain, float audioLevel, int currentMicroPhoneType,
            boolean autoExposure, float currentISO, float currentExposure, float currentOpener,
            float currentFocusPercent, float currentZoomPercent, int currentETValue,
            boolean angelMode, boolean zoomMode, float currentEVPro, boolean proMode,
            int currentContentNameFixId, int frameDropNotice, int recBeeperState, int recFlashState,
            int recordMode, float currentHz, String os, String osVersion, String deviceModel,
            String deviceManufacturer, String deviceAndroidVersion, String configVersion,
            long updateTime, int waveMode, int repeatMode, int leicaMode, int videoFormatMode,
            int inputModeState, int frameRatioOffState, int locationSwitch,
            float currentAutoZoomPercent, float currentAutoFrontZoomPercent, boolean isoMode,
            String autoCameraName, int viewsRecordMode, int autoAssistantsState,
            int volumeKeyRecordState, int dofAdapterState, int userSpecifiedAudioSource,
            boolean beautyOn, float beautyBrightStrength, float beautySmoothStrength,
            float beautyChinStrength, float beautyBigEyesStrength, float beautyEyeCircleStrength,
            float beautyWhiteTeethStrength, float beautyBrightEyesStrength, int mirrorSelfieState,
            int portraitRes, int portraitFPS, float portraitAperture, int portraitAFMode,
            float portraitAFValue, int portraitIsLidar, boolean portraitEnabled,
            int portraitFaceMode, int portraitBokehLevel, int portraitBlurLevel) {
        this.id = id;
        this.isCurrent = isCurrent;
        this.cameraName = cameraName;
        this.resolutionWidth = resolutionWidth;
        this.resolutionHeight = resolutionHeight;
        this.cropRatioW = cropRatioW;
        this.cropRatioH = cropRatioH;
        this.horizonLineState = horizonLineState;
        this.crosshairsState = crosshairsState;
        this.thirdLineState = thirdLineState;
        this.alwaysOnAssistantsState = alwaysOnAssistantsState;
        this.videoBitRate540 = videoBitRate540;
        this.videoBitRate720 = videoBitRate720;
        this.videoBitRate1080 = videoBitRate1080;
        this.videoBitRate4K = videoBitRate4K;
        this.safeAreaValue = safeAreaValue;
        this.videoCodecMime = videoCodecMime;
        this.previewFps = previewFps;
        this.videoFps = videoFps;
        this.timeLapse = timeLapse;
        this.audioSampleRate = audioSampleRate;
        this.configName = configName;
        this.selectState = selectState;
        this.whiteBalanceMode = whiteBalanceMode;
        this.noiseReductionType = noiseReductionType;
        this.edgeEnhancementType = edgeEnhancementType;
        this.stabilization = stabilization;
        this.tint = tint;
        this.temperature = temperature;
        this.tempA = tempA;
        this.tempB = tempB;
        this.tintA = tintA;
        this.tintB = tintB;
        this.whitePoint = whitePoint;
        this.blackPoint = blackPoint;
        this.brightness = brightness;
        this.contrast = contrast;
        this.lutStrength = lutStrength;
        this.lutType = lutType;
        this.needCropOrigin = needCropOrigin;
        this.isOnlyVideo = isOnlyVideo;
        this.isAudioAutoGain = isAudioAutoGain;
        this.audioLevel = audioLevel;
        this.currentMicroPhoneType = currentMicroPhoneType;
        this.autoExposure = autoExposure;
        this.currentISO = currentISO;
        this.currentExposure = currentExposure;
        this.currentOpener = currentOpener;
        this.currentFocusPercent = currentFocusPercent;
        this.currentZoomPercent = currentZoomPercent;
        this.currentETValue = currentETValue;
        this.angelMode = angelMode;
        this.zoomMode = zoomMode;
        this.currentEVPro = currentEVPro;
        this.proMode = proMode;
        this.currentContentNameFixId = currentContentNameFixId;
        this.frameDropNotice = frameDropNotice;
        this.recBeeperState = recBeeperState;
        this.recFlashState = recFlashState;
        // Assigned without the gate that setRecordMode applies; getRecordMode still reports 0
        // unless the viewsRecordMode assigned further down is 2.
        this.recordMode = recordMode;
        this.currentHz = currentHz;
        this.os = os;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceAndroidVersion = deviceAndroidVersion;
        this.configVersion = configVersion;
        this.updateTime = updateTime;
        this.waveMode = waveMode;
        this.repeatMode = repeatMode;
        this.leicaMode = leicaMode;
        this.videoFormatMode = videoFormatMode;
        // A direct assignment: the crop-ratio arguments above are not recomputed from this mode.
        this.inputModeState = inputModeState;
        this.frameRatioOffState = frameRatioOffState;
        this.locationSwitch = locationSwitch;
        this.currentAutoZoomPercent = currentAutoZoomPercent;
        this.currentAutoFrontZoomPercent = currentAutoFrontZoomPercent;
        this.isoMode = isoMode;
        this.autoCameraName = autoCameraName;
        this.viewsRecordMode = viewsRecordMode;
        this.autoAssistantsState = autoAssistantsState;
        this.volumeKeyRecordState = volumeKeyRecordState;
        this.dofAdapterState = dofAdapterState;
        // Replaces the field's initial value of 3, so that value survives only the no-arg
        // constructor.
        this.userSpecifiedAudioSource = userSpecifiedAudioSource;
        this.beautyOn = beautyOn;
        this.beautyBrightStrength = beautyBrightStrength;
        this.beautySmoothStrength = beautySmoothStrength;
        this.beautyChinStrength = beautyChinStrength;
        this.beautyBigEyesStrength = beautyBigEyesStrength;
        this.beautyEyeCircleStrength = beautyEyeCircleStrength;
        this.beautyWhiteTeethStrength = beautyWhiteTeethStrength;
        this.beautyBrightEyesStrength = beautyBrightEyesStrength;
        this.mirrorSelfieState = mirrorSelfieState;
        this.portraitRes = portraitRes;
        this.portraitFPS = portraitFPS;
        this.portraitAperture = portraitAperture;
        this.portraitAFMode = portraitAFMode;
        this.portraitAFValue = portraitAFValue;
        this.portraitIsLidar = portraitIsLidar;
        this.portraitEnabled = portraitEnabled;
        this.portraitFaceMode = portraitFaceMode;
        this.portraitBokehLevel = portraitBokehLevel;
        this.portraitBlurLevel = portraitBlurLevel;
    }

    /**
     * Leaves every field at its Java default (0, false or null), except userSpecifiedAudioSource,
     * which starts at 3. A preset built this way depends on the device and config getters'
     * fallback whenever StringUtils.isNotEmpty returns false for null.
     */
    public PresetBean() {
    }



    @Override
    public String toString() {
        // Builds a one-line debug string from the fields directly, so os, device and config values
        // print as stored, without the default-preset fallback the getters apply. Several keys
        // differ from the field names: snake_case forms such as resolution_width or
        // video_codec_mime, and a capitalised DeviceAndroidVersion. Anything that parses this text
        // must match those keys.
        return "PresetBean{" +
                "id=" + id +
                ", isCurrent=" + isCurrent +
                ", cameraName='" + cameraName + '\'' +
                ", resolution_width=" + resolutionWidth +
                ", resolution_height=" + resolutionHeight +
                ", crop_ratio_w=" + cropRatioW +
                ", crop_ratio_h=" + cropRatioH +
                ", horizon_line_state=" + horizonLineState +
                ", crosshairs_state=" + crosshairsState +
                ", third_line_state=" + thirdLineState +
                ", alwaysOnAssistantsState=" + alwaysOnAssistantsState +
                ", video_bit_rate_540=" + videoBitRate540 +
                ", video_bit_rate_720=" + videoBitRate720 +
                ", video_bit_rate_1080=" + videoBitRate1080 +
                ", video_bit_rate_4K=" + videoBitRate4K +
                ", safe_area_value=" + safeAreaValue +
                ", video_codec_mime='" + videoCodecMime + '\'' +
                ", preview_fps=" + previewFps +
                ", video_fps=" + videoFps +
                ", time_lapse=" + timeLapse +
                ", audio_sample_rate=" + audioSampleRate +
                ", configName='" + configName + '\'' +
                ", selectState=" + selectState +
                ", whiteBalanceMode=" + whiteBalanceMode +
                ", noiseReductionType=" + noiseReductionType +
                ", edgeEnhancementType=" + edgeEnhancementType +
                ", stabilization=" + stabilization +
                ", tint=" + tint +
                ", temperature=" + temperature +
                ", tempA=" + tempA +
                ", tempB=" + tempB +
                ", tintA=" + tintA +
                ", tintB=" + tintB +
                ", whitePoint=" + whitePoint +
                ", blackPoint=" + blackPoint +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", lutStrength=" + lutStrength +
                ", lutType=" + lutType +
                ", needCropOrigin=" + needCropOrigin +
                ", isOnlyVideo=" + isOnlyVideo +
                ", isAudioAutoGain=" + isAudioAutoGain +
                ", audioLevel=" + audioLevel +
                ", currentMicroPhoneType=" + currentMicroPhoneType +
                ", autoExposure=" + autoExposure +
                ", currentISO=" + currentISO +
                ", currentExposure=" + currentExposure +
                ", currentOpener=" + currentOpener +
                ", currentFocusPercent=" + currentFocusPercent +
                ", currentZoomPercent=" + currentZoomPercent +
                ", currentETValue=" + currentETValue +
                ", angelMode=" + angelMode +
                ", zoomMode=" + zoomMode +
                ", currentEVPro=" + currentEVPro +
                ", proMode=" + proMode +
                ", currentContentNameFixId=" + currentContentNameFixId +
                ", frameDropNotice=" + frameDropNotice +
                ", recBeeperState=" + recBeeperState +
                ", recFlashState=" + recFlashState +
                ", recordMode=" + recordMode +
                ", currentHz=" + currentHz +
                ", os='" + os + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceManufacturer='" + deviceManufacturer + '\'' +
                ", DeviceAndroidVersion='" + deviceAndroidVersion + '\'' +
                ", configVersion='" + configVersion + '\'' +
                ", updateTime=" + updateTime +
                ", waveMode=" + waveMode +
                ", repeatMode=" + repeatMode +
                ", leicaMode=" + leicaMode +
                ", videoFormatMode=" + videoFormatMode +
                ", inputModeState=" + inputModeState +
                ", frameRatioOffState=" + frameRatioOffState +
                ", locationSwitch=" + locationSwitch +
                ", currentAutoZoomPercent=" + currentAutoZoomPercent +
                ", currentAutoFrontZoomPercent=" + currentAutoFrontZoomPercent +
                ", isoMode=" + isoMode +
                ", autoCameraName='" + autoCameraName + '\'' +
                ", viewsRecordMode=" + viewsRecordMode +
                ", autoAssistantsState=" + autoAssistantsState +
                ", volumeKeyRecordState=" + volumeKeyRecordState +
                ", dofAdapterState=" + dofAdapterState +
                ", userSpecifiedAudioSource=" + userSpecifiedAudioSource +
                ", beautyOn=" + beautyOn +
                ", beautyBrightStrength=" + beautyBrightStrength +
                ", beautySmoothStrength=" + beautySmoothStrength +
                ", beautyChinStrength=" + beautyChinStrength +
                ", beautyBigEyesStrength=" + beautyBigEyesStrength +
                ", beautyEyeCircleStrength=" + beautyEyeCircleStrength +
                ", beautyWhiteTeethStrength=" + beautyWhiteTeethStrength +
                ", beautyBrightEyesStrength=" + beautyBrightEyesStrength +
                ", mirrorSelfieState=" + mirrorSelfieState +
                ", portraitRes=" + portraitRes +
                ", portraitFPS=" + portraitFPS +
                ", portraitAperture=" + portraitAperture +
                ", portraitAFMode=" + portraitAFMode +
                ", portraitAFValue=" + portraitAFValue +
                ", portraitIsLidar=" + portraitIsLidar +
                '}';
    }

    /**
     * getZeroFloatA through getZeroFloatD each return the constant 0.0f and read no field of this
     * preset.
     */
    public float getZeroFloatA(){
        return 0.0f;
    }
    public float getZeroFloatB(){
        return 0.0f;
    }
    public float getZeroFloatC(){
        return 0.0f;
    }
    public float getZeroFloatD(){
        return 0.0f;
    }

    /**
     * isNeedCropOrigin and getNeedCropOrigin both return the same needCropOrigin field.
     */
    public boolean isNeedCropOrigin() {
        return needCropOrigin;
    }

    /**
     * Returns the same field as hasAudioAutoGain; setAudioAutoGain and enableAudioAutoGain both
     * write it.
     */
    public boolean isAudioAutoGain() {
        return isAudioAutoGain;
    }

    public int getVolumeKeyRecordState() {
        return volumeKeyRecordState;
    }

    public int getWaveMode() {
        return waveMode;
    }

    /**
     * Returns the same field as hasProMode.
     */
    public boolean isProMode() {
        return proMode;
    }

    public int getWhiteBalanceMode() {
        return whiteBalanceMode;
    }

    /**
     * Returned unchanged, with no default-preset fallback; null on a no-arg-built preset until
     * setVideoCodecMime runs.
     */
    public String getVideoCodecMime() {
        return videoCodecMime;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    /**
     * Stored as given, with no range or sign check.
     */
    public void setAudioSampleRate(int audio_sample_rate) {
        this.audioSampleRate = audio_sample_rate;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public void setCrosshairsState(int crosshairsState) {
        this.crosshairsState = crosshairsState;
    }

    /**
     * Changes only this preset's flag; nothing here clears isCurrent on any other preset.
     */
    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public boolean isAutoExposure() {
        return autoExposure;
    }

    public void setCurrentMicroPhoneType(int currentMicroPhoneType) {
        this.currentMicroPhoneType = currentMicroPhoneType;
    }

    public void setBlackPoint(float blackPoint) {
        this.blackPoint = blackPoint;
    }

    public void setVideoCodecMime(String video_codec_mime) {
        this.videoCodecMime = video_codec_mime;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    /**
     * Overwritten by a later setInputModeState, syncIdWithInputMode or applyFrameRatio call while
     * frameRatioOffState is 0.
     */
    public void setCropRatioH(float cropRatioH) {
        this.cropRatioH = cropRatioH;
    }

    /**
     * Same overwrite rule as setCropRatioH: set frameRatioOffState to nonzero first if a manual
     * crop must survive mode changes.
     */
    public void setCropRatioW(float cropRatioW) {
        this.cropRatioW = cropRatioW;
    }

    public void setHorizonLineState(int horizonLineState) {
        this.horizonLineState = horizonLineState;
    }

    /**
     * Stores the mode, then rewrites the crop ratio for it. Mode 0 gives 16:9 and any other value
     * gives 2.37:1, unless frameRatioOffState is nonzero.
     */
    public void setInputModeState(int inputModeState) {
        this.inputModeState = inputModeState;
        // Runs after the field write, so the crop follows the new mode. For example,
        // setInputModeState(1) with frameRatioOffState 0 leaves cropRatioW at 2.37 and cropRatioH
        // at 1.0.
        applyFrameRatio(inputModeState);
    }

    public void setCurrentEVPro(float currentEVPro) {
        this.currentEVPro = currentEVPro;
    }

    public void setCurrentExposure(float currentExposure) {
        this.currentExposure = currentExposure;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getConfigName() {
        return configName;
    }

    public void setNoiseReductionType(int noiseReductionType) {
        this.noiseReductionType = noiseReductionType;
    }

    public void setCurrentOpener(float currentOpener) {
        this.currentOpener = currentOpener;
    }

    public float getCropRatioH() {
        return cropRatioH;
    }

    public float getCropRatioW() {
        return cropRatioW;
    }

    public int getCrosshairsState() {
        return crosshairsState;
    }

    public float getCurrentAutoFrontZoomPercent() {
        return currentAutoFrontZoomPercent;
    }

    public void setPreviewFps(int previewFps) {
        this.previewFps = previewFps;
    }

    public void setTempB(float tempB) {
        this.tempB = tempB;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    public void setTintA(float tintA) {
        this.tintA = tintA;
    }

    public void setResolutionHeight(int resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public void setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public void setSafeAreaValue(int safeAreaValue) {
        this.safeAreaValue = safeAreaValue;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }

    public void setStabilization(int stabilization) {
        this.stabilization = stabilization;
    }

    public void setThirdLineState(int thirdLineState) {
        this.thirdLineState = thirdLineState;
    }

    public void setTimeLapse(int timeLapse) {
        this.timeLapse = timeLapse;
    }

    /**
     * Returns the stored manufacturer, or the default preset's manufacturer when
     * StringUtils.isNotEmpty returns false for it.
     */
    public String getDeviceManufacturer() {
        // The default preset is fetched on every fallback read rather than cached, so the result
        // tracks whatever that preset currently holds.
        if (!StringUtils.isNotEmpty(deviceManufacturer))
            return DeviceManager.getInstance().getDefaultPreset().getDeviceManufacturer();
        return deviceManufacturer;
    }

    /**
     * Same fallback as getDeviceManufacturer, applied to deviceModel.
     */
    public String getDeviceModel() {
        if (!StringUtils.isNotEmpty(deviceModel))
            return DeviceManager.getInstance().getDefaultPreset().getDeviceModel();
        return deviceModel;
    }

    public void setVideoFormatMode(int videoFormatMode) {
        this.videoFormatMode = videoFormatMode;
    }

    public void setVideoBitRate1080(int videoBitRate1080) {
        this.videoBitRate1080 = videoBitRate1080;
    }

    /**
     * Same field as hasCurrent.
     */
    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isZoomMode() {
        return zoomMode;
    }

    public void setVideoBitRate4K(int videoBitRate4K) {
        this.videoBitRate4K = videoBitRate4K;
    }

    public void setVideoBitRate540(int videoBitRate540) {
        this.videoBitRate540 = videoBitRate540;
    }

    public void setVideoBitRate720(int videoBitRate720) {
        this.videoBitRate720 = videoBitRate720;
    }

    public int getHorizonLineState() {
        return horizonLineState;
    }

    public long getId() {
        return id;
    }

    // 按录制模式应用画面比例，并返回所用的模式值
    public int syncIdWithInputMode() {

        // getRecordMode returns 1 only when viewsRecordMode is 2 and recordMode is 1. That case
        // forces frame-ratio mode 0 (16:9) whatever inputModeState holds, and returns 0 without
        // changing inputModeState. Example: viewsRecordMode 2, recordMode 1, inputModeState 3
        // gives a 16:9 crop and a result of 0.
        if (getRecordMode() == 1) {
            applyFrameRatio(0);
            return 0;
        }

        // Every other case, including recordMode 2 or viewsRecordMode not 2, reapplies the stored
        // input mode. For example, inputModeState 3 with frameRatioOffState 0 gives a 2.37:1 crop
        // and returns 3. The returned value is the mode used even when frameRatioOffState is
        // nonzero and the crop was left alone.
        applyFrameRatio(inputModeState);
        return inputModeState;
    }

    /**
     * Same field as isAudioAutoGain.
     */
    public boolean hasAudioAutoGain() {
        return isAudioAutoGain;
    }

    public void setWhiteBalanceMode(int whiteBalanceMode) {
        this.whiteBalanceMode = whiteBalanceMode;
    }

    public boolean isOnlyVideo() {
        return isOnlyVideo;
    }

    public boolean isIsoMode() {
        return isoMode;
    }

    public int getLeicaMode() {
        return leicaMode;
    }

    public int getLocationSwitch() {
        return locationSwitch;
    }

    public int getVideoBitRate720() {
        return videoBitRate720;
    }

    public float getLutStrength() {
        return lutStrength;
    }

    public int getLutType() {
        return lutType;
    }

    public int getMirrorSelfieState() {
        return mirrorSelfieState;
    }

    /**
     * Same field as isNeedCropOrigin.
     */
    public boolean getNeedCropOrigin() {
        return needCropOrigin;
    }

    public boolean isPortraitEnabled() {
        return portraitEnabled;
    }

    public int getNoiseReductionType() {
        return noiseReductionType;
    }

    /**
     * Falls back to the default preset's os when StringUtils.isNotEmpty returns false for the
     * stored value.
     */
    public String getOs() {
        if (!StringUtils.isNotEmpty(os))
            return DeviceManager.getInstance().getDefaultPreset().getOs();
        return os;
    }

    /**
     * Same fallback rule as getOs, applied to osVersion.
     */
    public String getOsVersion() {
        if (!StringUtils.isNotEmpty(osVersion))
            return DeviceManager.getInstance().getDefaultPreset().getOsVersion();
        return osVersion;
    }

    public int getPortraitBokehLevel() {
        return portraitBokehLevel;
    }

    public int getPortraitAFMode() {
        return portraitAFMode;
    }

    public float getPortraitAFValue() {
        return portraitAFValue;
    }

    public float getPortraitAperture() {
        return portraitAperture;
    }

    public int getPortraitFPS() {
        return portraitFPS;
    }

    public int getPortraitIsLidar() {
        return portraitIsLidar;
    }

    public int getPortraitRes() {
        return portraitRes;
    }

    public int getPreviewFps() {
        return previewFps;
    }

    /**
     * Same field as isProMode.
     */
    public boolean hasProMode() {
        return proMode;
    }

    public int getRecBeeperState() {
        return recBeeperState;
    }

    public int getRecFlashState() {
        return recFlashState;
    }

    // 仅在 viewsRecordMode 为 2 时返回录制模式，否则为 0
    public int getRecordMode() {

        // Every reader, syncIdWithInputMode included, sees 0 while viewsRecordMode is not 2, even
        // if recordMode holds a nonzero value from the constructor or a direct field write.
        if (viewsRecordMode != 2)
            return 0;

        return recordMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getResolutionHeight() {
        return resolutionHeight;
    }

    public int getResolutionWidth() {
        return resolutionWidth;
    }

    public int getSafeAreaValue() {
        return safeAreaValue;
    }

    public int getSelectState() {
        return selectState;
    }

    public int getStabilization() {
        return stabilization;
    }

    public float getTempA() {
        return tempA;
    }

    public float getTempB() {
        return tempB;
    }

    public float getTemperature() {
        return temperature;
    }

    public int getThirdLineState() {
        return thirdLineState;
    }

    public int getTimeLapse() {
        return timeLapse;
    }

    public int getPortraitBlurLevel() {
        return portraitBlurLevel;
    }

    public float getTint() {
        return tint;
    }

    public float getTintA() {
        return tintA;
    }

    public float getTintB() {
        return tintB;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserSpecifiedAudioSource() {
        return userSpecifiedAudioSource;
    }

    public int getVideoFormatMode() {
        return videoFormatMode;
    }

    public int getVideoBitRate1080() {
        return videoBitRate1080;
    }

    public int getVideoBitRate4K() {
        return videoBitRate4K;
    }

    public int getVideoBitRate540() {
        return videoBitRate540;
    }

    public int getAlwaysOnAssistantsState() {
        return alwaysOnAssistantsState;
    }

    public void setAlwaysOnAssistantsState(int alwaysOnAssistantsState) {
        this.alwaysOnAssistantsState = alwaysOnAssistantsState;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setAudioAutoGain(boolean audioAutoGain) {
        isAudioAutoGain = audioAutoGain;
    }

    public void setCurrentContentNameFixId(int currentContentNameFixId) {
        this.currentContentNameFixId = currentContentNameFixId;
    }

    public void setCurrentETValue(int currentETValue) {
        this.currentETValue = currentETValue;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setNeedCropOrigin(boolean needCropOrigin) {
        this.needCropOrigin = needCropOrigin;
    }

    public void setEdgeEnhancementType(int edgeEnhancementType) {
        this.edgeEnhancementType = edgeEnhancementType;
    }

    public void setProMode(boolean proMode) {
        this.proMode = proMode;
    }

    public void setZoomMode(boolean zoomMode) {
        this.zoomMode = zoomMode;
    }

    public boolean isBeautyOn() {
        return beautyOn;
    }

    public void setCurrentAutoFrontZoomPercent(float currentAutoFrontZoomPercent) {
        this.currentAutoFrontZoomPercent = currentAutoFrontZoomPercent;
    }

    public void setLeicaMode(int leicaMode) {
        this.leicaMode = leicaMode;
    }

    public void setLocationSwitch(int locationSwitch) {
        this.locationSwitch = locationSwitch;
    }

    public void setLutType(int lutType) {
        this.lutType = lutType;
    }

    public void setCurrentHz(float currentHz) {
        this.currentHz = currentHz;
    }

    public void setCurrentISO(float currentISO) {
        this.currentISO = currentISO;
    }

    public void setPortraitBokehLevel(int portraitBokehLevel) {
        this.portraitBokehLevel = portraitBokehLevel;
    }

    public void setCurrentZoomPercent(float currentZoomPercent) {
        this.currentZoomPercent = currentZoomPercent;
    }

    public void setLutStrength(float lutStrength) {
        this.lutStrength = lutStrength;
    }

    public void setPortraitAFValue(float portraitAFValue) {
        this.portraitAFValue = portraitAFValue;
    }

    public void setPortraitRes(int portraitRes) {
        this.portraitRes = portraitRes;
    }

    public void setTempA(float tempA) {
        this.tempA = tempA;
    }

    public int getCurrentContentNameFixId() {
        return currentContentNameFixId;
    }

    public int getCurrentETValue() {
        return currentETValue;
    }

    public float getCurrentEVPro() {
        return currentEVPro;
    }

    public float getCurrentExposure() {
        return currentExposure;
    }

    public void setTintB(float tintB) {
        this.tintB = tintB;
    }

    public void setWhitePoint(float whitePoint) {
        this.whitePoint = whitePoint;
    }

    public float getCurrentISO() {
        return currentISO;
    }

    public int getCurrentMicroPhoneType() {
        return currentMicroPhoneType;
    }

    public float getCurrentOpener() {
        return currentOpener;
    }

    public float getCurrentZoomPercent() {
        return currentZoomPercent;
    }

    /**
     * Same default-preset fallback as the other device getters, applied to deviceAndroidVersion.
     */
    public String getDeviceAndroidVersion() {
        if (!StringUtils.isNotEmpty(deviceAndroidVersion))
            return DeviceManager.getInstance().getDefaultPreset().getDeviceAndroidVersion();
        return deviceAndroidVersion;
    }

    public int getDofAdapterState() {
        return dofAdapterState;
    }

    public int getEdgeEnhancementType() {
        return edgeEnhancementType;
    }

    public int getFrameDropNotice() {
        return frameDropNotice;
    }

    public int getFrameRatioOffState() {
        return frameRatioOffState;
    }

    public int getPortraitFaceMode() {
        return portraitFaceMode;
    }

    public void setVideoFps(int videoFps) {
        this.videoFps = videoFps;
    }

    /**
     * Sets viewsRecordMode to 2, the one value under which setRecordMode keeps its argument and
     * getRecordMode reports recordMode; call it before setRecordMode when the record mode must be
     * kept.
     */
    public void resetViewsRecordMode(int mode) {
        this.viewsRecordMode = 2;
    }

    public void setWaveMode(int waveMode) {
        this.waveMode = waveMode;
    }

    /**
     * Same field as isCurrent.
     */
    public boolean hasCurrent() {
        return isCurrent;
    }

    public void setAudioLevel(float audioLevel) {
        this.audioLevel = audioLevel;
    }

    /**
     * Writes the same field as setAudioAutoGain.
     */
    public void enableAudioAutoGain(boolean b) {
        this.isAudioAutoGain = b;
    }

    public float getAudioLevel() {
        return audioLevel;
    }

    public void setAutoAssistantsState(int autoAssistantsState) {
        this.autoAssistantsState = autoAssistantsState;
    }

    public void setDeviceAndroidVersion(String deviceAndroidVersion) {
        this.deviceAndroidVersion = deviceAndroidVersion;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    /**
     * Writes isOnlyVideo, which isOnlyVideo() returns.
     */
    public void setOnlyVideo(boolean b) {
        isOnlyVideo = b;
    }

    public void setIsoMode(boolean isoMode) {
        this.isoMode = isoMode;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setFrameDropNotice(int frameDropNotice) {
        this.frameDropNotice = frameDropNotice;
    }

    public void setFrameRatioOffState(int frameRatioOffState) {
        this.frameRatioOffState = frameRatioOffState;
    }

    public void setPortraitFaceMode(int portraitFaceMode) {
        this.portraitFaceMode = portraitFaceMode;
    }

    public float getBeautySmoothStrength() {
        return beautySmoothStrength;
    }

    public void setCurrentAutoZoomPercent(float currentAutoZoomPercent) {
        this.currentAutoZoomPercent = currentAutoZoomPercent;
    }

    public void setCurrentFocusPercent(float currentFocusPercent) {
        this.currentFocusPercent = currentFocusPercent;
    }

    public void setMirrorSelfieState(int mirrorSelfieState) {
        this.mirrorSelfieState = mirrorSelfieState;
    }

    /**
     * Falls back to the default preset's configVersion, so storing a value that
     * StringUtils.isNotEmpty rejects makes reads return the default preset's version.
     */
    public String getConfigVersion() {
        if (!StringUtils.isNotEmpty(configVersion))
            return DeviceManager.getInstance().getDefaultPreset().getConfigVersion();
        return configVersion;
    }

    public void setPortraitAFMode(int portraitAFMode) {
        this.portraitAFMode = portraitAFMode;
    }

    public void setPortraitFPS(int portraitFPS) {
        this.portraitFPS = portraitFPS;
    }

    public void setPortraitIsLidar(int portraitIsLidar){
        this.portraitIsLidar = portraitIsLidar;
    }

    public void setPortraitAperture(float portraitAperture){
        this.portraitAperture = portraitAperture;
    }

    public float getCurrentAutoZoomPercent() {
        return currentAutoZoomPercent;
    }

    public void setRecBeeperState(int recBeeperState) {
        this.recBeeperState = recBeeperState;
    }

    public void setRecFlashState(int recFlashState) {
        this.recFlashState = recFlashState;
    }

    // 仅在 viewsRecordMode 为 2 时保存录制模式，否则置 0
    public void setRecordMode(int recordMode) {
        // Checks the current viewsRecordMode, so call order matters. setRecordMode(1) before
        // resetViewsRecordMode stores 0, and the later reset does not bring the 1 back.
        if (viewsRecordMode != 2){
            this.recordMode = 0;
            return;
        }
        this.recordMode = recordMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public float getCurrentFocusPercent() {
        return currentFocusPercent;
    }

    public float getCurrentHz() {
        return currentHz;
    }

    public void setAngelMode(boolean angelMode) {
        this.angelMode = angelMode;
    }

    public boolean isAngelMode() {
        return angelMode;
    }
    public void setAutoExposure(boolean autoExposure) {
        this.autoExposure = autoExposure;
    }

    /**
     * Leaves the beauty strength values unchanged in either direction.
     */
    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    public int getAutoAssistantsState() {
        return autoAssistantsState;
    }

    public String getAutoCameraName() {
        return autoCameraName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public float getBeautyBigEyesStrength() {
        return beautyBigEyesStrength;
    }

    public void setDofAdapterState(int dofAdapterState) {
        this.dofAdapterState = dofAdapterState;
    }

    public float getBeautyBrightStrength() {
        return beautyBrightStrength;
    }

    public float getBeautyChinStrength() {
        return beautyChinStrength;
    }

    public float getBeautyEyeCircleStrength() {
        return beautyEyeCircleStrength;
    }

    public float getBeautyWhiteTeethStrength() {
        return beautyWhiteTeethStrength;
    }

    public void setPortraitBlurLevel(int portraitBlurLevel) {
        this.portraitBlurLevel = portraitBlurLevel;
    }

    /**
     * Replaces the initial value of 3; any int is accepted.
     */
    public void setUserSpecifiedAudioSource(int userSpecifiedAudioSource) {
        this.userSpecifiedAudioSource = userSpecifiedAudioSource;
    }

    // 画面比例未关闭时，按模式设置裁剪比例
    public void applyFrameRatio(int i){
        // While frameRatioOffState is nonzero the crop pair is left untouched; callers still
        // update inputModeState and get their return values, but cropRatioW and cropRatioH stay as
        // they were.
        if (frameRatioOffState != 0)
            return;

        // Only mode 0 selects 16:9, stored as the pair 16 and 9 rather than a quotient.
        if (i == 0) { //16:9
            setCropRatioW(16);
            setCropRatioH(9);
        }else { //2.37:1
            // Every nonzero mode, negatives included, gets 2.37 by 1.0; modes 1 and 5 both produce
            // the same crop.
            setCropRatioW(2.37f);
            setCropRatioH(1.0f);
        }
    }

    /**
     * The caller supplies the timestamp; nothing in this class reads the time itself.
     */
    public void setUpdateTime(long time) {
        this.updateTime = time;
    }

    public void setBeautyBrightEyesStrength(float beautyBrightEyesStrength) {
        this.beautyBrightEyesStrength = beautyBrightEyesStrength;
    }

    public void setBeautyBrightStrength(float beautyBrightStrength) {
        this.beautyBrightStrength = beautyBrightStrength;
    }

    public void setBeautyChinStrength(float beautyChinStrength) {
        this.beautyChinStrength = beautyChinStrength;
    }

    public void setBeautyEyeCircleStrength(float beautyEyeCircleStrength) {
        this.beautyEyeCircleStrength = beautyEyeCircleStrength;
    }

    public void setBeautySmoothStrength(float beautySmoothStrength) {
        this.beautySmoothStrength = beautySmoothStrength;
    }

    public void setBeautyWhiteTeethStrength(float beautyWhiteTeethStrength) {
        this.beautyWhiteTeethStrength = beautyWhiteTeethStrength;
    }

    public float getBeautyBrightEyesStrength() {
        return beautyBrightEyesStrength;
    }

    /**
     * Does not reset or check the other portrait values.
     */
    public void setPortraitEnabled(boolean portraitEnabled) {
        this.portraitEnabled = portraitEnabled;
    }

    public void setVolumeKeyRecordState(int volumeKeyRecordState) {
        this.volumeKeyRecordState = volumeKeyRecordState;
    }

    public void setBeautyBigEyesStrength(float beautyBigEyesStrength) {
        this.beautyBigEyesStrength = beautyBigEyesStrength;
    }

    public void setAutoCameraName(String autoCameraName) {
        this.autoCameraName = autoCameraName;
    }

    /**
     * Returns the constant 2, the same value resetViewsRecordMode writes and the record-mode gate
     * checks; it reads no field.
     */
    public int getVideoRecordMode() {
        return 2;
    }
}
