/*
 * Maps levels 1 to 3 to names; any other level throws NullPointerException.
 */
package app.logging;

public final class LogLevels {
    public static String levelName(int level) {
        switch (level) {
            case 1:
                return "DEBUG";
            case 2:
                return "WARN";
            case 3:
                return "ERROR";
        }
        throw null;
    }
}
