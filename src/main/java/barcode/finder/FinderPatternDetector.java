/*
 * Shared base for one-dimensional readers that classify runs of module widths against finder
 * patterns. It allocates working count arrays of four and eight entries. Its static helpers test
 * whether four counts have finder proportions, nudge a count down or up where the variance is
 * smallest or largest, and pick the first reference pattern that matches closely.
 */
package barcode.finder;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class FinderPatternDetector extends OneDReader {
    public final float[] distances;
    public final int[] firstHalfCounts;
    public final int[] pixelCounts;
    public final int[] secondHalfCounts;
    public final int[] stateCounts;
    public final float[] variances;

    /**
     * distances and variances match the length of stateCounts, and each half array holds half of
     * the 8 entries in pixelCounts.
     */
    public FinderPatternDetector() {
        int[] iArr = new int[4];
        this.stateCounts = iArr;
        this.pixelCounts = new int[8];
        this.distances = new float[iArr.length];
        this.variances = new float[iArr.length];
        this.firstHalfCounts = new int[8 / 2];
        this.secondHalfCounts = new int[8 / 2];
    }

    /**
     * Subtracts one from the count with the smallest variance, keeping the earlier index on ties;
     * variances must be at least as long as stateCounts. Example: variances {0.2, 0.1, 0.1, 0.3}
     * decrement stateCounts[1].
     */
    public static void decrementMinIndex(float[] variances, int[] stateCounts) {
        float min = variances[0];
        int idx = 0;
        for (int i = 1; i < stateCounts.length; i++) {
            float v = variances[i];
            if (v < min) {
                idx = i;
                min = v;
            }
        }
        stateCounts[idx] = stateCounts[idx] - 1;
    }

    /**
     * Mirror of decrementMinIndex: the first largest variance gets one added.
     */
    public static void incrementMaxIndex(float[] variances, int[] stateCounts) {
        float max = variances[0];
        int idx = 0;
        for (int i = 1; i < stateCounts.length; i++) {
            float v = variances[i];
            if (v > max) {
                idx = i;
                max = v;
            }
        }
        stateCounts[idx] = stateCounts[idx] + 1;
    }

    /**
     * Example: {4, 5, 1, 1} gives 9/11 ≈ 0.82, which is in range, and its largest count 5 is under
     * ten times the smallest count 1, so the result is true.
     */
    public static boolean isFinderRatio(int[] ratio) {
        int totalCount = ratio[0] + ratio[1] + ratio[2] + ratio[3];
        float centerVal = ((float) (ratio[0] + ratio[1])) / ((float) totalCount);
        // The share of the first two counts must lie within the accepted range
        if (!(centerVal >= 0.7916667F && centerVal <= 0.89285713F)) {
            return false;
        }
        // The loop leaves minValue holding the largest count and maxValue the smallest, so the
        // ratio passes only if the largest is below ten times the smallest.
        int maxValue = Integer.MAX_VALUE;
        int minValue = Integer.MIN_VALUE;
        for (int value : ratio) {
            if (value > minValue) {
                minValue = value;
            }
            if (value < maxValue) {
                maxValue = value;
            }
        }
        if (minValue < maxValue * 10) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first reference whose overall variance is under 0.2, with 0.45 allowed per
     * element, so order in reference sets priority; no match, or an empty reference, throws
     * NotFoundException.
     */
    public static int findBestPatternIndex(int[] a, int[][] reference) throws NotFoundException {
        for (int i = 0; i < reference.length; i++) {
            if (OneDReader.patternMatchVariance(a, reference[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
