package sdk;

import appinfo.AppNameSource;

/**
 * Gives the app name that support notifications show as their title.
 */
public interface AppNameProvider extends AppNameSource {
    String getAppName();
}
