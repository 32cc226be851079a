/*
 * Holds entries for one primitive class, grouped by key identifier, plus a primary entry.
 */
package crypto.keyset;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PrimitiveSet<P> {

    public final Class<P> primitiveClass;
    /**
     * Maps identifier bytes, decoded as UTF-8 strings, to lists of entries.
     */
    public final ConcurrentHashMap keyedPrimitives;
    public PrimitiveEntry<P> primary;
    public static final Charset UTF8;

    public PrimitiveSet(Class<P> clazz) {
        keyedPrimitives = new ConcurrentHashMap();
        primitiveClass = clazz;
    }
    
    public final List<PrimitiveEntry<P>> getPrimitives(byte[] identifier) {
        List list = (List) keyedPrimitives.get(new String(identifier, UTF8));
        // An unknown identifier gives an empty immutable list, never null.
        return list == null ? Collections.emptyList() : list;
    }
    
    static
    {
        UTF8 = Charset.forName("UTF-8");
    }
}
