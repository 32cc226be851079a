package cache;

/**
 * The support SDK's file cache, as the webchat components hold it.
 */
public interface DiskCache {
}
