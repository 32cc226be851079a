/*
 * Holds one value of type T, cast unchecked from Object in the constructor.
 */
package games;

public final class ResultHolder<T> {
    public final T value;

    public ResultHolder(Object value) {
        this.value = (T) value;
    }
}
