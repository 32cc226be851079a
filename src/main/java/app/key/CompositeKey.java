/*
 * Immutable value key that combines two Point2 values and a PatternInfo so the triple can be
 * compared or used in hash-based collections. Equality and hashing use all three fields, and any
 * of them may be null.
 */
package app.key;

import barcode.finder.PatternInfo;
import barcode.finder.Point2;

import java.util.Objects;

final public class CompositeKey {
    public final Point2 first;
    public final Point2 second;
    public final PatternInfo third;

    public CompositeKey(Point2 first, Point2 second, PatternInfo third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CompositeKey)) return false;
        CompositeKey key = (CompositeKey) (other);
        return Objects.equals(this.first, key.first)
            && Objects.equals(this.second, key.second)
            && Objects.equals(this.third, key.third)
        ;
    }

    @Override
    public final int hashCode() {
        // XOR of the three hashes keeps equal keys at equal hashes. Keys that only swap first and
        // second also share a hash and are told apart by equals alone.
        return Objects.hashCode(this.first) ^ Objects.hashCode(this.second) ^ Objects.hashCode(this.third);
    }

    @Override
    public final String toString() {
        // Renders as "[ first , second : id ]", printing only the patternId of the third field, or
        // the text null when it is absent.
        return new StringBuilder()
            .append("[ ")
            .append(this.first)
            .append(" , ")
            .append(this.second)
            .append(" : ")
            .append(
                (this.third != null ?
                    (Object) (this.third.patternId) :
                    "null"
                )
            )
            .append(" ]")
            .toString()
        ;
    }
}
