/*
 * Builds a callback that trims surrounding whitespace from entered instructions before passing
 * them to the view model.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

internal fun PickupQuotesFragment.nonCatalogInstructionsHandler(): (String) -> Unit = { nonCatalogItemInstructions ->
    viewModel.updateNonCatalogItemInstructions(nonCatalogItemInstructions.trim())
}
