package games;

import com.google.android.gms.common.data.DataHolder;

public class SafeDataRef extends databuffer.BufferRow{
    public SafeDataRef(DataHolder dataHolder, int i) {
        super(dataHolder, i);
    }

    public final String getStringIfPresent(String column){
        // An absent column and a null value both give null, so callers cannot tell them apart.
        if (!hasColumn(column) || isNull(column)) {
            return null;
        }
        return getString(column);
    }
}
