/*
 * Builds an immutable set of float parameters from the white point, RGB-to-XYZ matrix and mid-gray
 * luminance read from ColorConverter. The constructor only stores its arguments, so every derived
 * value is computed in the static initializer. That initializer fills the shared defaultConditions
 * once, when the class is initialized, so ColorConverter's static state must be ready before this
 * class is first used.
 */
package color;

import app.ui2.ColorConverter;

public final class ViewingConditions {

    public final float luminanceAdaptation;
    
    public final float backgroundInduction;
    public final float achromaticResponse;
    public final float brightnessInduction;
    public final float chromaticInduction;

    public final float zFactor;
    public final float surroundFactor;
    public final float discountFactor;

    public final float[] rgbFactors;
    public final float luminanceAdaptationRoot;

    public static final ViewingConditions defaultConditions;

    /**
     * Parameter order differs from field order, so callers must match positions to this signature,
     * not to the field declarations above.
     */
    public ViewingConditions(float backgroundInduction, float achromaticResponse, float brightnessInduction, float chromaticInduction, float surroundFactor, float discountFactor, float[] rgbFactors, float luminanceAdaptation, float luminanceAdaptationRoot, float zFactor) {
        super();
        this.backgroundInduction = backgroundInduction;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundFactor = surroundFactor;
        this.discountFactor = discountFactor;
        this.rgbFactors = rgbFactors;
        this.luminanceAdaptation = luminanceAdaptation;
        this.luminanceAdaptationRoot = luminanceAdaptationRoot;
        this.zFactor = zFactor;
    }

    // Default conditions derived from the converter's white point, matrix and mid-gray luminance.
    static {
        float[] whitePoint = ColorConverter.whitePoint;
        float targetLuminance = (float) ((double) ColorConverter.midGrayLuminance() * 63.66197723675813 / 100.0);
        // Each channel is one matrix row dotted with the white point, giving the white's value per
        // channel.
        float rW = whitePoint[0] * ColorConverter.matrixRgbToXyz[0][0] + whitePoint[1] * ColorConverter.matrixRgbToXyz[0][1] + whitePoint[2] * ColorConverter.matrixRgbToXyz[0][2];
        float gW = whitePoint[0] * ColorConverter.matrixRgbToXyz[1][0] + whitePoint[1] * ColorConverter.matrixRgbToXyz[1][1] + whitePoint[2] * ColorConverter.matrixRgbToXyz[1][2];
        float bW = whitePoint[0] * ColorConverter.matrixRgbToXyz[2][0] + whitePoint[1] * ColorConverter.matrixRgbToXyz[2][1] + whitePoint[2] * ColorConverter.matrixRgbToXyz[2][2];
        float surroundOffset;
        float surroundBase;
        // The compared value is the constant 1.0, so the first branch is taken and surroundFactor
        // comes to about 0.69.
        if (1.0F >= 0.9) {
            surroundOffset = 0.100000046F;
            surroundBase = 0.59F;
        } else {
            surroundOffset = 0.12999998F;
            surroundBase = 0.525F;
        }
        float surroundFactor = surroundOffset + surroundBase;
        float n = (1.0F - (float) Math.exp((-targetLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        // Clamps n to [0, 1] so the blend below stays between its two end cases.
        if ((double) n > 1.0D)
            n = 1.0F;
        else if ((double) n < 0.0D)
            n = 0.0F;
        // n blends two end cases. With n = 1 the factor is 100 / rW, so rcW * rW is 100. With n =
        // 0 the factor is 1 and the channel is left as it is.
        float rcW = n * (100F / rW) + 1.0F - n;
        float gcW = n * (100F / gW) + 1.0F - n;
        float bcW = n * (100F / bW) + 1.0F - n;
        float k = 1.0F / (5F * targetLuminance + 1.0F);
        float k4 = k * k * k * k;
        // With targetLuminance 0, k and k4 are both 1 and both terms vanish, so fl is 0.
        float fl = k4 * targetLuminance + 0.1F * (1.0F - k4) * (1.0F - k4) * (float) Math.cbrt(5D * (double) targetLuminance);
        float n2 = ColorConverter.midGrayLuminance() / whitePoint[1];
        // For n2 = 0.2, z is about 0.447 + 1.48 = 1.927, and nbb below is 0.725 / 0.7248, about
        // 1.0.
        float z = (float) Math.sqrt(n2) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(n2, 0.20000000000000001D);
        // With n = 1 each product rcW * rW (and likewise for green and blue) is 100, so every
        // entry reduces to fl raised to 0.42.
        float rgbA[] = new float[]{
                (float) Math.pow((double) (fl * rcW * rW) / 100D, 0.42D),
                (float) Math.pow((double) (fl * gcW * gW) / 100D, 0.42D),
                (float) Math.pow((double) (fl * bcW * bW) / 100D, 0.42D)
        };

        // Each channel x is compressed as 400x / (x + 27.13), so x = 1 gives about 14.22. Red is
        // weighted 2, green 1 and blue 0.05, and the sum is scaled by nbb.
        float achromaticResponse = (400.0F * rgbA[2] / (rgbA[2] + 27.13F) * 0.05F
                + (rgbA[0] * 400.0F / (rgbA[0] + 27.13F) * 2.0F + rgbA[1] * 400.0F / (rgbA[1] + 27.13F))) * nbb;

        // n2 is passed as backgroundInduction, nbb fills both brightness and chromatic induction,
        // and the root argument is fl to the 0.25 power.
        defaultConditions = new ViewingConditions(n2, achromaticResponse, nbb, nbb, surroundFactor, 1.0F,
                new float[]{rcW, gcW, bcW}, fl, (float) Math.pow(fl, 0.25D), z);
    }

}
