package solver;

/**
 * An unknown of a {@link LinearSystem}; rows refer to it by identity.
 */
public class SolverVariable {
}
