package com.taltelin.mobile.preferredstore

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.storelocator.impl.StoreLocatorNavigatorImpl

/**
 * Choosing the shopper's preferred store. The store locator's store selection is that screen, so
 * the intent this builds opens it.
 */
class PreferredStoreActivity private constructor() {

    class IntentBuilder(private val context: Context) {
        /** [fromActivity] and [nextActivity] name the caller and where it goes next; the store selection returns to the caller. */
        @Suppress("UNUSED_PARAMETER")
        fun buildIntent(fromActivity: String, nextActivity: String): Intent =
            StoreLocatorNavigatorImpl().storeSelectionIntent(context)
    }
}
