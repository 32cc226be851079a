package prefs;

/**
 * The support SDK's settings store, as the webchat components hold it.
 */
public interface PreferenceStore {
}
