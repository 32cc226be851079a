package games;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.internal.player.StockProfileImageEntity;

/**
 * A read-only view of player details; because it extends Result it can be the result type of a
 * GamesApiCall.
 */
public interface PlayerDetails extends Result {
    public boolean isProfileVisible();

    public int getLevel();

    public int getRank();

    public int getProgress();

    public boolean isMuted();

    public boolean hasGamerTag();

    public boolean isVerified();

    public boolean isFriend();

    public String getIconImageUrl();

    public boolean isSearchable();

    public boolean isRecentlyPlayed();

    public StockProfileImageEntity getProfileImage();
}
