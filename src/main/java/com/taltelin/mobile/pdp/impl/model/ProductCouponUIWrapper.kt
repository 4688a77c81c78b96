/*
 * Turns a digital Coupon into the display model for a product page: build copies plain fields,
 * then works out a redeemed flag, an expiration label, a days-left label and a message list
 * through private helpers. The day counts are measured from the current instant, so the same
 * coupon can produce different labels on different days. The date formatter in the companion
 * object is shared by every call to build.
 */
package com.taltelin.mobile.pdp.impl.model

import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/**
 * Provides a wrapper class for holding coupon data needed for the UI.
 */
public data class ProductCouponUIWrapper(
    val id: String,
    val title: CouponTitleWrapper?,
    val imageUrl: String?,
    val description: String?,
    val expireDate: StringResult?,
    val daysLeft: StringResult?,
    val isFeatured: Boolean,
    val specialOffer: String?,
    val messages: List<CouponMessages>,
    val actionButton: CouponActionButton?,
    val unavailable: Boolean,
    val clipped: Boolean,
    val availableModalities: Set<ModalityType>
) {

    public companion object {

        private const val REDEEMED = "Redeemed"
        /**
         * Renders dates as a short month, a literal dot and a two-digit day, such as "Mar. 07",
         * for both expiry and redemption text.
         */
        private val dateFormatter = SimpleDateFormat("MMM'.' dd", Locale.US)
        private const val MINUTES_IN_DAY = 1440

        /**
         * Builds a basic coupon wrapper class instance for holding coupon data.
         */
        public fun build(
            coupon: Coupon,
            couponMessages: CouponMessages?,
            isAuthenticatedUser: Boolean
        ): ProductCouponUIWrapper {

            // A coupon counts as redeemed only if its status matches "Redeemed" in any letter case
            // and it cannot be added again. A redeemed coupon that can be re-added stays
            // actionable.
            val isRedeemedCoupon = coupon.couponStatus
                ?.equals(REDEEMED, ignoreCase = true) == true && !coupon.isCanBeAdded

            // Redeemed coupons are marked unavailable and lose their action button. isFeatured is
            // always false from this builder.
            return ProductCouponUIWrapper(
                id = coupon.id,
                title = CouponTitleWrapper.build(coupon.masterbrandTitle),
                imageUrl = coupon.imageLocation,
                description = coupon.title,
                expireDate = getExpireDate(coupon.expirationDate),
                daysLeft = getDaysLeft(coupon.expirationDate),
                specialOffer = coupon.programs?.firstOrNull()?.displayName,
                isFeatured = false,
                clipped = coupon.isAddedToCard,
                actionButton = CouponActionButton.build(coupon, isAuthenticatedUser)
                    .takeUnless { isRedeemedCoupon },
                unavailable = isRedeemedCoupon,
                messages = buildCouponMessages(
                    coupon = coupon,
                    existingMessages = couponMessages
                ),
                availableModalities = coupon.modalities?.toSet().orEmpty()
            )
        }

        private fun getExpireDate(expireDate: Date?): StringResult? {
            return if (expireDate == null) {
                null
            } else {
                return Formatted(
                    resId = R.string.coupon_expiration_date_template,
                    formatArgs = listOf(dateFormatter.format(expireDate))
                )
            }
        }

        /**
         * Labels are produced only for expiry 0 to 5 days ahead. Past dates give negative
         * differences and fall to null, as do dates six or more days out.
         */
        private fun getDaysLeft(expireDate: Date?): StringResult? =
            expireDate?.let {
                // For example, if expiry is tomorrow at 10:00 UTC, the span from today's 00:00 UTC
                // is 34 hours, which gives 1. Expiry today at 23:00 gives 0.
                val dayDifference = getDayDifference(it)
                when {
                    dayDifference == 0 -> Resource(R.string.coupon_days_left_expires_today)
                    dayDifference == 1 -> {
                        // A one-day difference is split by the real time left. At 14:00 with
                        // expiry tomorrow at 10:00, 1200 minutes remain, which is at most 1440, so
                        // the "within a day" text is used. With expiry tomorrow at 20:00, 1800
                        // minutes remain, so the count text for 1 day is used.
                        if (isWithinDay(it)) {
                            Resource(R.string.coupon_days_left_expires_within_a_day)
                        } else {
                            Quantity(
                                resId = R.plurals.coupon_expires_days_left,
                                quantity = dayDifference,
                                dayDifference
                            )
                        }
                    }
                    dayDifference in 2..5 -> {
                        Quantity(
                            resId = R.plurals.coupon_expires_days_left,
                            quantity = dayDifference,
                            dayDifference
                        )
                    }
                    else -> null
                }
            }

        private fun getDayDifference(couponDate: Date): Int {
            // DAYS.between counts whole 24-hour periods from today's UTC midnight to the expiry
            // instant. Partial days are dropped.
            return ChronoUnit.DAYS.between(
                Instant.now().truncatedTo(ChronoUnit.DAYS),
                couponDate.toInstant()
            ).toInt()
        }

        private fun isWithinDay(couponExpirationDate: Date): Boolean {
            return ChronoUnit.MINUTES.between(
                Instant.now().truncatedTo(ChronoUnit.MINUTES),
                couponExpirationDate.toInstant()
            ).toInt() <= MINUTES_IN_DAY
        }

        /**
         * Any caller-supplied message comes first. After it come the redemption message (order 1)
         * and the special-offer message (order 2), each only when its condition holds. The result
         * can be empty.
         */
        private fun buildCouponMessages(
            coupon: Coupon,
            existingMessages: CouponMessages?
        ): List<CouponMessages> {
            val result = mutableListOf<CouponMessages>()
            existingMessages?.let { result.add(existingMessages) }

            // coupon redemption date
            val lastRedemptionDate = coupon.lastRedemptionDate
            if (lastRedemptionDate != null) {
                val formattedRedemptionDate = dateFormatter.format(lastRedemptionDate)
                // This test is an exact, case-sensitive match. Any other status, including one
                // that differs only in case, gets the "use again" wording.
                val message = if (coupon.couponStatus == REDEEMED) {
                    Formatted(
                        resId = R.string.coupons_redemption_date,
                        formatArgs = listOf(formattedRedemptionDate)
                    )
                } else {
                    Formatted(
                        resId = R.string.coupons_redemption_date_use_again,
                        formatArgs = listOf(formattedRedemptionDate)
                    )
                }
                result.add(
                    CouponMessages(
                        message = message,
                        order = 1,
                        style = KdsMessageStyle.NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL
                    )
                )
            }

            // special coupon message
            if (coupon.isSpecialOfferType) {
                // Adds a link label explaining why the coupon cannot be unclipped, next to the
                // special-offer text.
                result.add(
                    CouponMessages(
                        message = Resource(R.string.special_coupon_message),
                        messageLink = Resource(R.string.why_cant_i_unclip_coupon_label),
                        order = 2,
                        style = KdsMessageStyle.NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL
                    )
                )
            }

            return result
        }
    }
}
