package solver;

import java.util.HashMap;

/**
 * One row of a {@link LinearSystem}: constantValue plus the sum of each variable times its
 * coefficient equals zero. Strength 8 makes the row a hard equality; lower strengths are
 * preferences.
 */
public class ArrayRow {
    public float constantValue = 0f;
    public final HashMap<SolverVariable, Float> variables = new HashMap<>();
    public int strength = 8;

    /**
     * Adds value to the coefficient of variable, so a variable named twice keeps both terms.
     */
    void add(SolverVariable variable, float value) {
        this.variables.merge(variable, value, Float::sum);
    }
}
