package items;

/**
 * A frozen BufferItem. It keeps none of the row's columns.
 */
public final class FrozenBufferSnapshot implements BufferItem {
    @Override
    public final BufferItem freeze() {
        return this;
    }

    @Override
    public final boolean isDataValid() {
        return true;
    }
}
