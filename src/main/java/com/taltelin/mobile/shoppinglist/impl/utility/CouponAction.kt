/*
 * Contract for registering and unregistering a ContentObserver on a given ContentResolver;
 * implementations decide what is observed.
 */
package com.taltelin.mobile.shoppinglist.impl.utility

import android.content.ContentResolver
import android.database.ContentObserver

interface CouponAction {
    fun subscribe(contentResolver: ContentResolver, contentObserver: ContentObserver)
    fun unsubscribe(contentResolver: ContentResolver, contentObserver: ContentObserver)
}
