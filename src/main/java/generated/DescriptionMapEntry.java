package generated;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Default entry of IdShopProduct's description map (string to string), as its message info names it.
 */
public final class DescriptionMapEntry {
    public static final MapEntryLite<String, String> DEFAULT_ENTRY =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

    private DescriptionMapEntry() {
    }
}
