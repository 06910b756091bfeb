/*
 * Caches values per class and key, holding each value only through a weak reference so the garbage
 * collector can reclaim it. The outer map goes from a Class to a KeyBucket, which maps keys to
 * KeyReference objects and owns the queue those references are registered with. put and get lock
 * the outer map, then drain the bucket's queue to drop entries whose values were collected, before
 * writing or reading. remove and clear take the same lock but do not drain.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import storage.WeakCache;

public final class WeakReferenceCache implements WeakCache {
    /**
     * Maps Class to KeyBucket; every method synchronizes on this map, so it is the one lock for
     * all buckets.
     */
    public final HashMap map = new HashMap();

    @Override
    public final <T> void put(final Class<T> key, final Object o, final T t) {
        synchronized (this.map) {
            KeyBucket keyBucket;
            if ((keyBucket = (KeyBucket)this.map.get((Object)(Class)key)) == null) {
                keyBucket = new KeyBucket();
                this.map.put((Object)(Class)key, (Object)keyBucket);
            }
            // drop entries whose values have been garbage-collected
            while (true) {
                final Reference poll = keyBucket.queue.poll();
                if (poll == null) {
                    break;
                }
                // A queued reference whose value is still reachable is skipped, not removed.
                if (poll.get() != null) {
                    continue;
                }
                // The two-argument remove deletes the entry only if the key still maps to this
                // exact reference, so a newer value stored under the same key survives.
                keyBucket.remove(((KeyReference)poll).key, poll);
            }
            // Replaces any earlier reference for o; the key is held strongly by the bucket and the
            // KeyReference, and only t is weak.
            keyBucket.put(o, new KeyReference(o, t, keyBucket.queue));
        }
    }

    @Override
    public final <T> T get(final Class<T> clazz, final Object o) {
        synchronized (this.map) {
            final KeyBucket keyBucket = (KeyBucket)this.map.get((Object)(Class)clazz);
            if (keyBucket == null) {
                return null;
            }
            // drop entries whose values have been garbage-collected
            while (true) {
                final Reference poll = keyBucket.queue.poll();
                if (poll == null) {
                    break;
                }
                if (poll.get() != null) {
                    continue;
                }
                keyBucket.remove(((KeyReference)poll).key, poll);
            }
            final Reference reference = (Reference)keyBucket.get(o);
            // Yields null both when the key is absent and when its value has been collected.
            return clazz.cast(reference != null ? reference.get() : null);
        }
    }

    @Override
    public final void clear() {
        synchronized (this.map) {
            this.map.clear();
        }
    }

    @Override
    public final void remove(final Class<?> obj, final Object key) {
        synchronized (this.map) {
            final KeyBucket keyBucket = (KeyBucket)this.map.get((Object)(Class)obj);
            if (keyBucket != null) {
                // No draining here; if this entry's reference is queued later, the two-argument
                // remove in a drain no longer matches and does nothing.
                keyBucket.remove(key);
            }
        }
    }

    /**
     * Per-class map of key to weak value, plus the queue that receives its cleared references.
     */
    public static final class KeyBucket<T> extends HashMap<Object, Reference<T>> {
        public final ReferenceQueue<T> queue;

        public KeyBucket() {
            super();
            this.queue = new ReferenceQueue();
        }
    }

    /**
     * Carries its key so a reference polled from the queue can locate and remove its own entry.
     */
    public static final class KeyReference<S> extends WeakReference<S> {
        public final Object key;

        public KeyReference(final Object key, final S t, final ReferenceQueue<S> referenceQueue) {
            super(t, (ReferenceQueue)referenceQueue);
            this.key = key;
        }
    }
}
