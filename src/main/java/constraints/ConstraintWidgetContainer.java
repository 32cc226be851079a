package constraints;

/**
 * The root widget, holding the heads of its horizontal and vertical chains.
 */
public class ConstraintWidgetContainer extends ConstraintWidget {
    public int horizontalChainsSize = 0;
    public ChainHead[] horizontalChainsArray = new ChainHead[4];
    public int verticalChainsSize = 0;
    public ChainHead[] verticalChainsArray = new ChainHead[4];
}
