package solver;

import java.util.ArrayList;

/**
 * Collects the rows that describe a layout: equalities, inequalities (through a non-negative
 * slack variable each) and centerings, each with its strength.
 */
public class LinearSystem {
    public final ArrayList<ArrayRow> rows = new ArrayList<>();

    public ArrayRow createRow() {
        return new ArrayRow();
    }

    public void addConstraint(ArrayRow row) {
        this.rows.add(row);
    }

    /**
     * a = b + margin, as margin - a + b = 0.
     */
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        ArrayRow row = createRow();
        row.constantValue = margin;
        row.add(a, -1f);
        row.add(b, 1f);
        row.strength = strength;
        addConstraint(row);
    }

    /**
     * a >= b + margin, as a = b + margin + slack with slack >= 0.
     */
    public void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        ArrayRow row = createRow();
        row.constantValue = margin;
        row.add(a, -1f);
        row.add(b, 1f);
        row.add(new SolverVariable(), 1f);
        row.strength = strength;
        addConstraint(row);
    }

    /**
     * a <= b + margin, as a = b + margin - slack with slack >= 0.
     */
    public void addLowerThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        ArrayRow row = createRow();
        row.constantValue = margin;
        row.add(a, -1f);
        row.add(b, 1f);
        row.add(new SolverVariable(), -1f);
        row.strength = strength;
        addConstraint(row);
    }

    /**
     * Places the span a..d between b and c: (a - b - marginA) * (1 - bias) = (c - d - marginB) * bias,
     * so bias 0 keeps a at b + marginA and bias 1 keeps d at c - marginB.
     */
    public void addCentering(SolverVariable a, SolverVariable b, int marginA, float bias, SolverVariable c, SolverVariable d, int marginB, int strength) {
        ArrayRow row = createRow();
        row.constantValue = (-marginA) * (1f - bias) + marginB * bias;
        row.add(a, 1f - bias);
        row.add(b, -(1f - bias));
        row.add(c, -bias);
        row.add(d, bias);
        row.strength = strength;
        addConstraint(row);
    }
}
