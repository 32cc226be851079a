// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import java.util.List;

/**
 * The library's class implements TurnBasedMatch and can be written to a Parcel; this stub does
 * neither and only holds the values given to its constructor, unchanged.
 */
public class TurnBasedMatchEntity {
    public final GameEntity game;
    public final String matchId;
    public final String creatorId;
    public final long creationTimestamp;
    public final String lastUpdaterId;
    public final long lastUpdatedTimestamp;
    public final String pendingParticipantId;
    public final int matchStatus;
    public final int variant;
    public final int version;
    public final byte[] data;
    public final List<ParticipantEntity> participants;
    public final String rematchId;
    public final byte[] previousData;
    public final int matchNumber;
    public final Bundle autoMatchCriteria;
    public final int turnStatus;
    public final boolean isLocallyModified;
    public final String description;
    public final String descriptionParticipantId;

    public TurnBasedMatchEntity(GameEntity game, String matchId, String creatorId, long creationTimestamp, String lastUpdaterId, long lastUpdatedTimestamp, String pendingParticipantId, int matchStatus, int variant, int version, byte[] data, List<ParticipantEntity> participants, String rematchId, byte[] previousData, int matchNumber, Bundle autoMatchCriteria, int turnStatus, boolean isLocallyModified, String description, String descriptionParticipantId) {
        this.game = game;
        this.matchId = matchId;
        this.creatorId = creatorId;
        this.creationTimestamp = creationTimestamp;
        this.lastUpdaterId = lastUpdaterId;
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
        this.pendingParticipantId = pendingParticipantId;
        this.matchStatus = matchStatus;
        this.variant = variant;
        this.version = version;
        this.data = data;
        this.participants = participants;
        this.rematchId = rematchId;
        this.previousData = previousData;
        this.matchNumber = matchNumber;
        this.autoMatchCriteria = autoMatchCriteria;
        this.turnStatus = turnStatus;
        this.isLocallyModified = isLocallyModified;
        this.description = description;
        this.descriptionParticipantId = descriptionParticipantId;
    }
}
