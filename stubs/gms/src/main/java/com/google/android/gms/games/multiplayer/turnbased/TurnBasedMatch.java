// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.data.Freezable;

public interface TurnBasedMatch extends Freezable<TurnBasedMatch> {
}
