/*
 * Renders the return-result screen for a single seller as one scrolling column. The column holds
 * an image, a header, a body, then either a closing line or a tappable support sentence, an
 * optional rating section and a bottom bar. Small extension functions on ReturnsResultScreenState
 * map each state to the drawable or string resource ids shown. Only the Failed state swaps the
 * closing line for the support sentence and drops the rating section. The callbacks pass unchanged
 * to child composables.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R

@OptIn(ExperimentalAnimationApi::class)
@Composable
@Suppress("MagicNumber")
internal fun ReturnResultContentSingleSeller(
    state: ReturnsResultScreenState,
    onExitButtonClicked: () -> Unit,
    onCustomerSupportButtonClicked: () -> Unit,
    onRatingSelected: (RefundFeedback) -> Unit,
    onSurveySelected: () -> Unit
) {

    // True for Submitted and for any Marketplace state, false only for Failed. It gates both the
    // closing text and the rating section below.
    val success = state != ReturnsResultScreenState.Failed
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        //top spacer
        Spacer(Modifier.weight(.5f))

        //image
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = state.getImage()),
                contentDescription = null,
                modifier = Modifier
                    .size(150.dp)
                    .padding(top = 8.dp)
            )
        }

        //spacer
        Spacer(Modifier.weight(.5f))

        //text
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = state.getHeaderText()),
                color = when(state){
                    // Only Submitted gets the positive colour; Failed and Marketplace use the
                    // primary text colour.
                    ReturnsResultScreenState.Submitted -> KdsTheme.colors.positiveLessProminent
                    else -> KdsTheme.colors.textColorPrimary
                },
                style = KdsTheme.typography.headerLarge
            )

            Text(
                text = stringResource(id = state.getBodyText()),
                style = KdsTheme.typography.headerSmall
            )

            // Because this branch runs getAdditionalText only when success is true, that function
            // is never asked about Failed.
            if (success) Text(text = stringResource(id = state.getAdditionalText()))
            else CustomerSupportText(onCustomerSupportButtonClicked)
        }

        if (success) {
            ReturnsResultRatingSection(onRatingSelected, onSurveySelected)
        }

        Spacer(Modifier.weight(1f))

        //button
        ReturnsResultBottomBar(
            state,
            onExitButtonClicked,
            onCustomerSupportButtonClicked
        )
    }
}

/**
 * Builds one sentence from three string resources: a plain start, an accent-coloured link part and
 * a plain end. A tap that lands inside the tagged annotation range calls onCustomerSupportClicked.
 */
@Composable
private fun CustomerSupportText(onCustomerSupportClicked: () -> Unit) {
    val clickableTextTag = "Customer Support"
    val annotatedString = buildAnnotatedString {
        append(stringResource(id = R.string.result_failed_support_text_start))

        withStyle(
            SpanStyle(
                color = KdsTheme.colors.accentLessProminent
            )
        ) {
            // The annotation value is never read; taps are matched only by the tag.
            pushStringAnnotation(
                tag = clickableTextTag,
                annotation = ""
            )
            append(stringResource(id = R.string.result_failed_support_text_link))
        }

        append(stringResource(id = R.string.result_failed_support_text_end))
    }

    // onClick receives the character offset of the tap. Querying annotations over the range offset
    // to offset returns those covering that character, and firstOrNull fires the callback at most
    // once per tap. A tap outside any tagged range does nothing.
    ClickableText(
        text = annotatedString,
        style = TextStyle(color = KdsTheme.colors.textColorPrimary),
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = clickableTextTag,
                start = offset,
                end = offset
            ).firstOrNull()?.also {
                onCustomerSupportClicked()
            }
        }
    )
}

/**
 * Exhaustive when over the state: Submitted and Failed are compared by equality, while Marketplace
 * is matched by type with is.
 */
private fun ReturnsResultScreenState.getImage(): Int =
    when (this) {
        ReturnsResultScreenState.Submitted ->
            R.drawable.kds_accent_icons_refund_replacement_success

        ReturnsResultScreenState.Failed -> R.drawable.kds_accent_icons_alerts
        is ReturnsResultScreenState.Marketplace -> R.drawable.kds_accent_icons_text_message
    }

private fun ReturnsResultScreenState.getHeaderText(): Int =
    when (this) {
        ReturnsResultScreenState.Submitted -> R.string.result_submitted_header_exclamation
        ReturnsResultScreenState.Failed -> R.string.result_failed_header
        is ReturnsResultScreenState.Marketplace -> R.string.result_sent_header
    }

private fun ReturnsResultScreenState.getBodyText(): Int =
    when (this) {
        ReturnsResultScreenState.Submitted -> R.string.result_submitted_body
        ReturnsResultScreenState.Failed -> R.string.result_failed_body
        is ReturnsResultScreenState.Marketplace -> R.string.result_sent_body
    }

/**
 * Any state other than Submitted, including Marketplace, gets the sent text. Failed would also
 * land here, but the caller never asks for it.
 */
private fun ReturnsResultScreenState.getAdditionalText(): Int =
    if (this == ReturnsResultScreenState.Submitted) R.string.result_submitted_additional
    else R.string.result_sent_additional


/**
 * Wrapped in KdsTheme because the composable reads KdsTheme colors and typography. It previews the
 * Submitted state with no-op callbacks.
 */
@Preview
@Composable
private fun ReturnResultContentSingleSellerPreview() {
    KdsTheme {
        ReturnResultContentSingleSeller(
            state = ReturnsResultScreenState.Submitted,
            onExitButtonClicked = { },
            onCustomerSupportButtonClicked = { },
            onRatingSelected = { },
            onSurveySelected = { }
        )
    }
}
