package constraints;

/**
 * How a widget's size is set along one axis: fixed, wrapped around its content, or sized by its
 * constraints.
 */
public enum DimensionBehaviour {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT
}
