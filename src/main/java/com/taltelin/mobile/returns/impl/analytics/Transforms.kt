/*
 * Converts a returnable item into the product records of the refund CompleteFlow event, with one
 * builder for each facet shape, and maps return reasons onto the analytics exchange reasons.
 * RefundsEvents.CompleteFlow calls both builders once for each matched item and passes in the
 * server's eligibility. Both builders send Applied for eligible items and Ineligible otherwise.
 * When the item has no return reason, both fall back to the Other reason.
 */
package com.taltelin.mobile.returns.impl.analytics

import com.taltelin.analytics.definitions.CompleteFlowProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableItem

/**
 * In the legacy shape, the reason is sent as its string value. The marketplace flag comes from
 * sellerId: "0" marks an item that is not a marketplace item, and any other id marks a marketplace
 * item named by sellerName.
 */
internal fun ReturnableItem.toLegacyCompleteFlowProduct(eligible: Boolean) = ProductValueBuilder.CompleteFlowProduct(
    exchangeMethod = AnalyticsObject.ExchangeMethod.Refund,
    exchangeReason = (returnReason?.toAnalyticsExchangeReason()?.value
        ?: CompleteFlowProduct.ExchangeReason.Other.value),
    exchangeStatus = when (eligible) {
        // Eligibility comes from the server's result for this item, not from the item itself.
        true -> AnalyticsObject.ExchangeStatus.Applied
        else -> AnalyticsObject.ExchangeStatus.Ineligible
    },
    description = this.description,
    quantityPriced = quantityToRefund.toInt(),
    priceExtended = refundTotal,
    puid = this.upc,
    marketplaceItem = when (sellerId) {
        "0" -> AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
        else -> AnalyticsObject.MarketplaceItem.IsMarketplaceItem(this.sellerName)
    }
)

/**
 * Unlike the legacy builder, this newer shape takes the marketplace flag straight from
 * isMarketplaceItem, sends refundTotal as text and the quantity as a Long, and adds the unit price
 * and category fields.
 */
fun ReturnableItem.toCompleteFlowProduct(eligible: Boolean) =
    CompleteFlowProduct(
        exchangeMethod = CompleteFlowProduct.ExchangeMethod.Refund,
        exchangeReason = returnReason?.toAnalyticsExchangeReason() ?: CompleteFlowProduct.ExchangeReason.Other,
        exchangeStatus = when (eligible) {
            true -> CompleteFlowProduct.ExchangeStatus.Applied
            else -> CompleteFlowProduct.ExchangeStatus.Ineligible
        },
        description = this.description,
        productId = this.upc,
        refundTotal = this.refundTotal.toString(),
        isMarketItem = this.isMarketplaceItem,
        quantity = this.quantityToRefund.toLong(),
        priceRegular = this.pricingInfo.unitPricePaid,
        categoryCode = this.analyticsCategoryCode,
        categoryName = this.analyticsCategoryDescription,
    )

/**
 * NO_REASON and OTHER both map to Other. The when has no else branch, so adding a ReturnReason
 * constant stops this from compiling until the constant is given a mapping here.
 */
fun ReturnReason.toAnalyticsExchangeReason(): CompleteFlowProduct.ExchangeReason = when (this) {
    ReturnReason.DEFECTIVE_ITEM -> CompleteFlowProduct.ExchangeReason.Defective
    ReturnReason.DAMAGED_ITEM -> CompleteFlowProduct.ExchangeReason.Damaged
    ReturnReason.NEVER_RECEIVED_ITEM -> CompleteFlowProduct.ExchangeReason.NeverReceived
    ReturnReason.INACCURATE_DESCRIPTION -> CompleteFlowProduct.ExchangeReason.InaccurateDescription
    ReturnReason.NOT_WHAT_I_ORDERED -> CompleteFlowProduct.ExchangeReason.NotWhatIOrdered
    ReturnReason.DIDNT_LIKE -> CompleteFlowProduct.ExchangeReason.DidNotLike
    ReturnReason.DIDNT_RECEIVE -> CompleteFlowProduct.ExchangeReason.DidNotReceive
    ReturnReason.POOR_QUALITY -> CompleteFlowProduct.ExchangeReason.PoorQuality
    ReturnReason.POOR_SUBSTITUTION -> CompleteFlowProduct.ExchangeReason.PoorSubstituionChoice
    ReturnReason.NO_REASON,
    ReturnReason.OTHER,
    -> CompleteFlowProduct.ExchangeReason.Other
}
