/*
 * Two-level map from target object, then property name, to float arrays; getFloatValue returns the
 * first stored float, or NaN if the target, property or array is missing or the array is empty.
 */
package curve;

import java.util.HashMap;

public final class KeyframeValueCache {
    public final HashMap<Object, HashMap<String, float[]>> values = new HashMap<>();

    public final float getFloatValue(String property, Object target) {
        if (!this.values.containsKey(target)) {
            return Float.NaN;
        }
        HashMap<String, float[]> hashMap = this.values.get(target);
        if (hashMap != null && hashMap.containsKey(property)) {
            float[] values = hashMap.get(property);
            if (values == null) {
                return Float.NaN;
            }
            if (values.length > 0) {
                return values[0];
            }
        }
        return Float.NaN;
    }
}
