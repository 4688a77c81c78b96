/*
 * Holds at most one Data value per runtime class. When a value is constructed or added with a
 * class already present, the last one wins. get returns null when a class is absent.
 */
package com.taltelin.amp

import androidx.annotation.VisibleForTesting
import kotlin.reflect.KClass

/**
 * A typed map of data keyed by the class of each implementation of [Data].
 */
class AmpData private constructor(@get:VisibleForTesting internal val data: MutableMap<KClass<out Data>, Data> = mutableMapOf()) {
    constructor(vararg data: Data) : this(
        data.associateBy { it::class }.toMutableMap()
    )

    /**
     * The lookup matches the exact class, so asking with a supertype or interface key finds
     * nothing.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Data> get(type: KClass<out T>): T? = data[type] as T?

    inline fun <reified T : Data> get(): T? = get(T::class)

    operator fun <T : Data> plusAssign(data: T) {
        this.data[data::class] = data
    }

    operator fun plusAssign(data: Iterable<Data>) {
        this.data += data.associateBy { it::class }
    }

    interface Data
}
