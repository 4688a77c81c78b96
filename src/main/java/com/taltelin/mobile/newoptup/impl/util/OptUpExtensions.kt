/*
 * Guarantees a list under the key, creating it empty; appends only non-null items.
 */
package com.taltelin.mobile.newoptup.impl.util

internal fun <K, T> HashMap<K, MutableList<T>>.addOrCreate(
    key: K,
    item: T?
) {
    if (this[key] == null) {
        this[key] = mutableListOf()
    }
    if (item != null) {
        this[key]?.add(item)
    }
}
