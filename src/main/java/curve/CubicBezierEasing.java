/*
 * Easing along a cubic Bezier from (0, 0) to (1, 1) whose two control points are parsed from text.
 * get and getDiff both bisect for the curve parameter t whose x matches the input, assuming getX
 * rises with t, then use samples at t plus and minus step: get interpolates y, getDiff returns the
 * secant slope dy/dx.
 */
package curve;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class CubicBezierEasing extends Easing {
    public String definition;
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    /**
     * Parses x1, y1, x2, y2 in order between the delimiter characters passed to indexOf; a missing
     * separator makes indexOf return -1 so substring throws, and non-numeric text makes
     * parseDouble throw NumberFormatException.
     */
    public CubicBezierEasing(String uri) {
        this.definition = uri;
        int start = this.definition.indexOf(40);
        int end = this.definition.indexOf(44, start);
        this.x1 = Double.parseDouble(this.definition.substring(start + 1, end).trim());
        start = end + 1;
        end = this.definition.indexOf(44, start);
        this.y1 = Double.parseDouble(this.definition.substring(start, end).trim());
        start = end + 1;
        end = this.definition.indexOf(44, start);
        this.x2 = Double.parseDouble(this.definition.substring(start, end).trim());
        start = end + 1;
        end = this.definition.indexOf(41, start);
        this.y2 = Double.parseDouble(this.definition.substring(start, end).trim());
    }

    @Override
    public final double get(double x) {
        // Inputs outside 0..1 clamp to the curve's fixed ends.
        if (x <= 0.0d) {
            return 0.0d;
        }
        if (x >= 1.0d) {
            return 1.0d;
        }
        // Six halvings end with step 0.0078125, so t lands within about 0.01 of the match.
        double step = 0.5d;
        double t = 0.5d;
        // Binary search for the curve parameter whose x matches
        while (step > 0.01d) {
            double current = getX(t);
            step *= 0.5d;
            if (current < x) {
                t += step;
                continue;
            }
            t -= step;
        }
        double lowX = getX(t - step);
        double highX = getX(t + step);
        double lowY = getY(t - step);
        return (x - lowX) * (getY(t + step) - lowY) / (highX - lowX) + lowY;
    }

    @Override
    public final double getDiff(double x) {
        double step = 0.5d;
        double t = 0.5d;
        // Thirteen halvings end with step about 6.1e-5; unlike get, x is not clamped.
        while (step > 1.0E-4d) {
            double current = getX(t);
            step *= 0.5d;
            if (current < x) {
                t += step;
                continue;
            }
            t -= step;
        }
        double lowX = getX(t - step);
        double highX = getX(t + step);
        double lowY = getY(t - step);
        return (getY(t + step) - lowY) / (highX - lowX);
    }

    /**
     * 3(1 - t)^2 t x1 + 3(1 - t) t^2 x2 + t^3, the Bezier with endpoints 0 and 1.
     */
    public final double getX(double t) {
        double inverse = 1.0d - t;
        double triple = 3.0d * inverse;
        double first = this.x1 * (inverse * triple * t);
        return this.x2 * (triple * t * t) + first + t * t * t;
    }

    public final double getY(double t) {
        double inverse = 1.0d - t;
        double triple = 3.0d * inverse;
        double first = this.y1 * (inverse * triple * t);
        return this.y2 * (triple * t * t) + first + t * t * t;
    }
}
