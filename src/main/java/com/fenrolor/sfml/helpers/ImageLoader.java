package com.fenrolor.sfml.helpers;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.fenrolor.injectablehelper.InjectableHelper;

/**
 * Loads the storefront's pictures through the loader that the app sets. Until one is set, every
 * load fails.
 */
public class ImageLoader extends InjectableHelper {
    /** Receives one loaded picture. */
    public interface ImageTarget {
        void onBitmapLoaded(Bitmap bitmap);

        void onBitmapFailed();
    }

    /** Fetches pictures for the loader; the app supplies one, e.g. over its image library. */
    public interface Loader {
        void loadInto(@Nullable String imageUrl, @Nullable ImageTarget target);

        void cancelTarget(@Nullable ImageTarget target);
    }

    @Nullable
    private Loader loader;

    public void setImageLoader(@Nullable Loader loader) {
        this.loader = loader;
    }

    public void loadInto(@Nullable String imageUrl, ImageTarget target) {
        if (loader == null) {
            target.onBitmapFailed();
        } else {
            loader.loadInto(imageUrl, target);
        }
    }

    public void cancelRequest(ImageTarget target) {
        if (loader != null) {
            loader.cancelTarget(target);
        }
    }
}
