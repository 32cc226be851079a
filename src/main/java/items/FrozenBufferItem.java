package items;

/**
 * A frozen BufferItemHolder. It keeps none of the row's columns.
 */
public final class FrozenBufferItem {
}
