package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

/**
 * What the user did with a component, as legacy usage analytics names it. Two are equal when they are of one kind and have one value.
 */
sealed class UsageContext(val value: String) {
    override fun equals(other: Any?): Boolean =
        other is UsageContext && other.javaClass == javaClass && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    object AddToCart : UsageContext("add to cart")
    object CompleteReuseList : UsageContext("complete reuse list")
    object ModifyOrder : UsageContext("modify order")
    object SubmitRating : UsageContext("submit rating")
    object SubmitSubRatings : UsageContext("submit sub ratings")
    object TakeSurvey : UsageContext("take survey")
    object UpdatePaymentMethod : UsageContext("update payment method")
    object ViewList : UsageContext("view list")

    /**
     * A usage context that the list above does not name.
     */
    class Custom(value: String) : UsageContext(value)

    class CompleteFlow(val orderSource: Any? = null) :
        UsageContext(listOfNotNull("complete flow", orderSource?.toString()).joinToString(" "))

    class ContinueFlow : UsageContext("continue flow")

    class ExchangeConfirmationLoad : UsageContext("exchange confirmation load")

    class ExchangeReviewLoad : UsageContext("exchange review load")

    class ExchangeSurvey(val rating: Any?) : UsageContext("exchange survey $rating")

    class NavigateExchangeSurveyLink : UsageContext("navigate exchange survey link")

    class NavigateToCustomerSupport : UsageContext("navigate to customer support")

    class NoReasonSelected : UsageContext("no reason selected")

    class SelectScreenLoad : UsageContext("select screen load")
}
