/*
 * Lets Glide take a Firebase StorageReference as its model. Glide's registry calls Factory to
 * build the loader, and buildLoadData keys the request on the reference. It then hands Glide a
 * Fetcher, which downloads the whole object in one call and passes Glide the bytes as an
 * InputStream. Success and failure both reach Glide only through the DataCallback.
 */
package com.dramevex.allwishes3dGif.utils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Lets Glide load a Firebase Storage reference: its bytes are read on Glide's own thread.
 */
public final class StorageReferenceLoader implements ModelLoader<StorageReference, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width,
            int height, @NonNull Options options) {
        // Width, height and options do not enter the key, so every size requested for one
        // reference shares the same source cache entry.
        return new LoadData<>(new ObjectKey(reference), new Fetcher(reference));
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        // Accepts every reference; no path or bucket is filtered out.
        return true;
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;

        Fetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                @NonNull DataCallback<? super InputStream> callback) {
            try {
                // Tasks.await blocks until the download finishes; Tasks.await throws on the main
                // thread, so this must run off it. Long.MAX_VALUE lifts the size cap, so the whole
                // object is held in memory.
                callback.onDataReady(new ByteArrayInputStream(
                        Tasks.await(reference.getBytes(Long.MAX_VALUE))));
            } catch (Exception e) {
                // Any failure, whether a storage error or an interrupted wait, goes to Glide as a
                // load failure.
                callback.onLoadFailed(e);
            }
        }

        /**
         * Nothing to release: a ByteArrayInputStream holds no open resource.
         */
        @Override
        public void cleanup() {
        }

        /**
         * Has no effect; a download already awaited runs to completion.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came over the network, which its disk cache strategy
            // uses to decide whether to keep the source.
            return DataSource.REMOTE;
        }
    }

    public static final class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            // The loader has no state, so a fresh one per build is enough.
            return new StorageReferenceLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
