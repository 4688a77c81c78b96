package com.taltelin.mobile.shoppinglist.impl.action

import android.content.ContentResolver
import android.database.ContentObserver

import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.shoppinglist.impl.utility.CouponAction

import javax.inject.Inject

/**
 * Implementation of coupon action which helps to observe the digital coupon database.
 */
class CouponActionExecutor @Inject constructor() : CouponAction {

  /**
   * Subscribe to the event associated with the database.
   */
  override fun subscribe(
    contentResolver: ContentResolver,
    contentObserver: ContentObserver
  ) {
    // Passing true for notifyForDescendants means changes under any URI beneath the coupon
    // database URI also reach the observer.
    contentResolver.registerContentObserver(
      CouponContentUri.CONTENT_URI_COUPON_DATABASE, true, contentObserver
    )
  }

  /**
   * Unsubscribe to the event associated with the database.
   */
  override fun unsubscribe(
    contentResolver: ContentResolver,
    contentObserver: ContentObserver
  ) {
    // This must get the same observer instance that was passed to subscribe, or that registration
    // stays active.
    contentResolver.unregisterContentObserver(contentObserver)
  }
}
