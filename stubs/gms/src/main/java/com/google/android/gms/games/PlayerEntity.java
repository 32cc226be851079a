// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.games.internal.player.MostRecentGameInfoEntity;
import games.PlayerEntityCreator;

/**
 * Unlike the Play Games PlayerEntity, which implements Player and exposes its data through getters
 * such as getPlayerId, this stub keeps the constructor's values in public fields and is read only
 * through writeToParcel.
 */
public final class PlayerEntity extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new PlayerEntityCreator();

    public final String playerId;
    public final String displayName;
    public final Uri iconImageUri;
    public final Uri hiResImageUri;
    public final long retrievedTimestamp;
    public final int isInCircles;
    public final long lastPlayedWithTimestamp;
    public final String iconImageUrl;
    public final String hiResImageUrl;
    public final String title;
    public final MostRecentGameInfoEntity mostRecentGameInfo;
    public final PlayerLevelInfo levelInfo;
    public final boolean isProfileVisible;
    public final boolean hasDebugAccess;
    public final String gamerTag;
    public final String name;
    public final Uri bannerImageLandscapeUri;
    public final String bannerImageLandscapeUrl;
    public final Uri bannerImagePortraitUri;
    public final String bannerImagePortraitUrl;
    public final long totalUnlockedAchievement;
    public final zzar relationshipInfo;
    public final zza currentPlayerInfo;

    public PlayerEntity(String playerId,
            String displayName,
            Uri iconImageUri,
            Uri hiResImageUri,
            long retrievedTimestamp,
            int isInCircles,
            long lastPlayedWithTimestamp,
            String iconImageUrl,
            String hiResImageUrl,
            String title,
            MostRecentGameInfoEntity mostRecentGameInfo,
            PlayerLevelInfo levelInfo,
            boolean isProfileVisible,
            boolean hasDebugAccess,
            String gamerTag,
            String name,
            Uri bannerImageLandscapeUri,
            String bannerImageLandscapeUrl,
            Uri bannerImagePortraitUri,
            String bannerImagePortraitUrl,
            long totalUnlockedAchievement,
            zzar relationshipInfo,
            zza currentPlayerInfo) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.iconImageUri = iconImageUri;
        this.hiResImageUri = hiResImageUri;
        this.retrievedTimestamp = retrievedTimestamp;
        this.isInCircles = isInCircles;
        this.lastPlayedWithTimestamp = lastPlayedWithTimestamp;
        this.iconImageUrl = iconImageUrl;
        this.hiResImageUrl = hiResImageUrl;
        this.title = title;
        this.mostRecentGameInfo = mostRecentGameInfo;
        this.levelInfo = levelInfo;
        this.isProfileVisible = isProfileVisible;
        this.hasDebugAccess = hasDebugAccess;
        this.gamerTag = gamerTag;
        this.name = name;
        this.bannerImageLandscapeUri = bannerImageLandscapeUri;
        this.bannerImageLandscapeUrl = bannerImageLandscapeUrl;
        this.bannerImagePortraitUri = bannerImagePortraitUri;
        this.bannerImagePortraitUrl = bannerImagePortraitUrl;
        this.totalUnlockedAchievement = totalUnlockedAchievement;
        this.relationshipInfo = relationshipInfo;
        this.currentPlayerInfo = currentPlayerInfo;
    }

    /**
     * The Play Games class extends GamesDowngradeableSafeParcel and writes an older, plain layout
     * when it has to downgrade; this stub has no such branch and always writes the numbered
     * SafeParcel fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, playerId, false);
        SafeParcelWriter.writeString(parcel, 2, displayName, false);
        SafeParcelWriter.writeParcelable(parcel, 3, iconImageUri, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, hiResImageUri, flags, false);
        SafeParcelWriter.writeLong(parcel, 5, retrievedTimestamp);
        SafeParcelWriter.writeInt(parcel, 6, isInCircles);
        SafeParcelWriter.writeLong(parcel, 7, lastPlayedWithTimestamp);
        SafeParcelWriter.writeString(parcel, 8, iconImageUrl, false);
        SafeParcelWriter.writeString(parcel, 9, hiResImageUrl, false);
        SafeParcelWriter.writeString(parcel, 14, title, false);
        SafeParcelWriter.writeParcelable(parcel, 15, mostRecentGameInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 16, levelInfo, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 18, isProfileVisible);
        SafeParcelWriter.writeBoolean(parcel, 19, hasDebugAccess);
        SafeParcelWriter.writeString(parcel, 20, gamerTag, false);
        SafeParcelWriter.writeString(parcel, 21, name, false);
        SafeParcelWriter.writeParcelable(parcel, 22, bannerImageLandscapeUri, flags, false);
        SafeParcelWriter.writeString(parcel, 23, bannerImageLandscapeUrl, false);
        SafeParcelWriter.writeParcelable(parcel, 24, bannerImagePortraitUri, flags, false);
        SafeParcelWriter.writeString(parcel, 25, bannerImagePortraitUrl, false);
        SafeParcelWriter.writeLong(parcel, 29, totalUnlockedAchievement);
        SafeParcelWriter.writeParcelable(parcel, 33, relationshipInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 35, currentPlayerInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
