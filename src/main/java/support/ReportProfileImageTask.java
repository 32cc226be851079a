/*
 * Runnable that, when run, hands an image url and a player id to the SDK's profile image report
 * call, in that order.
 */
package support;

import com.sellerex.id.SupercellId;

/**
 * Reports a player's profile image for moderation.
 */
public final class ReportProfileImageTask implements Runnable {
    public final String imageUrl;
    public final String scid;

    public ReportProfileImageTask(String imageUrl, String scid) {
        this.imageUrl = imageUrl;
        this.scid = scid;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.reportProfileImage(this.imageUrl, this.scid);
    }
}
