package com.taltelin.mobile.productcarousel.builder.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.modality.ModalityType

/**
 * Interface for navigation helper to provide the required Intent for navigation.
 *
 */
public interface ProductCarouselNavigationHelper {
    /**
     * Returns the required Intent for navigating to Product Details page
     *
     * @param context - context used to generate the intent
     * @param upc - upc code for the product
     * @param modalityType - modality type to use, or null
     * @param isFromModify - whether the carousel is shown in the modify order flow
     * @param searchInfo - search info for analytics, or null
     * @param orderId - id of the order being modified, or null
     */
    public fun getProductDetailsIntent(
        context: Context,
        upc: String,
        modalityType: ModalityType?,
        isFromModify: Boolean,
        searchInfo: SearchInfo?,
        orderId: String?
    ): Intent

    /**
     * Returns the required Intent for navigating to sign in page
     *
     * @param context - context used to generate the intent
     */
    public fun getSignInIntent(context: Context): Intent
}
