package app.util;

import java.lang.ref.WeakReference;

/**
 * This class computes its byte array lazily, and caches the result so that subsequent
 * calls on the same object will be fast. To protect against leaks, it uses weak references.
 */
public abstract class CachedByteKey extends ByteKey {
  /** cached and weakly referenced wrapped bytes. */
  public WeakReference cachedBytes = EMPTY_REF;

  /** Weak referenced 'zero' value. */
  public static final WeakReference EMPTY_REF = new WeakReference(null);

  public CachedByteKey(byte[] bytes) {
    super(bytes);
  }

  @Override
  public final byte[] getBytes() {
    // Synchronized so concurrent callers share one computed array while it is still referenced.
    synchronized (this) {
      byte[] bytes = (byte[]) cachedBytes.get();
      if (bytes == null) {
        // Runs again whenever the weak reference has been cleared, so it must return the same
        // content every time to match the fixed hash.
        bytes = computeBytes();
        cachedBytes = new WeakReference(bytes);
      }
      return bytes;
    }
  }

  /** Generates the bytes to wrap. */
  public abstract byte[] computeBytes();
}
