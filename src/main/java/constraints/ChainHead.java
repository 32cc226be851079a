package constraints;

import java.util.ArrayList;

/**
 * A chain of widgets in one orientation, from its first widget. The remaining fields are filled
 * once by a walk along the chain, which then sets defined.
 */
public class ChainHead {
    public final ConstraintWidget first;
    public final int orientation;
    public final boolean isRtl;
    public boolean defined;
    public ConstraintWidget firstVisibleWidget;
    public ConstraintWidget last;
    public ConstraintWidget lastVisibleWidget;
    public ConstraintWidget head;
    public ConstraintWidget firstMatchConstraintWidget;
    public ConstraintWidget lastMatchConstraintWidget;
    public ArrayList<ConstraintWidget> weightedMatchConstraintsWidgets;
    public int widgetsCount;
    public int widgetsMatchCount;
    public float totalWeight = 0f;
    public boolean hasUndefinedWeights;
    public boolean hasDefinedWeights;
    public boolean hasComplexMatchWeights;

    public ChainHead(ConstraintWidget first, int orientation, boolean isRtl) {
        this.first = first;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }
}
