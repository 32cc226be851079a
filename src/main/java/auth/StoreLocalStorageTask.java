/*
 * Writes a JSON object of entries to preferences under "local_storage_data". On one branch it
 * merges them key by key into the object already stored there; on the other it saves the incoming
 * text as the whole value.
 */
package auth;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.NotificationPrefs;

/**
 * Runnable for storing local storage data
 */

public final class StoreLocalStorageTask implements Runnable {
    public final WebchatComponents components;
    public final String data;

    public StoreLocalStorageTask(WebchatComponents components, String data) {
        this.components = components;
        this.data = data;
    }

    public final void run() {
        NotificationPrefs prefs = components.dataStore.prefs;
        String value = data;
        if (!androidx.recyclerview.widget.x_2.k(value)) {
            if (androidx.recyclerview.widget.x_2.t(value)) {
                try {
                    String localStorage = prefs.getString("local_storage_data");
                    JSONObject json;
                    if (androidx.recyclerview.widget.x_2.q(localStorage)) {
                        JSONObject newJson = new JSONObject(value);
                        json = new JSONObject(localStorage);
                        Iterator<String> keys = newJson.keys();

                        while(keys.hasNext()) {
                            String key = keys.next();
                            // Incoming keys overwrite stored ones, e.g. stored {"a":1,"b":2} plus
                            // incoming {"b":3,"c":4} gives {"a":1,"b":3,"c":4}.
                            json.put(key, newJson.get(key));
                        }

                        prefs.putString("local_storage_data", json.toString());
                    } else {
                        // This branch saves the incoming text without parsing it, replacing
                        // whatever was stored.
                        prefs.putString("local_storage_data", value);
                    }
                } catch (JSONException e) {
                    // A parse error in either object comes here before putString, so the stored
                    // data is left as it was.
                    androidx.activity.i_2.b("ConfigMangr", "error in storing local storage data", e);
                }

            }
        }
    }
}
