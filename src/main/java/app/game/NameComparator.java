/*
 * Orders NamedRow objects by getName using compareValues, which puts a null name before any
 * non-null one. Any other argument type fails the cast with ClassCastException.
 */
package app.game;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        NamedRow r1 = (NamedRow) a;
        NamedRow r2 = (NamedRow) b;
        return ComparisonsKt.compareValues(r1.getName(), r2.getName());
    }
}
