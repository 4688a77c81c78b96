/*
 * Wraps the store card content in KdsTheme so it renders within that theme's design settings.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import androidx.compose.runtime.Composable
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.modality.domain.StoreDetails

@Composable
internal fun PickupQuotesFragment.StoreThemeContent(details: StoreDetails) {
    KdsTheme {
        StoreCardContent(details = details)
    }
}
