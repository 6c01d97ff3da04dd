/*
 * Small helpers for 4x4 OpenGL matrices in android.opengl.Matrix layout. rotateZ and flip change
 * the passed array in place and return it for chaining.
 */
package unnamed;

import android.opengl.Matrix;

public class GlMatrixUtils {
    public static final float[] identityMatrix = new float[16];

    static {
        Matrix.setIdentityM(identityMatrix, 0);
    }

    public static float[] rotateZ(float[] matrix, float degrees) {
        Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f);
        return matrix;
    }

    public static float[] flip(float[] matrix, boolean horizontal, boolean vertical) {
        if (horizontal || vertical) {
            // Scaling an axis by -1 mirrors it.
            Matrix.scaleM(matrix, 0, horizontal ? -1.0f : 1.0f, vertical ? -1.0f : 1.0f, 1.0f);
        }
        return matrix;
    }

    public static float mix(float sourceValue, float targetValue, float fraction) {
        // This is a linear blend: fraction 0 gives the source and 1 gives the target. For example,
        // mix(2, 6, 0.25) = 1.5 + 1.5 = 3.
        return sourceValue * (1.0f - fraction) + targetValue * fraction;
    }
}
