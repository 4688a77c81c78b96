package com.taltelin.mobile.ui.views

import android.content.Context
import android.util.AttributeSet
import com.taltelin.design.components.input.KdsValidatedInput
import com.taltelin.mobile.ui.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle

/**
 * A date input (MM/DD/YYYY), such as a date of birth: [isValidDate] when it holds a real date that
 * is not in the future.
 */
class DateEntry @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KdsValidatedInput(context, attrs, R.string.date_entry_invalid_date) {

    init {
        binding.genericTextInputLayout.hint = context.getString(R.string.date_entry_hint)
    }

    val isValidDate: Boolean
        get() = isValid

    override fun isTextValid(text: String): Boolean = try {
        !LocalDate.parse(text, FORMAT).isAfter(LocalDate.now())
    } catch (e: DateTimeParseException) {
        false
    }

    private companion object {
        val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/uuuu").withResolverStyle(ResolverStyle.STRICT)
    }
}
