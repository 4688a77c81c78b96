package com.taltelin.mobile.shoppinglist.impl.utility

import android.text.StaticLayout
import android.util.LruCache

/**
 * The text layouts that the printed list has measured, by the key of all that shapes each one, so
 * a page drawn again reuses them.
 */
internal object StaticLayoutCache {
    private const val MAX_SIZE = 50
    private val cache = LruCache<String, StaticLayout>(MAX_SIZE)

    operator fun set(key: String, layout: StaticLayout) {
        cache.put(key, layout)
    }

    operator fun get(key: String): StaticLayout? = cache.get(key)
}
