package constraints;

/**
 * A laid-out element. Arrays indexed by orientation hold 0 for horizontal and 1 for vertical;
 * anchors hold left, right, top and bottom.
 */
public class ConstraintWidget {
    public final ConstraintAnchor[] anchors = {
            new ConstraintAnchor(this), new ConstraintAnchor(this),
            new ConstraintAnchor(this), new ConstraintAnchor(this)};
    public final DimensionBehaviour[] dimensionBehaviors = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    /** 0 spread, 2 percent, 3 ratio. */
    public final int[] matchConstraintDefault = new int[2];
    /** A negative weight is unset. */
    public final float[] weight = {-1f, -1f};
    public final boolean[] inBarrier = new boolean[2];
    public final ConstraintWidget[] nextChainWidget = new ConstraintWidget[2];
    public final ConstraintWidget[] nextMatchConstraintsWidget = new ConstraintWidget[2];
    /** 0 visible, 4 invisible, 8 gone, as for views. */
    public int visibility = 0;
    public int width;
    public int height;
    /** 0 spread, 1 spread inside, 2 packed. */
    public int horizontalChainStyle = 0;
    public int verticalChainStyle = 0;
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;

    public int getLength(int orientation) {
        return orientation == 0 ? this.width : this.height;
    }
}
