/*
 * Adapts Glide bitmap loading to ImageLoader.Loader: loadInto wraps the caller's ImageTarget in a
 * CustomTarget and starts a load, and cancelTarget clears it. The wrappers stay in targetMap from
 * load start until the bitmap arrives or Glide clears it. With a null context, neither method does
 * any Glide work.
 */
package com.taltelin.mobile.circular.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenrolor.sfml.helpers.ImageLoader
import com.taltelin.design.GlideApp
import com.taltelin.mobile.R
import java.util.HashMap

class WeeklyAdFlyerLoader(val context: Context?) : ImageLoader.Loader {
    /**
     * Lets cancelTarget find the Glide target for an ImageTarget; loading again into the same
     * ImageTarget replaces the entry.
     */
    private val targetMap = HashMap<ImageLoader.ImageTarget, CustomTarget<Bitmap>>()

    override fun loadInto(imageUrl: String?, target: ImageLoader.ImageTarget?) {
        val customTarget = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                target?.let {
                    it.onBitmapLoaded(resource)
                    targetMap.remove(it)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                target?.let { targetMap.remove(target) }
            }
        }

        target?.let { targetMap[it] = customTarget }
        context?.run {
            GlideApp.with(this)
                .asBitmap()
                .load(imageUrl)
                .skipMemoryCache(true)
                .downsample(DownsampleStrategy.AT_MOST)
                .placeholder(R.drawable.image_loading_placeholder)
                .error(R.drawable.image_unavailable)
                .into(customTarget)
        }
    }

    override fun cancelTarget(target: ImageLoader.ImageTarget?) {
        context?.run {
            val customTarget = target?.let { targetMap[it] }
            GlideApp.with(this.applicationContext).clear(customTarget)
        }
    }
}
