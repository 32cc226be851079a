/*
 * getValue returns the map in field a itself, so changes made through either one are shared.
 */
package io.sentry;

import java.util.HashMap;

public final class a1_2 implements y0_2 {
    public final HashMap<String, Object> a = new HashMap<>();

    public a1_2() {
    }

    @Override
    public final Object getValue() {
        return this.a;
    }
}
