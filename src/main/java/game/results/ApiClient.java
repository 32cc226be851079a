/*
 * Subclass of zzc that stores the given zzbq at construction and returns that same instance from
 * every call to m.
 */
package game.results;

import com.google.android.gms.games.internal.zzbq;
import com.google.android.gms.games.internal.zzc;

public final class ApiClient extends zzc {
    public final zzbq holder;

    public ApiClient(zzbq service) {
        this.holder = service;
    }

    @Override
    public final zzbq m() {
        return this.holder;
    }
}
