package com.taltelin.design.components.input

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.view.ViewCompat
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

/**
 * The KDS drop-down list of a snap slider or spinner input. As an input it shows its validation
 * message as the error of the selected item.
 */
class KdsSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSpinner(context, attrs) {

    private var messageLabel: CharSequence? = null

    fun setItemsArray(items: List<String>) {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
    }

    fun setMessageLabel(validationText: String) {
        messageLabel = validationText
    }

    fun setMessageLabel(@StringRes validationText: Int) = setMessageLabel(context.getString(validationText))

    /** Shows the message label as the selected item's error, or clears it. */
    fun showValidationMessage(show: Boolean) {
        (selectedView as? TextView)?.error = if (show) messageLabel ?: "" else null
    }

    /** Draws the spinner in the negative colour while [error]. */
    fun setBackgroundStateToError(error: Boolean) {
        ViewCompat.setBackgroundTintList(
            this,
            if (error) ColorStateList.valueOf(context.resolveColorAttribute(R.attr.negativeLessProminent)) else null,
        )
    }
}
