package app.parcel;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds nine-patch drawables from plain bitmaps (bitmaps without a compiled nine-patch chunk),
 * by writing the chunk for one stretchable column range and one stretchable row range.
 */
public final class NinePatchFactory {
    /** Chunk colour value meaning "this region has no single colour". */
    private static final int NO_COLOR = 0x00000001;

    private NinePatchFactory() {
    }

    /**
     * Stretches the two middle columns and the two middle rows, so the edges and corners keep
     * their size.
     */
    public static NinePatchDrawable create(Resources resources, Bitmap bitmap) {
        int left = bitmap.getWidth() / 2 - 1;
        int top = bitmap.getHeight() / 2 - 1;
        return create(resources, bitmap, left, top, left + 2, top + 2);
    }

    /**
     * Stretches columns left (inclusive) to right (exclusive) and rows top to bottom; right and
     * bottom are end positions, not insets.
     */
    public static NinePatchDrawable create(Resources resources, Bitmap bitmap, int left, int top, int right,
            int bottom) {
        ByteBuffer chunk = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1);   // wasDeserialized
        chunk.put((byte) 2);   // number of x divs
        chunk.put((byte) 2);   // number of y divs
        chunk.put((byte) 9);   // number of region colours (3 x 3)
        chunk.putInt(0);       // x divs offset (unused when serialized)
        chunk.putInt(0);       // y divs offset (unused when serialized)
        chunk.putInt(0);       // padding left
        chunk.putInt(0);       // padding right
        chunk.putInt(0);       // padding top
        chunk.putInt(0);       // padding bottom
        chunk.putInt(0);       // colours offset (unused when serialized)
        chunk.putInt(left);
        chunk.putInt(right);
        chunk.putInt(top);
        chunk.putInt(bottom);
        for (int i = 0; i < 9; i++) {
            chunk.putInt(NO_COLOR);
        }
        return new NinePatchDrawable(resources, bitmap, chunk.array(), new Rect(), null);
    }
}
