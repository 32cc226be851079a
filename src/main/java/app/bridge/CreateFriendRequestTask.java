package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Runnable that creates a friend request in Supercell ID.
 */
public final class CreateFriendRequestTask implements Runnable {
    private final String userId;

    public CreateFriendRequestTask(String userId) {
        this.userId = userId;
    }

    @Override
    public final void run() {
        // The stored user id is passed unchanged, and nothing is returned.
        String targetUserId = this.userId;
        SupercellId.INSTANCE.createFriendRequest(targetUserId);
    }
}
