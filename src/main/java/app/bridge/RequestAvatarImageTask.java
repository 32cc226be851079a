package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Runnable that requests image data for an avatar string.
 */
public final class RequestAvatarImageTask implements Runnable {
    private final String avatar;

    public RequestAvatarImageTask(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public final void run() {
        // The avatar string is passed unchanged, and the result is not read here.
        String accountId = avatar;
        SupercellId.INSTANCE.requestImageDataForAvatarString(accountId);
    }
}
