/*
 * Reads fields from SafeParcelable-style parcels as thin static wrappers over SafeParcelReader,
 * with several aliases for one call so that each creator's chosen name resolves. A creator first
 * calls one of the header readers to get the end position, then reads or skips each field by its
 * header, and finally passes that end to one of the end checks. No member holds state; the
 * position lives in the Parcel itself, so calls must follow the parcel's field order.
 */
package app.parcel.reader;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads SafeParcelable fields under the names the parcel creators call, with the field header
 * first and the parcel second. Every member hands over to {@link SafeParcelReader}.
 */
public class ParcelReader {
    /**
     * Protected rather than private, so subclasses can exist, though every member is static.
     */
    protected ParcelReader() {
    }

    /** Reads the object header and returns the position where this object's data ends. */
    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Same call as readHeader; the returned end must be kept for the final end check.
     */
    public static int readObjectEnd(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Another name for the same header read.
     */
    public static int beginReading(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Another name for the same header read.
     */
    public static int validateHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** Fails unless the parcel stands exactly at {@code end}. */
    public static void ensureAtEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Same as ensureAtEnd; SafeParcelReader takes the parcel first, so the arguments are swapped
     * here.
     */
    public static void checkEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Another name for the same end check.
     */
    public static void finishReading(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Another name for the same end check.
     */
    public static void ensureEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Moves the parcel past a field whose id the creator does not know, using the size in its
     * header, so the next header read lines up.
     */
    public static void skipField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Same call as skipField.
     */
    public static void skipUnknownField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Returns the payload size encoded in the field header.
     */
    public static int readSize(int header, Parcel parcel) {
        return SafeParcelReader.readSize(parcel, header);
    }

    /** Fails unless a field's size is the {@code expected} one. */
    public static void checkSize(Parcel parcel, int size, int expected) {
        // For example, expected 4 and size 8 throws a ParseException with "Expected size 4 got 8"
        // for this parcel; this method alone takes the parcel first.
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size, parcel);
        }
    }

    public static String readString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String createString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    /**
     * Primitive result, unlike the boxed readers below.
     */
    public static boolean readBoolean(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int readInt(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    /**
     * Returns a boxed Integer, unlike readInt; same call as readIntegerObject.
     */
    public static Integer readInteger(int header, Parcel parcel) {
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    /**
     * Primitive long; readLongObject returns the boxed form.
     */
    public static long readLong(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return SafeParcelReader.readLongObject(parcel, header);
    }

    public static float readFloat(int header, Parcel parcel) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    /** A field written as null reads back as null. */
    public static Double readDouble(int header, Parcel parcel) {
        // Same call as readDoubleObject.
        return SafeParcelReader.readDoubleObject(parcel, header);
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return SafeParcelReader.readDoubleObject(parcel, header);
    }

    /**
     * Same call as createByteArray.
     */
    public static byte[] readByteArray(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static byte[] createByteArray(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static boolean[] readBooleanArray(int header, Parcel parcel) {
        return SafeParcelReader.createBooleanArray(parcel, header);
    }

    /**
     * Same call as createStringArray.
     */
    public static String[] readStringArray(int header, Parcel parcel) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static String[] createStringArray(int header, Parcel parcel) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    /**
     * Despite its name, reads a list of strings only, the same call as readStringList and
     * createStringList.
     */
    public static ArrayList<String> readList(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static ArrayList<String> readStringList(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static ArrayList<String> createStringList(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    /**
     * Returns a Bundle built from the field's payload.
     */
    public static Bundle readBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    /**
     * Returns the binder stored in the field.
     */
    public static IBinder readBinder(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    /**
     * Takes the parcel first; the creator builds the nested object from the field's payload.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /**
     * Each element is built by the creator; same call as createTypedList.
     */
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /**
     * A third name for createTypedList, also returning an ArrayList of the creator's type.
     */
    public static <T> ArrayList<T> readParcelableList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
}
