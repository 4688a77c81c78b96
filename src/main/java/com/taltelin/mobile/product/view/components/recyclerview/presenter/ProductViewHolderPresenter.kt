/*
 * Binds one product card in a list. The presenter keeps the product view model and pushes title,
 * size, image, price, inventory controls, quantity text, tags, list icon and a spoken content
 * description into a ProductViewHolder. attachView must come first; until then every view call is
 * skipped through the safe call. bind must run before any other bind method, because
 * productViewModel is lateinit and reading it earlier throws. bind sets showAisleLocations, which
 * the category and accessibility text reuse. bindListIcon caches listQuantity for
 * announceListIncrement, and bindHideStoreBasedFeatures sets a flag that bindListIcon reads.
 */
package com.taltelin.mobile.product.view.components.recyclerview.presenter

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.krogerabacus.AbacusExperiment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.model.InventoryType
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.contract.ProductViewHolderContract
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di.PDPVariantSwatches
import com.taltelin.mobile.viewmodel.ProductInventoryViewModel
import com.taltelin.mobile.viewmodel.ProductPriceViewModel

/**
 * Feature toggles and bootstrap flags come from config, experiment variants from abacus, and the
 * swatch configuration from configurationManager.
 */
class ProductViewHolderPresenter(
    private val config: ConfigurationComponent,
    private val abacus: Abacus,
    private val configurationManager: ConfigurationManager
) : ProductViewHolderContract.Presenter() {
    /**
     * Null until attachView, so each view?.call is a silent no-op before then.
     */
    private var view: ProductViewHolder? = null
    /**
     * Assigned only in bind; each other bind method reads it and throws
     * UninitializedPropertyAccessException if bind has not run.
     */
    private lateinit var productViewModel: ProductViewModel
    /**
     * Refreshed from the model in bindListIcon. announceListIncrement pre-increments it, so a
     * bound value of 2 is announced as 3, then 4.
     */
    private var listQuantity = 0
    private var showAisleLocations = false
    /**
     * Read by bindListIcon, so it takes effect only if set before bindProductInventory runs.
     */
    private var hideStoreBasedFeatures = false

    override fun attachView(view: ProductViewHolder) {
        this.view = requireNotNull(view)
    }

    override fun bindCategoryAndAisleDescription(
        defaultCategoryName: String?,
        categoryFirst: Boolean,
        showProductCategory: Boolean,
        showOnlyAisleLocation: Boolean
    ) {
        // The first matching branch wins. If no flag is set, the view is not called at all.
        when {
            showAisleLocations || showProductCategory -> {
                view?.bindCategoryAndAisleDescription(
                    getAisleCategoryText(
                        defaultCategoryName,
                        categoryFirst,
                        showAisleLocations
                    )
                )
            }
            showOnlyAisleLocation -> {
                // Shows the bare aisle description, or an empty string when the model has none.
                view?.bindCategoryAndAisleDescription(productViewModel.primaryAisleDescription ?: "")
            }
            else -> { }
        }
    }

    /**
     * Example with category "Dairy" and aisle "Aisle 5": categoryFirst gives "Dairy - Aisle 5",
     * otherwise "Aisle 5 - Dairy". With aisles off, the category name is returned unchanged.
     */
    private fun getAisleCategoryText(defaultCategoryName: String?, categoryFirst: Boolean, showAisleLocations: Boolean): String {
        var primaryCategoryName = productViewModel.getPrimaryCategoryName(defaultCategoryName)
        val primaryAisleDescription = productViewModel.primaryAisleDescription
        if (showAisleLocations) {
            primaryCategoryName = if (primaryCategoryName != null) {
                if (categoryFirst) "$primaryCategoryName - $primaryAisleDescription" else "$primaryAisleDescription - $primaryCategoryName"
            } else {
                // With no category name, the aisle description stands alone.
                primaryAisleDescription
            }
        }
        // Throws NullPointerException when the chosen text is null, e.g. aisles off and no
        // category name.
        return primaryCategoryName!!
    }

    override fun bind(showAisleLocation: Boolean, productViewModel: ProductViewModel) {
        this.productViewModel = productViewModel
        // Aisle locations need the bootstrap feature and either the caller's request or an
        // in-store product.
        showAisleLocations = config.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.AISLE_LOCATIONS_FEATURE_ID) && (showAisleLocation || productViewModel.modalityType === ModalityType.IN_STORE)
        view?.showTitle(productViewModel.displayTitle)
        // Size is trimmed and skipped entirely when the model has none.
        productViewModel.displaySize?.let { view?.showSize(it.trim()) }
        bindPriceChangeAlertIcon(productViewModel)
        bindImage()
    }

    private fun bindPriceChangeAlertIcon(productViewModel: ProductViewModel) {
        if (productViewModel.isPriceChanged) {
            view?.showPriceChangeAlertIcon()
        } else {
            view?.hidePriceChangeAlertIcon()
        }
    }

    override fun bindPrice(isFromCartFlow: Boolean, showPrice: Boolean) {
        // Returns before building a price model, so a hidden price never reads priceModel.
        if (!showPrice) {
            view?.hidePrice()
            return
        }
        val productPriceViewModel = getProductPriceViewModel(isFromCartFlow)
        view?.bindPrice(productPriceViewModel)
    }

    /**
     * Builds a fresh ProductPriceViewModel on each call, wrapping the model's priceModel and the
     * cart-flow flag.
     */
    private fun getProductPriceViewModel(isFromCartFlow: Boolean): ProductPriceViewModel {
        val productPriceViewModel = ProductPriceViewModel(
            productViewModel.priceModel
        )
        productPriceViewModel.setIsFromCartFlow(isFromCartFlow)
        return productPriceViewModel
    }

    override fun bindProductInventory(
        addToList: Boolean,
        fromModifyOrder: Boolean,
        isFromCartFlow: Boolean,
        modalityFromSearch: ModalityType?,
        currentFulfillment: FulfillmentType?
    ) {
        // Precedence: modify order gives ORDER, then add-to-list gives LIST, otherwise CART.
        val inventoryType = getInventoryType(addToList, fromModifyOrder)
        // List inventory is suppressed whenever the card is shown in the cart flow.
        val shouldDisplayListInventory = !isFromCartFlow
        // A modality passed in from search overrides the one derived from the current fulfillment.
        val productInventoryViewModel = ProductInventoryViewModel(
            inventoryType = inventoryType,
            productInventoryQuantity = productViewModel.productInventoryQuantity,
            globalModality = modalityFromSearch
                ?: getCurrentModalityType(currentFulfillment),
            fulfillmentOptions = productViewModel.fulfillmentOptions,
            hasSubcomLimit = hasSubcomLimit(),
            isSoldInStore = productViewModel.isSoldInStore
        )
        bindProductInventory(productInventoryViewModel, shouldDisplayListInventory)
        // The list icon receives the modality-adjusted inventory type, not the raw type from
        // getInventoryType.
        bindListIcon(productInventoryViewModel.inventoryTypeBasedOnModality, shouldDisplayListInventory)
    }

    override fun bindTags() {
        if (hasQuantityLimit()) {
            view?.showQuantityLimitTag(
                productViewModel.quantityTag.text,
                productViewModel.quantityTag.icon
            )
        } else {
            view?.hideQuantityLimit()
        }
    }

    private fun hasQuantityLimit() = productViewModel.quantityTag != null

    private fun hasSubcomLimit() = !productViewModel.subcomLimitText.isNullOrEmpty()

    @Suppress("ComplexCondition")
    private fun bindProductInventory(
        productInventoryViewModel: ProductInventoryViewModel,
        shouldDisplayListInventory: Boolean
    ) {
        // Decision: LIST inside the cart flow is hidden. LIST elsewhere, or any type with a UPC,
        // is shown. A CART or ORDER product without a UPC is hidden.
        if (productInventoryViewModel.inventoryTypeBasedOnModality == InventoryType.LIST &&
            !shouldDisplayListInventory
        ) {
            hideProductInventory()
        } else if (productInventoryViewModel.inventoryTypeBasedOnModality == InventoryType.LIST ||
            productViewModel.hasUpc()
        ) {
            view?.bindProductInventoryView(productInventoryViewModel)
        } else {
            hideProductInventory()
        }
    }

    private fun hideProductInventory() {
        view?.hideProductInventoryView()
    }

    /**
     * True only with a non-empty seller name, a seller id other than SELLER_ID, and a modality
     * that is not in-store.
     */
    private fun shouldDisplaySellerInformation(): Boolean {
        return (
            !productViewModel.sellerName.isNullOrEmpty() &&
                productViewModel.sellerInfo.id != SELLER_ID &&
                productViewModel.modalityType !== ModalityType.IN_STORE
            )
    }

    override fun bindRatingsAndReviews() {
        if (shouldShowRatingsAndReviews()) {
            view?.showRatingsAndReviews()
        } else {
            view?.hideRatingsAndReviews()
        }
    }

    override fun bindHideStoreBasedFeatures(hideStoreBasedFeatures: Boolean) {
        this.hideStoreBasedFeatures = hideStoreBasedFeatures
    }

    /**
     * Reports the flag last passed to bindHideStoreBasedFeatures, false by default.
     */
    override val isHideStoreBasedFeaturesActive: Boolean
        get() = hideStoreBasedFeatures

    /**
     * Depends only on a global feature toggle, not on the product.
     */
    private fun shouldShowRatingsAndReviews() = config.isFeatureToggleEnabled(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_CARD_RATINGS_AND_REVIEWS
    )

    /**
     * The icon logic runs only for CART type outside the cart flow; every other case hides the
     * icon.
     */
    private fun bindListIcon(inventoryType: InventoryType, shouldDisplayListInventory: Boolean) {
        listQuantity = productViewModel.listQuantity
        if (shouldDisplayListIcon(inventoryType, shouldDisplayListInventory)) {
            when {
                (productViewModel.isAddedToList && !hideStoreBasedFeatures) -> {
                    view?.showListQuantityIcon(
                        listQuantity,
                        listQuantity <= MAX_CART_AND_LIST_ITEM_QUANTITY
                    )
                }
                // Hiding store-based features wins over the add-to-list icon even when the product
                // is not on the list.
                hideStoreBasedFeatures -> {
                    view?.hideListIcon()
                }
                else -> {
                    view?.showAddToListIcon()
                }
            }
        } else {
            view?.hideListIcon()
        }
    }

    private fun shouldDisplayListIcon(inventoryType: InventoryType, shouldDisplayListInventory: Boolean) =
        inventoryType === InventoryType.CART && shouldDisplayListInventory

    /**
     * Order: the current fulfillment mapped by its string name through ModalityType.byValue, then
     * in-store products, then products available through a single fulfillment, then the product's
     * own modality.
     */
    private fun getCurrentModalityType(currentFulfillment: FulfillmentType?): ModalityType {
        val modalityType = currentFulfillment?.let{ ModalityType.byValue(it.toString()) }
        return when {
            modalityType != null -> modalityType
            productViewModel.modalityType === ModalityType.IN_STORE -> ModalityType.IN_STORE
            // A ship-only product maps to SHIP, curbside-only to PICKUP, and home-delivery-only to
            // DELIVERY.
            productViewModel.isOnlyAvailableForFulfillment(FulfillmentType.SHIP_TO_HOME) -> ModalityType.SHIP
            productViewModel.isOnlyAvailableForFulfillment(FulfillmentType.CURBSIDE) -> ModalityType.PICKUP
            productViewModel.isOnlyAvailableForFulfillment(FulfillmentType.HOME_DELIVERY) -> ModalityType.DELIVERY
            else -> productViewModel.modalityType
        }
    }

    /**
     * When both flags are true, ORDER wins over LIST.
     */
    private fun getInventoryType(addToList: Boolean, fromModifyOrder: Boolean): InventoryType {
        return if (fromModifyOrder) {
            InventoryType.ORDER
        } else if (addToList) {
            InventoryType.LIST
        } else {
            InventoryType.CART
        }
    }

    override fun bindReadOnlyQuantity(
        qtyLabel: String,
        addToList: Boolean,
        actionListener: ProductViewHolder.ItemActionListener?,
        showQuantity: Boolean
    ) {
        // A read-only quantity takes precedence over every other quantity rule.
        if (productViewModel.hasReadOnlyQuantity()) {
            view?.showAndSetQuantityText(qtyLabel, productViewModel.readOnlyQuantity)
        } else {
            var quantityLabel = productViewModel.listQuantity
            val cartQuantity = productViewModel.cartQuantity

            // Any action listener hides the quantity text, even when showQuantity is true.
            if (actionListener != null) {
                view?.hideQuantityText()
            } else if (showQuantity) {
                // Shows the list quantity in list mode, otherwise the cart quantity. For example,
                // addToList false with cart 3 shows qtyLabel with "3".
                if (!addToList) {
                    quantityLabel = cartQuantity
                }
                view?.showAndSetQuantityText(qtyLabel, quantityLabel.toString())
            } else {
                view?.hideQuantityText()
            }
        }
    }

    override fun bindAccessibilityString(
        fromModifyOrder: Boolean,
        categoryFirst: Boolean,
        showProductCategory: Boolean,
        defaultCategoryName: String,
        showBanner: Boolean,
        showPrice: Boolean
    ) {
        // Uses totalCartQuantity, unlike bindReadOnlyQuantity, which uses cartQuantity.
        val cartQuantity = productViewModel.totalCartQuantity
        val listQuantity = productViewModel.listQuantity
        var sellerText: String? = ""

        val title = productViewModel.displayTitle
        val categoryName = productViewModel.getPrimaryCategoryName(defaultCategoryName)
        val aisleDescription = productViewModel.primaryAisleDescription
        val isAddedFromCircular = productViewModel.isAddedFromCircular

        val quantityInCart = getCartQuantityAccessibilityString(cartQuantity, fromModifyOrder, "")
        val quantityOnList = getListQuantityAccessibilityString(listQuantity, "")
        val quantityForReadOnly = getReadOnlyQuantityAccessibilityString(productViewModel, "")
        // Price is spoken only when shown and not added from a circular, using the string the view
        // supplies.
        val priceAccessibilityString = if (showPrice && !isAddedFromCircular) view?.priceAccessibilityString.orEmpty() else ""
        val aisleLocationAccessibilityText = getAisleLocationAccessibilityText(aisleDescription)

        // Produces "Category, Dairy, " when enabled.
        val productCategory = if (showProductCategory) (CATEGORY + categoryName + ", ") else ""

        // These two values swap the order: categoryFirst speaks category then aisle, otherwise
        // aisle then category.
        val productCategoryAndAisleLocation = if (categoryFirst) productCategory else aisleLocationAccessibilityText
        val aisleLocationAndProductCategory = if (categoryFirst) aisleLocationAccessibilityText else productCategory

        val imageString = view?.getAccessibilityString()
        val subcomInventoryNoticeText = if (hasSubcomLimit()) SUBCOMP_LIMIT_TEXT else ""
        val featuredText = if (productViewModel.hasFeaturedLabel()) FEATURED_LABEL else ""
        val subcomInventoryQuantity = if (hasSubcomLimit()) productViewModel.subcomLimitText else ""
        if (shouldDisplaySellerInformation()) {
            // Prefixes the seller name with the seller_label string resource from the view's
            // context.
            sellerText = this.view?.itemView?.context?.getString(R.string.seller_label) + productViewModel.sellerName
        }
        val retailerMessage = productViewModel.unavailableReasonMsg

        // Every part is joined with ", " even when empty, so skipped parts leave adjacent
        // separators. An example reading is "Milk, $3, , , Category, Dairy, , ...".
        view?.setCellContentDescription(
            "$title, " +
                "$priceAccessibilityString, " +
                "$subcomInventoryNoticeText, " +
                "$subcomInventoryQuantity, " +
                "$productCategoryAndAisleLocation, " +
                "$aisleLocationAndProductCategory, " +
                "$sellerText, " +
                "$featuredText, " +
                "$quantityForReadOnly, " +
                "$quantityInCart, " +
                "$quantityOnList, " +
                " $retailerMessage, " +
                imageString
        )
    }

    private fun bindImage() {
        view?.loadImage(productViewModel.primaryThumbnailUrl)
    }

    /**
     * Gives "located in Aisle 5, " only when bind enabled aisle locations.
     */
    private fun getAisleLocationAccessibilityText(aisleDescription: String) =
        if (showAisleLocations) "located in $aisleDescription, " else ""

    /**
     * Returns the fallback argument, passed as "" here, when the count is zero or less. A count of
     * 2 gives "2 items on your list".
     */
    private fun getListQuantityAccessibilityString(listQuantity: Int, quantityOnList: String?) =
        if (listQuantity > 0) "$listQuantity items on your list" else quantityOnList

    private fun getReadOnlyQuantityAccessibilityString(productViewModel: ProductViewModel, quantityForReadOnly: String?) =
        if (productViewModel.hasReadOnlyQuantity()) "quantity ${productViewModel.readOnlyQuantity}" else quantityForReadOnly

    /**
     * 3 items gives "3 items in your cart.", or "3 items in your order." when modifying an order.
     */
    private fun getCartQuantityAccessibilityString(cartQuantity: Int, fromModifyOrder: Boolean, quantityInCart: String): String {
        return if (cartQuantity > 0) {
            val cartString = if (fromModifyOrder) "order." else "cart."
            "$cartQuantity items in your $cartString"
        } else { quantityInCart }
    }

    override fun announceListIncrement() {
        // Announces the count one higher than the cached value and keeps the new value for the
        // next call.
        view?.announceListIncrement(++listQuantity)
    }

    override fun unBindClickListener() {
        view?.disableClickListener()
    }

    /**
     * True only when the PVG_ON_PC bootstrap flag is on and the experiment returns B; Variant.B is
     * passed as the fallback.
     */
    override val isPCVariantAttributesEnabled: Boolean get() {
        return config.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PVG_ON_PC) &&
            abacus.getVariant(
                experiment = AbacusExperiment.PVG_ON_PC,
                config = BootstrapFeatureWrapper.BootstrapFeature.PVG_ON_PC_EXPERIMENT,
                fallback = Variant.B
            ) == Variant.B
    }

    /**
     * Read from configurationManager on every access, with no caching.
     */
    override val isSwatchesToggleEnabled: Boolean get() {
        return configurationManager.getConfiguration(PDPVariantSwatches).isEnabled()
    }

    companion object {
        /**
         * Products with this seller id never show seller information.
         */
        const val SELLER_ID: String = "KR000001"
        /**
         * Upper bound used for the list quantity icon flag.
         */
        const val MAX_CART_AND_LIST_ITEM_QUANTITY: Int = 999
        private const val CATEGORY = "Category, "
        private const val SUBCOMP_LIMIT_TEXT = "In high demand and may be unavailable"
        private const val FEATURED_LABEL = "Featured Product"
    }
}
