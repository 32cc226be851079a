package app.publicprofile;

import com.sellerex.id.model.IdConnectedSystem;

import java.util.Comparator;

import gb.m_2;

/**
 * Orders connected systems by display name, ignoring case, so "abc" and "ABC" compare equal and
 * keep no fixed order between them.
 */
public final class ConnectedSystemNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int i = PublicProfileGamesFragment.NO_POSITION;
        IdConnectedSystem idConnectedSystem = (IdConnectedSystem) first;
        IdConnectedSystem idConnectedSystem2 = (IdConnectedSystem) second;
        m_2.d(idConnectedSystem, "o1");
        String displayName = GamesConstants.displayName(idConnectedSystem);
        m_2.d(idConnectedSystem2, "o2");
        return displayName.compareToIgnoreCase(GamesConstants.displayName(idConnectedSystem2));
    }
}
