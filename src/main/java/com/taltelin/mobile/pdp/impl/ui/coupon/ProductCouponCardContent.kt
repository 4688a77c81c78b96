/*
 * Composable card body for one coupon: an outer column holds a padded inner column, with the
 * modalities below it. The inner column shows the featured or special-offer header, the image with
 * title, description, expiry and days left, then the messages and, when present, the action
 * button. The coupon and the clipUnclip and navigateToSignIn callbacks go only to the action
 * button.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.pdp.impl.model.ProductCouponUIWrapper

internal class ProductCouponCardContent(
    private val couponUI: ProductCouponUIWrapper,
    private val specialCouponDialogData: ProductCouponViewModel.SpecialCouponDialogData?,
    private val coupon: Coupon,
    private val clipUnclip: (Boolean, Coupon) -> Unit,
    private val navigateToSignIn: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp, top = 8.dp, 8.dp, bottom = 16.dp)
            ) {
                CouponFeaturedSpecialOffer(
                    couponUI.isFeatured,
                    couponUI.specialOffer
                )
                CouponImageAndDetails(
                    couponUI.imageUrl.orEmpty(),
                    couponUI.title,
                    couponUI.description,
                    couponUI.expireDate,
                    couponUI.daysLeft
                )
                CouponMessages(couponUI.messages, specialCouponDialogData)
                // When actionButton is null, no button or space for it is emitted.
                if (couponUI.actionButton != null) {
                    CouponActionButtonComponent(
                        couponUI.actionButton,
                        coupon,
                        clipUnclip,
                        navigateToSignIn
                    )
                }
            }
            // This sits outside the padded column, so it does not get the 8dp side or 16dp bottom
            // padding.
            CouponModalities(couponUI.availableModalities)
        }
    }
}
