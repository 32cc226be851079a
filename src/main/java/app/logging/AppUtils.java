/*
 * Holds three small helpers: a byte clamp, a router that passes WebView console messages to
 * logging calls by level, and a reflective setter that applies an interpolated ConstraintAttribute
 * value to a view. applyPropertyValue builds the setter name from the attribute name and picks the
 * parameter type from the attribute type. It then converts the float array to that type and
 * invokes the setter. clamp255 keeps packed colour channels inside one byte.
 */
package app.logging;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.ConsoleMessage;

import androidx.activity.i_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.constraintlayout.motion.widget.Debug;
import androidx.constraintlayout.widget.ConstraintAttribute;

public final class AppUtils {

    /**
     * Clamps into 0..255; for example, 300 gives 255 and -4 gives 0.
     */
    public static int clamp255(int n) {
        return Math.max(Math.min(n, 255), 0);
    }

    public static void logConsoleMessage(ConsoleMessage.MessageLevel level, String p1, String p2) {
        if (level == null) {
            i_2.a(p1, p2, null);
            return;
        }

        switch (level) {
            case WARNING: {
                Logger logger = i_2.a;
                // WARNING entries are dropped when no logger is installed, and the cast requires
                // the installed Logger to be a FileLogger.
                if (logger == null) {
                    break;
                }
                ((FileLogger) logger).logWarning(p1, p2);
                break;
            }
            case ERROR:
                i_2.b(p1, p2, null);
                break;
            default:
                i_2.a(p1, p2, null);
        }
    }

    public static void applyPropertyValue(ConstraintAttribute pv, View view, float[] VALUE) {
        final int _val;

        Class t = view.getClass();
        String method = "set" + pv.getName();

        try {
            final Method setIt;
            // Cases are keyed on the enum ordinal, so they rely on the declaration order of the
            // attribute-type enum; an ordinal with no case does nothing.
            switch (pv.getType().ordinal()) {
                case 2: // color
                    setIt = t.getMethod(method, Integer.TYPE);
                    final double GAMMA = 0.45454545454545453;
                    // Colour channels are raised to the power 1/2.2: 0.5 becomes about 0.7297,
                    // which times 255 gives 186 after truncation. Alpha stays linear, so 0.5 gives
                    // 127. A negative channel yields NaN, which casts to 0.
                    int r = (int) ((float) Math.pow(VALUE[0], GAMMA) * 255.0f);
                    int g = (int) ((float) Math.pow(VALUE[1], GAMMA) * 255.0f);
                    int b = (int) ((float) Math.pow(VALUE[2], GAMMA) * 255.0f);
                    int a = (int) (VALUE[3] * 255.0f);

                    r = clamp255(r);
                    g = clamp255(g);
                    b = clamp255(b);
                    a = clamp255(a);

                    // Clamping first keeps each channel within one byte, so the shifts pack a
                    // proper ARGB int without bits spilling into the next channel.
                    setIt.invoke(view, (a << 24) | (r << 16) | (g << 8) | b);
                    break;
                case 6: // dimension
                    setIt = t.getMethod(method, Float.TYPE);
                    setIt.invoke(view, VALUE[0]);
                    break;
                case 0: // integer
                    setIt = t.getMethod(method, Integer.TYPE);
                    // The cast truncates toward zero, so 2.9 sets 2 and -1.7 sets -1.
                    _val = (int) VALUE[0];
                    setIt.invoke(view, _val);
                    break;
                case 1: // float
                    setIt = t.getMethod(method, Float.TYPE);
                    setIt.invoke(view, VALUE[0]);
                    break;
                case 3: // color drawable
                    setIt = t.getMethod(method, Drawable.class);
                    {
                        final double GAMMAmy = 0.45454545454545453;
                        int rmy = (int) ((float) Math.pow(VALUE[0], GAMMAmy) * 255.0f);
                        int gmy = (int) ((float) Math.pow(VALUE[1], GAMMAmy) * 255.0f);
                        int bmy = (int) ((float) Math.pow(VALUE[2], GAMMAmy) * 255.0f);
                        int amy = (int) (VALUE[3] * 255.0f);

                        rmy = clamp255(rmy);
                        gmy = clamp255(gmy);
                        bmy = clamp255(bmy);
                        amy = clamp255(amy);

                        ColorDrawable newColorDrawable = new ColorDrawable();
                        newColorDrawable.setColor((amy << 24) | (rmy << 16) | (gmy << 8) | bmy);
                        setIt.invoke(view, newColorDrawable);
                    }
                    break;
                case 5: // boolean
                    setIt = t.getMethod(method, Boolean.TYPE);
                    // Exactly 0.5 maps to false.
                    if (VALUE[0] > 0.5f) {
                        setIt.invoke(view, true);
                    } else {
                        setIt.invoke(view, false);
                    }
                    break;
                case 4: // string
                    // This RuntimeException is not among the caught types below, so it propagates
                    // to the caller.
                    throw new RuntimeException("unable to interpolate strings " + pv.getName());
            }
        } catch (NoSuchMethodException e) {
            Debug.getName(view);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Debug.getName(view);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // Reflection failures are printed and swallowed, leaving the view unchanged.
            e.printStackTrace();
        }
    }
}
