// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.video;

/**
 * The library's class can be written to a Parcel; this stub cannot.
 */
public class VideoCapabilities {
    public final boolean isCameraSupported;
    public final boolean isMicSupported;
    public final boolean isWriteStorageSupported;
    public final boolean[] supportedCaptureModes;
    public final boolean[] supportedQualityLevels;

    public VideoCapabilities(boolean isCameraSupported, boolean isMicSupported, boolean isWriteStorageSupported, boolean[] supportedCaptureModes, boolean[] supportedQualityLevels) {
        this.isCameraSupported = isCameraSupported;
        this.isMicSupported = isMicSupported;
        this.isWriteStorageSupported = isWriteStorageSupported;
        this.supportedCaptureModes = supportedCaptureModes;
        this.supportedQualityLevels = supportedQualityLevels;
    }
}
