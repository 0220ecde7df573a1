package app.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import collection.LookupMap;
import data.DataFetcher;
import keys.ClassTripleKey;
import load.DataSource;
import load.Key;
import load.Transformation;
import model.LoaderRegistry;
import model.ModelLoader;

/**
 * Walks every (source key, resource class) pair and looks up a transformed resource in the disk
 * cache. For each cached file, it tries file loaders until one starts fetching. The indices
 * persist across calls, so each startNextLoad resumes where the previous one stopped.
 */
public class DiskCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public File cacheFile;
    public final DecodeHelper<?> helper;
    public int listIndex;
    public List<ModelLoader<File, ?>> loaders;
    public final DataFetcherGenerator.GeneratorCallback callback;

    public CacheRequestKey cacheKey;
    public volatile ModelLoader.LoadData<?> loadData;

    public Key sourceKey;

    public int loaderPos;
    /**
     * Starts at -1 so that the first increment selects class 0.
     */
    public int loaderIndex = -1;

    public DiskCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.GeneratorCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNextLoad() {
        List<Key> sourceIds = helper.getCacheKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }

        List<Class<?>> resourceClasses = insertCachedResources();
        // Having no load path is not an error when the transcode target is File itself; it just
        // means there is nothing to load.
        if (resourceClasses.isEmpty()) {
            if (File.class.equals(helper.transcodeClass)) {
                return false;
            }

            throw new IllegalStateException("Failed to find any load path from "
                    + helper.model.getClass() + " to "
                    + helper.transcodeClass);
        }

        while (true) {
            // Try the remaining loaders of the current cache file until one starts loading.
            if (loaders != null && (loaderPos < loaders.size())) {
                boolean started = false;
                // Cleared first, so that cancel() never reaches the fetcher of a loader that was
                // passed over.
                loadData = null;

                while (!started && (loaderPos < loaders.size())) {
                    ModelLoader<File, ?> resourceLoader = loaders.get(loaderPos++);
                    loadData =
                            resourceLoader.buildLoadData(cacheFile, helper.width, helper.height, helper.options);

                    if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                        loadData.fetcher.loadData(helper.priority, this);
                        started = true;
                    }
                }
                // Returns whether a fetch started. Once this file's loaders are used up, the next
                // call moves on to the next pair.
                return started;
            }

            // Advance through every resource class for each source key.
            loaderIndex++;
            // With 2 source keys and 3 classes, pairs are visited as (0,0), (0,1), (0,2), (1,0),
            // and so on. The call returns false after (1,2).
            if (loaderIndex >= resourceClasses.size()) {
                listIndex++;
                if (listIndex >= sourceIds.size()) {
                    return false;
                }

                loaderIndex = 0;
            }

            Key sourceId = sourceIds.get(listIndex);
            Class<?> resourceClass = resourceClasses.get(loaderIndex);
            Transformation<?> transformation = helper.getTransformation(resourceClass);
            cacheKey =
                    new CacheRequestKey(
                            helper.glideContext.a,
                            sourceId,
                            helper.signature,
                            helper.width,
                            helper.height,
                            transformation,
                            resourceClass,
                            helper.options);
            cacheFile = helper.getDiskCache().get(cacheKey);
            // On a miss the loop continues to the next pair. On a hit, resetting loaderPos makes
            // the top of the loop try this file's loaders.
            if (cacheFile != null) {
                sourceKey = sourceId;
                loaders = helper.glideContext.b.f(cacheFile);
                loaderPos = 0;
            }
        }
    }

    private List<Class<?>> insertCachedResources() {
        com.bumptech.glide.f_2 glide = helper.glideContext.b;
        Class<?> dataClass = helper.model.getClass();

        Class<?> resourceClass = helper.resourceClass;
        Class<?> transformationClass = helper.transcodeClass;

        // Reuse a pooled lookup key when one is available.
        MessengerIpcClient resourceClassCache = glide.h;
        // getAndSet(null) takes the pooled key exclusively, so concurrent callers never mutate the
        // same instance. The key is put back after the lookup.
        ClassTripleKey lookupKey = (ClassTripleKey) ((AtomicReference) resourceClassCache.first).getAndSet(null);
        if (lookupKey == null) {
            lookupKey = new ClassTripleKey(dataClass, resourceClass, transformationClass);
        } else {
            lookupKey.first = dataClass;
            lookupKey.second = resourceClass;
            lookupKey.third = transformationClass;
        }

        List<Class<?>> loadPaths;
        synchronized ((LookupMap) resourceClassCache.second) {
            loadPaths = (List<Class<?>>) ((LookupMap) resourceClassCache.second).getOrDefault(lookupKey, null);
        }
        ((AtomicReference) resourceClassCache.first).set(lookupKey);

        // On a miss, collects each resource class that has at least one transcode path, without
        // duplicates. A fresh key is stored with the list because the pooled key is reused and
        // mutated.
        if (loadPaths == null) {
            loadPaths = new ArrayList<>();
            LoaderRegistry loaderRegistry = glide.a;
            List<Class<?>> decodeResultClasses;
            synchronized (loaderRegistry) {
                decodeResultClasses = loaderRegistry.factory.getDataClasses(dataClass);
            }
            for (Class<?> decodeResultClass : decodeResultClasses) {
                List<Class<?>> resourceClasses = glide.c.getResourceClasses(decodeResultClass, resourceClass);
                for (Class<?> resourceClass1 : resourceClasses) {
                    List<Class<?>> transicodeClasses = glide.f.getTranscodeClasses(resourceClass1, transformationClass);
                    if (!transicodeClasses.isEmpty() && !loadPaths.contains(resourceClass1)) {
                        loadPaths.add(resourceClass1);
                    }
                }
            }
            MessengerIpcClient cacheToFill = glide.h;
            List<Class<?>> unmodifiablePaths = Collections.unmodifiableList(loadPaths);
            synchronized ((LookupMap) cacheToFill.second) {
                ((LookupMap) cacheToFill.second).put(new ClassTripleKey(dataClass, resourceClass, transformationClass), unmodifiablePaths);
            }
        }

        return loadPaths;
    }

    @Override
    public void cancel() {
        // Read once because loadData is volatile and may be replaced between the null check and
        // the call.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    @Override
    public void onFailure(Exception e) {
        callback.onDataFetcherFailed(cacheKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
