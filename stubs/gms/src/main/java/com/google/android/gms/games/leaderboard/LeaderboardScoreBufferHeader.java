// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.leaderboard;

import android.os.Bundle;

/** The metadata bundle of a buffer of leaderboard scores. */
public final class LeaderboardScoreBufferHeader {
    public final Bundle metadata;

    public LeaderboardScoreBufferHeader(Bundle metadata) {
        this.metadata = metadata == null ? new Bundle() : metadata;
    }
}
