/*
 * Emits a Unit signal whenever content under a URI changes. It registers a content observer only
 * while this LiveData has active observers, and unregisters it once none remain.
 */
package com.taltelin.mobile.ui.viewmodel

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import androidx.lifecycle.LiveData

/**
 * ContentProviderLiveData will observe a contentProvider uri and update the LiveData's value if there's a change
 */
class ContentProviderLiveData(
    private val context: Context,
    private val uri: Uri,
    private val notifyForDescendants: Boolean
) : LiveData<Unit>() {

    private lateinit var contentObserver: ContentObserver

    override fun onActive() {
        // The no-argument Handler binds change callbacks to the looper of the thread calling
        // onActive, normally the main thread.
        contentObserver = object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean) {
                postValue(Unit)
            }
        }
        context.contentResolver.registerContentObserver(uri, notifyForDescendants, contentObserver)
    }

    override fun onInactive() {
        context.contentResolver.unregisterContentObserver(contentObserver)
    }
}
