package com.taltelin.mobile

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

/**
 * Glide's network for tests of ads: each image is requested and never answers, as on a slow network. This machine
 * has none, and an ad whose image fails is dropped (as the app means), which can happen before a test looks.
 */
object ImagesOnTheirWay : ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
    fun imagesStayOnTheirWay(context: Context) {
        Glide.get(context).registry.prepend(GlideUrl::class.java, InputStream::class.java, this)
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = this
    override fun teardown() = Unit
    override fun handles(model: GlideUrl) = true
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<InputStream> {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) = Unit
            override fun cleanup() = Unit
            override fun cancel() = Unit
            override fun getDataClass() = InputStream::class.java
            override fun getDataSource() = DataSource.REMOTE
        })
}
