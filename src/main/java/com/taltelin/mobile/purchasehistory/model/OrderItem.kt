package com.taltelin.mobile.purchasehistory.model

import android.os.Parcelable
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.KcpOrderDto
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.purchasedetails.model.PricingInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One line of a purchase: what was ordered, at what price, how substitutions go, and the catalog
 * [product] where one was found for its UPC.
 */
@Parcelize
class OrderItem(
    val upc: String,
    val lineItemReference: String,
    val quantity: Double,
    val description: String,
    val unitPrice: Double,
    val specialInstructions: String,
    val substitutionPolicy: SubstitutionPolicy,
    val substitutionItems: List<String>?,
    val marketplace: KcpOrderDto.Marketplace?,
    val imageUrl: String,
    val substitutionAllowed: Boolean,
    val isRefundable: Boolean,
    val quantityRefunded: Double,
    val quantityRefundable: Double,
    val product: CartProduct? = null,
    val unitOfMeasure: String? = null,
    /** A receipt line the store could not fill. */
    val isOutOfStock: Boolean = false,
    /** A receipt line that stood in for an item the store could not fill. */
    val isSubstitute: Boolean = false,
    /** Where a sponsored line goes in the list, or -1 for none. */
    val adPosition: Int = -1,
    /** The receipt's kind of line: only NORMAL lines may be returned. */
    val itemType: String = "NORMAL",
) : Parcelable {
    /** The titles of the [substitutionItems] that may stand in for this item, by UPC. */
    @IgnoredOnParcel
    var substitutionItemTitles: Map<String, String> = emptyMap()

    val id: String get() = upc
    val title: String get() = product?.title ?: description
    val isMarketplaceItem: Boolean get() = marketplace != null
    val fulfillmentOptions: List<String>? get() = product?.fulfillmentOptions
    val quantityAsDouble: Double get() = quantity
    val imageLocation: String get() = imageUrl
    val primaryThumbnailUrl: String get() = product?.primaryThumbnailUrl ?: imageUrl
    val displaySize: String? get() = product?.displaySize

    /** The ad slot the item was bought from, when it was a sponsored item. */
    val monetizationDetails: Int? get() = adPosition.takeIf { it >= 0 }

    /** What was paid for the line: its unit price times its quantity, an estimate for weighed items. */
    val pricingInfo: PricingInfo
        get() = PricingInfo(unitPrice, unitPrice, unitPrice * quantity, shouldShowAsWeighted, emptyList(), 0.0)

    /** Fuel from the pump, sold by the gallon. */
    fun isFuelItem(): Boolean = unitOfMeasure.equals("GAL", ignoreCase = true)

    /** The item's product card, or one made of its UPC and description when the catalog lacks it. */
    fun getProductViewModel(modalityType: ModalityType): ProductViewModel =
        (product ?: CartProduct(EnrichedProduct().also { it.upc = upc; it.title = description }))
            .getProductViewModel(modalityType)

    constructor(item: KcpOrderDto.Item, product: CartProduct? = null) : this(
        item.id, item.lineItemReference, item.quantity, item.description, item.unitPrice, item.specialInstructions,
        item.substitutionPolicy, item.substitutionItems, item.marketplace, item.imageLocation,
        item.substitutionAllowed, item.isRefundable, item.quantityRefunded.toDouble(), item.quantityRefundable.toDouble(), product
    )

    /** A cart line as a line of the order being placed: nothing of it refunded yet. */
    constructor(item: CartItem) : this(
        item.upc, "", item.cartQuantity.toDouble(), item.displayTitle.orEmpty(),
        item.promoUnitPriceOrRegularUnitPrice.toDouble(), item.specialInstructions.orEmpty(), item.substitutionPolicy,
        item.substitutionItems, null, item.primaryImageUrl.orEmpty(), item.allowSubstitutes, false, 0.0, 0.0, item
    )

    /** A receipt line; its quantity is what was received, substituted or not received of it. */
    constructor(item: PurchaseHistoryAtlas.Item, product: CartProduct? = null) : this(
        item.catalogData.upc, item.purchasedData.id.orEmpty(),
        item.purchasedData.quantityInfo.run { received + substitutes + notReceived },
        item.purchasedData.displayInfo.description.orEmpty(), item.purchasedData.pricingInfo.unitPricePaid, "",
        item.purchasedData.substitutionInfo?.substitutionPolicy ?: SubstitutionPolicy.NONE,
        item.purchasedData.substitutionInfo?.substitutionItems, null, item.purchasedData.displayInfo.imageUrl.orEmpty(),
        item.purchasedData.substitutionInfo?.isAllowed ?: false, (item.purchasedData.quantityInfo.refundable ?: 0.0) > 0.0,
        item.purchasedData.quantityInfo.refunded ?: 0.0, item.purchasedData.quantityInfo.refundable ?: 0.0,
        product, item.purchasedData.displayInfo.unitOfMeasure,
        isOutOfStock = item.purchasedData.quantityInfo.notReceived > 0.0,
        isSubstitute = item.purchasedData.quantityInfo.substitutes > 0.0,
        itemType = item.purchasedData.itemType ?: "NORMAL",
    )

    /** The same line with another [quantity], such as the part of it in one package. */
    constructor(item: OrderItem, quantity: Double) : this(
        item.upc, item.lineItemReference, quantity, item.description, item.unitPrice, item.specialInstructions,
        item.substitutionPolicy, item.substitutionItems, item.marketplace, item.imageUrl, item.substitutionAllowed,
        item.isRefundable, item.quantityRefunded, item.quantityRefundable, item.product, item.unitOfMeasure,
        item.isOutOfStock, item.isSubstitute, item.adPosition, item.itemType
    )

    constructor(item: OrderItem, product: CartProduct) : this(
        item.upc, item.lineItemReference, item.quantity, item.description, item.unitPrice, item.specialInstructions,
        item.substitutionPolicy, item.substitutionItems, item.marketplace, item.imageUrl, item.substitutionAllowed,
        item.isRefundable, item.quantityRefunded, item.quantityRefundable, product, item.unitOfMeasure,
        item.isOutOfStock, item.isSubstitute, item.adPosition, item.itemType
    )
}
