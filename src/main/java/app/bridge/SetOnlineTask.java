package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Runnable that passes the online state to Supercell ID.
 */
public final class SetOnlineTask implements Runnable {
    private final boolean online;

    public SetOnlineTask(boolean online) {
        this.online = online;
    }

    @Override
    public final void run() {
        // The flag is forwarded as given; nothing is cached here.
        boolean flag = this.online;
        SupercellId.INSTANCE.setOnline(flag);
    }
}
