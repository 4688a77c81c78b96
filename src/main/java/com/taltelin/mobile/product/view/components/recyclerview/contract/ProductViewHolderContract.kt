/*
 * Describes a product list row as a passive view and an abstract presenter. View combines four
 * narrower sub-views (price, inventory, quantity, list icon) with row-level calls for image,
 * title, size, alerts and accessibility text. The presenter's attachView takes the concrete
 * ProductViewHolder. Its bind methods take a ProductViewModel or screen flags and turn them into
 * those View calls. Presenter declares no state of its own, so whatever it keeps between calls
 * belongs to its implementation.
 */
package com.taltelin.mobile.product.view.components.recyclerview.contract

import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.viewmodel.ProductInventoryViewModel
import com.taltelin.mobile.viewmodel.ProductPriceViewModel

interface ProductViewHolderContract {

    /**
     * A presenter can hold a single View reference and still reach the price, inventory, quantity
     * and list-icon calls through it.
     */
    interface View : PriceView, InventoryView, QuantityView, ListIconView {

        fun setCellContentDescription(format: String)

        fun disableClickListener()

        fun announceListIncrement(listQuantity: Int)

        fun loadImage(imageUrl: String?)

        fun showTitle(title: String)

        fun showSize(size: String)

        fun showPriceChangeAlertIcon()

        fun hidePriceChangeAlertIcon()

        /**
         * A hide call exists here but no show call; the show calls are showListQuantityIcon and
         * showAddToListIcon in ListIconView.
         */
        fun hideListIcon()

        fun bindCategoryAndAisleDescription(
            categoryName: String
        )

        /**
         * This is the only View call that takes the whole ProductViewModel; the other calls take
         * values already extracted from it.
         */
        fun bindInternal(
            productViewModel: ProductViewModel
        )

        fun getAccessibilityString(): String
    }

    interface PriceView {

        fun bindPrice(productPriceViewModel: ProductPriceViewModel)

        fun hidePrice()

        /**
         * Exposed as a read-only property, so a reader can fetch the price text without another
         * bind call.
         */
        val priceAccessibilityString: String
    }

    interface InventoryView {

        fun bindProductInventoryView(productInventoryViewModel: ProductInventoryViewModel)

        fun hideProductInventoryView()
    }

    interface QuantityView {

        fun showAndSetQuantityText(qtyLabel: String, quantity: String)

        fun hideQuantityText()
    }

    interface ListIconView {

        fun showListQuantityIcon(quantity: Int, isEnabled: Boolean)

        fun showAddToListIcon()
    }

    /**
     * Every member is abstract, and it declares no constructor parameters or fields.
     */
    abstract class Presenter {

        /**
         * Attaches the given view to the presenter.
         * @param view: ProductViewHolder
         */
        abstract fun attachView(view: ProductViewHolder)

        /**
         * bind is the only presenter call that receives the ProductViewModel.
         */
        abstract fun bind(showAisleLocation: Boolean, productViewModel: ProductViewModel)

        abstract fun unBindClickListener()

        abstract fun bindHideStoreBasedFeatures(hideStoreBasedFeatures: Boolean)

        /**
         * modalityFromSearch and currentFulfillment are nullable, so an implementation must allow
         * either to be absent.
         */
        abstract fun bindProductInventory(
            addToList: Boolean,
            fromModifyOrder: Boolean,
            isFromCartFlow: Boolean,
            modalityFromSearch: ModalityType?,
            currentFulfillment: FulfillmentType?
        )

        abstract val isHideStoreBasedFeaturesActive: Boolean

        abstract fun bindCategoryAndAisleDescription(
            defaultCategoryName: String?,
            categoryFirst: Boolean,
            showProductCategory: Boolean,
            showOnlyAisleLocation: Boolean
        )

        abstract val isSwatchesToggleEnabled: Boolean

        abstract val isPCVariantAttributesEnabled: Boolean

        abstract fun bindPrice(
            isFromCartFlow: Boolean,
            showPrice: Boolean
        )

        abstract fun bindReadOnlyQuantity(
            qtyLabel: String,
            addToList: Boolean,
            actionListener: ProductViewHolder.ItemActionListener?,
            showQuantity: Boolean
        )

        /**
         * bindTags and bindRatingsAndReviews take no arguments, so any input they use comes from
         * the implementation itself.
         */
        abstract fun bindTags()

        abstract fun bindRatingsAndReviews()

        /**
         * Binds the accessibility string for a ProductViewHolder.
         */
        abstract fun bindAccessibilityString(
            fromModifyOrder: Boolean,
            categoryFirst: Boolean,
            showProductCategory: Boolean,
            defaultCategoryName: String,
            showBanner: Boolean,
            showPrice: Boolean
        )

        /**
         * The View counterpart takes listQuantity, but this one takes no argument, so the
         * presenter must supply the number itself.
         */
        abstract fun announceListIncrement()

    }
}
