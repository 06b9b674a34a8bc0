// Stand-in for Cloud Firestore's CollectionReference: get() reads the collection from the file named by
// "firestore.file", a JSON object mapping collection names to arrays of document objects.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class CollectionReference {
    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    /**
     * Succeeds with the collection's documents in file order (none if the file lacks the
     * collection); fails with no property or a missing, unreadable or malformed file.
     */
    public Task<QuerySnapshot> get() {
        // The task returned here is already complete, unlike Firestore's, which completes later.
        String path = System.getProperty("firestore.file");
        if (path == null) {
            return Tasks.forException(
                    new IOException("No database server: system property firestore.file is not set"));
        }
        try {
            JSONObject collections = new JSONObject(read(path));
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            if (collections.has(name)) {
                JSONArray array = collections.getJSONArray(name);
                for (int i = 0; i < array.length(); i++) {
                    documents.add(new QueryDocumentSnapshot(array.getJSONObject(i)));
                }
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
