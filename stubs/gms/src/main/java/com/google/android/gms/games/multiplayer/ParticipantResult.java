// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.multiplayer;

public class ParticipantResult {
    public final String participantId;
    public final int result;
    public final int placing;

    public ParticipantResult(String participantId, int result, int placing) {
        this.participantId = participantId;
        this.result = result;
        this.placing = placing;
    }
}
