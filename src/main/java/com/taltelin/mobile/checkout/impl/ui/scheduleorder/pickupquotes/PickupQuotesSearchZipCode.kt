/*
 * Starts a pickup-quote search for a five-character zip, but only while the view model is in
 * scheduling step one; otherwise it returns without touching state.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.SchedulingStep
import kotlinx.coroutines.CoroutineScope

internal class PickupQuotesSearchZipCode(
    private val zip: String,
    private val viewModel: PickupQuotesViewModel,
) {
    suspend fun search(scope: CoroutineScope) {
        // only search once the zip code has five characters
        if (zip.length != 5) {
            return
        }
        // ignore search if we're not in step one
        if (viewModel.schedulingStep is SchedulingStep.StepOne) {
            viewModel.schedulingAnalyticsManager.fireSearchStores(zip)
            viewModel._pickupQuotesDataLD.postValue(PickupQuotesViewModel.PickupQuotesData.Loading)
            // The button stays disabled here; collect suspends until the retry flow completes, and
            // each emitted cart item list goes to a collector bound to this zip and scope.
            viewModel.checkoutHost.enableCheckoutButton(false)
            viewModel.cartHelper.getCartItemListRetryFlow(viewModel.checkout.checkoutType.toModalityType()).collect(
                ZipCodeQuotesCollector(viewModel = viewModel, scope = scope, zip)
            )
        }
    }
}
