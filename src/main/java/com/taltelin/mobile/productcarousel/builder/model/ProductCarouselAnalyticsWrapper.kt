/*
 * Holds the per-carousel analytics context that ProductCarouselAnalyticsManager copies into every
 * event it records: component and page names, optional search info and order id, and a separate
 * data classification for each event kind.
 */
package com.taltelin.mobile.productcarousel.builder.model

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.analytics.scenarios.AddToCart
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.scenarios.SignInStart
import com.taltelin.analytics.scenarios.ViewProduct
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.domain.list.SearchInfo

/**
 * Each classification defaults to HighlyPrivateLinkedPersonalInformation, so a caller overrides
 * one only when an event needs a different value. orderId defaults to null, but searchInfo has no
 * default and must be passed explicitly, even as null.
 */
@StabilityInferred(parameters = 0)
data class ProductCarouselAnalyticsWrapper(
    val componentName: String,
    val pageName: AppPageName,
    val searchInfo: SearchInfo?,
    val orderId: String? = null,
    val addToCartDataClassification: AddToCart.DataClassification =
        AddToCart.DataClassification.HighlyPrivateLinkedPersonalInformation,
    val addToListDataClassification: AddToList.DataClassification =
        AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation,
    val viewProductDataClassification: ViewProduct.DataClassification =
        ViewProduct.DataClassification.HighlyPrivateLinkedPersonalInformation,
    val signInDataClassification: SignInStart.DataClassification =
        SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
)
