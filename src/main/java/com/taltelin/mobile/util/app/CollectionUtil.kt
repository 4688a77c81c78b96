package com.taltelin.mobile.util.app

/** Collection checks that treat a missing collection as an empty one. */
object CollectionUtil {

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
