/*
 * Applies face-based beautification to a camera texture with OpenGL ES 3.0. process first draws
 * the input upright into sourceFbo. detectFaces then downsamples that into flipFbo, reads the
 * pixels back and sends a bitmap to the face detector, whose results arrive later through
 * onFaceResult and are stored in two history lists under lock. Optional eye-level and blush passes
 * adjust the input. When landmark points are available, the frame runs through a chain of render
 * targets and overlayFbo's texture is returned. release sets a flag that makes process return 0
 * and frees the textures, render targets, scaler and filters.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES30;
import android.opengl.Matrix;

import com.lanredor.academy.filter.core.Drawable2d;
import com.lanredor.academy.filter.core.FramebufferTexture;
import com.lanredor.academy.filter.core.TextureFormat;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class FaceFilterRenderer implements FaceDetectorHelper.Listener {

    /**
     * Level values are read on each frame and the setters below write into them. The constructor
     * substitutes defaults when given null.
     */
    public BeautyParams params;

    public GlFilter passthroughFilter;
    public ImageFilter imageFilter;
    public LevelFilter levelFilter;
    public BlurFilter horizontalBlur;
    public BlurFilter verticalBlur;
    public AffineFilter affineFilter;
    public GaussianFilter gaussianFilter;
    public UnsharpFilter unsharpFilter;
    public HistogramFilter histogramFilter;
    public ShapeFilter shapeFilter;

    public Drawable2d fullRect;
    public Drawable2d tmpRect;
    public Drawable2d tmpRect2;

    /**
     * Render targets are created lazily inside process and detectFaces. Only sourceFbo and
     * overlayFbo are reallocated when the source size changes; the others keep the size they were
     * first created with.
     */
    public RenderTarget faceFbo;
    public RenderTarget copyFbo;
    public RenderTarget blurFbo;
    public RenderTarget flipFbo;
    public RenderTarget overlayFbo;
    public RenderTarget rotatedFbo;
    public RenderTarget sourceFbo;
    public RenderTarget sharpenFbo;
    public RenderTarget blendFbo;
    public RenderTarget outputFbo;

    public Scaler scaler;
    /**
     * Readback buffer of outWidth × outHeight ints, one packed RGBA pixel each, allocated on the
     * first detectFaces call.
     */
    public IntBuffer pixelBuffer;

    public float[] textureMatrix;
    public int lutTextureId;
    public int emptyTextureId;
    public int overlayTextureId;
    public float[] overlayMatrix;

    /**
     * Detection-sized frame dimensions, recomputed on each process call. outWidth/outHeight put
     * the short side at about 400 px and smallWidth/smallHeight at about 200 px, both rounded down
     * to even.
     */
    public int outWidth;
    public int outHeight;
    public int smallWidth;
    public int smallHeight;

    public float[] mvpMatrix = new float[16];

    /**
     * Guards pointHistory and faceHistory, which onFaceResult appends to and process and release
     * trim.
     */
    public final Object lock = new Object();

    public FaceDetectorHelper faceDetector;

    /**
     * Each entry is one detection result: six landmark points per face, or the list of face
     * tracks. process keeps only the newest entry.
     */
    public List<List<FaceTrack.Point>> pointHistory = new ArrayList<>();
    public List<List<FaceTrack>> faceHistory = new ArrayList<>();

    /**
     * Counts consecutive detection results with no faces; three in a row clear both histories.
     */
    public int noFaceCount = 0;

    /**
     * Set by release; once it is set, process returns 0 without touching GL.
     */
    public boolean released = false;

    public FaceFilterRenderer() {
        this(null);
    }

    public FaceFilterRenderer(BeautyParams params) {
        this.params = params;
        // A null argument falls back to default levels, so params is never null afterwards.
        if (params == null) {
            this.params = new BeautyParams();
        }

        scaler = new Scaler();
        scaler.init();

        passthroughFilter = new GlFilter();
        imageFilter = new ImageFilter();
        levelFilter = new LevelFilter();
        horizontalBlur = new BlurFilter(0);
        verticalBlur = new BlurFilter(1);

        affineFilter = new AffineFilter();
        gaussianFilter = new GaussianFilter();
        unsharpFilter = new UnsharpFilter(5f);
        histogramFilter = new HistogramFilter();
        shapeFilter = new ShapeFilter();

        fullRect = new Drawable2d();
        tmpRect = new Drawable2d();
        tmpRect2 = new Drawable2d();

        // Three bitmaps become GL textures here. The first supplies the LUT and its texture matrix
        // for the level pass. The second is the overlay drawn over lip and nose contours. The
        // third's matrix becomes overlayMatrix for the affine pass.
        ImageLoader.Result lutResult = ImageLoader.load(PathMapper.resolve(StringDecoder.decode("Kg4ZQDYTDBEjGQxVW0cdKg4Z")));
        textureMatrix = lutResult.getMatrix();
        lutTextureId = TextureLoader.createTexture(lutResult.getBitmap(), -1, true);

        byte[] buffer = ImageLoader.loadBytes(PathMapper.resolve(StringDecoder.decode("Kg4ZQDUQQRAAHw==")));
        Bitmap decoded = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        overlayTextureId = TextureLoader.createTexture(BitmapUtils.transform(decoded, 1f, -1f), -1, true);

        ImageLoader.Result emptyResult = ImageLoader.load(PathMapper.resolve(StringDecoder.decode("Kg4ZQCQXCgAJPA1bR1YdKg4Z")));
        Bitmap emptyBitmap = emptyResult.getBitmap();
        overlayMatrix = emptyResult.getMatrix();
        emptyTextureId = TextureLoader.createTexture(emptyBitmap, -1, true);
    }

    public int process(int textureId, TextureFormat format, int width, int height, int degree,
                       boolean mirror, int bottomOffset, long timestamp, int orientation) {

        // After release the GL objects are gone, so the frame is refused and 0 is returned as the
        // texture id.
        if (released) {
            return 0;
        }

        int sourceWidth;
        int sourceHeight;

        // A net rotation of 90 or 270 degrees swaps width and height. For example, degree 90 with
        // offset 0 gives (90+360)%180 = 90, so a 1920×1080 input becomes 1080×1920, while 180
        // keeps the size. Adding 360 keeps -90 positive: 270 % 180 = 90.
        int totalRotation = (degree + bottomOffset);
        if ((totalRotation + 360) % 180 == 90) {
            sourceWidth = height;
            sourceHeight = width;
        } else {
            sourceWidth = width;
            sourceHeight = height;
        }

        // Example for 1080×1920: scale = 400/1080, width 400, height 1920 × 0.3704 = 711.1 → 711 →
        // 710 after rounding down to even.
        float scale = 400f / Math.min(sourceWidth, sourceHeight);


        outWidth = ((int) (scale * sourceWidth) / 2) * 2;
        outHeight = ((int) (scale * sourceHeight) / 2) * 2;

        // Same rule with 200 for the detector size: 200 and 355.5 → 355 → 354.
        scale = 200f / Math.min(sourceWidth, sourceHeight);


        smallWidth = ((int) (scale * sourceWidth) / 2) * 2;
        smallHeight = ((int) (scale * sourceHeight) / 2) * 2;


        // Mirrors horizontally when asked and undoes the total rotation, so sourceFbo holds an
        // upright copy.
        Matrix.setIdentityM(mvpMatrix, 0);
        GlMatrixUtils.flip(mvpMatrix, mirror, false);
        GlMatrixUtils.rotate(mvpMatrix, -totalRotation);

        // Draw to sourceFbo
        if (sourceFbo == null) {
            // Reallocated whenever the upright size changes; otherwise reused across frames.
            sourceFbo = new RenderTarget(sourceWidth, sourceHeight, FramebufferTexture.Format.RGBA8);
        } else if (sourceFbo.width != sourceWidth || sourceFbo.height != sourceHeight) {
            sourceFbo.release();
            sourceFbo = new RenderTarget(sourceWidth, sourceHeight, FramebufferTexture.Format.RGBA8);
        }
        sourceFbo.bind();
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);

        // Plain 2D textures use the passthrough filter; any other format goes through imageFilter.
        if (format == TextureFormat.TEXTURE_2D) {
            passthroughFilter.draw(textureId, mvpMatrix, GlMatrixUtils.IDENTITY,
                    fullRect);
        } else {
            imageFilter.draw(textureId, mvpMatrix, GlMatrixUtils.IDENTITY,
                    fullRect);
        }
        sourceFbo.unbind();

        // Detection starts on this frame, but process uses whatever results have already arrived
        // through onFaceResult, so the face data can come from an earlier frame.
        detectFaces(orientation);

        RenderTarget inputTarget = sourceFbo;
        // A nonzero eye level adds a LUT-based pass from sourceFbo into rotatedFbo, which then
        // feeds later stages. With zero, the upright source is used directly.
        if (params.getEyeLevel() != 0) {
            if (rotatedFbo == null) {
                rotatedFbo = new RenderTarget(sourceFbo.width, sourceFbo.height, FramebufferTexture.Format.RGBA8);
            }
            rotatedFbo.bind();
            GLES30.glClearColor(0f, 0f, 0f, 0f);
            GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);

            levelFilter.setLevel(params.getEyeLevel());
            levelFilter.setMatrix(GlMatrixUtils.IDENTITY);
            levelFilter.setLutTextureMatrix(textureMatrix);
            levelFilter.setIntensity(0f);
            levelFilter.setLutTexture(lutTextureId, false);
            levelFilter.draw(sourceFbo.getTextureId(), fullRect);

            rotatedFbo.unbind();
            inputTarget = rotatedFbo;
        }

        // Scaler target is 576×324 for landscape frames and 324×576 for portrait or square ones.
        int scaledWidth = 576;
        int scaledHeight = 324;
        if (sourceWidth <= sourceHeight) {
            scaledWidth = 324;
            scaledHeight = 576;
        }

        if (params.getBlushLevel() != 0) {
            scaler.setLevel(params.getBlushLevel());
            // Scaler.apply returns its own target, which replaces inputTarget for the remaining
            // steps.
            inputTarget = scaler.apply(inputTarget.getTextureId(), scaledWidth, scaledHeight,
                    sourceWidth, sourceHeight);
        }

        List<FaceTrack> faces = null;
        List<FaceTrack.Point> points = null;

        // Takes the newest detection result and drops older ones. The newest stays in the list, so
        // later frames reuse it until a fresh result or three empty results arrive.
        synchronized (lock) {
            if (pointHistory.size() > 0) {
                points = pointHistory.get(pointHistory.size() - 1);
                pointHistory.clear();
                pointHistory.add(points);
            }

            if (faceHistory.size() > 0) {
                faces = faceHistory.get(faceHistory.size() - 1);
                faceHistory.clear();
                faceHistory.add(faces);
            }
        }

        // Without landmark points the face passes are skipped and the current input is returned:
        // sourceFbo, rotatedFbo or the scaler output.
        if (points == null || points.size() <= 0) {
            return inputTarget.getTextureId();
        }

        // overlayFbo follows sourceFbo's size because it holds the full-size result that process
        // returns.
        boolean needRefresh = (overlayFbo == null) || (overlayFbo.width != sourceFbo.width
                || overlayFbo.height != sourceFbo.height);
        if (needRefresh) {
            if (overlayFbo != null) {
                overlayFbo.release();
            }
            overlayFbo = new RenderTarget(sourceWidth, sourceHeight, FramebufferTexture.Format.RGBA8);
        }

        if (faceFbo == null) {
            faceFbo = new RenderTarget(outWidth, outHeight);
        }
        faceFbo.bind();
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
        // Colour channels blend additively (ONE, ONE) while alpha uses source-over weighting, so
        // overlapping contour draws accumulate.
        GLES30.glEnable(GLES30.GL_BLEND);
        GLES30.glBlendFuncSeparate(GLES30.GL_ONE, GLES30.GL_ONE,
                GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
        GLES30.glBlendEquationSeparate(GLES30.GL_FUNC_ADD, GLES30.GL_FUNC_ADD);

        if (faces != null) {
            for (FaceTrack track : faces) {
                // Contours are flat x,y arrays, so the vertex count is half the length; for
                // example, 72 floats make 36 vertices. Face and eye contours go through the blur
                // filters, and lip and nose contours draw the overlay texture.
                tmpRect.setVertexArray(track.getContour());
                tmpRect.setVertexCount(track.getContour().length / 2);
                horizontalBlur.draw(0, tmpRect);

                tmpRect2.setVertexArray(track.getLeftEyeContour());
                tmpRect2.setVertexCount(track.getLeftEyeContour().length / 2);
                verticalBlur.draw(0, tmpRect2);

                tmpRect2.setVertexArray(track.getRightEyeContour());
                tmpRect2.setVertexCount(track.getRightEyeContour().length / 2);
                verticalBlur.draw(0, tmpRect2);

                tmpRect.setVertexArray(track.getLipContour());
                tmpRect.setVertexCount(track.getLipContour().length / 2);
                passthroughFilter.draw(overlayTextureId, tmpRect);

                tmpRect.setVertexArray(track.getNoseContour());
                tmpRect.setVertexCount(track.getNoseContour().length / 2);
                passthroughFilter.draw(overlayTextureId, tmpRect);
            }
        }
        GLES30.glDisable(GLES30.GL_BLEND);
        faceFbo.unbind();

        if (copyFbo == null) {
            copyFbo = new RenderTarget(outWidth, outHeight);
        }
        copyFbo.bind();
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);

        // unsharpFilter reads the contour mask from faceFbo and writes into copyFbo at output
        // size.
        unsharpFilter.setSize(sourceWidth, sourceHeight);
        unsharpFilter.draw(copyFbo, faceFbo, fullRect);
        copyFbo.unbind();

        if (blurFbo == null) {
            blurFbo = new RenderTarget(outWidth, outHeight);
        }
        blurFbo.bind();
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
        // Separable Gaussian: a horizontal pass into blurFbo, then a vertical pass into
        // sharpenFbo, each with a 3.5-texel step. With outWidth 400 the horizontal step is 3.5/400
        // = 0.00875 in texture coordinates. flipFbo already holds this frame's downscaled source
        // from detectFaces.
        gaussianFilter.setDirection(new float[]{3.5f * (1.0f / outWidth), 0f});
        gaussianFilter.draw(flipFbo.getTextureId(), fullRect);
        blurFbo.unbind();


        if (sharpenFbo == null) {
            sharpenFbo = new RenderTarget(outWidth, outHeight);
        }
        sharpenFbo.bind();
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
        gaussianFilter.setDirection(new float[]{0f, 3.5f * (1.0f / outHeight)});
        gaussianFilter.draw(blurFbo.getTextureId(), fullRect);
        sharpenFbo.unbind();

        if (blendFbo == null) {
            // Matches overlayFbo in size and format.
            blendFbo = new RenderTarget(overlayFbo.width, overlayFbo.height, overlayFbo.format);
        }

        blendFbo.bind();
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
        affineFilter.setSize(new float[]{outWidth, outHeight});
        // Combines four inputs over the current input: the processed mask, the empty texture, the
        // blurred frame and the unblurred downscaled frame. The sharpen term is scaled by 0.8, so
        // level 0.5 gives 0.4.
        affineFilter.setTextures(copyFbo.getTextureId(), emptyTextureId, sharpenFbo.getTextureId(), flipFbo.getTextureId());
        affineFilter.setMatrix(overlayMatrix);
        affineFilter.setFaceParams(new float[]{params.getEnlargeEyeLevel(), params.getSlimLevel(), 0.8f * params.getSharpenLevel(), 0f,});
        affineFilter.draw(inputTarget.getTextureId(), fullRect);
        blendFbo.unbind();

        RenderTarget pipelineInput = blendFbo;
        if (outputFbo == null) {
            outputFbo = new RenderTarget(outWidth, outHeight, FramebufferTexture.Format.RGBA16F);
        }
        outputFbo.bind();
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);

        // Aspect for 1080×1920 is 0.5625. setFaceCount receives the point count, which is six per
        // tracked face.
        histogramFilter.setAspect(1.0f * sourceWidth / sourceHeight);
        histogramFilter.setFaceCount(points.size());
        histogramFilter.setPoints(points);
        histogramFilter.draw(flipFbo.getTextureId(), fullRect);
        outputFbo.unbind();

        overlayFbo.bind();
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);

        // shapeFilter composites the blended frame with outputFbo's result into overlayFbo, whose
        // texture is returned.
        Drawable2d passthrough = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
        shapeFilter.setSize(new float[]{outWidth, outHeight});
        shapeFilter.setTexture(outputFbo.getTextureId());
        shapeFilter.setShape(passthrough);
        shapeFilter.draw(pipelineInput.getTextureId(), fullRect);
        overlayFbo.unbind();

        return overlayFbo.getTextureId();
    }

    /**
     * These setters only store into params, so changes take effect on the next process call. A
     * nonzero eye or blush level switches on the matching optional pass.
     */
    public void setEyeLevel(float eyeLevel) {
        params.setEyeLevel(eyeLevel);
    }

    public void setBlushLevel(float blushLevel) {
        params.setBlushLevel(blushLevel);
    }

    public void setLipLevel(float lipLevel) {
        params.setLipLevel(lipLevel);
    }

    public void setWhitenLevel(float whitenLevel) {
        params.setWhitenLevel(whitenLevel);
    }

    public void setSlimLevel(float level) {
        params.setSlimLevel(level);
    }

    public void setSharpenLevel(float sharpenLevel) {
        params.setSharpenLevel(sharpenLevel);
    }

    /**
     * Renders sourceFbo into flipFbo at output size, reads it back and hands a bitmap to the face
     * detector. It needs sourceFbo already filled for this frame, as process ensures.
     */
    public final void detectFaces(int orientation) {
        if (flipFbo == null) {
            flipFbo = new RenderTarget(outWidth, outHeight, FramebufferTexture.Format.RGBA8);
        }
        flipFbo.bind();
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
        passthroughFilter.draw(sourceFbo.getTextureId(), fullRect);

        // Allocated once at the output size current on that call, one int per RGBA pixel.
        if (pixelBuffer == null) {
            pixelBuffer = IntBuffer.allocate(outWidth * outHeight);
        }

        if (faceDetector == null) {
            faceDetector = new FaceDetectorHelper(smallWidth, smallHeight);
            faceDetector.setListener(this);
        }

        // glReadPixels reads from the bound framebuffer, which is why flipFbo stays bound until
        // the end. Rewinding makes the pixels fill the buffer from its start.
        pixelBuffer.position(0);
        GLES30.glReadPixels(0, 0, outWidth, outHeight, GLES30.GL_RGBA,
                GLES30.GL_UNSIGNED_BYTE, pixelBuffer);
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixelBuffer);
        // The transformed bitmap is what the detector receives, and it is recycled in both
        // callbacks once detection finishes.
        Bitmap flipped = BitmapUtils.transform(bitmap, 0.5f, -0.5f);

        // Orientation is reduced modulo 360, so 450 becomes 90. The same value goes to ML Kit's
        // InputImage and to the helper.
        int rotation = (orientation % 360);
        InputImage image = InputImage.fromBitmap(flipped, rotation);
        faceDetector.setRotation(rotation);
        // Lip scale is 0.8 × lip level and eye scale is 0.6 × whiten level; levels of 0.5 give 0.4
        // and 0.3.
        faceDetector.setLipScale(0.8f * params.getLipLevel());
        faceDetector.setEyeScale(0.6f * params.getWhitenLevel());
        faceDetector.detect(image, new DetectionCallback() {
            @Override
            public void onSuccess() {
                flipped.recycle();
            }

            @Override
            public void onFailure() {
                flipped.recycle();
            }
        });
        flipFbo.unbind();
    }

    public void release() {
        // Setting the flag first makes any later process call return 0. Histories are cleared
        // under the lock shared with onFaceResult. Null checks cover targets that were never
        // created.
        released = true;


        if (pixelBuffer != null) {
            pixelBuffer.clear();
            pixelBuffer = null;
        }

        if (faceDetector != null) {
            faceDetector.release();
            faceDetector = null;
        }

        synchronized (lock) {
            pointHistory.clear();
            faceHistory.clear();
        }

        TextureLoader.deleteTexture(overlayTextureId);
        TextureLoader.deleteTexture(lutTextureId);
        TextureLoader.deleteTexture(emptyTextureId);
        if (rotatedFbo != null) {
            rotatedFbo.release();
        }
        if (faceFbo != null) {
            faceFbo.release();
        }
        if (copyFbo != null) {
            copyFbo.release();
        }

        if (blurFbo != null) {
            blurFbo.release();
        }

        if (sharpenFbo != null) {
            sharpenFbo.release();
        }

        if (blendFbo != null) {
            blendFbo.release();
        }

        if (outputFbo != null) {
            outputFbo.release();
        }

        if (scaler != null) {
            scaler.release();
        }

        if (sourceFbo != null) {
            sourceFbo.release();
        }

        if (overlayFbo != null) {
            overlayFbo.release();
        }

        if (flipFbo != null) {
            flipFbo.release();
        }
        // Filter
        if (passthroughFilter != null) {
            passthroughFilter.release();
        }
        if (imageFilter != null) {
            imageFilter.release();
        }
        if (levelFilter != null) {
            levelFilter.release();
        }
        if (horizontalBlur != null) {
            horizontalBlur.release();
        }
        if (unsharpFilter != null) {
            unsharpFilter.release();
        }
        if (verticalBlur != null) {
            verticalBlur.release();
        }
        if (affineFilter != null) {
            affineFilter.release();
        }
        if (gaussianFilter != null) {
            gaussianFilter.release();
        }
        if (histogramFilter != null) {
            histogramFilter.release();
        }
        if (shapeFilter != null) {
            shapeFilter.release();
        }
        GlResources.shared.release();
    }

    @Override
    public void onFaceResult(final List<Face> faces, List<FaceTrack> tracks,
                             float[] matrix, int rotation) {
        // For each track, records six landmark points (eyes, nose, mouth corners, chin), then
        // stores a copy of the track list together with the points as one new history entry.
        synchronized (lock) {
            List<FaceTrack.Point> points = new ArrayList<>();
            if (tracks.size() > 0) {
                noFaceCount = 0;

                List<FaceTrack> trackList = new ArrayList<>(tracks);
                for (FaceTrack track : tracks) {
                    points.add(track.getLeftEyePoint());
                    points.add(track.getRightEyePoint());
                    points.add(track.getNosePoint());
                    points.add(track.getLeftMouthPoint());
                    points.add(track.getRightMouthPoint());
                    points.add(track.getChinPoint());
                }
                faceHistory.add(trackList);
                pointHistory.add(points);
            } else if (++noFaceCount >= 3) {
                faceHistory.clear();
                pointHistory.clear();
            }
        }
    }
}
