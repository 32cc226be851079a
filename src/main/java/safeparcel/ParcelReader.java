package safeparcel;

/**
 * The SafeParcelable field reader under the name this package's creators import.
 */
public final class ParcelReader extends app.parcel.reader.ParcelReader {
    private ParcelReader() {
    }
}
