/*
 * Draws a full-width header row for the refund review section, with a title on the left and a
 * tappable "edit" label on the right. The label is one annotated string whose first character is
 * an inline placeholder, filled with an icon through a key-matched inline-content map. Taps are
 * passed to the caller through onEditClicked.
 */
package com.taltelin.mobile.returns.impl.view.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R

@Composable
fun ReviewItemSectionHeader(
    sellerName: String = "",
    onEditClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(
                top = 16.dp,
                bottom = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty sellerName picks the generic section title, and any other value is formatted
        // into the section title.
        val title = if (sellerName.isEmpty()) {
            stringResource(R.string.refund_review_section)
        } else {
            stringResource(R.string.refund_review_section_format, sellerName)
        }
        Text(
            text = title,
            modifier = Modifier
                .weight(1f),
            style = KdsTheme.typography.headerSmall
        )
        // This key must match the key in the inlineContent map below, or the placeholder renders
        // empty.
        val iconId = "editIcon"
        val text = buildAnnotatedString {
            appendInlineContent(iconId)
            append(stringResource(id = R.string.refunds_review_edit))
        }
        // The placeholder is sized in sp, so the icon scales with the user's font size.
        val inlineIconContent = InlineTextContent(
            Placeholder(
                width = 24.sp,
                height = 24.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            Image(
                painterResource(R.drawable.ic_edit_blue),
                contentDescription = null
            )
        }
        Text(
            text = text,
            modifier = Modifier.clickable {
                onEditClicked.invoke()
            },
            color = KdsTheme.colors.accentLessProminent,
            inlineContent = mapOf((iconId to inlineIconContent))
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun ReviewItemSectionHeaderPreview() {
    KdsTheme {
        // The preview uses the default empty sellerName, so it shows the generic title.
        ReviewItemSectionHeader(onEditClicked = { })

    }
}
