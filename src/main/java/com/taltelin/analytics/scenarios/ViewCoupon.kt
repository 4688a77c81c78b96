/*
 * Records a "view-coupon" event listing the coupons shown on a component. The primary constructor
 * requires component and coupons, defaults exitlink to false and all other fields to null. The
 * secondary constructor builds a one-coupon event: the coupon goes into both coupons and coupon,
 * and cardPositionId becomes itemIndex. productSpecificInfo goes to facetFilterSectionTitle and
 * selectedBrowseCategoryWithHyphens to selectedCategory. listOfNotNull(...).ifEmpty { null } turns
 * a present product into a one-element list and a null product into null. Serialization and
 * parcelling use only the primary constructor's properties, so an instance made either way is
 * written the same.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.CouponCardCoupon
import com.taltelin.analytics.definitions.ProductSearch
import com.taltelin.analytics.definitions.ViewCouponProduct
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Coupons are shown on a component of a page.
 */
@Parcelize
@Serializable
data class ViewCoupon(
    val component: String,
    val coupons: List<CouponCardCoupon>,
    val pageName: AppPageName? = null,
    val coupon: CouponCardCoupon? = null,
    val products: List<ViewCouponProduct>? = null,
    val search: ProductSearch? = null,
    val itemIndex: Long? = null,
    val selectedCategory: String? = null,
    val facetFilterSectionTitle: String? = null,
    val exitlink: Boolean = false,
    val isShared: Boolean? = null,
    val couponsViewed: Long? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /** One coupon of a list viewed at its one-based [cardPositionId], for the product it was opened from. */
    constructor(
        isShared: Boolean,
        viewCouponComponentName: String,
        viewCoupon: CouponCardCoupon,
        cardPositionId: Long,
        appPageName: AppPageName,
        products: ViewCouponProduct?,
        productSpecificInfo: String?,
        productSearch: ProductSearch?,
        selectedBrowseCategoryWithHyphens: String?,
        dataClassification: DataClassification
    ) : this(
        component = viewCouponComponentName, coupons = listOf(viewCoupon), pageName = appPageName, coupon = viewCoupon,
        products = listOfNotNull(products).ifEmpty { null }, search = productSearch, itemIndex = cardPositionId,
        selectedCategory = selectedBrowseCategoryWithHyphens, facetFilterSectionTitle = productSpecificInfo,
        isShared = isShared, dataClassification = dataClassification
    )

    /**
     * This getter is not a constructor property, so it is neither serialized nor parcelled.
     */
    override val scenarioName: String get() = "view-coupon"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list for any currentPath.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * The secondary constructor requires a non-null value of this type, while the primary
     * constructor lets it default to null.
     */
    @Serializable
    enum class DataClassification(override val value: String) : Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        override fun toString(): String = value
    }
}
