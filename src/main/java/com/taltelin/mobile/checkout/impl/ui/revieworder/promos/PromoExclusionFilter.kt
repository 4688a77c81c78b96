package com.taltelin.mobile.checkout.impl.ui.revieworder.promos

import android.text.InputFilter
import android.text.Spanned
import com.taltelin.mobile.commons.util.toStringOrEmpty

/**
 * This input filter removes the characters explicitly defined by the
 * [badChars] parameter as well as all surrogate and "other symbol"
 * characters (such as emoji).
 *
 * @param badChars The [Regex] pattern that dictates character exclusions.
 */
internal class PromoExclusionFilter(
    private val badChars : Regex =  "['\"\\\\]".toRegex()
) : InputFilter {

    /**
     * This always returns a non-null String, so the typed text is always replaced by the filtered
     * result. For example, typing a"b gives ab.
     */
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): String {
        var text = "${if (source != null && badChars.containsMatchIn(source)) {
            badChars.replace(source.subSequence(start, end), "")
        } else {
            source?.subSequence(start, end).toStringOrEmpty()
        }}"

        // Characters outside the BMP, such as most emoji, arrive as surrogate pairs, so both
        // halves are dropped here.
        text = buildString {
            text.forEach {
                // Check for surrogate/symbol characters and if present, omit them
                when (Character.getType(it)) {
                    Character.SURROGATE.toInt(),
                    Character.OTHER_SYMBOL.toInt() -> {}
                    else -> append(it)
                }
            }
        }

        return text
    }
}
