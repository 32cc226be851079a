// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.stats;

public interface PlayerStats {
}
