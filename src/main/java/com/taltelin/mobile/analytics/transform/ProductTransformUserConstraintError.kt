package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.modality.ModalityType

/**
 * Transform each [CartItem] to an event specific [UserConstraintErrorError] object
 * [fromModality] and [toModality] are used as the inputs to build the event specific
 * analytic object.
 */
fun List<CartItem>.toUserConstraintErrorList(
    fromModality: ModalityType,
    toModality: ModalityType
): List<UserConstraintErrorError> = this.map {
    // The last two arguments are positional and fixed. Every entry carries "no relevant value" and
    // -1L, and the category is always Fulfillment.
    UserConstraintErrorError(
        errorCategory = AnalyticsObject.ErrorCategory.Fulfillment.value,
        errorDescription = buildString {
            // The title comes from the product view for fromModality, while the name that follows
            // is toModality's.
            append(it.getProductViewModel(fromModality).displayTitle)
            append(" is not available for ")
            append(toModality.displayName)
        },
        "no relevant value",
        -1L
    )
}

/**
 * Transform a [CartItem] to event specific [List] of [ErrorObject.UserConstraint] objects
 * [fromModality] and [toModality] are used as the inputs to build the event specific
 * analytic object.
 *
 * LEGACY:
 * Legacy counterpart of [toUserConstraintErrorList].
 */
fun List<CartItem>.toLegacyErrorObjectUserConstraintList(
    fromModality: ModalityType,
    toModality: ModalityType
): List<ErrorObject.UserConstraint> = this.map {
    // Legacy passes the ErrorCategory itself rather than its value, puts it first, and leaves the
    // two trailing positional fields null.
    ErrorObject.UserConstraint(
        errorCategory = AnalyticsObject.ErrorCategory.Fulfillment,
        errorDescription = buildString {
            // This builds the same sentence as the new list, so the wording stays the same across
            // both events.
            append(it.getProductViewModel(fromModality).displayTitle)
            append(" is not available for ")
            append(toModality.displayName)
        },
        null,
        null
    )
}
