// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.internal.player;

public final class StockProfileImageEntity {
}
