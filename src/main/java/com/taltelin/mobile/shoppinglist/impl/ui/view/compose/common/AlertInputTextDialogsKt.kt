/*
 * Shows a Material alert dialog that asks for a list name, with a one-line title, a hint text, an
 * editable input and two text buttons aligned to the end. The typed name lives in remembered
 * Compose state inside the dialog, seeded from listName. The buttons and outside dismissal only
 * invoke the caller's no-argument callbacks.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.shoppinglist.impl.R

/**
 * This is a version of an AlertDialog with a text input field.
 */
@Composable
fun AlertInputTextDialog(
    titleText: String = "Alert Dialog",
    listName: String = "",
    @StringRes negativeText: Int = R.string.shopping_list_remove_cancel,
    @StringRes positiveText: Int = R.string.create_list,
    onPositive: () -> Unit = {},
    onNegative: () -> Unit = {}
) = AlertDialog(
    onDismissRequest = onNegative,
    buttons = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel comes first and confirm last, so with End arrangement the positive action
            // sits at the right edge; dismissing outside the dialog also calls onNegative.
            DialogButton(negativeText, onNegative)
            Spacer(modifier = Modifier.width(8.dp))
            DialogButton(positiveText, onPositive)
            // The trailing 16dp keeps the positive button off the dialog edge, while the 8dp above
            // separates the two buttons.
            Spacer(modifier = Modifier.width(16.dp))
        }
    },
    title = {
        Text(
            text = titleText,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    },
    text = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 8dp gap pushes the hint text below the title.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(8.dp))

            Text(
                text = stringResource(R.string.list_name_limit),
                modifier = Modifier.fillMaxWidth(),
                color = getTextColorPrimary(KdsTheme.colors),
                style = KdsTheme.typography.bodySmall
            )
            // remember has no key, so listName only seeds the first composition; a different
            // listName passed later does not reset the typed text, and the state is lost when the
            // dialog leaves composition.
            var name by remember { mutableStateOf(listName) }
            // Each keystroke writes into name, which recomposes the input with the new text; the
            // input is capped at 70 characters, allows several lines and shows Next on the
            // keyboard's action key.
            KdsGenericInput(
                text = name,
                onTextChanged = {
                    name = it
                },
                maxLength = 70,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = false,
            )
        }
    }
)

/**
 * Renders a string resource as padded, clickable text in the brand colour, standing in for a
 * button for both dialog actions.
 */
@Composable
private fun DialogButton(
    @StringRes textResource: Int,
    onClick: () -> Unit
) {
    Text(
        text = stringResource(textResource),
        modifier = Modifier
            .padding(16.dp)
            .clickable {
                onClick()
            },
        color = KdsTheme.colors.brandMoreProminent
    )
}

//region Previews
@Preview(
    name = "Default", group = "Text Field Dialog", showBackground = true
)
/**
 * The preview uses every default, so it shows the placeholder title and an empty name, and both
 * callbacks do nothing.
 */
@Composable
private fun PreviewAlertDialogTextField() {
    KdsTheme {
        AlertInputTextDialog()
    }
}
//endregion
