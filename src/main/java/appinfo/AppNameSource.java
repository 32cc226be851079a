package appinfo;

/**
 * Where support notifications get the app name for their title.
 */
public interface AppNameSource {
}
