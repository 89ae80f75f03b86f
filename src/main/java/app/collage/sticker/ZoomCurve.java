/*
 * Maps normalized time through zoom curves: SCALED eases with accelerate and decelerate
 * interpolators, LINEAR passes time through unchanged. Both are shared static instances picked by
 * fromId. getScale gives a scale factor that is 1 unless a curve overrides it.
 */
package app.collage.sticker;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class ZoomCurve {

    public static final ZoomCurve SCALED = new AccelerateDecelerateCurve();
    public static final ZoomCurve LINEAR = new LinearCurve();

    /**
     * Only ids 0 and 1 are valid; any other id throws IllegalArgumentException.
     */
    public static ZoomCurve fromId(int id) {
        switch (id) {
            case 0:
                return SCALED;
            case 1:
                return LINEAR;
        }
        throw new IllegalArgumentException("Unknown id: " + id);
    }

    public abstract float getInterpolationIn(float normalizedTime);

    public abstract float getInterpolationOut(float normalizedTime);

    public float getScale(float scale) {
        return 1f;
    }

    public static class LinearCurve extends ZoomCurve {

        @Override
        public float getInterpolationIn(float normalizedTime) {
            return normalizedTime;
        }

        @Override
        public float getInterpolationOut(float normalizedTime) {
            return normalizedTime;
        }

    }

    public static class AccelerateDecelerateCurve extends ZoomCurve {
        /**
         * Android's interpolators raise time to twice this factor, so the in curve is t^6 and the
         * out curve 1 - (1 - t)^6.
         */
        private static final float INTERPOLATION_EXPONENT = 3.0f;

        public final Interpolator accelerateInterpolator;
        public final Interpolator decelerateInterpolator;

        public AccelerateDecelerateCurve() {
            accelerateInterpolator = new AccelerateInterpolator(INTERPOLATION_EXPONENT);
            decelerateInterpolator = new DecelerateInterpolator(INTERPOLATION_EXPONENT);
        }

        @Override
        public float getScale(float scale) {
            float value = accelerateInterpolator.getInterpolation(scale);
            float value2 = decelerateInterpolator.getInterpolation(scale);
            // Equals 1 / (2 - s^6 - (1 - s)^6): 1 at s = 0 and s = 1, about 0.508 at s = 0.5.
            return 1f / (1f - value + value2);
        }

        @Override
        public float getInterpolationIn(float normalizedTime) {
            return accelerateInterpolator.getInterpolation(normalizedTime);
        }

        @Override
        public float getInterpolationOut(float normalizedTime) {
            return decelerateInterpolator.getInterpolation(normalizedTime);
        }
    }
}
