package com.taltelin.mobile.product.view.components.recyclerview

import android.view.View
import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.R
import com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponPresenter
import com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponView
import com.taltelin.mobile.product.view.components.savingzone.ProductOfferCalculator
import com.taltelin.mobile.product.view.components.savingzone.SavingZonePresenter
import com.taltelin.mobile.product.view.components.savingzone.SavingZoneView
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * A product card bound from the product itself: the [ProductViewHolder] card with the product's
 * saving zone (its best offer or coupon) and the featured label of sponsored products.
 */
open class EnrichedProductViewHolder(builder: Builder<*>) : ProductViewHolder(builder) {

    /** What a tap on the saving zone's "view details" opens. */
    interface SavingZoneViewDetailClickListener {
        fun onCouponViewDetailClick(couponId: String?)

        fun onMustBuyViewDetailClick(position: Int)
    }

    private val savingZoneViewDetailClickListener = builder.savingZoneViewDetailClickListener
    private val savingZonePresenter = SavingZonePresenter()
    private val savingZoneView: SavingZoneView? = itemView.findViewById(R.id.saving_zone_view)
    private val featuredImage: View? = itemView.findViewById(R.id.is_featured_image)
    private val featuredText: View? = itemView.findViewById(R.id.is_featured_text)

    /** The product's coupon under the card, in the layouts that have one. */
    @JvmField
    protected val productCardCouponView: ProductCardCouponView? = itemView.findViewById(R.id.product_card_coupon)

    private val productCardCouponPresenter = ProductCardCouponPresenter()

    /**
     * Binds [product] as [currentModality] shows it; its most relevant coupon, in the layouts that
     * show one, is expanded when [isCouponExpanded].
     */
    open fun bind(product: EnrichedProduct, isCouponExpanded: Boolean, currentModality: ModalityType) {
        super.bind(product, currentModality)
        bindEnriched(product, product.getProductViewModel(currentModality), isCouponExpanded)
    }

    /** A cart product in [currentModality], or in the default modality when none is given. */
    open fun bind(product: CartProduct, currentModality: ModalityType?) {
        bind(product, false, currentModality ?: ModalityType.getDefaultModalityType())
    }

    fun bindItem(enrichedProduct: EnrichedProduct, productViewModel: ProductViewModel, expanded: Boolean) {
        bind(productViewModel)
        bindEnriched(enrichedProduct, productViewModel, expanded)
    }

    fun bindItem(productViewModel: ProductViewModel) {
        bindItem(productViewModel.product, productViewModel, false)
    }

    private fun bindEnriched(product: EnrichedProduct, productViewModel: ProductViewModel, isCouponExpanded: Boolean) {
        setFeaturedLabelVisible(productViewModel.hasFeaturedLabel())
        val offer = ProductOfferCalculator.findHighestPriorityOffers(product, productViewModel.modalityType)
        val listener = savingZoneViewDetailClickListener
        if (offer != null && listener != null && savingZoneView != null) {
            savingZonePresenter.init(product, offer, savingZoneView, adapterPosition, listener)
        } else {
            savingZoneView?.hideView()
        }
        bindMostRelevantCoupon(product, isCouponExpanded)
    }

    /** The card's coupon view shows the product's most relevant coupon, unless the card leaves coupons out. */
    private fun bindMostRelevantCoupon(product: EnrichedProduct, isCouponExpanded: Boolean) {
        val couponView = productCardCouponView ?: return
        val isShown = !excludeMostRelevantCoupons && product.mostRelevantCoupon != null
        if (isShown) {
            productCardCouponPresenter.init(product, couponView, adapterPosition, mostRelevantCouponActionListener)
        } else {
            couponView.visibility = View.GONE
        }
        productCardCouponPresenter.showHideMostRelevantCoupon(isShown, isCouponExpanded)
    }

    private fun setFeaturedLabelVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        featuredImage?.visibility = visibility
        featuredText?.visibility = visibility
    }

    fun hideFeaturedLabel() {
        setFeaturedLabelVisible(false)
    }

    /** Hides the product's coupon and offer (the saving zone). */
    fun hideCouponView() {
        savingZoneView?.hideView()
        productCardCouponView?.visibility = View.GONE
    }

    open class Builder<T : Builder<T>>(
        val userManager: TaltelinUserManagerComponent,
        config: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
        abacus: Abacus?,
        configurationManager: ConfigurationManager?
    ) : ProductViewHolder.Builder<T>(config, parent, hideStoreBasedFeatures, abacus, configurationManager) {

        internal var savingZoneViewDetailClickListener: SavingZoneViewDetailClickListener? = null

        /** The card shows the product's saving zone; its "view details" goes to [savingZoneViewDetailClickListener]. */
        @Suppress("UNCHECKED_CAST")
        fun withSavingZone(savingZoneViewDetailClickListener: SavingZoneViewDetailClickListener): T {
            this.savingZoneViewDetailClickListener = savingZoneViewDetailClickListener
            return this as T
        }

        override fun create(): EnrichedProductViewHolder = EnrichedProductViewHolder(this)
    }
}
