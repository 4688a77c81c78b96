/*
 * Adapts the fragment's emptyCartGoBack into a button callback for a CheckoutDynamicErrorDialog,
 * as a bound method reference.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog

private fun PickupQuotesFragment.emptyCartGoBackHandler(): (CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) -> Unit = this::emptyCartGoBack
