/*
 * Runnable that, when run, hands a name and a player id to the SDK's profile name report call, in
 * that order.
 */
package support;

import com.sellerex.id.SupercellId;

/**
 * Reports a player's profile name for moderation.
 */
public final class ReportProfileNameTask implements Runnable {
    public final String name;
    public final String scid;

    public ReportProfileNameTask(String name, String scid) {
        this.name = name;
        this.scid = scid;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.reportProfileName(this.name, this.scid);
    }
}
