// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;

public final class RealTimeMessage {
    public final String senderParticipantId;
    public final byte[] messageData;
    public final int isReliable;

    /** Reads the three values in the order they are written: sender, data, reliability. */
    public RealTimeMessage(Parcel parcel) {
        this.senderParticipantId = parcel.readString();
        this.messageData = parcel.createByteArray();
        this.isReliable = parcel.readInt();
    }
}
