package com.estimote.sdk.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Asynchronous building of resources.
 * When concurrent calls are made for the same key,
 * only one build will be performed and all callers will be notified.
 * <p/>
 * Old entries are evicted periodically.
 */
public class ResourceCache<K, V> {

    /**
     * Loaded values by key. An entry appears here only after a successful load, and eviction
     * removes it.
     */
    private ConcurrentHashMap<K, Entry<K, V>> entries = new ConcurrentHashMap<K, Entry<K, V>>();
    /**
     * Holds at most one in-flight load per key. The load callback removes it only after every
     * waiter has been notified.
     */
    private ConcurrentHashMap<K, PendingRequests<V>> pendingLoads = new ConcurrentHashMap<K, PendingRequests<V>>();
    /**
     * Eviction runs from getAsync at most once per this interval (30 s). There is no timer.
     */
    private long cleanupInterval = TimeUnit.SECONDS.toMillis(30);
    /**
     * Worked example: an entry is evicted 10 min after creation even if it is read constantly.
     * With 3 min idle, one last read at 1 min evicts it after 4 min.
     */
    private long maxAge = TimeUnit.MINUTES.toMillis(10);
    private long maxIdle = TimeUnit.MINUTES.toMillis(3);

    public interface ResourceLoader<K, V> {
        void load(K key, LoadCallback<V> callback);
    }

    private ResourceLoader<K, V> loader;

    /**
     * @param loader the loader creating the resources
     */
    public ResourceCache(ResourceLoader<K, V> loader) {
        this.loader = loader;
    }

    /**
     * Evicts expired resource instances.
     */
    public void evictExpired() {
        // Keys are collected first and removed in one call afterwards.
        Set<K> expiredKeys = new HashSet<K>();
        long timestamp = System.currentTimeMillis();
        for (Entry<K, V> entry : entries.values()) {
            Long lastAccess = entry.lastAccess;
            // lastAccess stays null until the first cache hit, so an entry never read is evicted
            // only by age.
            Long nullableIdleFor = lastAccess != null ? (timestamp - lastAccess) : null;
            long age = timestamp - entry.createdAt;
            boolean tooIdle = (nullableIdleFor != null && nullableIdleFor > maxIdle);
            boolean tooOld = age > maxAge;
            if (tooIdle || tooOld) {
                expiredKeys.add(entry.key);
            }
        }
        entries.keySet().removeAll(expiredKeys);
    }

    private Long lastCleanupTime;

    /**
     * Returns a resource for the given key.
     * If there is no resource for that key, it will be created for that key.
     * If there is already one pending, you will receive a callback triggered when it is ready.
     *
     * @param key      the key of the resource.
     * @param callback a callback to receive the resource.
     */
    public void getAsync(final K key, final LoadCallback<V> callback) {
        Entry<K, V> entry = entries.get(key);
        final long now = System.currentTimeMillis();
        // The first call always evicts because lastCleanupTime starts null.
        if (lastCleanupTime == null || now - lastCleanupTime > cleanupInterval) {
            evictExpired();
            lastCleanupTime = now;
        }
        if (entry != null) {
            // On a hit the callback runs synchronously on the caller's thread, before lastAccess
            // is updated.
            callback.onSuccess(entry.value);
            entry.lastAccess = System.currentTimeMillis();
        } else {
            final PendingRequests<V> pending = pendingLoads.get(key);
            if (pending == null) {
                /* Keep track of all pending requests for this loader */
                final PendingRequests<V> newPending = new PendingRequests<V>(Collections.<LoadCallback<V>>synchronizedList(new ArrayList<LoadCallback<V>>()));
                newPending.waiters.add(callback);
                LoadCallback<V> loadCallback = new LoadCallback<V>() {
                    @Override
                    public void onSuccess(V loaded) {
                        Entry<K, V> newEntry = new Entry<K, V>();
                        newEntry.key = key;
                        newEntry.value = loaded;
                        newEntry.createdAt = System.currentTimeMillis();
                        // The entry is stored before waiters are notified, so a getAsync made
                        // during notification hits the cache instead of starting another load.
                        entries.put(key, newEntry);
                        newPending.lock.writeLock().lock();
                        try {
                            // Iteration holds the same write lock that later additions take.
                            for (LoadCallback<V> waiter : newPending.waiters) {
                                waiter.onSuccess(loaded);
                            }
                            // The pending record is removed only after all waiters have run, so
                            // the next miss starts a fresh load.
                            pendingLoads.remove(key);
                        } finally {
                            newPending.lock.writeLock().unlock();
                        }
                    }

                    @Override
                    public void onFailure() {
                        newPending.lock.writeLock().lock();
                        try {
                            for (LoadCallback<V> waiter : newPending.waiters) {
                                waiter.onFailure();
                            }
                            pendingLoads.remove(key);
                        } finally {
                            newPending.lock.writeLock().unlock();
                        }
                    }
                };
                // Registration comes before load() so a loader that calls back synchronously still
                // finds and removes this record. In the reverse order the record would stay
                // behind.
                pendingLoads.put(key, newPending);
                loader.load(key, loadCallback);
            } else {
                /* loading is already in progress */
                boolean added;
                pending.lock.writeLock().lock();
                try {
                    // Takes the lock held by the notification loop, so this add never overlaps
                    // that iteration. A record no longer registered has already notified its
                    // waiters, so the request is made again instead.
                    added = pendingLoads.get(key) == pending;
                    if (added) {
                        pending.waiters.add(callback);
                    }
                } finally {
                    pending.lock.writeLock().unlock();
                }
                if (!added) {
                    getAsync(key, callback);
                }
            }
        }
    }

    /**
     * Receives notification of the loading.
     */
    public interface LoadCallback<V> {

        /**
         * Invoked when the value is ready.
         *
         * @param value the loaded value.
         */
        void onSuccess(V value);

        /**
         * Invoked when loading failed. The value will not be cached, so that the value can be loaded again to retry.
         */
        void onFailure();
    }

    /**
     * Callbacks waiting on one in-flight load, with the lock guarding them.
     */
    private static class PendingRequests<V> {

        public final List<LoadCallback<V>> waiters;
        public final ReadWriteLock lock;

        public PendingRequests(List<LoadCallback<V>> waiters) {
            this.waiters = waiters;
            lock = new ReentrantReadWriteLock();
        }

        /**
         * Equality depends only on the waiters list contents.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PendingRequests<?> that = (PendingRequests<?>) o;
            return !(waiters != null ? !waiters.equals(that.waiters) : that.waiters != null);
        }

        @Override
        public int hashCode() {
            return waiters != null ? waiters.hashCode() : 0;
        }
    }

    /**
     * createdAt is set once on load. lastAccess stays null until the first hit.
     */
    private static class Entry<K, V> {
        K key;
        V value;
        Long lastAccess;
        long createdAt;

    }
}
