package app.util;

import android.os.RemoteException;

import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Base {@link zzz} implementation that wraps a 25-byte array and compares by its content.
 */
public abstract class ByteKey extends zzy {

  /** Precomputed hashcode of the wrapped byte array. */
  public final int hash;

  /**
   * The hash is taken once from the constructor argument. getBytes() must return equal content, or
   * equals and hashCode disagree.
   */
  public ByteKey(byte[] bytes) {
    com.google.android.gms.common.internal.Preconditions.checkArgument(bytes.length == 25);
    this.hash = Arrays.hashCode(bytes);
  }

  /** Gets the wrapped bytes. */
  public abstract byte[] getBytes();

  @Override
  public final boolean equals(Object object) {
    // Any zzz may compare equal, not just ByteKey. A differing hash rejects early, before the
    // bytes are unwrapped.
    if (object == null || !(object instanceof zzz)) {
      return false;
    }
    try {
      zzz that = (zzz) object;
      if (that.zze() != hash) {
        return false;
      }
      IObjectWrapper thatWrapped = that.zzd();
      if (thatWrapped == null) {
        return false;
      }
      // The other side must wrap a byte[] for this cast to hold.
      byte[] thatBytes = (byte[]) ObjectWrapper.unwrap(thatWrapped);
      return Arrays.equals(getBytes(), thatBytes);
    } catch (RemoteException e) {
      // A remote failure is treated as not equal.
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final int zze() {
    return hash;
  }

  @Override
  public final IObjectWrapper zzd() {
    return ObjectWrapper.wrap(getBytes());
  }

  /**
   * Each char below 256 maps to one byte. Every Java platform must provide ISO-8859-1, so the
   * catch is not expected to run.
   */
  public static byte[] getBytesLatin1(String s) {
    try {
      return s.getBytes("ISO-8859-1");
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
