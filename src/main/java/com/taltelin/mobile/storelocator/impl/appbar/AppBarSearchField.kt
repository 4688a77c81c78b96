/*
 * Draws a single-line search field between two caller-supplied icons, keeping its text in the
 * caller's MutableState so the caller can read or reset the query. Each keystroke writes straight
 * into that state, and the keyboard's search key passes the current text to onSearch.
 */
package com.taltelin.mobile.storelocator.impl.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme

/**
 * The search field of the store locator app bar: one line of text between the two icons; the
 * keyboard's search action hands the query to onSearch.
 */
@Composable
fun AppBarSearchField(
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    onSearch: (String) -> Unit,
    placeholderText: String,
    query: MutableState<String>,
) {
    Row(modifier = modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        leadingIcon()
        // weight(1f) gives the field all the width the two icons leave.
        Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            // The placeholder sits in the same Box under the field and vanishes with the first
            // character typed.
            if (query.value.isEmpty()) {
                Text(text = placeholderText, color = KdsTheme.colors.textColorSecondary)
            }
            // The query reaches onSearch as typed, with no trimming, so an empty or blank string
            // can be searched.
            BasicTextField(
                value = query.value,
                onValueChange = { query.value = it },
                singleLine = true,
                textStyle = KdsTheme.typography.bodyMedium.copy(color = KdsTheme.colors.textColorPrimary),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(query.value) }),
            )
        }
        trailingIcon()
    }
}
