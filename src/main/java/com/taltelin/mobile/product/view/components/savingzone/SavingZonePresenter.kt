/*
 * Drives the saving zone on a product card. init stores the product, view and list position, fills
 * the injected fields through the application's Android injector, and binds either a coupon tag or
 * a saving tag according to the offer type. When the view asks to clip or unclip, the request goes
 * to ProductCardCouponAction with this presenter as the listener. The listener callbacks then show
 * loading, rebind an error state from the mapped exception, or record the new added-to-card flag.
 * init must run before any other method, because enrichedProduct is lateinit.
 */
package com.taltelin.mobile.product.view.components.savingzone

import androidx.core.view.isVisible

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.CouponActionListener
import com.taltelin.mobile.ProductCardCouponAction
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyAddedException
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyRemovedException
import com.taltelin.mobile.digitalcoupons.service.exceptions.CouponExpiredException
import com.taltelin.mobile.digitalcoupons.service.exceptions.MaxClipCountException
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.product.view.components.savingzone.ProductOfferCalculator.ProductOfferType
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di.ProductCardSavingsCenterCouponClipping
import com.taltelin.mobile.util.app.ApplicationException

import dagger.android.HasAndroidInjector

import javax.inject.Inject

class SavingZonePresenter : SavingZoneCouponActionListener,
    CouponActionListener {
    @Inject
    lateinit var productCardCouponAction: ProductCardCouponAction
    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var enrichedProduct: EnrichedProduct
    var savingZoneView: SavingZoneView? = null
    /**
     * Kept so that error rebinds report the same zero-based index that init bound.
     */
    private var position: Int = 0

    @Inject
    lateinit var configurationManager: ConfigurationManager

    fun init(
        enrichedProduct: EnrichedProduct,
        productOfferType: ProductOfferType,
        savingZoneView: SavingZoneView?,
        zeroBasedPosition: Int,
        savingZoneViewDetailClickListener: EnrichedProductViewHolder.SavingZoneViewDetailClickListener,
    ) {
        this.enrichedProduct = enrichedProduct
        this.savingZoneView = savingZoneView
        this.position = zeroBasedPosition

        // The injected fields are filled only when the view exists and its application context
        // implements HasAndroidInjector.
        savingZoneView?.context?.applicationContext?.let {
            if (it is HasAndroidInjector) {
                it.androidInjector()?.inject(this)
            }
        }

        if (savingZoneView != null) {
            // This flag reaches only the coupon binding; the saving-tag bindings ignore it.
            val isProductCardSavingsCenterCouponClippingEnabled = configurationManager.getConfiguration(
                ProductCardSavingsCenterCouponClipping
            ).isEnabled

            // Pricing and complex offers both bind a saving tag wired to the must-buy detail
            // click. Any other offer type leaves the view unbound.
            when (productOfferType) {
                is ProductOfferType.CouponType -> savingZoneView.bindCouponTag(
                    productOfferType.coupon,
                    isProductCardSavingsCenterCouponClippingEnabled,
                    this,
                    zeroBasedPosition,
                    savingZoneViewDetailClickListener::onCouponViewDetailClick
                )
                is ProductOfferType.PricingOfferType -> savingZoneView.bindSavingTag(
                    productOfferType.display,
                    zeroBasedPosition,
                    savingZoneViewDetailClickListener::onMustBuyViewDetailClick
                )
                is ProductOfferType.ComplexOfferType -> savingZoneView.bindSavingTag(
                    productOfferType.description,
                    zeroBasedPosition,
                    savingZoneViewDetailClickListener::onMustBuyViewDetailClick
                )
                else -> {}
            }
        }
    }

    override fun clipUnClipCoupon(
        coupon: BaseCoupon?,
        savingZoneCouponAction: SavingZoneCouponAction?,
        position: Int
    ) {
        // Does nothing when there is no view, or when the product has no most relevant coupon. The
        // coupon action therefore never receives a product without a coupon to clip.
        savingZoneView ?: return
        if ((enrichedProduct.couponDetails == null ||
                (enrichedProduct.couponDetails?.mostRelevantCoupon == null))
        ) {
            return
        }

        // A null action falls through to the blank branch. Passing this as the listener routes the
        // outcome back through startLoading, showErrorAndResetTheState and onCouponActionComplete.
        when (savingZoneCouponAction) {
            SavingZoneCouponAction.Clip -> productCardCouponAction.loadCoupon(enrichedProduct, this)
            SavingZoneCouponAction.UnClip -> productCardCouponAction.removeCoupon(enrichedProduct, this)
            else -> { /* Intentionally blank */ }
        }
    }

    fun hideShowSavingZone(isVisible: Boolean) {
        this.savingZoneView?.isVisible = isVisible
    }

    override fun startLoading() {
        savingZoneView?.showLoading()
    }

    override fun showErrorAndResetTheState(exception: ApplicationException, isAddedToCard: Boolean) {
        if (savingZoneView == null) return
        // The error rebind receives the product's current coupon details and this presenter again,
        // so the user can retry from the error state.
        val handleExceptions = handleExceptions(exception)

        savingZoneView?.bindError(
            isAddedToCard = isAddedToCard,
            couponClipResult = handleExceptions,
            couponDetails = enrichedProduct.couponDetails,
            savingZoneCouponActionListener = this,
            position = position
        )
    }

    /**
     * Maps known coupon-service exceptions to view results. For example, a MaxClipCountException
     * becomes MaxCount, while any unrecognised exception, including a plain ApplicationException,
     * becomes Failure.
     */
    private fun handleExceptions(ex: Exception): SavingZoneView.CouponClipResult {
        return when (ex) {
            is AlreadyAddedException -> SavingZoneView.CouponClipResult.AlreadyExists
            is AlreadyRemovedException -> SavingZoneView.CouponClipResult.AlreadyRemoved
            is MaxClipCountException -> SavingZoneView.CouponClipResult.MaxCount
            is CouponExpiredException -> SavingZoneView.CouponClipResult.Expired
            else -> SavingZoneView.CouponClipResult.Failure
        }
    }

    override fun onCouponActionComplete(isLoadedToCard: Boolean) {
        // Only updates the most relevant coupon's model flag and does not rebind the view. Nothing
        // changes when couponDetails is null.
        enrichedProduct.couponDetails?.let { it.mostRelevantCoupon.addedToCard = isLoadedToCard }
    }
}
