package com.taltelin.mobile.digitalcoupons.domain

import android.content.ContentValues
import com.google.gson.Gson
import com.taltelin.mobile.commons.domains.MonetizationPlacementDetails
import com.taltelin.mobile.commons.domains.MostRelevantCouponSpecialSavings
import com.taltelin.mobile.commons.sql.MostRelevantCouponSpecialSavingsReader
import com.taltelin.mobile.digitalcoupons.db.CouponSQLSchema
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader
import java.util.Date

/**
 * A digital coupon as the coupons service sends it and the coupon cache keeps it.
 *
 * @property addedToCard whether the shopper has loaded (clipped) it to their card
 * @property canBeAdded whether it may be loaded now (false once redeemed as often as allowed)
 * @property modalities the ways of shopping it is offered for
 * @property type the kind of offer: [SPECIAL_OFFER_TYPE] for a special offer, which stays on the card
 * @property programs the special-savings events it takes part in, such as "WDD" or "5X"
 * @property monetizationDetails the ad placement of a sponsored coupon
 * @property categories the names of the coupon categories it falls in, as the list's filter groups
 * name them (sent by the service, not kept in the cache)
 */
class Coupon(
    id: String,
    expirationDate: Date?,
    override val title: String?,
    val masterbrandTitle: String,
    val description: String?,
    val imageLocation: String?,
    val couponStatus: String?,
    val lastRedemptionDate: Date?,
    override var addedToCard: Boolean,
    val canBeAdded: Boolean,
    val modalities: List<ModalityType> = emptyList(),
    val type: String? = null,
    val programs: List<MostRelevantCouponSpecialSavings>? = null,
    val monetizationDetails: MonetizationPlacementDetails? = null,
    val categories: List<String>? = null
) : BaseCoupon(id, expirationDate) {

    /** A special offer can't be removed from the card once it is on it. */
    val isSpecialOfferType: Boolean get() = type.equals(SPECIAL_OFFER_TYPE, ignoreCase = true)

    val isAddedToCard: Boolean get() = addedToCard

    val isCanBeAdded: Boolean get() = canBeAdded

    /** The cache row of this coupon. */
    fun toContentValues(): ContentValues = ContentValues().apply {
        put(CouponSQLSchema.COLUMN_COUPON_ID, id)
        put(CouponSQLSchema.COLUMN_EXPIRATION_DATE, expirationDate?.time)
        put(CouponSQLSchema.COLUMN_TITLE, title)
        put(CouponSQLSchema.COLUMN_MASTERBRAND_TITLE, masterbrandTitle)
        put(CouponSQLSchema.COLUMN_DESCRIPTION, description)
        put(CouponSQLSchema.COLUMN_IMAGE_LOCATION, imageLocation)
        put(CouponSQLSchema.COLUMN_STATUS, couponStatus)
        put(CouponSQLSchema.COLUMN_LAST_REDEMPTION_DATE, lastRedemptionDate?.time)
        put(CouponSQLSchema.COLUMN_ADDED_TO_CARD, addedToCard)
        put(CouponSQLSchema.COLUMN_CAN_BE_ADDED, canBeAdded)
        put(CouponSQLSchema.COLUMN_MODALITIES, modalities.orEmpty().joinToString(",") { it.name })
        put(CouponSQLSchema.COLUMN_TYPE, type)
        put(CouponSQLSchema.COLUMN_PROGRAMS, programs?.let { Gson().toJson(it) })
    }

    companion object {
        const val SPECIAL_OFFER_TYPE = "special_offer"

        /** Reads a coupon from a row of the coupon cache. */
        @JvmField
        val READER = CursorReader { cursor ->
            Coupon(
                id = CursorHelper.getString(cursor, CouponSQLSchema.COLUMN_COUPON_ID),
                expirationDate = CursorHelper.getDate(cursor, CouponSQLSchema.COLUMN_EXPIRATION_DATE),
                title = CursorHelper.getString(cursor, CouponSQLSchema.COLUMN_TITLE),
                masterbrandTitle = CursorHelper.getString(cursor, CouponSQLSchema.COLUMN_MASTERBRAND_TITLE).orEmpty(),
                description = CursorHelper.getString(cursor, CouponSQLSchema.COLUMN_DESCRIPTION),
                imageLocation = CursorHelper.getString(cursor, CouponSQLSchema.COLUMN_IMAGE_LOCATION),
                couponStatus = CursorHelper.getString(cursor, CouponSQLSchema.COLUMN_STATUS),
                lastRedemptionDate = CursorHelper.getDate(cursor, CouponSQLSchema.COLUMN_LAST_REDEMPTION_DATE),
                addedToCard = CursorHelper.getBoolean(cursor, CouponSQLSchema.COLUMN_ADDED_TO_CARD),
                canBeAdded = CursorHelper.getBoolean(cursor, CouponSQLSchema.COLUMN_CAN_BE_ADDED),
                modalities = CursorHelper.getString(cursor, CouponSQLSchema.COLUMN_MODALITIES).orEmpty()
                    .split(',').filter { it.isNotEmpty() }.map { ModalityType.valueOf(it) },
                type = CursorHelper.getString(cursor, CouponSQLSchema.COLUMN_TYPE),
                programs = CursorHelper.getString(cursor, CouponSQLSchema.COLUMN_PROGRAMS)
                    ?.let { MostRelevantCouponSpecialSavingsReader().convertJsonToList(it) }
            )
        }
    }
}
