package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Runnable that requests the connected games from Supercell ID.
 */
public final class RequestConnectedGamesTask implements Runnable {
    @Override
    public final void run() {
        // Holds no state, and the call's result is not read here.
        SupercellId.INSTANCE.requestConnectedGames();
    }
}
