/*
 * A DataBufferRef over one DataHolder row. getStringIfPresent returns null when the column is
 * absent or null in that row, and otherwise returns its string.
 */
package games;

import com.google.android.gms.common.data.DataHolder;

public class SafeDataRef extends com.google.android.gms.common.data.DataBufferRef{
    public SafeDataRef(DataHolder dataHolder, int i) {
        super(dataHolder, i);
    }

    public final String getStringIfPresent(String column){
        if (!hasColumn(column) || hasNull(column)) {
            return null;
        }
        return getString(column);
    }
}
