/*
 * Orders IdConnectedSystem objects alphabetically by GamesConstants.displayName, ignoring case,
 * through the raw Comparator interface.
 */
package app.publicprofile;

import com.sellerex.id.model.IdConnectedSystem;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedSystemNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int i = PublicProfileGamesFragment.NO_POSITION;
        // The raw Comparator casts both arguments, so a list holding any other type fails with
        // ClassCastException.
        IdConnectedSystem idConnectedSystem = (IdConnectedSystem) first;
        IdConnectedSystem idConnectedSystem2 = (IdConnectedSystem) second;
        Intrinsics.checkNotNullExpressionValue(idConnectedSystem, "o1");
        String displayName = GamesConstants.displayName(idConnectedSystem);
        Intrinsics.checkNotNullExpressionValue(idConnectedSystem2, "o2");
        // For example, "alpha" against "Beta" returns a negative value, so alpha sorts first.
        return displayName.compareToIgnoreCase(GamesConstants.displayName(idConnectedSystem2));
    }
}
