/*
 * Holds one "load coupon" analytics event as a read-only Parcelable value for
 * kotlinx.serialization. The primary constructor takes every field as optional, and the two
 * secondary constructors forward to it by position, so reordering its parameters means updating
 * both calls. The list-rank constructor stores the component name, coupons, page, rank and search,
 * and it sets product to null. The product-card constructor puts its products into product and
 * sets elementRank to null. Both secondary constructors require a non-null dataClassification.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.*
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Behavioral analytics record "load coupon".
 */
@Parcelize
@Serializable
data class LoadCoupon(
    val component: String? = null,
    val coupons: List<CouponCardCoupon>? = null,
    val page: AppPageName? = null,
    val product: List<@RawValue @Contextual Any?>? = null,
    val dataClassification: DataClassification? = null,
    val elementRank: Long? = null,
    val search: LoadCouponSearch? = null
) : ScenarioData, Parcelable, Validatable {
    /** A coupon of a list loaded at its one-based [loadCouponElementRank], maybe found by a search. */
    constructor(
        couponCardCoupon: List<CouponCardCoupon>,
        loadCouponComponentName: String,
        loadCouponElementRank: Long,
        appPageName: AppPageName,
        couponSearch: LoadCouponSearch?,
        dataClassification: DataClassification
    ) : this(loadCouponComponentName, couponCardCoupon, appPageName, null, dataClassification, loadCouponElementRank, couponSearch)

    /** The coupon of a product's card loaded, with the product and the search it was found by. */
    constructor(
        componentName: String,
        couponCards: List<CouponCardCoupon>,
        couponFilters: List<String>?,
        pageName: AppPageName,
        products: List<ViewCouponProduct>,
        recipe: String?,
        searchTerm: LoadCouponSearch?,
        dataClassification: DataClassification
    ) : this(componentName, couponCards, pageName, products, dataClassification, null, searchTerm)

    /**
     * Differs from the class name only in being lowercase and hyphenated; as a getter, it is
     * absent from the encoded fields.
     */
    override val scenarioName: String get() = "load-coupon"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list without reading any field or currentPath.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class DataClassification(override val value: String) : Value {
        // Each secondary constructor needs one of these three entries; only the primary
        // constructor allows null.
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        override fun toString(): String = value
    }
}
