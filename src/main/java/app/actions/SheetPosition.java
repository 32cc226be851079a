/*
 * Maps sheet position codes 1 to 4 to their names.
 */
package app.actions;

public final class SheetPosition {
    public static String positionName(int position) {
        String name;
        if (position == 1) {
            name = "TOP";
        } else if (position == 2) {
            name = "MIDDLE";
        } else if (position == 3) {
            name = "BOTTOM";
        } else if (position == 4) {
            name = "FULL";
        } else {
            // Any other code yields the four-letter text "null", not a null reference.
            name = "null";
        }

        return name;
    }
}
