package com.google.firebase.storage;

import java.util.List;

/**
 * Stand-in (see FirebaseStorage): the folders and files directly under a listed reference.
 */
public final class ListResult {
    private final List<StorageReference> prefixes;
    private final List<StorageReference> items;

    ListResult(List<StorageReference> prefixes, List<StorageReference> items) {
        this.prefixes = prefixes;
        this.items = items;
    }

    public List<StorageReference> getPrefixes() {
        return prefixes;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
