// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.stats;

import android.os.Bundle;

/**
 * The library's class can be written to a Parcel and offers getters; this stub has neither, only
 * public fields.
 */
public class PlayerStatsEntity implements PlayerStats {
    public final float averageSessionLength;
    public final float churnProbability;
    public final int daysSinceLastPlayed;
    public final int numberOfPurchases;
    public final int numberOfSessions;
    public final float sessionPercentile;
    public final float spendPercentile;
    public final Bundle rawValues;
    public final float spendProbability;
    public final float highSpenderProbability;
    public final float totalSpendNext28Days;

    public PlayerStatsEntity(float averageSessionLength, float churnProbability, int daysSinceLastPlayed, int numberOfPurchases, int numberOfSessions, float sessionPercentile, float spendPercentile, Bundle rawValues, float spendProbability, float highSpenderProbability, float totalSpendNext28Days) {
        this.averageSessionLength = averageSessionLength;
        this.churnProbability = churnProbability;
        this.daysSinceLastPlayed = daysSinceLastPlayed;
        this.numberOfPurchases = numberOfPurchases;
        this.numberOfSessions = numberOfSessions;
        this.sessionPercentile = sessionPercentile;
        this.spendPercentile = spendPercentile;
        this.rawValues = rawValues;
        this.spendProbability = spendProbability;
        this.highSpenderProbability = highSpenderProbability;
        this.totalSpendNext28Days = totalSpendNext28Days;
    }

    /** The stand-in reads no columns from the row, so every value keeps its default. */
    public PlayerStatsEntity(PlayerStats stats) {
        this(0f, 0f, 0, 0, 0, 0f, 0f, null, 0f, 0f, 0f);
    }
}
