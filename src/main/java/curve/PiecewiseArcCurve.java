/*
 * 2-D path through a sequence of points, with one ArcLengthCurve segment between each pair of
 * consecutive times. Queries find the first segment whose end time is at or after t and delegate
 * to it: xAt/yAt or offsetX/offsetY for straight segments, setParameter then positionX/Y or
 * tangentX/Y for elliptical ones. Times before the first segment extrapolate along its starting
 * velocity. Only columns 0 and 1 of each value row are read, and j 0 means x while any other j
 * means y.
 */
package curve;

import androidx.constraintlayout.core.motion.utils.CurveFit;

public final class PiecewiseArcCurve extends CurveFit {
    /**
     * Must be ascending, since lookups take the first segment whose end is at or after t.
     */
    public final double[] times;
    public final ArcLengthCurve[] arcs;

    public PiecewiseArcCurve(int[] types, double[] times, double[][] values) {
        this.times = times;
        // One segment per adjacent pair; a single time leaves arcs empty and queries then throw
        // ArrayIndexOutOfBoundsException.
        this.arcs = new ArcLengthCurve[(this.times.length - 1)];
        // v keeps the last elliptical direction so type 3 can alternate it.
        int v = 1;
        int curveType = 1;
        for (int i = 0; i < this.arcs.length; i++) {
            int v2 = types[i];
            // Type 0 is a straight segment; 1 and 2 set the direction; 3 flips it, e.g. types {1,
            // 3, 3} give directions 1, 2, 1; any other value reuses the previous segment's curve
            // type.
            if (v2 != 0) {
                if (v2 == 1) {
                    v = 1;
                    curveType = 1;
                } else if (v2 == 2) {
                    v = 2;
                    curveType = 2;
                } else if (v2 == 3) {
                    if (v == 1) {
                        v = 2;
                    } else {
                        v = 1;
                    }
                    curveType = v;
                }
            } else {
                curveType = 3;
            }
            // Segment i joins row i at times[i] to row i + 1 at times[i + 1].
            this.arcs[i] = new ArcLengthCurve(curveType, this.times[i], this.times[i + 1], values[i][0], values[i][1], values[i + 1][0], values[i + 1][1]);
        }
    }

    @Override
    public final double[] getTimePoints() {
        return this.times;
    }

    @Override
    public final double getPos(double t, int j) {
        double v;
        if (t < this.arcs[0].rangeStart) {
            // v is negative here, so the point steps back from the start; e.g. t one unit early on
            // a straight segment with offsetX 5 gives x 5 below its start.
            v = t - this.arcs[0].rangeStart;
            if (this.arcs[0].linear) {
                return j == 0 ? this.arcs[0].xAt(this.arcs[0].rangeStart) + (this.arcs[0].offsetX * v) : this.arcs[0].yAt(this.arcs[0].rangeStart) + (this.arcs[0].offsetY * v);
            }
            // The tangent at the start point sets the extrapolation direction.
            this.arcs[0].setParameter(this.arcs[0].rangeStart);
            return j == 0 ? this.arcs[0].positionX() + (this.arcs[0].tangentX() * v) : this.arcs[0].positionY() + (this.arcs[0].tangentY() * v);
        } else if (t > this.arcs[this.arcs.length - 1].rangeEnd) {
            v = this.arcs[this.arcs.length - 1].rangeEnd;
            return j == 0 ? this.arcs[this.arcs.length - 1].xAt(v) + ((t - v) * this.arcs[this.arcs.length - 1].offsetX) : this.arcs[this.arcs.length - 1].yAt(v) + ((t - v) * this.arcs[this.arcs.length - 1].offsetY);
        } else {
            // A t equal to a shared boundary time uses the earlier segment.
            for (int i = 0; i < this.arcs.length; i++) {
                if (t <= this.arcs[i].rangeEnd) {
                    if (this.arcs[i].linear) {
                        return j == 0 ? this.arcs[i].xAt(t) : this.arcs[i].yAt(t);
                    }
                    this.arcs[i].setParameter(t);
                    return j == 0 ? this.arcs[i].positionX() : this.arcs[i].positionY();
                }
            }
            // Reached when t is NaN, as every comparison with NaN is false.
            return Double.NaN;
        }
    }

    /**
     * Writes x to v[0] and y to v[1] with the same cases as getPos(t, j); v needs two entries.
     */
    @Override
    public final void getPos(double t, double[] v) {
        double v2;
        if (t < this.arcs[0].rangeStart) {
            v2 = t - this.arcs[0].rangeStart;
            if (this.arcs[0].linear) {
                v[0] = this.arcs[0].xAt(this.arcs[0].rangeStart) + (this.arcs[0].offsetX * v2);
                v[1] = this.arcs[0].yAt(this.arcs[0].rangeStart) + (this.arcs[0].offsetY * v2);
                return;
            }
            this.arcs[0].setParameter(this.arcs[0].rangeStart);
            v[0] = this.arcs[0].positionX() + (this.arcs[0].tangentX() * v2);
            v[1] = this.arcs[0].positionY() + (this.arcs[0].tangentY() * v2);
        } else if (t > this.arcs[this.arcs.length - 1].rangeEnd) {
            v2 = this.arcs[this.arcs.length - 1].rangeEnd;
            double dv = t - v2;
            if (this.arcs[this.arcs.length - 1].linear) {
                v[0] = this.arcs[this.arcs.length - 1].xAt(v2) + (this.arcs[this.arcs.length - 1].offsetX * dv);
                v[1] = this.arcs[this.arcs.length - 1].yAt(v2) + (dv * this.arcs[this.arcs.length - 1].offsetY);
                return;
            }
            // setParameter clamps the fraction, so a t past the end yields the end point, extended
            // along its tangent.
            this.arcs[this.arcs.length - 1].setParameter(t);
            v[0] = this.arcs[this.arcs.length - 1].positionX() + (dv * this.arcs[this.arcs.length - 1].tangentX());
            v[1] = this.arcs[this.arcs.length - 1].positionY() + (dv * this.arcs[this.arcs.length - 1].tangentY());
        } else {
            for (int i = 0; i < this.arcs.length; i++) {
                if (t <= this.arcs[i].rangeEnd) {
                    if (this.arcs[i].linear) {
                        v[0] = this.arcs[i].xAt(t);
                        v[1] = this.arcs[i].yAt(t);
                        return;
                    } else {
                        this.arcs[i].setParameter(t);
                        v[0] = this.arcs[i].positionX();
                        v[1] = this.arcs[i].positionY();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same cases as the double[] version, each coordinate narrowed to float.
     */
    @Override
    public final void getPos(double t, float[] v) {
        double v2;
        if (t < this.arcs[0].rangeStart) {
            v2 = t - this.arcs[0].rangeStart;
            if (this.arcs[0].linear) {
                v[0] = (float) (this.arcs[0].xAt(this.arcs[0].rangeStart) + (this.arcs[0].offsetX * v2));
                v[1] = (float) (this.arcs[0].yAt(this.arcs[0].rangeStart) + (this.arcs[0].offsetY * v2));
                return;
            }
            this.arcs[0].setParameter(this.arcs[0].rangeStart);
            v[0] = (float) (this.arcs[0].positionX() + (this.arcs[0].tangentX() * v2));
            v[1] = (float) (this.arcs[0].positionY() + (this.arcs[0].tangentY() * v2));
        } else if (t > this.arcs[this.arcs.length - 1].rangeEnd) {
            v2 = this.arcs[this.arcs.length - 1].rangeEnd;
            double dv = t - v2;
            if (this.arcs[this.arcs.length - 1].linear) {
                v[0] = (float) (this.arcs[this.arcs.length - 1].xAt(v2) + (this.arcs[this.arcs.length - 1].offsetX * dv));
                v[1] = (float) (this.arcs[this.arcs.length - 1].yAt(v2) + (dv * this.arcs[this.arcs.length - 1].offsetY));
                return;
            }
            this.arcs[this.arcs.length - 1].setParameter(t);
            v[0] = (float) this.arcs[this.arcs.length - 1].positionX();
            v[1] = (float) this.arcs[this.arcs.length - 1].positionY();
        } else {
            for (int i = 0; i < this.arcs.length; i++) {
                if (t <= this.arcs[i].rangeEnd) {
                    if (this.arcs[i].linear) {
                        v[0] = (float) this.arcs[i].xAt(t);
                        v[1] = (float) this.arcs[i].yAt(t);
                        return;
                    }
                    this.arcs[i].setParameter(t);
                    v[0] = (float) this.arcs[i].positionX();
                    v[1] = (float) this.arcs[i].positionY();
                    return;
                }
            }
        }
    }

    /**
     * Clamps t into the covered range, so outside it the slope is the one at the nearest end; e.g.
     * a straight segment from x 0 to 10 over times 0 to 2 gives slope 5 for j 0.
     */
    @Override
    public final double getSlope(double t, int j) {
        double t2 = t;
        if (t2 < this.arcs[0].rangeStart) {
            t2 = this.arcs[0].rangeStart;
        }
        if (t2 > this.arcs[this.arcs.length - 1].rangeEnd) {
            t2 = this.arcs[this.arcs.length - 1].rangeEnd;
        }
        for (int i = 0; i < this.arcs.length; i++) {
            if (t2 <= this.arcs[i].rangeEnd) {
                if (this.arcs[i].linear) {
                    return j == 0 ? this.arcs[i].offsetX : this.arcs[i].offsetY;
                }
                this.arcs[i].setParameter(t2);
                return j == 0 ? this.arcs[i].tangentX() : this.arcs[i].tangentY();
            }
        }
        // Reached for a NaN t.
        return Double.NaN;
    }

    /**
     * Fills v[0] and v[1] like getSlope(t, j) does per axis; a NaN t leaves v unchanged.
     */
    @Override
    public final void getSlope(double t, double[] v) {
        double t2 = t;
        if (t2 < this.arcs[0].rangeStart) {
            t2 = this.arcs[0].rangeStart;
        } else if (t2 > this.arcs[this.arcs.length - 1].rangeEnd) {
            t2 = this.arcs[this.arcs.length - 1].rangeEnd;
        }
        for (int i = 0; i < this.arcs.length; i++) {
            if (t2 <= this.arcs[i].rangeEnd) {
                if (this.arcs[i].linear) {
                    v[0] = this.arcs[i].offsetX;
                    v[1] = this.arcs[i].offsetY;
                    return;
                } else {
                    this.arcs[i].setParameter(t2);
                    v[0] = this.arcs[i].tangentX();
                    v[1] = this.arcs[i].tangentY();
                    return;
                }
            }
        }
    }
}
