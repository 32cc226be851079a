/*
 * Immutable integer point with value equality on both coordinates.
 */
package barcode.finder;

public class Point2 {
    public final int xCoord;
    public final int yCoord;

    public Point2(int x, int y) {
        this.xCoord = x;
        this.yCoord = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Point2)) {
            return false;
        }
        Point2 otherPoint = (Point2) o;
        return this.xCoord == otherPoint.xCoord && this.yCoord == otherPoint.yCoord;
    }

    @Override
    public final int hashCode() {
        // XOR hash: (1, 2) and (2, 1) share hash 3 yet are unequal, which stays consistent with
        // equals.
        return this.xCoord ^ this.yCoord;
    }

    @Override
    public final String toString() {
        // Formats as x(y), so (3, 4) gives 3(4).
        return new StringBuilder().append(this.xCoord).append("(").append(this.yCoord).append(')').toString();
    }
}
