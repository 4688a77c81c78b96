/*
 * Exposes a Boolean flag whose reads and writes are delegated to BooleanPreference. It is backed
 * by the injected preferences manager under a fixed key, with true given as the default value.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget

import com.taltelin.mobile.preferences.BooleanPreference
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

internal class EcommPromoPreferences @Inject constructor(
    preferences: TaltelinPreferencesManager
) {

    var hasEcommerceOrders: Boolean by BooleanPreference(
        HAS_ECOMMERCE_ORDERS_KEY,
        true,
        preferences
    )

    companion object {
        private const val HAS_ECOMMERCE_ORDERS_KEY = "hasEcommerceOrders"
    }
}
