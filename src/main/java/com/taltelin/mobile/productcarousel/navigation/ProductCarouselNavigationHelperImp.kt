package com.taltelin.mobile.productcarousel.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import javax.inject.Inject

class ProductCarouselNavigationHelperImp @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) : ProductCarouselNavigationHelper {
    /**
     * The NEW_PDP bootstrap flag is read on every call, so each intent targets either
     * ProductDetailsActivity or the older ProductDetailFragmentActivity.
     */
    override fun getProductDetailsIntent(
        context: Context,
        upc: String,
        modalityType: ModalityType?,
        isFromModify: Boolean,
        searchInfo: SearchInfo?,
        orderId: String?
    ): Intent = if(configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.NEW_PDP)) {
        // Only the modify configuration carries modalityType and orderId; Generic keeps just upc
        // and searchInfo.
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
        ProductDetailsActivity.build(context, configuration)
    }else if(isFromModify) {
        // This path passes modalityType but neither searchInfo nor orderId.
        ProductDetailFragmentActivity.buildIntentForModifyOrderFlow(
            context,
            upc,
            modalityType,
            null,
            null,
            null,
            null
        )
    } else {
        ProductDetailFragmentActivity.launchForProduct(
            context,
            upc,
            null,
            0,
            searchInfo,
            null,
            null,
            null,
            null
        )
    }

    override fun getSignInIntent(context: Context): Intent =
        AuthenticationActivity.buildIntent(context)
            .apply {
                // If an AuthenticationActivity is already in the task, the activities above it are
                // cleared and that instance receives the intent through onNewIntent rather than a
                // new one being created.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
}
