// Stand-in for Firebase Remote Config: no config server here; fetches key/value pairs from a local JSON file
// named by the system property "remoteconfig.file" (read at fetch time).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings settings;
    private volatile JSONObject values;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Sets the settings. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Stored only; the fetches in this stub ignore both settings.
        this.settings = settings;
    }

    /**
     * Fetches and activates: reads the JSON object file named by "remoteconfig.file". The task
     * succeeds with true once the values are in use; with no property, or a missing, unreadable or
     * malformed file, it fails as an unreachable server's fetch would and the old values stay.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("remoteconfig.file");
        if (path == null) {
            return Tasks.forException(
                    new IOException("No config server: system property remoteconfig.file is not set"));
        }
        try {
            values = new JSONObject(read(path));
            // Always true here; Remote Config answers false if the fetched values were already
            // active.
            return Tasks.forResult(Boolean.TRUE);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** The fetched value as text (a nested JSON value as its JSON text); "" if absent or not fetched. */
    public String getString(String key) {
        JSONObject current = values;
        return current == null ? "" : current.optString(key, "");
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
