package constraints;

import solver.SolverVariable;

/**
 * One side of a widget, optionally attached to another widget's anchor at a margin. Its position
 * is the solver variable.
 */
public class ConstraintAnchor {
    public final ConstraintWidget mOwner;
    public ConstraintAnchor mTarget;
    public int mMargin;
    private final SolverVariable mSolverVariable = new SolverVariable();

    public ConstraintAnchor(ConstraintWidget owner) {
        this.mOwner = owner;
    }

    public ConstraintWidget getOwner() {
        return this.mOwner;
    }

    public ConstraintAnchor getTarget() {
        return this.mTarget;
    }

    public int getMargin() {
        return this.mMargin;
    }

    public SolverVariable getSolverVariable() {
        return this.mSolverVariable;
    }
}
