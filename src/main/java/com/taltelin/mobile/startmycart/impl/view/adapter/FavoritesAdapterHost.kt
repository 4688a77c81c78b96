package com.taltelin.mobile.startmycart.impl.view.adapter

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.view.adapter.AbstractEspotAdapter
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * FavoritesAdapterHost defines an interface that must be implemented by any class that will host
 * a [FavoritesAdapter]. The host must react to the [AbstractEspotAdapter.EspotActionListener] callbacks
 * and to the callbacks of the Favorites adapter.
 */
interface FavoritesAdapterHost : AbstractEspotAdapter.EspotActionListener {

    /**
     * Called when button to view item details is clicked
     */
    fun showItemDetails(cartProduct: CartProduct?, position: Int, fromViewOptions: Boolean)

    /**
     * Call back for when "Add" button is tapped
     *
     * @param cartProduct
     * @param position
     * @param quantity
     */
    fun actionButtonClicked(
        cartProduct: CartProduct,
        position: Int,
        itemAction: ItemAction?,
        modalityType: ModalityType,
        quantity: Int
    )

    /**
     * Called to report a coupon analytics action for a product
     */
    fun onCouponAnalyticsAction(
        cartProduct: CartProduct?,
        position: Int,
        action: ProductCouponAnalyticAction?
    )

    /**
     * The maximum quantity of the item is in the cart.
     */
    fun onMaxQuantityReached()
}
