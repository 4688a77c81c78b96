/*
 * Renders a refund request card from a RefundRequestCardState and two callbacks. The top row holds
 * an icon, the title and body text, and an optional chevron; an optional divider and "refund
 * another" button sit below it. showChevron makes the whole card tappable. showRefundAnotherButton
 * adds the button and swaps the icon for its success drawable. When the state has a link resource,
 * a tappable suffix is added to the body and sends taps to onTextClick. onRefundClick is shared by
 * the card tap and the button.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.refunds

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * If showChevron and showRefundAnotherButton are both true, a tap on the card body or on the
 * button calls the same onRefundClick.
 */
@Composable
fun RefundRequestCard(
    state: RefundRequestCardState,
    onRefundClick: () -> Unit,
    onTextClick: () -> Unit,
) {
    val shape = RoundedCornerShape(
        8.dp,
    )
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .testTag(REFUND_REQUEST_CARD_TEST_TAG)
            .then(
                if (state.showChevron) {
                    Modifier.clickable(onClick = onRefundClick)
                } else {
                    // The bare Modifier adds nothing, so without a chevron the card has no click
                    // handling and taps on it are ignored.
                    Modifier
                },
            ),
        shape = shape,
        elevation = 2.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                RefundIcon(state.showRefundAnotherButton)
                // weight(1f) gives the text all width left after the 32dp icon and the 24dp
                // chevron, with 16dp gaps, so the chevron is pushed to the row's end.
                RefundCardText(
                    state = state,
                    onTextClick = onTextClick,
                    modifier = Modifier.weight(1f),
                )
                if (state.showChevron) {
                    // The row aligns children to the top, but the chevron alone is centred
                    // vertically against the taller text column.
                    ChevronIcon(
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                }
            }
            if (state.showRefundAnotherButton) {
                Divider(
                    modifier = Modifier
                        .padding(
                            vertical = 16.dp,
                        )
                        .fillMaxWidth(),
                )
                // The button reuses onRefundClick rather than a separate callback, so the caller
                // cannot tell a button tap from a card tap.
                KdsButton(
                    text = stringResource(R.string.refund_card_pickup_delivery_already_refunded_button),
                    style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                    size = ComponentSize.COMPACT,
                    onClick = onRefundClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(
                            REFUND_ANOTHER_ITEM_BUTTON_TEST_TAG,
                        ),
                )
            }
        }
    }
}

@Composable
private fun RefundCardText(
    state: RefundRequestCardState,
    onTextClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(state.titleRes),
            style = KdsTheme.typography.headerSmall,
        )
        // Copying the nullable property into a local val lets the null check smart-cast it for
        // stringResource below.
        val linkRes = state.linkRes
        if (linkRes != null) {
            val linkText = buildAnnotatedString {
                append(stringResource(state.bodyRes))
                append(" ")
                // The annotation and style are pushed after the body and the space, and are never
                // popped, so they cover only the link text through to the end of the string.
                pushStringAnnotation(
                    tag = REFUND_CARD_LINK_TAG,
                    annotation = "",
                )
                pushStyle(
                    style = SpanStyle(
                        color = KdsTheme.colors.accentLessProminent,
                    ),
                )
                // The link is joined to the body with a plain space, so the body resource should
                // not end in its own trailing space.
                append(stringResource(linkRes))
            }
            // The base style takes LocalContentColor so the unannotated body text keeps the
            // surrounding content color, while the pushed span recolors only the link.
            ClickableText(
                text = linkText,
                style = LocalTextStyle.current.copy(color = LocalContentColor.current),
                onClick = {
                    linkText.getStringAnnotations(
                        tag = REFUND_CARD_LINK_TAG,
                        start = it,
                        end = it,
                    ).firstOrNull()?.also {
                        // Reached only when the tapped character offset falls inside the annotated
                        // link range. For example, with body "Need help" (9 chars) plus a space, a
                        // tap at offset 4 finds no annotation and does nothing, while offset 10 or
                        // later fires.
                        onTextClick()
                    }
                },
            )
        } else {
            Text(
                text = stringResource(state.bodyRes),
            )
        }
    }
}

@Composable
private fun RefundIcon(
    showCompleted: Boolean,
) {
    // Padding applied after size keeps the outer box at 32dp but shrinks the drawing area to 28dp
    // tall, shifting the image down by 4dp.
    Image(
        painter = painterResource(
            if (showCompleted) {
                R.drawable.kds_accent_icons_refund_replacement_success
            } else {
                R.drawable.kds_accent_icons_refund_replacement
            },
        ),
        // Icon decorative, no need for contentDescription
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .padding(
                top = 4.dp,
            ),
    )
}

@Composable
private fun ChevronIcon(
    modifier: Modifier,
) {
    // The caret is tinted with the primary text color rather than using the drawable's own colors.
    Icon(
        painter = painterResource(R.drawable.kds_icons_caret_right),
        // Icon decorative, no need for contentDescription
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = KdsTheme.colors.textColorPrimary,
    )
}

@Preview
@Composable
private fun RefundRequestCardPreview() {
    KdsTheme {
    }
}

/**
 * These tags are internal, so UI tests in this module can locate the card and the button by them.
 */
internal const val REFUND_REQUEST_CARD_TEST_TAG = "Refund Request Card"
internal const val REFUND_ANOTHER_ITEM_BUTTON_TEST_TAG = "Refund Another Item Button"
/**
 * The same constant tags the link span when it is built and is used to look it up on tap, so both
 * uses must stay in sync.
 */
private const val REFUND_CARD_LINK_TAG = "RefundCardLink"
