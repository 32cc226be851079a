/*
 * Runnable that, when run, asks the shared SupercellId.INSTANCE to claim the shop item for the
 * armyId string captured at construction.
 */
package app.bridge;

import com.sellerex.id.SupercellId;

public final class ClaimShopItemRunnable implements Runnable {
    public final String armyId;

    public ClaimShopItemRunnable(String str) {
        this.armyId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.armyId;
        SupercellId.INSTANCE.claimShopItem(str);
    }
}
