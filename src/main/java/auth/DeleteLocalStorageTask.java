/*
 * Removes the keys named in a JSON request from the JSON object stored in preferences under
 * "local_storage_data", then writes the reduced object back under the same key.
 */
package auth;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable for deleting local storage data
 */

public final class DeleteLocalStorageTask implements Runnable {
    public final WebchatComponents components;
    public final String data;

    public DeleteLocalStorageTask(WebchatComponents components, String data) {
        this.components = components;
        this.data = data;
    }

    public final void run() {
        String keysToDelete = this.data;
        if (!androidx.recyclerview.widget.x_2.k(keysToDelete)) {
            if (androidx.recyclerview.widget.x_2.t(keysToDelete)) {
                String stored = this.components.dataStore.prefs.getString("local_storage_data");
                if (!androidx.recyclerview.widget.x_2.k(stored)) {
                    try {
                        JSONObject request = new JSONObject(keysToDelete);
                        // The request must hold a "data" array of key names, e.g.
                        // {"data":["a","b"]} against stored {"a":1,"c":2} leaves {"c":2}.
                        JSONArray keys = request.getJSONArray("data");
                        JSONObject storedJson = new JSONObject(stored);

                        for(int i = 0; i < keys.length(); ++i) {
                            String key = keys.getString(i);
                            // Names absent from the stored object are skipped, so unknown or
                            // repeated keys change nothing.
                            if (storedJson.has(key)) {
                                storedJson.remove(key);
                            }
                        }

                        this.components.dataStore.prefs.putString("local_storage_data", storedJson.toString());
                    } catch (JSONException e) {
                        androidx.activity.i_2.b("ConfigMangr", "error in deleting local storage data", e);
                    }

                }
            }
        }
    }
}
