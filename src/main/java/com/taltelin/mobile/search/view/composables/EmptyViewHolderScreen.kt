/*
 * Draws the panel shown when a search has no results: a full-width column on a surface color
 * picked by KdsTheme's dark setting, holding the main message. For filtered zero results it adds
 * either a clear-filters link or a second message. The link text comes from addLink, and
 * ClickableText calls actionClick only when the tapped offset falls inside the annotated link
 * part.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.search.view.R

/**
 * Default message shown when a search returns no results.
 */
val defaultErrorMessage by lazy { "There were no results for milk." }

@Preview
@Composable
private fun ErrorMessagePreview() {

    // The composable reads KdsTheme.colors, so the preview renders it inside the theme.
    KdsTheme {
        // With isFilteredZeroResult false, only the main message shows, and both the empty
        // searchResultMessage and the flag for the clear-filters text are ignored.
        EmptyViewHolderComposable(
            errorMessage = defaultErrorMessage,
            searchResultMessage = "",
            isFilteredZeroResult = false,
            showClearingFiltersText = false
        ) {

        }
    }
}

@Composable
private fun ClearFiltersLink(actionClick: () -> Unit) {
    val link = addLink(
        stringResource(R.string.clear_filters),
        stringResource(R.string.clear_filters_link)
    )
    ClickableText(
        text = link,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        style = TextStyle(
            color = LocalTextStyle.current.color.takeOrElse {
                // Used only when the ambient text style has an unspecified color, so the link's
                // plain part takes the current content color at the current content alpha.
                LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            }
        ),
        onClick = { offset ->
            link.getStringAnnotations(offset, offset).firstOrNull()
                ?.let {
                    // getStringAnnotations(offset, offset) returns only annotations covering that
                    // character, so a tap on the plain text finds nothing and the callback is
                    // skipped.
                    actionClick()
                }
        })
}

// The plain text is followed by the styled, annotated link text; the style and annotation stay open to the end.
@Composable
private fun addLink(text: String, urlText: String) = buildAnnotatedString {
    append(text)
    pushStyle(
        SpanStyle(
            color = KdsTheme.colors.accentLessProminent,
            textDecoration = TextDecoration.Underline
        )
    )
    // The annotation is pushed after the plain text is appended, so its range covers only urlText,
    // which is what makes taps on the plain text inert.
    pushStringAnnotation("", "")
    append(urlText)
}

/**
 * Composable for the error view holder for the empty responses and error messages for various empty screen
 * requirements
 */
@Composable
fun EmptyViewHolderComposable(
    errorMessage: String,
    searchResultMessage: String,
    isFilteredZeroResult: Boolean,
    showClearingFiltersText: Boolean,
    actionClick: () -> Unit = {}
) {
    // When isDark() is true the background uses the 800 surface resource, otherwise the 300 one.
    Column(
        modifier = Modifier
            .background(
                if (KdsTheme.colors.isDark())
                    colorResource(R.color.kds_surface_color_default_800)
                else
                    colorResource(R.color.kds_surface_color_default_300)
            )
            .fillMaxWidth()
    ) {
        // With this spacer, the one at the end and each text's 4dp vertical padding, the panel has
        // 8dp above its first line and 8dp below its last line.
        Spacer(modifier = Modifier.height(4.dp))
        ShowErrorMessage(errorMessage)
        // For example, isFilteredZeroResult true with showClearingFiltersText false shows
        // searchResultMessage. Any other combination with isFilteredZeroResult true shows the link
        // instead.
        if (isFilteredZeroResult) {
            if (showClearingFiltersText) {
                ClearFiltersLink(actionClick)
            } else {
                ShowAdditionalErrorMessage(searchResultMessage)
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}

@Composable
private fun ShowErrorMessage(errorMessage: String) {
    Text(
        text = errorMessage,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun ShowAdditionalErrorMessage(errorMessage: String) {
    // This uses the same padding and overflow as the main message, so the two lines share the 16dp
    // horizontal inset.
    Text(
        text = errorMessage,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        overflow = TextOverflow.Ellipsis,
    )
}
