// Stand-in for Cloud Firestore's DocumentSnapshot: one document object from the local JSON file.
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {
    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    /** The field as text (a non-string value as its JSON text); null if absent or JSON null. */
    public String getString(String field) {
        Object value = data.opt(field);
        // Firestore throws on a non-string value; this stub returns its text.
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
