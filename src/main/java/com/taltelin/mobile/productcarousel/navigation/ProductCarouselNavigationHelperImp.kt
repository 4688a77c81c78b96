/*
 * Builds the Intents the product carousel uses to leave its screen: one opens a product's details
 * page and one opens sign-in. The details intent picks a page configuration from the modify flag
 * and passes it to ProductDetailsActivity.build. The sign-in intent comes from
 * AuthenticationActivity and then gets extra launch flags.
 */
package com.taltelin.mobile.productcarousel.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import javax.inject.Inject

class ProductCarouselNavigationHelperImp @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) : ProductCarouselNavigationHelper {
    /**
     * The product's page: the legacy ProductDetailFragmentActivity that the NEW_PDP flag once chose
     * against exists nowhere, so both answers of the flag open ProductDetailsActivity.
     */
    override fun getProductDetailsIntent(
        context: Context,
        upc: String,
        modalityType: ModalityType?,
        isFromModify: Boolean,
        searchInfo: SearchInfo?,
        orderId: String?
    ): Intent {
        // When isFromModify is true, the modality, order id and search info travel with the upc.
        // Otherwise only upc and searchInfo are kept, so modalityType and orderId are dropped.
        val configuration = if(isFromModify){
            ProductDetailsPageConfiguration.FromModify(
                upc,
                modalityType,
                orderId,
                searchInfo
            )
        }else{
            ProductDetailsPageConfiguration.Generic(upc, searchInfo)
        }
        return ProductDetailsActivity.build(context, configuration)
    }

    override fun getSignInIntent(context: Context): Intent =
        AuthenticationActivity.buildIntent(context)
            .apply {
                // CLEAR_TOP together with SINGLE_TOP reuses a sign-in activity already in the task
                // and finishes the activities above it, instead of stacking a second copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
}
