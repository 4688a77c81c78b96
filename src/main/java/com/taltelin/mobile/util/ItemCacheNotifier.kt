package com.taltelin.mobile.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells its observers when the cache of the cart's product data has been refreshed, or failed to be.
 */
@Singleton
class ItemCacheNotifier @Inject constructor() {
    private val itemCacheLD = MutableLiveData<ItemCacheUpdateStatus>()
    val itemCacheLiveData: LiveData<ItemCacheUpdateStatus> = itemCacheLD

    fun itemCacheRefreshed(status: ItemCacheUpdateStatus) = itemCacheLD.postValue(status)

    enum class ItemCacheUpdateStatus { Success, Failure }
}
