package com.fenrolor.sfml.helpers

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View

/**
 * ImageViewTarget container class
 * Reference to the View is requiured
 * @param view
 * Customize background image for views
 * Assign loaded bitmap to view background
 */
class BackgroundStyleImageTarget(private val view: View) :
    ImageLoader.ImageTarget {
    /**
     * On failure the view falls back to a plain white background.
     */
    override fun onBitmapFailed() {
        view.setBackgroundColor(Color.WHITE)
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // The loaded bitmap replaces any existing background.
        view.background = BitmapDrawable(null, bitmap)
    }
}
