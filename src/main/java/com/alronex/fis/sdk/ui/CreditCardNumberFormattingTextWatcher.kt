/*
 * Reformats a card-number field as the user types. It strips non-digits, groups the digits in
 * fours joined by the configured separator, and writes the result back into the Editable. The
 * formatted text is cached in current, which ends the re-entrant call caused by its own replace.
 * The same cached text drives updateDrawable, which picks a start icon for the optional
 * TextInputLayout from the leading digits.
 */
package com.alronex.fis.sdk.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textfield.TextInputLayout
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.model.OperationMode

class CreditCardNumberFormattingTextWatcher(
    private val configuration: FisConfiguration,
    private val resources: Resources,
    private val layout: TextInputLayout? = null
) : TextWatcher {

    /**
     * Last formatted text written to the field. It starts empty, so an empty field is left
     * untouched and, when icons are shown, gets the generic icon.
     */
    private var current = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // The replace below triggers this callback again with text equal to current, and this
        // check ends that second pass.
        if (s.toString() != current) {
            val digits = nonDigits.replace(s.toString(), "")
            // Too long input is reverted to the last formatted value
            if (digits.length <= configuration.maxCCNumberLen) {
                // For example, typed input 41111 becomes the chunks 4111 and 1, joined with the
                // separator's description string.
                current = digits.chunked(4)
                    .joinToString(separator = configuration.creditCardSeparator.description)
                // Filters are cleared so that none set on the Editable can alter the text written
                // by the replace below.
                s.filters = arrayOf()
            }
            s.replace(0, s.length, current, 0, current.length)
        }
        // Runs on every pass, including the re-entrant one, so the icon always follows current.
        updateDrawable()
    }

    private fun updateDrawable() {
        // When icons are disabled or the mode is EBT, the layout keeps whatever icon it already
        // has.
        if (configuration.showCardIcon && configuration.operationMode != OperationMode.EBT) {
            // A prefix longer than the text becomes 0, which matches no range. Groups are four
            // digits long, so every prefix up to four characters contains only digits.
            val firstOne = if (current.isNotEmpty()) current.substring(0, 1).toInt() else 0
            val firstTwo = if (current.length > 1) current.substring(0, 2).toInt() else 0
            val firstThree = if (current.length > 2) current.substring(0, 3).toInt() else 0
            val firstFour = if (current.length > 3) current.substring(0, 4).toInt() else 0
            // The branches are tested in order and the first match wins. For example, 5412 gives
            // firstTwo 54 and the masterCard icon, while 6011 fails the first three tests and
            // picks discover.
            when {
                firstOne == 4 -> {
                    layout?.startIconDrawable =
                        ResourcesCompat.getDrawable(resources, configuration.cardDrawables.visa, null)
                }
                (51 <= firstTwo && 55 >= firstTwo) || (firstTwo == 36 || firstTwo == 30 || firstTwo == 38) || (2221 <= firstFour && 2720 >= firstFour) -> {
                    layout?.startIconDrawable =
                        ResourcesCompat.getDrawable(resources, configuration.cardDrawables.masterCard, null)
                }
                firstTwo == 34 || firstTwo == 37 -> {
                    layout?.startIconDrawable =
                        ResourcesCompat.getDrawable(resources, configuration.cardDrawables.amex, null)
                }
                (645 <= firstThree && 658 >= firstThree) || firstFour == 6011 -> {
                    layout?.startIconDrawable =
                        ResourcesCompat.getDrawable(resources, configuration.cardDrawables.discover, null)
                }
                else -> {
                    layout?.startIconDrawable =
                        ResourcesCompat.getDrawable(resources, configuration.cardDrawables.generic, null)
                }
            }
            layout?.setStartIconTintList(ColorStateList.valueOf(Color.TRANSPARENT))
        }
    }

    companion object {
        /**
         * Matches any character other than a digit and is shared by all instances.
         */
        private val nonDigits = "[^\\d]".toRegex()
    }
}
