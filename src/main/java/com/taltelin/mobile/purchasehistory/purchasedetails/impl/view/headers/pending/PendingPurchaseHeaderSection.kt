/*
 * Renders the header of a pending order entirely from a PendingPurchaseHeaderState and three
 * callbacks supplied by the caller. It stacks a title row, a centred scheduling block, an optional
 * calendar link, an embedded Android location view, price, savings, date and order-number text,
 * and optionally an add-all button and a substitutions row. Flags on the state (showPickupHeader,
 * showAddAllButton, showSubstitutionsRow) and a null check on pendingSavingsValue decide which
 * sections appear. purchaseType decides the price colour and whether the price row opens a
 * disclaimer dialog. Several children are hidden from screen readers while a parent node supplies
 * a merged, rewritten description.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.pending

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.ui.dialog.AlertModalKt
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter

/**
 * Display the pending purchase header with pickup location, order date, order id, etc
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PendingPurchaseHeaderSection(
    state: PendingPurchaseHeaderState,
    telemeter: Telemeter?,
    onAddAllClicked: () -> Unit,
    onCalendarLinkClick: () -> Unit,
    handleSubsInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title row sits outside the appBackground column below it, so it takes whatever
    // background surrounds this composable.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    bottom = 16.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is marked invisibleToUser, so screen readers announce only the title text
            // beside it even though a content description is set.
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_receipt),
                contentDescription = stringResource(
                    R.string.my_purchases_reciept_icon_content_description
                ),
                modifier = Modifier
                    .size(24.dp)
                    .semantics { invisibleToUser() },
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.purchase_details_order_title),
                style = KdsTheme.typography.headerSmall,
            )
        }

        // Everything below the title, including the trailing 16dp spacer, is painted with
        // appBackground. The final 8dp spacer after this column is not.
        Column(
            modifier = Modifier.background(
                color = KdsTheme.colors.appBackground,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // mergeDescendants makes accessibility services treat the scheduling header, date and
            // time as a single node.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(12.dp))
                // The scheduling header text is shown whatever showPickupHeader says. Only the
                // date, time and spacer below depend on that flag.
                Text(
                    text = stringResult(state.pendingSchedulingHeaderText),
                )
                Spacer(Modifier.height(4.dp))

                if (state.showPickupHeader) {
                    val date: String? = state.pendingDate
                    val time: StringResult? = state.pendingTime
                    // Both values must be present. If either is null, neither line is drawn, but
                    // the 12dp spacer after this block is still added.
                    if (date != null && time != null) {
                        val timeValue = stringResult(time)
                        Text(
                            text = date,
                            modifier = Modifier.testTag("Pending Purchase Header Window Date"),
                            style = KdsTheme.typography.headerSmall,
                        )
                        Text(
                            text = timeValue,
                            modifier = Modifier.semantics {
                                testTag = "Pending Purchase Header Window Time"
                                // Every hyphen becomes "and" so a range is spoken as words. For
                                // example, "Between 9AM - 10AM" becomes "Between 9AM and 10AM".
                                // trim removes only leading and trailing whitespace.
                                contentDescription = timeValue
                                    .replace("-", "and")
                                    .trim()
                            },
                            style = KdsTheme.typography.headerSmall,
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                }
            }

            // "Add to Calendar" link button
            if (state.showPickupHeader) {
                // This uses the same flag as the date and time block, so the link appears and
                // disappears with it. A click calls onCalendarLinkClick with no arguments.
                val addToCalendarLabel = stringResource(
                    R.string.purchase_details_add_to_calendar
                )
                Text(
                    text = addToCalendarLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            onCalendarLinkClick()
                        })
                        .testTag("Pending Purchase Header Add to Calendar Link"),
                    color = KdsTheme.colors.accentLessProminent,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }

            // Compose calls the factory once, when the view is first created, and no update lambda
            // is given. Later changes to state therefore do not reach this view unless it is
            // recreated.
            AndroidView(
                factory = { context ->
                    state.createOrderHandoffLocationView(
                        context,
                        telemeter,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .testTag("Pending Purchase Header Location View"),
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(8.dp))

                // The context is read here during composition because the click lambda below runs
                // later, outside composition, where LocalContext cannot be read.
                val context = LocalContext.current
                // This rewrites the label into speakable text. "Estimated Total (2 items):"
                // becomes "Estimated Total for 2 items is ", and with the value appended the
                // spoken description becomes "Estimated Total for 2 items is $100.28".
                val pendingPriceLabel = stringResult(state.pendingPriceLabel)
                    .replace("(", "for ")
                    .replace("):", " is ")
                val pendingPriceValue = stringResult(state.pendingPriceValue)
                // The row merges its children and sets this combined description. Both child texts
                // are marked invisibleToUser, so only this description is read.
                val pricePrefix = Modifier.semantics(mergeDescendants = true) { contentDescription = "$pendingPriceLabel$pendingPriceValue" }
                // Ship orders get a plain Modifier and are not clickable. Every other purchase
                // type opens the price disclaimer dialog, and the click is announced with the
                // "learn more" label.
                val pricePostfix =
                    if (state.purchaseType == PurchaseType.Ship) Modifier
                    else Modifier.clickable(
                        onClickLabel = stringResource(R.string.purchase_details_click_label_learn_more),
                        onClick = {
                            AlertModalKt.buildPriceDisclaimerAlertDialog(context).show()
                        },
                    )
                // The semantics modifier is applied before the clickable one, so the merged
                // description and the click action belong to the same row.
                Row(
                    modifier = pricePrefix.then(pricePostfix),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The visible label uses the unmodified state string. Only the spoken
                    // description uses the rewritten form.
                    Text(
                        text = stringResult(state.pendingPriceLabel),
                        modifier = Modifier
                            .testTag("Pending Purchase Header Estimated Total Label")
                            .semantics { invisibleToUser() },
                    )
                    Spacer(Modifier.width(4.dp))
                    // For Ship orders the value is drawn in the primary text colour. For other
                    // types it uses the accent colour, which matches the rows that are clickable.
                    Text(
                        text = pendingPriceValue,
                        modifier = Modifier
                            .testTag("Pending Purchase Header Estimated Total Value")
                            .semantics { invisibleToUser() },
                        color = if (state.purchaseType == PurchaseType.Ship) {
                            KdsTheme.colors.textColorPrimary
                        } else {
                            KdsTheme.colors.accentLessProminent
                        },
                    )
                }

                // The savings row and its 4dp spacer appear only when pendingSavingsValue is
                // non-null.
                state.pendingSavingsValue?.let { savings ->
                    Spacer(Modifier.height(4.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(R.string.my_purchases_savings_label),
                            color = KdsTheme.colors.positiveLessProminent,
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = stringResult(savings),
                            color = KdsTheme.colors.positiveLessProminent,
                        )
                    }
                }

                Spacer(Modifier.height(16.dp))
                // The order date and order number are shown exactly as resolved from the state, in
                // secondary colour.
                val pendingOrderDate = stringResult(state.pendingOrderDate)
                Text(
                    text = pendingOrderDate,
                    color = KdsTheme.colors.textColorSecondary,
                    style = KdsTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(8.dp))
                val pendingOrderNumber = stringResult(state.pendingOrderNumber)
                Text(
                    text = pendingOrderNumber,
                    color = KdsTheme.colors.textColorSecondary,
                    style = KdsTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(8.dp))
            }

            // The button forwards onAddAllClicked directly and has its own 8dp spacer, which is
            // absent when the flag is false.
            if (state.showAddAllButton) {
                Spacer(Modifier.height(8.dp))
                KdsButton(
                    onClick = onAddAllClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .testTag(
                            "Pending Purchase Header Add All button"
                        ),
                    text = stringResource(R.string.fulfillment_summary_add_all_to_cart),
                    style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                )
            }
            // When shown, the row places a checkbox, an expanding text and an info icon side by
            // side, spaced 8dp apart.
            if (state.showSubstitutionsRow) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The checkbox is disabled and its change handler does nothing, so it only
                    // displays allowAllSubstitutionsChecked. disabledColor gives it the brand
                    // colour. It is hidden from accessibility because the text beside it carries
                    // its status.
                    Checkbox(
                        checked = state.allowAllSubstitutionsChecked,
                        onCheckedChange = {},
                        modifier = Modifier.semantics { invisibleToUser() },
                        enabled = false,
                        colors = CheckboxDefaults.colors(
                            checkmarkColor = KdsTheme.colors.surfaceWhite,
                            disabledColor = KdsTheme.colors.brandMoreProminent,
                        )
                    )
                    // The selected or not-selected string is chosen here and set as the text's
                    // content description, which is how screen readers learn the checkbox state.
                    val substitutionsCheckboxContentDescription = stringResource(
                        if (state.allowAllSubstitutionsChecked) {
                            R.string.purchase_details_substitutions_header_selected
                        } else {
                            R.string.purchase_details_substitutions_header_not_selected
                        }
                    )
                    val substitutionsRowText =
                        stringResource(R.string.purchase_details_substitutions_header)
                    // weight(1f) lets the text take the remaining width, which pushes the info
                    // icon to the end of the row.
                    Text(
                        text = substitutionsRowText,
                        modifier = Modifier
                            .weight(1f)
                            .semantics {
                                contentDescription = substitutionsCheckboxContentDescription
                            },
                    )
                    // The colour is read during composition because the drawWithContent lambda
                    // runs in draw scope, where the composable theme accessors cannot be called.
                    val iconColor = KdsTheme.colors.brandMoreProminent
                    val substitutionsContentDescription = stringResource(
                        R.string.purchase_details_substitutions_more_info
                    )
                    val clickLabel = stringResource(R.string.purchase_details_click_label_learn_more)
                    Icon(
                        painter = painterResource(id = R.drawable.kds_icons_info),
                        contentDescription = substitutionsContentDescription,
                        modifier = Modifier
                            .size(24.dp)
                            .drawWithContent {
                                // The circle has a 16dp radius, so its 32dp diameter reaches 4dp
                                // past each side of the 24dp icon. It is drawn before drawContent,
                                // so the white-tinted icon appears on top of it.
                                drawCircle(
                                    color = iconColor,
                                    radius = 16.dp.toPx(),
                                )
                                drawContent()
                            }
                            .clickable(
                                onClickLabel = clickLabel,
                                onClick = handleSubsInfoClick,
                            ),
                        tint = KdsTheme.colors.surfaceWhite,
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
        }

        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Preview only. It renders a Delivery order with literal strings inside KdsTheme.
 */
@Preview
@Composable
private fun PendingPurchaseHeaderSectionPreview() {
    val purchaseType = PurchaseType.Delivery
    // The arguments are positional, so their order must match the state's constructor. For
    // Delivery, the three flags derived from purchaseType evaluate to true, false and true in that
    // order.
    val fakePendingPurchaseHeaderState = PendingPurchaseHeaderState(
        Literal("Pickup Time"),
        purchaseType != PurchaseType.Ship,
        "November 17, 2018",
        Literal("Between 9AM - 10AM"),
        purchaseType,
        "This place, Somewhere St, LandIsland, US 12345",
        null,
        Literal("Estimated Total (2 items):"),
        Literal("$100.28"),
        Literal("$5.25"),
        Literal("Order Date: September 9, 2020"),
        Literal("Order Number: 1201414931658242701"),
        purchaseType == PurchaseType.Ship,
        purchaseType != PurchaseType.Ship,
        true,
    )

    // KdsTheme is required because the section reads KdsTheme colours and typography.
    KdsTheme {
        // telemeter is nullable, so the preview passes null, and all callbacks are no-ops.
        PendingPurchaseHeaderSection(
            state = fakePendingPurchaseHeaderState,
            telemeter = null,
            onAddAllClicked = {},
            onCalendarLinkClick = {},
            handleSubsInfoClick = {},
        )
    }
}
