package com.taltelin.mobile.pdp

import android.os.Parcelable
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.modality.ModalityType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Only the nested subclasses can extend this class because its constructor is private, and each
 * passes its own upc and search info up. Callers can therefore read upc and searchInfoWrapper
 * without knowing the subtype.
 */
sealed class ProductDetailsPageConfiguration private constructor(
    val upc: String,
    val searchInfoWrapper: SearchInfo?
) : Parcelable {

    @Parcelize
    data class Generic(
        val productUpc: String,
        val searchInfo: @RawValue SearchInfo?
    ) : ProductDetailsPageConfiguration(productUpc, searchInfo)

    /**
     * Search info is always null for this subtype.
     */
    @Parcelize
    data class FromInStore(val productUpc: String) :
        ProductDetailsPageConfiguration(productUpc, null)

    @Parcelize
    data class FromCheckout(val productUpc: String) :
        ProductDetailsPageConfiguration(productUpc, null)

    /**
     * Modality type and order id are held only here, so callers must check for this subtype to
     * read them.
     */
    @Parcelize
    data class FromModify(
        val productUpc: String,
        val modifyModalityType: ModalityType?,
        val orderId: String?,
        val searchInfo: @RawValue SearchInfo?
    ) : ProductDetailsPageConfiguration(productUpc, searchInfo)

    /**
     * Every flag defaults to false except showEspotToa, so Custom(upc, null) leaves only
     * showEspotToa set.
     */
    @Parcelize
    data class Custom(
        val productUpc: String,
        val searchInfo: @RawValue SearchInfo?,
        val showEspotToa: Boolean = true,
        val showProductTopSection: Boolean = false,
        val showProductRatingsSection: Boolean = false,
        val showProductVariantsSection: Boolean = false,
        val showCouponSection: Boolean = false,
        val showHeadingToStoreSection: Boolean = false,
        val showItemDescriptionSection: Boolean = false,
        val showOptupNutrition: Boolean = false,
        val showSellerInfoSection: Boolean = false,
        val showProductReviewsSection: Boolean = false,
        val showProductCarouselsSection: Boolean = false,
        val showBasicInfoSection: Boolean = false
    ) : ProductDetailsPageConfiguration(productUpc, searchInfo)
}
