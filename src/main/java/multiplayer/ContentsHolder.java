package multiplayer;

import android.os.Bundle;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.data.DataHolder;

import buffers.HolderBuffer;

/**
 * The four lists of a load-matches response, each read from its DataHolder in the bundle: the
 * invitations, then the matches where it is the player's turn, the other players' turn, and the
 * completed ones. A list missing from the bundle stays null.
 */
public final class ContentsHolder {
    public final Releasable first;
    public final Releasable second;
    public final Releasable third;
    public final Releasable fourth;

    public ContentsHolder(Bundle bundle) {
        DataHolder invitations = holder(bundle, "TURN_STATUS_INVITED");
        this.first = invitations == null ? null : new HolderBuffer(invitations);
        this.second = matches(bundle, "TURN_STATUS_MY_TURN");
        this.third = matches(bundle, "TURN_STATUS_THEIR_TURN");
        this.fourth = matches(bundle, "TURN_STATUS_COMPLETE");
    }

    private static DataHolder holder(Bundle bundle, String key) {
        return bundle == null ? null : (DataHolder) bundle.getParcelable(key);
    }

    private static MatchBuffer matches(Bundle bundle, String key) {
        DataHolder dataHolder = holder(bundle, key);
        return dataHolder == null ? null : new MatchBuffer(dataHolder);
    }
}
