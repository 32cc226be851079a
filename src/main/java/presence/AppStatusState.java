package presence;

import com.google.protobuf.Internal;

/**
 * Status field of AppStatus, numbered in the order of app.friends4.OnlineStatus. UNRECOGNIZED stands
 * for a wire value this build does not know.
 */
public enum AppStatusState implements Internal.EnumLite {
    OFFLINE(0),
    ONLINE(1),
    IN_OPEN_WORLD(2),
    IN_HUNTER_TRIALS(3),
    IN_HUNTER_ACADEMY(4),
    UNRECOGNIZED(-1);

    private final int value;

    AppStatusState(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * The constant with the given wire number, or null for a number this build does not know.
     */
    public static AppStatusState forNumber(int value) {
        switch (value) {
            case 0: return OFFLINE;
            case 1: return ONLINE;
            case 2: return IN_OPEN_WORLD;
            case 3: return IN_HUNTER_TRIALS;
            case 4: return IN_HUNTER_ACADEMY;
            default: return null;
        }
    }
}
