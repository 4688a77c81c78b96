/*
 * Turns a product card's coupon add and remove requests into repository calls and passes each Lce
 * state back to the caller's CouponActionListener. Both coupon methods give the repository the
 * product's UPC, a coupon ID and an anonymous listener. In that listener, Loading starts the
 * loading state, Error shows the error and resets the card, and Content reports whether the
 * product now has the coupon. The other two methods open the special-offer dialog and check
 * whether the active profile was authenticated with a shopper card.
 */
package com.taltelin.mobile.productcatalog.components

import android.content.Context
import com.taltelin.mobile.Content
import com.taltelin.mobile.CouponActionListener
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.ProductCardCouponAction
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.couponsreformation.interactor.MostRelevantCouponLoadInteractor
import com.taltelin.mobile.couponsreformation.interactor.MostRelevantCouponRemoveInteractor
import com.taltelin.mobile.couponsreformation.repository.MostRelevantCouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.ui.SpecialOffer
import javax.inject.Inject

/**
 * Implementation of ProductCardCouponAction
 */
class ProductCardCouponActionExecutor @Inject constructor(
    private val mostRelevantCouponRepository: MostRelevantCouponRepository,
    private val taltelinBanner: TaltelinBanner,
    private val customerProfileRepository: CustomerProfileRepository
) : ProductCardCouponAction {

    override fun loadCoupon(
        enrichedProduct: EnrichedProduct,
        couponActionListener: CouponActionListener
    ) {
        // Results reach the card only through the listener's update, with one call for each Lce
        // state the repository delivers.
        mostRelevantCouponRepository.loadMostRelevantCoupon(
            enrichedProduct.upc,
            enrichedProduct.mostRelevantCoupon.id,
            object : MostRelevantCouponLoadInteractor.Listener {
                override fun update(
                    lce: Lce<MostRelevantCouponLoadInteractor.MostRelevantCouponAddSuccess>
                ) {
                    when (lce) {
                        is Loading -> {
                            couponActionListener.startLoading()
                        }

                        is Error -> {
                            // showRemoveState is false here and true in removeCoupon, so a failed
                            // add leaves the card without the coupon and a failed removal leaves
                            // it in its remove state.
                            couponActionListener.showErrorAndResetTheState(
                                applicationException = lce.applicationException,
                                showRemoveState = false
                            )
                        }

                        is Content -> {
                            // hasCoupon is true after a successful add, and removeCoupon reports
                            // false after a successful removal.
                            couponActionListener.onCouponActionComplete(
                                hasCoupon = true
                            )
                        }
                    }
                }
            }
        )
    }

    override fun removeCoupon(
        enrichedProduct: EnrichedProduct,
        couponActionListener: CouponActionListener
    ) {
        // Removal passes the product's mostRelevantCouponId, while loadCoupon reads the ID from
        // the mostRelevantCoupon object.
        mostRelevantCouponRepository.removeMostRelevantCoupon(
            enrichedProduct.upc,
            enrichedProduct.mostRelevantCouponId,
            object : MostRelevantCouponRemoveInteractor.Listener {
                override fun update(
                    lce: Lce<MostRelevantCouponRemoveInteractor.MostRelevantCouponRemoveSuccess>
                ) {
                    when (lce) {
                        is Loading -> {
                            couponActionListener.startLoading()
                        }

                        is Error -> {
                            couponActionListener.showErrorAndResetTheState(
                                applicationException = lce.applicationException,
                                showRemoveState = true
                            )
                        }

                        is Content -> {
                            couponActionListener.onCouponActionComplete(
                                hasCoupon = false
                            )
                        }
                    }
                }
            }
        )
    }

    override fun showSpecialOfferDialog(context: Context) {
        // A new dialog is built and shown on each call, and this class keeps no reference to it.
        SpecialOffer.buildSpecialOfferDialog(
            context,
            taltelinBanner,
            false
        ).show()
    }

    /**
     * If there is no active profile or its flag is null, the elvis yields false and the negation
     * returns true, so the user counts as not authenticated.
     */
    override fun isNotAuthenticatedWithShopperCard(): Boolean = !(customerProfileRepository
        .activeProfile?.authenticatedWithShopperCard ?: false)
}
