/*
 * Moves a point between two endpoints over the time range start..end, along either a straight line
 * or a quarter ellipse whose axes are the x and y differences. For the ellipse, the constructor
 * builds a table from evenly spaced arc-length fractions to angle, so equal time steps cover equal
 * distance. setParameter stores the sine and cosine of the angle for a time, and positionX/Y and
 * tangentX/Y read those stored values, so setParameter must come first. Straight segments use
 * xAt/yAt and the per-time velocity in offsetX/offsetY instead.
 */
package curve;

import java.util.Arrays;

public final class ArcLengthCurve {
    /**
     * Scratch array shared by all instances; each elliptical constructor overwrites it, so it
     * holds only the latest curve's samples.
     */
    public static final double[] arcLengthSamples = new double[91];
    public double sinValue;
    public double cosValue;
    public boolean linear = false;
    public final boolean reversed;
    public final double rangeStart;
    public final double rangeEnd;
    public final double invRange;
    /**
     * 101 normalized angles (0 to 1) indexed by arc-length fraction in steps of 0.01; null for
     * straight segments.
     */
    public double[] table;
    public double scaleX;
    public double scaleY;
    /**
     * Straight segment: velocity per unit time; ellipse: the centre coordinate that the sine or
     * cosine term is added to.
     */
    public final double offsetX;
    public final double offsetY;
    public double totalLength;
    /**
     * Arc length per unit time, the length tangentX/Y scale their vector to.
     */
    public final double lengthScale;
    public double startX;
    public double endX;
    public double startY;
    public double endY;

    public ArcLengthCurve(int curveType, double start, double end, double x1, double y1, double x2, double y2) {
        boolean z = false;
        // Type 1 runs the ellipse the other way; type 3 forces a straight line.
        if (curveType == 1) {
            z = true;
        }
        this.reversed = z;
        this.rangeStart = start;
        this.rangeEnd = end;
        this.invRange = 1.0d / (end - start);
        if (3 == curveType) {
            this.linear = true;
        }
        double dx = x2 - x1;
        double dy = y2 - y1;
        // Either delta below 0.001 also gives a straight line, as the ellipse would have a
        // near-zero axis.
        if (this.linear || Math.abs(dx) < 0.001d || Math.abs(dy) < 0.001d) {
            this.linear = true;
            this.startX = x1;
            this.endX = x2;
            this.startY = y1;
            this.endY = y2;
            double hypot = Math.hypot(dy, dx);
            this.totalLength = hypot;
            this.lengthScale = hypot * this.invRange;
            double d = this.rangeEnd;
            double d2 = this.rangeStart;
            // Velocity, e.g. dx 10 over times 0 to 2 gives offsetX 5.
            this.offsetX = dx / (d - d2);
            this.offsetY = dy / (d - d2);
            return;
        }
        this.table = new double[101];
        // Not reversed, angle 0 gives (x1, y1) and 90 degrees gives (x2, y2) around centre (x1,
        // y2); reversed uses centre (x2, y1) and reaches the same ends at the opposite angles.
        this.scaleX = (this.reversed ? -1 : 1) * dx;
        this.scaleY = dy * (this.reversed ? 1 : -1);
        this.offsetX = this.reversed ? x2 : x1;
        this.offsetY = this.reversed ? y1 : y2;
        double negDy = y1 - y2;
        double fromX = 0.0d;
        double fromY = 0.0d;
        double len = 0.0d;
        // Cumulative length along a quarter ellipse, sampled every degree
        for (int i = 0; i < 91; i++) {
            double toRadians = Math.toRadians((((double) i) * 90.0d) / ((double) 90));
            double sinAngle = Math.sin(toRadians);
            double cosAngle = Math.cos(toRadians);
            double px = sinAngle * dx;
            double py = cosAngle * negDy;
            // Entry 0 is never written; it stays zero, also after normalizing.
            if (i > 0) {
                len += Math.hypot(px - fromX, py - fromY);
                arcLengthSamples[i] = len;
            }
            fromX = px;
            fromY = py;
        }
        this.totalLength = len;
        // Normalize so samples rise from 0 to exactly 1 at entry 90.
        for (int i2 = 0; i2 < 91; i2++) {
            arcLengthSamples[i2] = arcLengthSamples[i2] / len;
        }
        // Maps evenly spaced arc-length fractions back to the normalized angle
        for (int i3 = 0; i3 < this.table.length; i3++) {
            double fraction = ((double) i3) / ((double) (this.table.length - 1));
            int index = Arrays.binarySearch(arcLengthSamples, fraction);
            if (index >= 0) {
                this.table[i3] = ((double) index) / ((double) 90);
            } else if (index == -1) {
                this.table[i3] = 0.0d;
            } else {
                // Interpolate between the two samples around the fraction; e.g. insertion point 46
                // gives index -47, nextIndex 47, lowerIndex 45, blending samples 45 and 46.
                int nextIndex = -index;
                int lowerIndex = nextIndex - 2;
                double d6 = ((double) lowerIndex) + ((fraction - arcLengthSamples[lowerIndex]) / (arcLengthSamples[nextIndex - 1] - arcLengthSamples[lowerIndex]));
                double[] dArr = this.table;
                dArr[i3] = (d6 / ((double) 90));
            }
        }
        this.lengthScale = this.totalLength * this.invRange;
    }

    /**
     * Velocity x: the angle derivative of the ellipse point (scaleX cos, -scaleY sin), rescaled to
     * length lengthScale; the reversed curve runs the angle backwards, so its sign flips.
     */
    public final double tangentX() {
        double axis_x = this.scaleX * this.cosValue;
        double axis_y = (-this.scaleY) * this.sinValue;
        double norm = this.lengthScale / Math.hypot(axis_x, axis_y);
        if (this.reversed) {
            axis_x = -axis_x;
        }
        return axis_x * norm;
    }

    public final double tangentY() {
        double axis_x = this.scaleX * this.cosValue;
        double axis_y = (-this.scaleY) * this.sinValue;
        double norm = this.lengthScale / Math.hypot(axis_x, axis_y);
        if (this.reversed) {
            axis_y = -axis_y;
        }
        return axis_y * norm;
    }

    // Linear interpolation of x over the range
    public final double xAt(double t) {
        double sDx = this.endX - this.startX;
        t = (t - this.rangeStart) * this.invRange;
        return this.startX + (sDx * t);
    }

    // Linear interpolation of y over the range
    public final double yAt(double t) {
        double sDy = this.endY - this.startY;
        t = (t - this.rangeStart) * this.invRange;
        return this.startY + (sDy * t);
    }

    public final double positionX() {
        return this.offsetX + (this.scaleX * this.sinValue);
    }

    public final double positionY() {
        return this.offsetY + (this.scaleY * this.cosValue);
    }

    /**
     * Turns time into an arc-length fraction clamped to 0..1, interpolates the angle in table, and
     * stores its sine and cosine; e.g. fraction 0.255 gives raw 25.5, halfway between table[25]
     * and table[26].
     */
    public final void setParameter(double t) {
        double fraction = (this.reversed ? this.rangeEnd - t : t - this.rangeStart) * this.invRange;
        double lookup = 0.0d;
        if (!(fraction <= 0.0d)) {
            lookup = 1.0d;
            // Fraction 1 is taken here, so index + 1 stays within the table.
            if (!(fraction >= 1.0d)) {
                double raw = fraction * ((double) (this.table.length - 1));
                int index = (int) raw;
                double low = this.table[index];
                lookup = (this.table[index + 1] - low) * (raw - ((double) index)) + low;
            }
        }
        double angle = lookup * 1.5707963267948966d;
        this.sinValue = Math.sin(angle);
        this.cosValue = Math.cos(angle);
    }
}
