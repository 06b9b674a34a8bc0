// Stand-in for Cloud Firestore's QueryDocumentSnapshot: a document that came back from a query.
package com.google.firebase.firestore;

import org.json.JSONObject;

public final class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(JSONObject data) {
        super(data);
    }
}
