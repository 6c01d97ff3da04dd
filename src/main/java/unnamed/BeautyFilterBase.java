/*
 * Builds and runs a GPU filter pipeline that draws a base filter, then an optional beauty lookup
 * table, then an optional style lookup table into frameBuffer. The constructor reads adjustment
 * levels and intensity from BeautyConfig, derives the curve control points, loads the beauty
 * table, assembles the pipeline, initialises both renderers, loads the style, renders once and
 * waits, and finally hands off to the subclass through initFilters. For composite styles, the
 * style's effect filters are first rendered by secondRenderer into styleBuffer, and that texture
 * becomes the lookup for a new styleLut. rebuild tears down the style stage and reassembles the
 * pipeline in the same base, beauty, style order. Setters store a value and push it to the
 * matching lookup filter at once; if that filter is null, the value is only stored.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.util.List;

/**
 * 美颜与风格叠加的基类：内部按两阶段跑 GPU，外部只管参数与渲染。
 *
 * <p>一阶段：{@link #pipeline} 依次为 {@link #baseFilter} → 美颜 LUT → 风格 LUT，
 * 由 {@link #renderer} 画到 {@link #frameBuffer}。<br>
 * 二阶段（组合风格）：风格滤镜链由 {@link #secondRenderer} 画到 {@link #styleBuffer}，
 * 其结果作为 {@link #styleLut} 的查找表。</p>
 */
public abstract class BeautyFilterBase {

    /** 对外暴露的滤镜组，见 {@link #getChain()}。 */
    public final FilterGroup chain;

    /** {@link #pipeline} 的输出 FBO。 */
    public final FrameBuffer frameBuffer;

    // ---- 白度 / 红润 / 对比 / 锐化 曲线参数（运行时重建曲线用） ----
    public float whiteLevel;
    public float ruddyLevel;
    public float contrastLevel;
    public float sharpenLevel;

    /** 风格强度 0–100，应用时除以 100。 */
    public float intensity;

    /** 滤镜模式。 */
    public int mode = 1;

    // ---- GPU 节点 ----
    public ImageFilter baseFilter;
    public CurveFilter whiteCurve;
    public CurveFilter ruddyCurve;
    public CurveFilter contrastCurve;
    public CurveFilter sharpenCurve;
    public LutFilter beautyLut;   // 美颜 LUT，加载失败则为 null，不挂入链

    // ---- 调度用的 GL 对象 ----

    // 实际渲染的滤镜组，画进 frameBuffer。
    public final FilterGroup pipeline;

    // renderer 画 pipeline，secondRenderer 画风格链。
    public final FilterRenderer renderer;
    public final FilterRenderer secondRenderer;

    // ---- 二阶段：风格链 + 中间 FBO ----
    public LutFilter styleLut;        // 接入 {@link #pipeline}
    public FilterGroup styleChain;
    public FrameBuffer styleBuffer;

    /** 写到美颜 LUT 上的强度。 */
    public float brightness;

    /**
     * Takes both the style id and the mode from the BeautyConfig singleton.
     */
    public BeautyFilterBase() {
        this(BeautyConfig.getInstance().getStyleId(), BeautyConfig.getInstance().getMode());
    }

    /** 设置亮度并写到美颜 LUT。 */
    public void setBrightness(float value) {
        brightness = value;
        applyBrightness();
    }

    /**
     * 换风格 id：清空 pipeline、释放旧风格链、加载新风格，再把风格 LUT 挂回 pipeline。
     */
    public void rebuild(int styleGroupId) {
        // Both the filter list and the merged list are cleared so no stale style LUT survives;
        // either list may be null and is then skipped.
        // 第一步：清空滤镜缓存
        List<ImageFilter> filters = pipeline.getFilters();
        if (filters != null) {
            filters.clear();
        }
        List<ImageFilter> mergedFilters = pipeline.getMergedFilters();
        if (mergedFilters != null) {
            mergedFilters.clear();
        }

        // 重新装配 pipeline：保留 baseFilter + 美颜 LUT，丢弃旧的 styleLut
        pipeline.addFilter(baseFilter);
        if (beautyLut != null) {
            pipeline.addFilter(beautyLut);
        }

        // 释放旧的风格链资源
        if (styleLut != null) {
            styleLut.destroy();
            styleLut.recycle();
            // The fields are nulled because loadStyle assigns them only for a usable style;
            // otherwise a stale styleLut would be re-added to the pipeline below.
            styleLut = null;
        }
        if (styleBuffer != null) {
            styleBuffer.release();
            styleBuffer = null;
        }
        if (styleChain != null) {
            styleChain.destroy();
            styleChain.recycle();
            styleChain = null;
        }

        // 加载并应用风格
        // If the style id has no model or no effects, styleLut stays null and the pipeline runs
        // without a style stage.
        loadStyle(styleGroupId);

        // 恢复默认风格强度
        resetIntensity();

        // 风格 LUT 挂到 pipeline 末尾
        if (styleLut != null) {
            pipeline.addFilter(styleLut);
        }

    }

    /** 设置风格强度（0–100）。 */
    public void setIntensity(int value) {
        // The integer is kept as a float and divided by 100 in applyIntensity, so 75 becomes 0.75
        // on the style table.
        intensity = value;
        applyIntensity();
    }

    /** 把四类调节值全清零，并马上写回曲线。 */
    public void resetLevels() {
        // Each curve is rebuilt right after its level is zeroed. At zero, every curve's points lie
        // on the diagonal: (0,0), (0.5,0.5) and (1,1), plus (0.25,0.25) for sharpen.
        whiteLevel = 0.0f;
        updateWhiteCurve();
        ruddyLevel = 0.0f;
        updateRuddyCurve();
        contrastLevel = 0.0f;
        updateContrastCurve();
        sharpenLevel = 0.0f;
        updateSharpenCurve();
    }

    /** 释放全部 GL 资源。 */
    public void release() {
        frameBuffer.release();
        if (styleBuffer != null) styleBuffer.release();
        renderer.release();
        secondRenderer.release();

        if (baseFilter != null) {
            baseFilter.destroy();
            baseFilter.recycle();
        }
        if (beautyLut != null) {
            beautyLut.destroy();
            beautyLut.recycle();
        }
        if (whiteCurve != null) {
            whiteCurve.destroy();
            whiteCurve.recycle();
        }
        if (ruddyCurve != null) {
            ruddyCurve.destroy();
            ruddyCurve.recycle();
        }
        if (contrastCurve != null) {
            contrastCurve.destroy();
            contrastCurve.recycle();
        }
        if (sharpenCurve != null) {
            sharpenCurve.destroy();
            sharpenCurve.recycle();
        }

        pipeline.destroy();
        if (styleChain != null) {
            styleChain.destroy();
            styleChain.recycle();
        }
        if (styleLut != null) {
            styleLut.destroy();
            styleLut.recycle();
        }
        // Nothing in this class adds filters to chain, so it is destroyed on its own after the
        // pipeline and the style objects.
        chain.destroy();
    }

    public FilterGroup getChain() {
        return chain;
    }

    public int getMode() {
        return mode;
    }

    // ====================== 曲线更新 ======================

    public final void updateWhiteCurve() {
        // Each level scales linearly, so a level of 50 moves a point by 0.11764706. A positive
        // level pulls the top input point left, and 50 gives (0.88235294, 1.0). Zero or negative
        // lowers the top output instead, and -50 gives (1.0, 0.88235294).
        float v = whiteLevel;
        PointF[] points;
        if (v > 0.0f) {
            float highlight = 1.0f - v * 0.11764706f / 50.0f;
            points = new PointF[]{
                    new PointF(0.0f, 0.0f),
                    new PointF(0.5f, 0.5f),
                    new PointF(highlight, 1.0f)
            };
        } else {
            float shadow = -v * 0.11764706f / 50.0f;
            points = new PointF[]{
                    new PointF(0.0f, 0.0f),
                    new PointF(0.5f, 0.5f),
                    new PointF(1.0f, 1.0f - shadow)
            };
        }
        whiteCurve.setControlPoints(points);
    }

    public final void updateRuddyCurve() {
        // A positive level lifts the output at input 0, and 25 gives (0, 0.05882353). A negative
        // level moves the zero-output point right, and -25 gives (0.05882353, 0).
        float v = ruddyLevel;
        PointF[] points;
        if (v > 0.0f) {
            float warm = 0.0f + v * 0.11764706f / 50.0f;
            points = new PointF[]{
                    new PointF(0.0f, warm),
                    new PointF(0.5f, 0.5f),
                    new PointF(1.0f, 1.0f)
            };
        } else {
            float cool = 0.0f + (-v) * 0.11764706f / 50.0f;
            points = new PointF[]{
                    new PointF(cool, 0.0f),
                    new PointF(0.5f, 0.5f),
                    new PointF(1.0f, 1.0f)
            };
        }
        ruddyCurve.setControlPoints(points);
    }

    public final void updateContrastCurve() {
        // Only the midpoint output moves. Level 50 gives (0.5, 0.61764706), and -50 gives (0.5,
        // 0.38235294).
        float delta = contrastLevel * 0.11764706f / 50.0f;
        PointF[] points = new PointF[]{
                new PointF(0.0f, 0.0f),
                new PointF(0.5f, 0.5f + delta),
                new PointF(1.0f, 1.0f)
        };
        contrastCurve.setControlPoints(points);
    }

    public final void updateSharpenCurve() {
        // The quarter point drops and the midpoint rises by the same delta, so level 50 gives
        // (0.25, 0.13235294) and (0.5, 0.61764706).
        float delta = sharpenLevel * 0.11764706f / 50.0f;
        PointF[] points = new PointF[]{
                new PointF(0.0f, 0.0f),
                new PointF(0.25f, 0.25f - delta),
                new PointF(0.5f, 0.5f + delta),
                new PointF(1.0f, 1.0f)
        };
        sharpenCurve.setControlPoints(points);
    }

    // ====================== 端到端调度 ======================

    /**
     * 第一阶段 GPU 提交并等待完成，结果在 {@link #frameBuffer} 里，
     * 随后调用 {@code onRender()}。
     */
    public void render() {
        renderer.render(pipeline, frameBuffer);

        // glFinish blocks until the GPU has finished, so onRender sees the complete contents of
        // frameBuffer.
        GLES20.glFinish();


        onRender();
    }

    /** 第一阶段渲染完成后由子类收尾。 */
    public abstract void onRender();

    public void resetBrightness() {
        brightness = BeautyConfig.getInstance().getBrightness();
        applyBrightness();
    }

    public void resetIntensity() {
        intensity = BeautyConfig.getInstance().getIntensity();
        applyIntensity();
    }

    public final void applyBrightness() {
        if (beautyLut != null) {
            // Brightness is passed unscaled, unlike the style intensity, which is divided by 100.
            beautyLut.setIntensity(brightness);
        }
    }

    public final void applyIntensity() {
        if (styleLut != null) {
            styleLut.setIntensity(intensity / 100.0f);
        }
    }

    // ====================== 内部：建链顺序 ======================

    /**
     * @param styleGroupId 风格组合 id，传进 {@link BeautyConfig#getStyleFilters(int)} 拉预设
     * @param mode 滤镜模式
     */
    public BeautyFilterBase(int styleGroupId, int mode) {
        float[] coords = LutDecoder.COORDS;
        this.mode = mode;

        // 流水线与输出 FBO
        this.chain = new FilterGroup();
        this.frameBuffer = new FrameBuffer(4096, 64, true);

        whiteLevel = BeautyConfig.getInstance().getWhiteLevel();
        ruddyLevel = BeautyConfig.getInstance().getRuddyLevel();
        contrastLevel = BeautyConfig.getInstance().getContrastLevel();
        sharpenLevel = BeautyConfig.getInstance().getSharpenLevel();
        // Intensity is only stored here; applyIntensity is called after loadStyle, because before
        // that styleLut is null and the call would do nothing.
        intensity = BeautyConfig.getInstance().getIntensity();

        // 基础滤镜
        baseFilter = new ImageFilter();

        // 美颜四段曲线，参数即上面 level 的映射
        whiteCurve = new CurveFilter();
        updateWhiteCurve();
        ruddyCurve = new CurveFilter();
        updateRuddyCurve();
        contrastCurve = new CurveFilter();
        updateContrastCurve();
        sharpenCurve = new CurveFilter();
        updateSharpenCurve();

        // 美颜 LUT：加载失败时 beautyLut 为 null，后续跳过
        loadBeautyLut();
        // This must come after loadBeautyLut. Before the table exists, applyBrightness finds
        // beautyLut null and the configured value would not reach the filter.
        resetBrightness();

        pipeline = new FilterGroup();
        pipeline.addFilter(baseFilter);
        if (beautyLut != null) pipeline.addFilter(beautyLut);


        // Both renderers must be initialised before loadStyle, because a composite style renders
        // through secondRenderer while it loads.
        this.renderer = new FilterRenderer();
        this.renderer.init();
        this.secondRenderer = new FilterRenderer();
        this.secondRenderer.init();


        loadStyle(styleGroupId);


        applyIntensity();
        if (styleLut != null) {
            pipeline.addFilter(styleLut);
        }

        // 首次绘制并等待 GPU 完成
        renderer.render(pipeline, frameBuffer);
        GLES20.glFinish();

        initFilters();

    }

    public final void loadBeautyLut() {
        byte[] brightData = AssetLoader.readBytes("lut/beauty_bright.dat");
        try {
            // Any exception in decoding, table setup or prepare lands in the catch below. There, a
            // partly built filter is destroyed and beautyLut is left null, so the pipeline skips
            // the beauty stage.
            LutDecoder.LutData data = LutDecoder.decode(brightData);
            beautyLut = new LutFilter();
            beautyLut.setTable(data.getTable(), false);
            beautyLut.setParams(data.getParams());
            beautyLut.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            // beautyLut is non-null here only if the failure came after the filter was created,
            // for example in setTable or prepare.
            if (beautyLut != null) {
                beautyLut.destroy();
                beautyLut.recycle();
            }
            beautyLut = null;
        }
    }

    /** 构造末尾由子类完成的初始化。 */
    public abstract void initFilters();

    /** 按配置里的风格 id 重建。 */
    public void rebuildFromConfig() {
        rebuild(BeautyConfig.getInstance().getStyleId());
    }

    // ====================== 内部：二阶段风格 ======================

    public final void loadStyle(int styleId) {
        // Both early returns leave the style fields as they were. The constructor starts them null
        // and rebuild clears them first, so the pipeline then simply has no style stage.
        FilterModel model = ImageInfoProvider.getInstance().getFilter(styleId);
        if (model == null) {
            return;
        }

        List<LutFilter> effects = BeautyConfig.getStyleFilters(styleId);

        if (effects == null || effects.size() <= 0) {
            return;
        }

        // A composite style bakes all its effects into one texture; any other style uses only the
        // first effect filter as the style table.
        if (model.isComposite()) {
            styleLut = new LutFilter();
            styleChain = new FilterGroup();
            styleBuffer =
                    new FrameBuffer(4096, 64, true);


            for (LutFilter effect : effects) {
                styleChain.addFilter(effect);
            }

            secondRenderer.render(styleChain, styleBuffer);
            // The render must finish before styleBuffer's texture is bound as the lookup table on
            // the next line.
            GLES20.glFinish();

            styleLut.setLookupTexture(styleBuffer.getTexture());
            // The mix mode is chosen by the model: 1.0 when it uses mix mode, otherwise 0.0.
            if (model.usesMixMode()) {
                styleLut.setMixMode(1.0f);
            } else {
                styleLut.setMixMode(0.0f);
            }
            styleLut.setParams(FilterRenderer.DEFAULT_PARAMS);
        } else {
            styleLut = effects.get(0);
        }

    }
}
