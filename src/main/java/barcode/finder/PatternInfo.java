/*
 * A finder pattern result holding its id, the counts it matched, and two end points on row netY
 * spanning netXMin to netXMax. Equality and hashing use the id alone, so sets keep one entry per
 * pattern id.
 */
package barcode.finder;

import com.google.zxing.ResultPoint;

public final class PatternInfo {
    public final int[] counts;
    public final ResultPoint[] endPoints;
    public final int patternId;

    public PatternInfo(int id, int netXMin, int netXMax, int netY, int[] stateCounts) {
        this.patternId = id;
        this.counts = stateCounts;
        this.endPoints = new ResultPoint[]{new ResultPoint((float) netXMin, (float) netY), new ResultPoint((float) netXMax, (float) netY)};
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PatternInfo)) {
            return false;
        }
        if (this.patternId == ((PatternInfo) o).patternId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.patternId;
    }
}
