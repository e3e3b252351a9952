/*
 * Imitates a storage reference as a slash-joined path; listAll and getBytes fetch REST URLs built
 * on FirebaseStorage.baseUrl() through read() on a shared daemon pool.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in (see FirebaseStorage): a path in the bucket. listAll and getBytes run the REST call on
 * a background thread; their listeners run on the main thread, as with the real SDK.
 */
public class StorageReference {
    private static final Executor NETWORK = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "storage");
        thread.setDaemon(true);
        return thread;
    });

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    public Task<ListResult> listAll() {
        return Tasks.call(NETWORK, () -> {
            String prefix = path.isEmpty() ? "" : path + "/";
            // Makes one listing request with no page token, whereas the real listAll requests page
            // after page until all items are listed.
            JSONObject json = new JSONObject(new String(read(FirebaseStorage.baseUrl()
                    + "?prefix=" + URLEncoder.encode(prefix, "UTF-8") + "&delimiter=%2F"), "UTF-8"));
            List<StorageReference> prefixes = new ArrayList<>();
            JSONArray names = json.optJSONArray("prefixes");
            for (int i = 0; names != null && i < names.length(); i++) {
                prefixes.add(new StorageReference(names.getString(i).replaceAll("/+$", "")));
            }
            List<StorageReference> items = new ArrayList<>();
            JSONArray files = json.optJSONArray("items");
            for (int i = 0; files != null && i < files.length(); i++) {
                items.add(new StorageReference(files.getJSONObject(i).getString("name")));
            }
            return new ListResult(prefixes, items);
        });
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        return Tasks.call(NETWORK, () -> {
            byte[] bytes = read(FirebaseStorage.baseUrl() + "/"
                    + URLEncoder.encode(path, "UTF-8").replace("+", "%20") + "?alt=media");
            if (bytes.length > maxDownloadSizeBytes) {
                throw new IOException("Object is larger than " + maxDownloadSizeBytes + " bytes");
            }
            return bytes;
        });
    }

    private static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://app-bucket/" + path;
    }
}
