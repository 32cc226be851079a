/*
 * Holds tables of Android attribute ids for vector drawable, group, path, animator, keyframe and
 * interpolator elements, plus small standalone helpers. The path helpers convert Number or Integer
 * arguments to float and append absolute or relative move, line, quadratic and cubic segments to a
 * caller's Path, so their effect depends on the path's current point and on the order in which the
 * caller makes them. scalePath rescales a whole path by the density held in TextDirections. The
 * remaining helpers build strings: a language-country tag from a Locale and a user agent from an
 * IdConfiguration.
 */
package app.drawable;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;

import com.sellerex.id.IdConfiguration;
import com.sellerex.id.SupercellId;

import app.contracts.TextDirections;
import math.Lerp;
import strings.StringBuilderStringAppender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public final class VectorPathKt {

    /**
     * Attribute ids for the vector root element; the trailing number on each entry is its
     * position, the index a lookup keyed by this array uses, so inserting or reordering entries
     * shifts every later index.
     */
    public static final int[] vectorAttrs = new int[]{
            android.R.attr.name,                                            // 0
            android.R.attr.tint,                                            // 1
            android.R.attr.height,                                          // 2
            android.R.attr.width,                                           // 3
            android.R.attr.alpha,                                           // 4
            android.R.attr.autoMirrored,                                    // 5
            android.R.attr.tintMode,                                        // 6
            android.R.attr.viewportWidth,                                   // 7
            android.R.attr.viewportHeight,                                  // 8
    };

    /**
     * Group transform attributes: pivot, scale, rotation and translation fill positions 1 to 7
     * after the name.
     */
    public static final int[] groupAttrs = new int[]{
            android.R.attr.name,                                            // 0
            android.R.attr.pivotX,                                          // 1
            android.R.attr.pivotY,                                          // 2
            android.R.attr.scaleX,                                          // 3
            android.R.attr.scaleY,                                          // 4
            android.R.attr.rotation,                                        // 5
            android.R.attr.translateX,                                      // 6
            android.R.attr.translateY,                                      // 7
    };

    /**
     * Path attributes; positions 5 to 7 are the trim values, and 11 and 12 hold separate stroke
     * and fill alphas.
     */
    public static final int[] pathAttrs = new int[]{
            android.R.attr.name,                                            // 0
            android.R.attr.fillColor,                                       // 1
            android.R.attr.pathData,                                        // 2
            android.R.attr.strokeColor,                                     // 3
            android.R.attr.strokeWidth,                                     // 4
            android.R.attr.trimPathStart,                                   // 5
            android.R.attr.trimPathEnd,                                     // 6
            android.R.attr.trimPathOffset,                                  // 7
            android.R.attr.strokeLineCap,                                   // 8
            android.R.attr.strokeLineJoin,                                  // 9
            android.R.attr.strokeMiterLimit,                                // 10
            android.R.attr.strokeAlpha,                                     // 11
            android.R.attr.fillAlpha,                                       // 12
            android.R.attr.fillType,                                        // 13
    };

    /**
     * pathData sits at position 1 here but at 2 in pathAttrs, so the same attribute has a
     * different index in each table.
     */
    public static final int[] clipPathAttrs = new int[]{
            android.R.attr.name,                                            // 0
            android.R.attr.pathData,                                        // 1
            android.R.attr.fillType,                                        // 2
    };

    public static final int[] drawableAttrs = new int[]{
            android.R.attr.drawable,                                        // 0
    };

    /**
     * Pairs a name with an animation resource reference.
     */
    public static final int[] animatedVectorAttrs = new int[]{
            android.R.attr.name,                                            // 0
            android.R.attr.animation,                                       // 1
    };

    /**
     * Timing and value attributes for one animator; valueFrom, valueTo and valueType are at 5 to 7
     * here but at 0 to 2 in propertyValuesHolderAttrs.
     */
    public static final int[] animatorAttrs = new int[]{
            android.R.attr.interpolator,                                    // 0
            android.R.attr.duration,                                        // 1
            android.R.attr.startOffset,                                     // 2
            android.R.attr.repeatCount,                                     // 3
            android.R.attr.repeatMode,                                      // 4
            android.R.attr.valueFrom,                                       // 5
            android.R.attr.valueTo,                                         // 6
            android.R.attr.valueType,                                       // 7
    };

    public static final int[] animationSetAttrs = new int[]{
            android.R.attr.ordering,                                        // 0
    };

    public static final int[] propertyValuesHolderAttrs = new int[]{
            android.R.attr.valueFrom,                                       // 0
            android.R.attr.valueTo,                                         // 1
            android.R.attr.valueType,                                       // 2
            android.R.attr.propertyName,                                    // 3
    };

    public static final int[] keyframeAttrs = new int[]{
            android.R.attr.value,                                           // 0
            android.R.attr.interpolator,                                    // 1
            android.R.attr.valueType,                                       // 2
            android.R.attr.fraction,                                        // 3
    };

    public static final int[] pathMotionAttrs = new int[]{
            android.R.attr.propertyName,                                    // 0
            android.R.attr.pathData,                                        // 1
            android.R.attr.propertyXName,                                   // 2
            android.R.attr.propertyYName,                                   // 3
    };

    /**
     * Either the two control points of a cubic curve or, at position 4, full path data.
     */
    public static final int[] pathInterpolatorAttrs = new int[]{
            android.R.attr.controlX1,                                       // 0
            android.R.attr.controlY1,                                       // 1
            android.R.attr.controlX2,                                       // 2
            android.R.attr.controlY2,                                       // 3
            android.R.attr.pathData,                                        // 4
    };

    /**
     * Each Number is narrowed to float, so wide values lose precision: an Integer of 16777217
     * reaches the path as 16777216.0. Both control points come first and the end point last, all
     * in absolute coordinates.
     */
    public static final void addCubicTo(Path path, Number x1, Number y1, Number x2, Number y2, Number x, Number y) {
        gb.m_2.e(x1, "x1");
        gb.m_2.e(y1, "y1");
        gb.m_2.e(x2, "x2");
        gb.m_2.e(y2, "y2");
        gb.m_2.e(x, "x");
        gb.m_2.e(y, "y");
        path.cubicTo(x1.floatValue(), y1.floatValue(), x2.floatValue(), y2.floatValue(), x.floatValue(), y.floatValue());
    }

    // Draws a line to the point at the given fraction between start and end.
    public static final void addInterpolatedLine(Path path, PointF start, PointF end, float fraction) {
        gb.m_2.e(start, "start");
        gb.m_2.e(end, "end");
        // The y coordinate is computed inline as start plus fraction times the span: start.y 10,
        // end.y 30 and fraction 0.25 give 10 + 20 × 0.25 = 15; fractions outside 0 to 1 extend
        // past the ends.
        path.lineTo(Lerp.lerp(end.x, start.x, fraction, start.x), (end.y - start.y) * fraction + start.y);
    }

    public static final void addLineTo(Path path, Number x, Number y) {
        gb.m_2.e(x, "x");
        gb.m_2.e(y, "y");
        // Absolute coordinates; on a path with no prior move, Path starts the line at the origin.
        path.lineTo(x.floatValue(), y.floatValue());
    }

    public static final void addQuadTo(Path path, Integer x1, Integer y1, Integer x, Integer y) {
        gb.m_2.e(x1, "x1");
        gb.m_2.e(y1, "y1");
        gb.m_2.e(x, "x");
        gb.m_2.e(y, "y");
        // Integer arguments restrict the control point (x1, y1) and the end point (x, y) to whole
        // numbers before conversion to float.
        path.quadTo(x1.floatValue(), y1.floatValue(), x.floatValue(), y.floatValue());
    }

    public static final void addRelativeHorizontalLine(Path path, Float dx) {
        gb.m_2.e(dx, "dx");
        // The dy of 0 is boxed to an Integer and keeps y unchanged: from a current point of (5,
        // 5), a dx of 3 ends the line at (8, 5).
        addRelativeLine(path, dx, 0);
    }

    public static final void addRelativeLine(Path path, Number dx, Number dy) {
        gb.m_2.e(dx, "dx");
        gb.m_2.e(dy, "dy");
        // Offsets are added to the path's last point, so the result depends on the segments
        // appended before this one.
        path.rLineTo(dx.floatValue(), dy.floatValue());
    }

    public static final void addRelativeMove(Path path, Integer dx, Integer dy) {
        gb.m_2.e(dx, "dx");
        gb.m_2.e(dy, "dy");
        // Shifts the current point by the offsets without drawing and starts a new contour there.
        path.rMoveTo(dx.floatValue(), dy.floatValue());
    }

    public static final void addRelativeQuadTo(Path path, Integer dx1, Integer dy1, Integer dx, Integer dy) {
        gb.m_2.e(dx1, "dx1");
        gb.m_2.e(dy1, "dy1");
        gb.m_2.e(dx, "dx");
        gb.m_2.e(dy, "dy");
        // Both the control point and the end point are offsets from the segment's start point, not
        // from each other: from (10, 10), offsets (2, 0) and (4, 4) put the control at (12, 10)
        // and the end at (14, 14).
        path.rQuadTo(dx1.floatValue(), dy1.floatValue(), dx.floatValue(), dy.floatValue());
    }

    // Joins the non-empty language and country codes with a dash.
    public static final String localeTag(Locale locale) {
        gb.m_2.e(locale, "<this>");
        // Language first, then country; Locale returns an empty string for a part it lacks.
        Iterable parts = kotlin.collections.ArraysKt.asList(new String[]{locale.getLanguage(), locale.getCountry()});
        Collection<String> nonEmptyParts = new ArrayList<>();
        // Dropping empty parts keeps a stray dash out: a locale with language fr and no country
        // yields fr, while en with US yields en-US.
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                nonEmptyParts.add((String) part);
            }
        }
        // A limit of -1 joins every part without truncation, so the ellipsis is never added; the
        // empty prefix and postfix and the null transform leave the parts as they are.
        return kotlin.collections.CollectionsKt.joinToString(nonEmptyParts, "-", "", "", -1, "...", null);
    }

    public static final void moveTo(Path path, Number x, Number y) {
        gb.m_2.e(x, "x");
        gb.m_2.e(y, "y");
        // Starts a new contour at the absolute point without drawing.
        path.moveTo(x.floatValue(), y.floatValue());
    }

    // Scales the path uniformly by the screen density.
    public static final void scalePath(Path path) {
        Matrix matrix = new Matrix();
        // Multiplying by 1 leaves the density itself as the factor, stored as a float.
        float scale = 1 * TextDirections.density;
        // Scaling is about the origin and is applied to the path in place: with a density of 2.0,
        // a point at (10, 4) moves to (20, 8).
        matrix.setScale(scale, scale);
        path.transform(matrix);
    }

    public static final String userAgent(IdConfiguration configuration) {
        gb.m_2.e(configuration, "<this>");
        StringBuilder stringBuilder = new StringBuilder();
        // Before the final call the builder holds scid/, the version string, then (Android, the
        // release, the app id and a trailing separator, each part followed by a semicolon and a
        // space.
        stringBuilder.append("scid");
        stringBuilder.append('/');
        stringBuilder.append(SupercellId.INSTANCE.getVersionString());
        stringBuilder.append(" (Android ");
        stringBuilder.append(Build.VERSION.RELEASE);
        stringBuilder.append(';');
        stringBuilder.append(' ');
        stringBuilder.append(configuration.getApp().getId());
        stringBuilder.append(';');
        stringBuilder.append(' ');
        // The device model and the closing parenthesis go to the helper, and its string is
        // returned.
        return StringBuilderStringAppender.appendAndBuild(stringBuilder, Build.MODEL, ')');
    }
}
