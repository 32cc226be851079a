/*
 * Runnable that defers a SupercellId.INSTANCE.completeClaimShopItem call for the armyId string
 * captured at construction.
 */
package app.bridge;

import com.sellerex.id.SupercellId;

public final class CompleteClaimRunnable implements Runnable {
    public final String armyId;

    public CompleteClaimRunnable(String str) {
        this.armyId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.armyId;
        SupercellId.INSTANCE.completeClaimShopItem(str);
    }
}
