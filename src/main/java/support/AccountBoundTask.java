package support;

import com.sellerex.id.SupercellId;

/**
 * Tells the SDK that the game bound its account to the given token.
 */
public final class AccountBoundTask implements Runnable {
    public final String token;

    public AccountBoundTask(String token) {
        this.token = token;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.accountBound(this.token);
    }
}
