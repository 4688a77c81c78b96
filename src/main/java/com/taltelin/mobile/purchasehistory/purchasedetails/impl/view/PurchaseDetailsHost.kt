/*
 * Callbacks the details screen uses to reach its host.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

interface PurchaseDetailsHost {
    fun showModalitySelector()
    fun setupForDetailsScreen()
}
