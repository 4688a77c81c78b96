/*
 * A date input that lets the user either type into a single-line text field or pick from a
 * calendar dialog, with both routes reporting a string through onDateSelected. The field is
 * controlled: it shows only the date the caller passes in, so the caller must feed each reported
 * value back as date or the displayed text will not change. The dialog is opened by the caller
 * through datePickerDialogFragment, which receives a listener that formats the chosen calendar
 * value. showError switches the border colour and adds an inline error message below the row.
 */
package com.taltelin.mobile.wallet.krdc.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.KdsDatePickerDialogFragment
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorQuaternary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.wallet.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
internal fun DatePicker(
    date: String,
    onDateSelected: (String) -> Unit,
    showError: Boolean = false,
    errorMessage: String? = null,
    datePickerDialogFragment: (KdsDatePickerDialogFragment.DatePickerClickListener) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    Column {
        // The bordered row is a fixed 40dp tall. The 0.8 and 0.2 weights split its width after the
        // 12dp start padding, giving the text field four times the icon button's share.
        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = if (showError) KdsTheme.colors.negativeLessProminent
                    else KdsTheme.colors.textColorPrimary,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(start = 12.dp)
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Typed text goes to onDateSelected unparsed, so it need not match the MM/dd/yyyy
            // pattern that the dialog path produces.
            BasicTextField(
                value = date,
                onValueChange = { onDateSelected(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.8f),
                textStyle = KdsTheme.typography.bodyMedium.copy(
                    KdsTheme.colors.textColorPrimary
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions.Default,
                singleLine = true,
                cursorBrush = SolidColor(LocalContentColor.current),
                decorationBox = { innerTextField ->
                    if (date.isEmpty()) {
                        // The placeholder is drawn only while date is empty, and the inner field
                        // is drawn over it so the cursor stays visible.
                        Text(
                            text = stringResource(R.string.date_picker_placeholder),
                            color = KdsTheme.colors.textColorQuaternary,
                            style = KdsTheme.typography.bodyMedium
                        )
                    }

                    innerTextField()
                }
            )
            // Each click builds a new listener and hands it to the caller. Whether and how a
            // dialog appears is up to that callback.
            IconButton(
                onClick = {
                    datePickerDialogFragment(object : KdsDatePickerDialogFragment.DatePickerClickListener {
                        // The chosen Calendar is formatted with a two-digit month, a two-digit day
                        // and a four-digit year, separated by slashes. A new formatter is created
                        // on each selection, using the device's default locale.
                        override fun onDateModified(date: Calendar) {
                            val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                            val formattedDate = formatter.format(date.time)
                            onDateSelected(formattedDate)
                        }
                    })
                },
                modifier = Modifier.weight(0.2f),
                content = {
                    Icon(
                        imageVector = Icons.Filled.DateRange,
                        contentDescription = null
                    )
                }
            )
        }

        // The message is shown whenever showError is true, even when no errorMessage was supplied.
        // The 2dp spacer separates it from the bordered row.
        if (showError) {
            Spacer(Modifier.height(2.dp))
            KdsInlineMessage(
                message = errorMessage ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                state = ValidationMessageState.ERROR
            )
        }
    }
}
