package shapes;

/**
 * Shadow shapes are numbered from 1 (1 bottom half, 2 thin strip, 3 top half, 4 whole shape);
 * the shadow code branches on the zero-based position.
 */
public final class ShapeMapper {
    private ShapeMapper() {
    }

    /** The zero-based position of a shape number, e.g. 4 (whole shape) gives 3. */
    public static int ordinal(int shape) {
        return shape - 1;
    }
}
