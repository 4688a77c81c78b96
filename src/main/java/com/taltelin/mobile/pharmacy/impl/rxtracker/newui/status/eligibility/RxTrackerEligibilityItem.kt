/*
 * Defines the parcelable kinds of row the eligibility list can hold, so they can travel inside a
 * bundle. Each kind wraps StringResult values that are only turned into text with a Context. Only
 * the titled description builds its own styled text.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.eligibility

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.taltelin.stringresult.StringResult
import kotlinx.parcelize.Parcelize

sealed class RxTrackerEligibilityItem : Parcelable {
    @Parcelize
    data class EligibilityQuestion(val question: StringResult) : RxTrackerEligibilityItem()

    @Parcelize
    data class EligibilityPoint(val point: StringResult) : RxTrackerEligibilityItem()

    @Parcelize
    data class EligibilityDescription(val body: StringResult) : RxTrackerEligibilityItem()

    @Parcelize
    data class EligibilityDescriptionWithTitle(
        val title: StringResult,
        val body: StringResult
    ) : RxTrackerEligibilityItem() {
        /**
         * Joins title and body with no separator and bolds just the title's characters. For
         * example, a 6-character title makes characters 0 to 5 bold. The inclusive flags extend
         * the bold to text later inserted at either end of that span.
         */
        fun getText(context: Context): SpannableString {
            val titleText = title.asString(context)
            val bodyText = body.asString(context)
            return SpannableString("$titleText$bodyText").apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, titleText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }
}
