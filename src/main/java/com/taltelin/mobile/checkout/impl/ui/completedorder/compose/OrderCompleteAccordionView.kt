/*
 * Renders the order-complete screen's stack of collapsible help sections, one per AccordionDetails
 * entry. Each entry becomes a divider and a KdsAccordion that starts collapsed. When an entry has
 * both linkText and linkTo, the body is shown as clickable text with the link phrase underlined,
 * and clicks go back to the caller through linkClicked. Otherwise the body is shown as plain text.
 * previewAccordionList builds sample entries for the two preview composables, with the body text
 * varying by order type.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.AccordionDetails
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.OrderCompleteNavigation
import com.taltelin.mobile.compose.KdsAccordion
import com.taltelin.mobile.compose.stringResult
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource

@Composable
internal fun OrderCompleteAccordionView(
    accordionDetailsList: List<AccordionDetails>,
    linkClicked: (String, OrderCompleteNavigation) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(KdsTheme.colors.getCardBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer–divider–spacer group comes before each entry, including the first, so a
        // divider also sits above the top accordion.
        accordionDetailsList.forEach { accordionDetails ->
            Spacer(Modifier.height(2.dp))
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .padding(start = 8.dp, end = 8.dp),
                color = KdsTheme.colors.neutralMoreSubtle,
            )
            Spacer(Modifier.height(2.dp))

            // Every section starts collapsed, and each one carries the same ACCORDION_TAG, so
            // tests tell them apart by order or content rather than by tag.
            KdsAccordion(
                header = accordionDetails.header.stringResult(),
                backgroundColor = KdsTheme.colors.getCardBackground(),
                expandedByDefault = false,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .testTag(TestTags.ACCORDION_TAG),
                expandedContent = {
                    if (accordionDetails.linkText != null && accordionDetails.linkTo != null) {
                        // The link branch needs both fields because linkTo is passed to the
                        // callback and linkText is located inside the body.
                        val bodyText = accordionDetails.body.stringResult()
                        val targetLinkText = accordionDetails.linkText.stringResult()
                        // The match ignores case and takes the first occurrence from index 0. For
                        // example, body "Tap My Purchases now" with link text "my purchases" gives
                        // startIndex 4 and endIndex 4 + 12 = 16.
                        val startIndex = bodyText.indexOf(targetLinkText, 0, true)
                        val endIndex = startIndex + targetLinkText.length

                        // Underline the link text within the body and tag it for tests
                        val annotatedString = buildAnnotatedString {
                            append(bodyText)
                            // The base colour is applied to the whole body first. The link span
                            // added next overlaps it and takes precedence there, so only the
                            // matched phrase changes colour.
                            addStyle(
                                style = SpanStyle(
                                    color = KdsTheme.colors.getTextColorPrimary(),
                                ),
                                start = 0,
                                end = bodyText.length,
                            )
                            // The link span is both recoloured and underlined, because the
                            // plain-text body gives no other visual cue for it.
                            addStyle(
                                style = SpanStyle(
                                    color = KdsTheme.colors.accentLessProminent,
                                    textDecoration = TextDecoration.Underline,
                                ),
                                start = startIndex,
                                end = endIndex,
                            )

                            // The annotation stores the link text under LINK_TEXT_TAG over the
                            // same range as the underline, so tests can find the link phrase by
                            // tag.
                            addStringAnnotation(
                                annotation = targetLinkText,
                                start = startIndex,
                                end = endIndex,
                                tag = TestTags.LINK_TEXT_TAG,
                            )
                        }

                        // onClick ignores the click offset and never reads the annotation, so a
                        // tap anywhere in this body calls linkClicked with the link text and
                        // destination.
                        ClickableText(
                            text = annotatedString,
                            modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                            style = KdsTheme.typography.bodySmall,
                            onClick = {
                                linkClicked(targetLinkText, accordionDetails.linkTo)
                            },

                            )
                    } else {
                        // An entry without a link, such as the substitutions entry in the preview
                        // list, takes this plain Text path.
                        Text(
                            accordionDetails.body.stringResult(),
                            modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                            style = KdsTheme.typography.bodySmall,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Uses the non-delivery body variants and a no-op click handler.
 */
@Composable
fun OrderCompleteAccordionViewPreview() {
    KdsTheme {
        OrderCompleteAccordionView(
            previewAccordionList(false),
            linkClicked = { _, _ -> },
        )
    }
}

@Composable
fun OrderCompleteAccordionViewDeliveryPreview() {
    KdsTheme {
        OrderCompleteAccordionView(
            previewAccordionList(true),
            linkClicked = { _, _ -> },
        )
    }
}

/**
 * Returns four entries in a fixed order: substitutions, savings, forgotten items and customer
 * service. Only the first has no link. The customer-service entry formats the same literal that it
 * uses as linkText, so the search inside the view finds it in the formatted body.
 */
fun previewAccordionList(
    isDeliveryOrder: Boolean,
): List<AccordionDetails> {
    return listOf(
        OrderCompleteViewModel.AccordionDetails(
            header = Resource(R.string.substitutions_header),
            body = Resource(R.string.substitutions_body),
        ),
        OrderCompleteViewModel.AccordionDetails(
            header = Resource(R.string.save_even_more_title),
            body = if (isDeliveryOrder) {
                // The delivery flag only swaps the body text, while the header and link stay the
                // same.
                Resource(R.string.save_even_more_body_delivery)
            } else {
                Resource(R.string.save_even_more_body)
            },
            linkText = Resource(R.string.digital_coupons_link),
            linkTo = OrderCompleteViewModel.OrderCompleteNavigation.DIGITAL_COUPONS,
        ),
        OrderCompleteViewModel.AccordionDetails(
            header = Resource(R.string.forget_something_header),
            body = if (isDeliveryOrder) {
                Resource(R.string.forget_something_body_delivery)
            } else {
                Resource(R.string.forget_something_body)
            },
            linkText = Resource(R.string.my_purchases_link),
            linkTo = OrderCompleteViewModel.OrderCompleteNavigation.PAST_PURCHASE,
        ),
        OrderCompleteViewModel.AccordionDetails(
            header = Resource(R.string.customer_service_header),
            body = Formatted(R.string.customer_service_body, "1-800-555-0100"),
            linkText = Literal("1-800-555-0100"),
            linkTo = OrderCompleteViewModel.OrderCompleteNavigation.SUPPORT_PHONE,
        ),
    )
}
