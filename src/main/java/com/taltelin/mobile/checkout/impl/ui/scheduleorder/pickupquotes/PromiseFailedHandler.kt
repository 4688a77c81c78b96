/*
 * Adapts the fragment's promiseFailed into a button callback for a CheckoutDynamicErrorDialog, as
 * a bound method reference.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog

private fun PickupQuotesFragment.promiseFailedHandler():
    (CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) -> Unit = this::promiseFailed
