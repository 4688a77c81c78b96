package com.taltelin.mobile.ui.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * A price in dollars with its cents raised and smaller, as "$12⁴⁹".
 */
class SuperScriptPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var superScript = true

    /** With [superScript] off, the price shows plainly, as "$12.49". */
    fun setSuperScriptStyle(superScript: Boolean) {
        this.superScript = superScript
    }

    /** Shows [price], or nothing for a null price. */
    fun setPrice(price: Double?) {
        if (price == null) {
            text = null
            return
        }
        val formatted = String.format(Locale.US, "$%.2f", price)
        if (!superScript) {
            text = formatted
            return
        }
        val cents = formatted.lastIndexOf('.')
        val shown = SpannableString(formatted.removeRange(cents, cents + 1))
        shown.setSpan(SuperscriptSpan(), cents, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        shown.setSpan(RelativeSizeSpan(CENTS_SIZE), cents, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = shown
    }

    private companion object {
        const val CENTS_SIZE = 0.6f
    }
}
