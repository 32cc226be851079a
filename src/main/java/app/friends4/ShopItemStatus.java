/*
 * Maps shop item status names to the fixed int codes 1 to 5. A new status has to be added in three
 * places together: the constants, values() and the switch in fromName.
 */
package app.friends4;

public final class ShopItemStatus {
    public static final int AVAILABLE = 1;
    public static final int RECEIVE_COMPLETE = 2;
    public static final int DONATE_PENDING = 3;
    public static final int RECEIVE_PENDING = 4;
    public static final int CLAIM_IN_PROGRESS = 5;

    /**
     * Builds a new array on each call, ordered by code, so a caller may change it freely.
     */
    public static int[] values() {
        return new int[]{AVAILABLE, RECEIVE_COMPLETE, DONATE_PENDING, RECEIVE_PENDING, CLAIM_IN_PROGRESS};
    }

    public static int valueOf(String name) {
        return fromName(name);
    }

    public static int fromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // Matching is exact and case-sensitive, so "available" throws instead of returning 1.
        switch (name) {
            case "AVAILABLE":
                return 1;
            case "RECEIVE_COMPLETE":
                return 2;
            case "DONATE_PENDING":
                return 3;
            case "RECEIVE_PENDING":
                return 4;
            case "CLAIM_IN_PROGRESS":
                return 5;
            default:
                throw new IllegalArgumentException("No enum constant com.sellerex.id.model.IdShopItemStatus.Status." + name);
        }
    }
}
