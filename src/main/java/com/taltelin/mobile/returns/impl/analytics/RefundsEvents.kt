package com.taltelin.mobile.returns.impl.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.returns.impl.network.StartReturnDto
import com.taltelin.mobile.returns.impl.view.result.RefundFeedback
import com.taltelin.mobile.returns.model.ReturnableItem

/**
 * Shared by every event here. NavigateToSurveyLink repeats the same text inline, so the two must
 * stay equal.
 */
private const val appFunctionName = "request exchange"

internal object RefundsEvents {

    object SelectScreenLoaded : Event<AppData>(
        appFunctionName = AppFunctionName(appFunctionName, SiteSection.Account),
        componentName = ComponentName.RequestExchange,
        usageContext = UsageContext.SelectScreenLoad(),
        appData = AppData(
            events = listOf(
                Orders.SelectExchangeLoad.value to "value"
            )
        )
    )

    object ContinueFlow : Event<AppData>(
        appFunctionName = AppFunctionName(appFunctionName, SiteSection.Account),
        componentName = ComponentName.RequestExchange,
        usageContext = UsageContext.ContinueFlow(),
        appData = AppData(
            events = listOf(
                Orders.ExchangeContinue.value to "value"
            )
        )
    )

    object ReviewScreenLoaded : Event<RefundsProductList>(
        appFunctionName = AppFunctionName(appFunctionName, SiteSection.Account),
        componentName = ComponentName.RequestExchange,
        usageContext = UsageContext.ExchangeReviewLoad(),
        appData = RefundsProductList(
            events = listOf(
                Orders.ExchangeReviewLoad.value to "value"
            ),
        )
    )

    /**
     * Products are built with zip, so the first item pairs with the first success item, and so on.
     * With 3 items and 2 results, only 2 products are sent. If an order date cannot be converted,
     * the non-null assertion throws while the event is being built.
     */
    class CompleteFlow(
        itemsBeingRefunded: List<ReturnableItem>,
        successItems: List<StartReturnDto.SuccessItem>,
        orderSource: String?,
        purchaseType: PurchaseType
    ) : Event<ProductList>(
        appFunctionName = AppFunctionName(appFunctionName, SiteSection.Account),
        componentName = ComponentName.RequestExchange,
        usageContext = UsageContext.CompleteFlow(orderSource = orderSource?.let { StartOrderSource(it) }),
        appData = ProductList(
            events = listOf(Orders.RequestExchange.value to "value"),
            products = itemsBeingRefunded
                .zip(successItems)
                .map { (item, result) ->
                    ProductValue(
                        productId = item.upc,
                        isNewOrderline = false,
                        isAutoShip = false,
                        isSNS = false,
                        orderId = result.legacyOrderId,
                        orderDate = dateFormatter(null, null, null, PublishDate).convert(result.orderDate)!!,
                        orderlineId = result.orderLineId,
                        quantity = item.quantityToRefund.toInt(),
                        eCommFulfillmentType = result.fulfillmentType.toLegacyEcommFulfillmentType(purchaseType),
                        saleId = result.saleId,
                        completeFlowProduct = item.toLegacyCompleteFlowProduct(result.eligible)
                    )
                }
        )
    )

    object ResultScreenLoaded : Event<AppData>(
        appFunctionName = AppFunctionName(appFunctionName, SiteSection.Account),
        componentName = ComponentName.RequestExchange,
        usageContext = UsageContext.ExchangeConfirmationLoad(),
        appData = AppData(
            events = listOf(
                Orders.ExchangeConfirmationLoad.value to "value"
            )
        )
    )

    /**
     * Sends the same Orders.ExchangeContinue value as ContinueFlow, so only the usage context
     * tells the two apart.
     */
    object NoReasonSelected : Event<AppData>(
        appFunctionName = AppFunctionName(appFunctionName, SiteSection.Account),
        componentName = ComponentName.RequestExchange,
        usageContext = UsageContext.NoReasonSelected(),
        appData = AppData(
            events = listOf(
                Orders.ExchangeContinue.value to "value"
            )
        )
    )

    object NavigateToCustomerSupport : Event<AppData>(
        appFunctionName = AppFunctionName(appFunctionName, SiteSection.Account),
        componentName = ComponentName.RequestExchange,
        usageContext = UsageContext.NavigateToCustomerSupport(),
        appData = AppData(
            events = listOf(
                Orders.CustomerService.value to "value"
            )
        )
    )

    /**
     * The survey bucket and the experience rate must agree, since each rate is the top of its
     * bucket. For example, NeedsImprovement gives FourTo6 and 6. Both whens are exhaustive, so a
     * new RefundFeedback value will not compile until it is mapped in each.
     */
    data class SubmitFeedback(val feedback: RefundFeedback) : Event<ExchangeExperience>(
        appFunctionName = AppFunctionName(appFunctionName, SiteSection.Account),
        componentName = ComponentName.ExchangeExperience,
        usageContext = UsageContext.ExchangeSurvey(
            when (feedback) {
                RefundFeedback.PoorResults -> ExchangeExperience.Value.ZeroTo3
                RefundFeedback.NeedsImprovement -> ExchangeExperience.Value.FourTo6
                RefundFeedback.Exceptional -> ExchangeExperience.Value.SevenTo9
            }
        ),
        appData = ExchangeExperience(
            experienceRate = when (feedback) {
                RefundFeedback.PoorResults -> 3
                RefundFeedback.NeedsImprovement -> 6
                RefundFeedback.Exceptional -> 9
            },
            events = listOf(Orders.ExchangeSurvey.value to "value")
        )
    )

    /**
     * Tagged with the ExternalLink component, not RequestExchange like the other events here.
     */
    object NavigateToSurveyLink : Event<AppData>(
        appFunctionName = AppFunctionName("request exchange", SiteSection.Account),
        componentName = ComponentName.ExternalLink,
        usageContext = UsageContext.NavigateExchangeSurveyLink(),
        appData = AppData(
            events = listOf(Orders.ExchangeSurvey.value to "value")
        )
    )
}
