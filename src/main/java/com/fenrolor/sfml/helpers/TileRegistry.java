/*
 * Shares bitmap tiles, keyed by string, among listeners and reuses tile objects. A tile sits in
 * the loading map while ImageLoader fetches it, moves to the visible map when its bitmap arrives,
 * and goes onto the recycled stack when its last listener is culled or its load fails. loadImage
 * either returns a ready bitmap or returns null and calls the listener back later, and cull
 * detaches a listener and recycles the tile once none remain. Listeners are held through weak
 * references, and the registry's public entry points other than logMemoryUsage are synchronized on
 * the registry.
 */
package com.fenrolor.sfml.helpers;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.injectablehelper.InjectableHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

public class TileRegistry extends InjectableHelper {
    private final static String TAG = "TileRegistry";

    public static final int TILE_DIMENSION = 256;

    private final Map<String, Tile> visibleTiles = new HashMap<>();
    private final Map<String, Tile> loadingTiles = new HashMap<>();
    /**
     * Recycled tiles have empty listener lists, because they are pushed only when unused or after
     * a failure clears them; their bitmap field is left as it was until they are reloaded.
     */
    private final Stack<Tile> recycledTiles = new Stack<>();

    /**
     * Checks both maps so the listener is dropped whether the tile has loaded or is still loading;
     * a key with no tile changes nothing.
     */
    public synchronized void cull(@NonNull String key, @NonNull OnBitmapLoadedListener onBitmapLoadedListener) {
        Tile tile = visibleTiles.get(key);
        if (tile != null) {
            tile.removeListener(onBitmapLoadedListener);
            recycleIfUnused(tile, visibleTiles);
        }

        tile = loadingTiles.get(key);
        if (tile != null) {
            tile.removeListener(onBitmapLoadedListener);
            recycleIfUnused(tile, loadingTiles);
        }

    }

    /**
     * A visible tile returns its bitmap at once and also registers the listener; a loading tile
     * only registers it and returns null; an unknown key takes a recycled tile or a new one,
     * registers the listener, starts a load and returns null until onBitmapLoaded calls back.
     */
    public synchronized Bitmap loadImage(String key, OnBitmapLoadedListener onBitmapLoadedListener) {
        Tile tile = visibleTiles.get(key);
        if (tile != null) {
            tile.addListener(onBitmapLoadedListener);
            return tile.bitmap;
        } else if (loadingTiles.get(key) != null) {
            loadingTiles.get(key).addListener(onBitmapLoadedListener);
            return null;
        } else {
            if (recycledTiles.empty()) {
                tile = null;
            } else {
                tile = recycledTiles.pop();
            }

            if (tile == null) {
                tile = new Tile(key);
            } else {
                tile.setKey(key);
            }
            tile.addListener(onBitmapLoadedListener);

            loadingTiles.put(key, tile);
            // The tile is put in loadingTiles before loadInto is called, so a callback that
            // arrives during the call finds it there to remove.
            HelperManager.getService(ImageLoader.class).loadInto(key, tile);
            return null;
        }
    }

    public void logMemoryUsage() {
        Log.i(TAG, "TileCache:");
        Log.i(TAG, "           recycled tiles: " + recycledTiles.size() + " holding onto ~" + recycledTiles.size() * 147456 + " bytes of reusable memory.");
        Log.i(TAG, "VisibleCache:");
        Log.i(TAG, "             active tiles: " + visibleTiles.size() + " holding onto ~" + visibleTiles.size() * 147456 + " bytes of memory.");
        Log.i(TAG, "LoadingCache:");
        Log.i(TAG, "             requested tiles: " + loadingTiles.size() + " holding onto ~" + loadingTiles.size() * 147456 + " bytes of memory.");
        Log.i(TAG, "TOTAL: " + (recycledTiles.size() + visibleTiles.size() + loadingTiles.size()) + " holding onto ~" + (recycledTiles.size() + visibleTiles.size() + loadingTiles.size()) * 147456 + " bytes of memory.");
    }

    @Override
    public synchronized void onTrimMemory(int level) {
        // Only recycled tiles are released, at every level; visible and loading tiles are
        // untouched.
        while (!recycledTiles.empty()) {
            recycledTiles.pop();
        }
    }

    private void recycleIfUnused(Tile tile, Map<String, Tile> fromList) {
        if (!tile.hasListeners()) {
            // The count is bumped and the request cancelled before the tile leaves its map, so a
            // stale load is cancelled before the tile can be handed out again.
            tile.cancelCount.incrementAndGet();
            HelperManager.getService(ImageLoader.class).cancelRequest(tile);
            fromList.remove(tile.key);
            recycledTiles.push(tile);
        }
    }

    private class Tile implements ImageLoader.ImageTarget {
        private String key;
        public Bitmap bitmap;
        public List<WeakReference<OnBitmapLoadedListener>> listeners;

        /**
         * Counts the cancellations made through recycleIfUnused; AtomicInteger lets other threads
         * read it.
         */
        public final AtomicInteger cancelCount = new AtomicInteger(0);


        public Tile(String key) {
            this.key = key;
            this.listeners = new ArrayList<>();
        }

        public void removeListener(OnBitmapLoadedListener onBitmapLoadedListener) {
            Iterator<WeakReference<OnBitmapLoadedListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                OnBitmapLoadedListener loadedListener = iterator.next().get();
                // Cleared weak references are pruned in the same pass.
                if (loadedListener == null || loadedListener.equals(onBitmapLoadedListener)) {
                    iterator.remove();
                }
            }
        }

        public void addListener(OnBitmapLoadedListener onBitmapLoadedListener) {
            // Cleared references are skipped and an equal listener returns early, so each listener
            // is registered at most once per tile.
            for (WeakReference<OnBitmapLoadedListener> listener : listeners) {
                OnBitmapLoadedListener loadedListener = listener.get();
                if (loadedListener == null) {
                    continue;
                }

                if (loadedListener.equals(onBitmapLoadedListener)) {
                    return;
                }
            }
            listeners.add(new WeakReference<>(onBitmapLoadedListener));
        }

        /**
         * Cleared weak references still count, so a tile whose listeners were all collected stays
         * in use until removeListener prunes them.
         */
        public boolean hasListeners() {
            return !listeners.isEmpty();
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            this.bitmap = bitmap;
            // The tile goes into visibleTiles before listeners are notified, so a listener that
            // calls loadImage from its callback gets the bitmap.
            visibleTiles.put(key, this);

            for (WeakReference<OnBitmapLoadedListener> l : listeners) {
                OnBitmapLoadedListener listener = l.get();
                if (listener == null) {
                    continue;
                }
                listener.onBitmapLoaded();
            }

            loadingTiles.remove(key);
        }

        @Override
        public void onBitmapFailed() {
            // Listeners are dropped without being notified, and the tile is recycled straight
            // away.
            loadingTiles.remove(key);
            listeners.clear();
            recycledTiles.push(this);
        }

        @Override
        public String toString() {
            String str = this.key + " -> ";
            for (WeakReference<OnBitmapLoadedListener> l : listeners) {
                str += l.get() + "\n";
            }

            return str;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * onBitmapLoaded carries no bitmap; a listener reaches it through loadImage, which returns it
     * once the tile is visible.
     */
    public interface OnBitmapLoadedListener {
        public void onBitmapLoaded();
        public void disconnectBitmapListener();
    }
}
