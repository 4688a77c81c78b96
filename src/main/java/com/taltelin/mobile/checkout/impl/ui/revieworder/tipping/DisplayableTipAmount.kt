package com.taltelin.mobile.checkout.impl.ui.revieworder.tipping

import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

/**
 * [DisplayableTipAmount] class represents a tip amount which can be selected
 * or suggested to a customer in the user interface.
 */
sealed class DisplayableTipAmount {
    data class FixedTipSuggestion(var amount: String, var selected: Boolean = false) : DisplayableTipAmount()

    data class PercentageTipSuggestion(var amount: String, var percentage: Int, var selected: Boolean = false) :
        DisplayableTipAmount()

    data class CustomTip(var amount: String?, var selected: Boolean = false) : DisplayableTipAmount()

    /**
     * Each subclass declares its own selected flag, so this exhaustive when needs a branch for any
     * new subclass.
     */
    val isSelected: Boolean
        get() = when (this) {
            is FixedTipSuggestion -> selected
            is PercentageTipSuggestion -> selected
            is CustomTip -> selected
        }

    /**
     * A getter for amount of [DisplayableTipAmount]
     * as a string value
     */
    fun getTipAmountAsString(): String {
        // A CustomTip with no amount reads as the string "USD 0.00".
        return when (this) {
            is FixedTipSuggestion -> amount
            is PercentageTipSuggestion -> amount
            is CustomTip -> amount ?: "USD 0.00"
        }
    }

    /**
     * A getter for amount of [DisplayableTipAmount]
     * as a double value
     */
    fun getTipAmountAsDouble(): Double {
        // When toCostValue yields null for any subclass, the amount counts as 0.0.
        return when (this) {
            is FixedTipSuggestion -> amount.toCostValue()
            is PercentageTipSuggestion -> amount.toCostValue()
            is CustomTip -> amount.toCostValue()
        }
            ?: 0.0
    }

    /**
     * Helper method for displaying the correct string resource
     * for the given [DisplayableTipAmount]
     */
    fun getDisplayText(): StringResult {
        return when (this) {
            is FixedTipSuggestion -> {
                // A zero suggestion shows the literal "None" instead of a formatted amount.
                if (getTipAmountAsDouble() == 0.0) {
                    Literal("None")
                } else {
                    Formatted(
                        R.string.tip_amount_fixed_value,
                        getTipAmountAsDouble()
                    )
                }
            }
            is CustomTip -> {
                // The custom tip always shows the same label, whatever amount it holds.
                Resource(R.string.tip_amount_other_amount)
            }
            is PercentageTipSuggestion -> {
                if (getTipAmountAsDouble() == 0.0) {
                    Literal("None")
                } else {
                    // The amount is passed first and the percentage second.
                    Formatted(
                        R.string.tip_amount_percent_value,
                        getTipAmountAsDouble(),
                        percentage
                    )
                }
            }
        }
    }
}
