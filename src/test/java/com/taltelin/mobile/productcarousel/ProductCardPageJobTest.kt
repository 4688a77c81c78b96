/*
 * Checks ProductCarouselNavigationHelperImp.getProductDetailsIntent by reading back, from each
 * intent, the target activity and the ProductDetailsPageConfiguration parcelable stored under
 * "EXTRA_CONFIGURATION". A plain call gives Generic. A call with the true flag and an order id
 * gives FromModify, carrying the modality and the order.
 */
package com.taltelin.mobile.productcarousel

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.productcarousel.navigation.ProductCarouselNavigationHelperImp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A product card's tap opens the product's page (ProductDetailsActivity) whatever the NEW_PDP flag
 * says: for a plain card, and for a card of an order being modified, with its order and modality.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardPageJobTest {
    @Test
    fun aProductCardOpensTheProductsPage() {
        val context = RuntimeEnvironment.getApplication()
        // A ConfigurationManager over an empty set enables no toggles.
        val helper = ProductCarouselNavigationHelperImp(DefaultConfigurationComponent(ConfigurationManager(emptySet(), context)))

        // With false and a null order id the helper builds a Generic configuration.
        val card = helper.getProductDetailsIntent(context, "0001111041700", null, false, null, null)
        assertEquals(ProductDetailsActivity::class.java.name, card.component?.className)
        assertEquals(ProductDetailsPageConfiguration.Generic("0001111041700", null), card.configuration())

        // With true and "order-7" the same UPC yields FromModify, which carries PICKUP and the
        // order id.
        val modify = helper.getProductDetailsIntent(context, "0001111041700", ModalityType.PICKUP, true, null, "order-7")
        assertEquals(ProductDetailsActivity::class.java.name, modify.component?.className)
        assertEquals(
            ProductDetailsPageConfiguration.FromModify("0001111041700", ModalityType.PICKUP, "order-7", null),
            modify.configuration()
        )
    }

    /**
     * getParcelableExtra returns null for a missing key, so a wrong key fails the assertEquals
     * rather than throwing.
     */
    private fun android.content.Intent.configuration() =
        getParcelableExtra<ProductDetailsPageConfiguration>("EXTRA_CONFIGURATION")
}
