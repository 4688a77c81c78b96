package com.taltelin.design.compose.components.input

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * A [VisualTransformation] for formatting phone number input as the user enters it.
 * The purpose of this class is to provide as-you-type phone number formatting,
 * using Google's libphonenumber library.
 * Only digits from the input are passed on to the formatter.
 * @param countryCode the ISO-3166 two-letter country code that indicates the country/region
 * where the phone number is being entered.
 */
class PhoneNumberVisualTransformation(countryCode: String = Locale.getDefault().country) : VisualTransformation {

    /**
     * One formatter per instance, reused by every filter call; it keeps state, so reformat clears
     * it first.
     */
    private val phoneNumberFormatter = PhoneNumberUtil.getInstance()
        .getAsYouTypeFormatter(countryCode)

    /**
     * originalToTransformed has one entry per digit plus one; transformedToOriginal has one per
     * formatted character plus one.
     */
    private data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>,
    )

    /**
     * Runs the visual transformation to the given [text] input, which will eventually be
     * displayed in the EditText (or other Compose editable views).
     * @param [text] the raw text from the EditText that the user entered.
     * @return the transformed text.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        // The whole text is reformatted from scratch on every call.
        val transformation = reformat(text, Selection.getSelectionEnd(text))

        val phoneNumberOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val result = runCatching {
                    transformation.originalToTransformed[offset]
                }
                // Offsets past the end of the mapping fall back to its last entry.
                val i = result.exceptionOrNull()?.let { exception ->
                    if (exception is IndexOutOfBoundsException) {
                        transformation.originalToTransformed.size - 1
                    } else {
                        offset
                    }
                } ?: offset
                return transformation.originalToTransformed[i]
            }

            // A leading separator, such as the "(" of a US number, would map below the text's start.
            override fun transformedToOriginal(offset: Int): Int =
                transformation.transformedToOriginal[offset].coerceAtLeast(0)
        }

        return TransformedText(
            AnnotatedString(transformation.formatted ?: ""),
            phoneNumberOffsetTranslator,
        )
    }

    private fun reformat(
        s: CharSequence,
        cursor: Int,
    ): Transformation {
        // Without clearing, digits from the previous call would be prepended to this input.
        phoneNumberFormatter.clear()

        val curIndex = cursor - 1
        var formatted: String? = null
        // The zero char means no digit has been seen yet.
        var lastNonSeparator: Char = 0.toChar()
        var hasCursor = false
        // Each digit is fed one step late, so it can be flagged if the cursor was passed since it
        // was read.
        s.forEachIndexed { index, char ->
            if (PhoneNumberUtils.isNonSeparator(char) &&
                char.toString().replace("\\D".toRegex(), "").isNotEmpty()
            ) {
                if (lastNonSeparator != 0.toChar()) {
                    formatted = getFormattedNumber(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = char
            }
            if (index == curIndex) hasCursor = true
        }
        // Feeds the final digit, which the loop always holds back.
        if (lastNonSeparator != 0.toChar()) {
            formatted = getFormattedNumber(lastNonSeparator, hasCursor)
        }

        // Example: formatted "555-1" gives positions [0, 1, 2, 4, 5] and origPositions [0, 1, 2,
        // 2, 3, 4].
        val positions = mutableListOf<Int>()
        val origPositions = mutableListOf<Int>()
        var offset = 0
        formatted?.forEachIndexed { i, c ->
            if (PhoneNumberUtils.isNonSeparator(c) &&
                c.toString().replace("\\D".toRegex(), "").isNotEmpty()
            ) {
                positions.add(i)
            } else {
                offset++
            }
            origPositions.add(i - offset)
        }

        // The extra entry maps a cursor at the end of the text; with no digits both lists are just
        // [0].
        positions.add(positions.maxOrNull()?.plus(1) ?: 0)
        origPositions.add(origPositions.maxOrNull()?.plus(1) ?: 0)

        return Transformation(formatted, positions, origPositions)
    }

    /**
     * The remembering variant lets the formatter track where this digit lands after separators are
     * inserted.
     */
    private fun getFormattedNumber(lastNonSeparator: Char, hasCursor: Boolean): String {
        return if (hasCursor) {
            phoneNumberFormatter.inputDigitAndRememberPosition(lastNonSeparator)
        } else {
            phoneNumberFormatter.inputDigit(lastNonSeparator)
        }
    }
}
