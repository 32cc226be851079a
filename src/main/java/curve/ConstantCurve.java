/*
 * Curve holding one value vector for all time: positions return or copy the stored values whatever
 * t is, slopes are zero, and the single time point is the constructor's time. The array is kept by
 * reference, so later changes to it show through.
 */
package curve;

import androidx.constraintlayout.core.motion.utils.CurveFit;

public final class ConstantCurve extends CurveFit {
    public final double time;
    public final double[] values;

    public ConstantCurve(double time, double[] values) {
        this.time = time;
        this.values = values;
    }

    @Override
    public final double[] getTimePoints() {
        return new double[]{this.time};
    }

    @Override
    public final double getPos(double t, int j) {
        return this.values[j];
    }

    @Override
    public final void getPos(double t, double[] v) {
        // v must have at least values.length entries.
        System.arraycopy(this.values, 0, v, 0, this.values.length);
    }

    @Override
    public final void getPos(double t, float[] v) {
        for (int i = 0; i < this.values.length; i++) {
            v[i] = (float) this.values[i];
        }
    }

    @Override
    public final double getSlope(double t, int j) {
        return 0.0d;
    }

    @Override
    public final void getSlope(double t, double[] v) {
        for (int j = 0; j < this.values.length; j++) {
            v[j] = 0.0d;
        }
    }
}
