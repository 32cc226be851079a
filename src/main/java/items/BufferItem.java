package items;

import com.google.android.gms.common.data.Freezable;

/**
 * An item read from an ItemBuffer; freezing it gives a copy that outlives the buffer.
 */
public interface BufferItem extends Freezable<BufferItem> {
}
