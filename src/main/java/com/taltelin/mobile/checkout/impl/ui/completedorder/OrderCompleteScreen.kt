/*
 * Renders the screen shown after checkout as two stacked cards. The first is a summary with a
 * title, an email line, the order number, the total and the placement date. The second gives the
 * fulfillment details: location, contact, address, support phone, time window and an
 * add-to-calendar link. Both cards read the same ViewState, so Loading shows a spinner in each,
 * OrderDetail fills them, and any other state leaves them empty. Which rows appear depends on
 * checkoutType and on which nullable detail fields are set. The functions at the end build fixed
 * OrderDetail states for pickup, modified pickup, delivery and ship orders.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderDetailsViewModel.ViewState
import com.taltelin.mobile.checkout.impl.utils.FormatUtil
import com.taltelin.mobile.checkout.model.CheckoutDateTime
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.compose.ImageResultView
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import com.taltelin.mobile.util.AccessibilityStringFormatUtil
import com.taltelin.stringresult.Literal
import java.time.format.TextStyle

/**
 * Completed check-out screen composable, shows the order summary and the details of the
 * Pickup/Delivery/Ship order.
 */
@Composable
fun OrderCompleteScreen(
    orderDetailsViewState: OrderDetailsViewModel.ViewState,
    orderCompleteInterface: OrderCompleteInterface,
    modifier: Modifier = Modifier
) {
    // The theme wraps both cards so the KdsTheme.colors and typography values read inside them
    // resolve to the design system's values.
    KdsTheme {
        // The caller's modifier gets the top padding here and is also passed on to each card and
        // to many of their children, so whatever the caller sets applies at each of those levels.
        Column(modifier = modifier.padding(top = 8.dp)) {
            // The summary card comes first so it sits above the details card; both get the same
            // state, so they switch between spinner and content together.
            OrderSummaryCard(orderDetailsViewState, modifier)
            OrderDetailsCard(orderDetailsViewState, orderCompleteInterface, modifier)
        }
    }
}

/**
 * Spinner shown by both cards while the state is Loading; the box fills the space it is given and
 * is padded by the kds_space_64 dimension before the indicator is placed.
 */
@Composable
private fun Loading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.kds_space_64))
    ) {
        // The indicator is 96 dp, drawn in the brand colour and centered in the padded box through
        // align.
        CircularProgressIndicator(
            modifier = modifier
                .align(Alignment.Center)
                .size(96.dp),
            color = KdsTheme.colors.brandMoreProminent
        )
    }
}

/**
 * Formats the order date and time for pickup, delivery or ship.
 */
@Composable
fun TimeSlotComposable(date: CheckoutDateTime) {
    // Builds one line from three parts joined by commas: the full weekday name, the month-and-day
    // text, and then either an hours-remaining text or the time display text.
    Row {
        // When hoursRemainingForDelivery is non-null, it is converted with toInt and passed to the
        // hour format string; when it is null, the elvis falls back to timeDisplayText, so exactly
        // one of the two ends the line.
        Text(
            text = "${date.getDayOfWeek(TextStyle.FULL)}, ${date.monthAndDay}, ${
                date.hoursRemainingForDelivery?.let {
                    stringResource(
                        R.string.instacart_time_slot_hour_format,
                        it.toInt()
                    )
                } ?: date.timeDisplayText
            }",
            style = KdsTheme.typography.bodyMedium
        )
    }
}

/**
 * Displays the order completion details for a user at a glance.
 */
@Composable
fun OrderSummaryCard(
    orderDetailsViewState: OrderDetailsViewModel.ViewState,
    modifier: Modifier = Modifier
) {
    // The card has 8 dp padding on all sides, 8 dp rounded corners and 4 dp elevation, with the
    // card background and primary text colours from the theme.
    Card(
        modifier = modifier
            .padding(
                horizontal = 8.dp,
                vertical = 8.dp
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = KdsTheme.colors.cardBackground,
        contentColor = KdsTheme.colors.textColorPrimary,
        elevation = 4.dp
    ) {
        // The 16 dp inner padding separates the content from the card edge; the Loading spinner is
        // drawn inside this padding too.
        Box(modifier = modifier.padding(16.dp)) {
            // The when has no branch for any ViewState other than Loading and OrderDetail; such a
            // state falls to the else branch and leaves the card empty.
            when (orderDetailsViewState) {
                // The spinner is called without the caller's modifier, so only its own fill and
                // padding apply.
                ViewState.Loading -> Loading()
                is ViewState.OrderDetail -> Column {
                    // A modified order gets the fixed modify title, which takes no argument; any
                    // other order gets the completion title with the checkout type's display name
                    // inserted. The heading semantics mark the title as a heading for screen
                    // readers.
                    Text(
                        if (orderDetailsViewState.isModify) {
                            stringResource(id = R.string.title_order_complete_modify)
                        } else {
                            stringResource(
                                R.string.title_order_complete,
                                orderDetailsViewState.checkoutType.displayName
                            )
                        },
                        modifier = modifier
                            .padding(bottom = 8.dp)
                            .semantics { heading() },
                        fontWeight = FontWeight.Bold,
                        style = KdsTheme.typography.headerSmall
                    )
                    // The email line appears only when contactEmail is non-null, and the address
                    // is inserted into the success body string.
                    orderDetailsViewState.contactEmail?.let {
                        Text(
                            text = stringResource(R.string.order_comp_success_body, it),
                            modifier = modifier.padding(
                                bottom = 8.dp
                            ),
                            style = KdsTheme.typography.bodyMedium
                        )
                    }
                    // The order number row holds a bold label followed by the number itself, which
                    // can be selected.
                    Row {
                        // The raw order number goes through the accessibility formatter first, and
                        // `run` makes that result `this`, which is then wrapped in the spoken
                        // order-number string. The result is computed once and reused by both
                        // Texts in the row.
                        val orderNumberAccessibility = AccessibilityStringFormatUtil.formatNumberForAccessibility(
                            orderDetailsViewState.orderNumber
                        ).run {
                            stringResource(
                                R.string.order_complete_order_information_order_number_accessibility,
                                this
                            )
                        }

                        // The label's semantic text is replaced with the full spoken order-number
                        // string, so a screen reader hears the number when it reaches the label,
                        // not just the label words.
                        Text(
                            stringResource(R.string.order_complete_order_information_order_number),
                            modifier = modifier
                                .semantics {
                                    text = AnnotatedString(orderNumberAccessibility)
                                },
                            fontWeight = FontWeight.Bold,
                            style = KdsTheme.typography.bodyMedium
                        )

                        // The SelectionContainer lets the user long-press the order number and
                        // copy it; the label sits outside it and cannot be selected.
                        SelectionContainer {
                            // The value text carries the same spoken string as the label, so the
                            // number is spoken in its formatted form whichever of the two gets
                            // focus.
                            Text(
                                text = orderDetailsViewState.orderNumber,
                                modifier = modifier
                                    .padding(start = 4.dp)
                                    .semantics {
                                        text = AnnotatedString(orderNumberAccessibility)
                                    },
                                style = KdsTheme.typography.bodyMedium
                            )
                        }
                    }

                    // The total row appears only when orderTotal is non-null. The amount is
                    // formatted with twoDigitDollarFormat both for display and inside the spoken
                    // string, so the two stay in step.
                    orderDetailsViewState.orderTotal?.let {
                        val orderTotalAccessibility = stringResource(
                            id = R.string
                                .order_complete_order_information_order_total_accessibility,
                            it.twoDigitDollarFormat()
                        )
                        // clearAndSetSemantics drops the semantics of the two child Texts and puts
                        // one spoken string in their place, so the row is read as a single item
                        // and not as a separate label and amount.
                        Row(
                            modifier = modifier
                                .clearAndSetSemantics { text = AnnotatedString(orderTotalAccessibility) }
                        ) {
                            Text(
                                text = stringResource(R.string.order_complete_order_information_order_total),
                                fontWeight = FontWeight.Bold,
                                style = KdsTheme.typography.bodyMedium
                            )
                            // The bottom padding sits on the amount text only, and within this
                            // card the 4 dp start padding is the only gap between the label and
                            // the amount.
                            Text(
                                text = it.twoDigitDollarFormat(),
                                modifier = modifier
                                    .padding(start = 4.dp, bottom = 8.dp),
                                style = KdsTheme.typography.bodyMedium
                            )
                        }
                    }
                    // orderDate is inserted unchanged into the placed-on string; nothing here
                    // parses or reformats it.
                    orderDetailsViewState.orderDate?.let {
                        Text(
                            stringResource(
                                R.string.order_complete_order_placed_on,
                                it
                            ),
                            style = KdsTheme.typography.bodyMedium
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Displays the details specific to the order and fulfillment type.
 */
@Composable
fun OrderDetailsCard(
    orderDetailsViewState: OrderDetailsViewModel.ViewState,
    orderCompleteInterface: OrderCompleteInterface,
    modifier: Modifier = Modifier
) {
    // This card uses 16 dp bottom padding where the summary card uses 8 dp, which leaves more
    // space at the end of the column.
    Card(
        modifier = modifier
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 16.dp
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = KdsTheme.colors.cardBackground,
        contentColor = KdsTheme.colors.textColorPrimary,
        elevation = 4.dp
    ) {
        Box(modifier = modifier.padding(16.dp)) {
            when (orderDetailsViewState) {
                // Like the summary card, it shows its own spinner while loading, so the screen
                // shows two spinners at once.
                ViewState.Loading -> Loading()
                is ViewState.OrderDetail -> Column {

                    // The header inserts the checkout type's display name, the same value the
                    // summary title uses for unmodified orders.
                    Text(
                        text = stringResource(
                            R.string.order_review_header,
                            orderDetailsViewState.checkoutType.displayName
                        ),
                        modifier = modifier
                            .padding(bottom = 8.dp)
                            .semantics { heading() },
                        fontWeight = FontWeight.Bold,
                        style = KdsTheme.typography.headerSmall
                    )
                    // PICKUP gets the pick-up-at header, while DELIVERY and SHIP share the
                    // location header. The when is used as a value and has no else branch, so any
                    // new CheckoutType value must get a branch here before the code will compile.
                    Text(
                        when (orderDetailsViewState.checkoutType) {
                            CheckoutType.PICKUP ->
                                stringResource(R.string.order_complete_pickup_up_at_header)
                            CheckoutType.DELIVERY ->
                                stringResource(R.string.order_complete_order_location_header)
                            CheckoutType.SHIP ->
                                stringResource(R.string.order_complete_order_location_header)
                        },
                        modifier = modifier.padding(bottom = 8.dp),
                        fontWeight = FontWeight.Bold,
                        style = KdsTheme.typography.headerExtraSmall
                    )

                    // The spoken support-number string is built once and reused by the location
                    // text and by whichever support-number Text the checkout type shows.
                    val supportNumberAccessibility = stringResource(
                        R.string.order_complete_support_number_accessibility,
                        orderDetailsViewState.supportPhoneNumber
                    )
                    // The banner icon and the location name sit side by side, with 4 dp start
                    // padding on the name as the gap.
                    Row {
                        // The icon has no content description, so screen readers skip it; the
                        // banner name is spoken through the location text's semantics.
                        ImageResultView(
                            image = ImageResult.ImageResource(orderDetailsViewState.bannerIcon),
                            modifier = modifier
                                .height(20.dp)
                                .width(40.dp),
                            contentDescription = null
                        )
                        // The location text speaks the banner name, the location name and the
                        // spoken support number, joined by single spaces. For example, banner
                        // "taltelin" and location "Springfield" give "taltelin Springfield " followed
                        // by the support text.
                        val accessibilityText = "" +
                            orderDetailsViewState.bannerName.asString(LocalContext.current) +
                            " " + orderDetailsViewState.locationName.asString(LocalContext.current) +
                            " " + supportNumberAccessibility

                        // The visible text is only the location name, but its semantic text is
                        // replaced with the combined banner, location and support-number string
                        // built above.
                        Text(
                            text = orderDetailsViewState.locationName.asString(LocalContext.current),
                            modifier = modifier.padding(start = 4.dp).semantics {
                                text = AnnotatedString(accessibilityText)
                            },
                            fontWeight = FontWeight.Bold,
                            style = KdsTheme.typography.bodyMedium
                        )
                    }
                    // Only show these details for delivery and ship orders
                    if (orderDetailsViewState.checkoutType != CheckoutType.PICKUP) {
                        // For delivery and ship orders the support number appears right after the
                        // location row and is tappable. Its click runs a CallSupportLinkAction
                        // built from the interface and the whole state.
                        Text(
                            text = orderDetailsViewState.supportPhoneNumber,
                            modifier = modifier
                                .clickable(onClick = CallSupportLinkAction(orderCompleteInterface, orderDetailsViewState))
                                .padding(bottom = 4.dp)
                                .semantics {
                                    text = AnnotatedString(supportNumberAccessibility)
                                },
                            color = KdsTheme.colors.accentLessProminent,
                            style = KdsTheme.typography.bodySmall
                        )
                        // The enclosing if already excludes PICKUP, so here the else branch
                        // catches only SHIP and any other non-pickup type.
                        when (orderDetailsViewState.checkoutType) {
                            CheckoutType.DELIVERY ->
                                Text(
                                    text = stringResource(R.string.order_complete_delivering_to),
                                    modifier = modifier.padding(bottom = 4.dp),
                                    fontWeight = FontWeight.Bold,
                                    style = KdsTheme.typography.headerExtraSmall
                                )

                            else ->
                                Text(
                                    text = stringResource(R.string.order_complete_shipping_to),
                                    modifier = modifier.padding(bottom = 4.dp),
                                    fontWeight = FontWeight.Bold,
                                    style = KdsTheme.typography.headerExtraSmall
                                )
                        }
                    }
                    // The contact name is shown for every checkout type whenever it is non-null;
                    // for delivery and ship it follows the delivering-to or shipping-to header.
                    orderDetailsViewState.contactName?.let {
                        Text(
                            text = it,
                            modifier = modifier.padding(bottom = 4.dp),
                            fontWeight = FontWeight.Bold,
                            style = KdsTheme.typography.bodySmall
                        )
                    }

                    // The address is always shown. For pickup it follows the location row, and for
                    // the other types it follows the contact name.
                    Address(orderDetailsViewState.address)

                    // Pickup orders show the support number here, below the address, and tapping
                    // it runs CallSupportAction instead of the link action. Other orders show the
                    // contact phone here, so the support number appears exactly once for each
                    // checkout type.
                    if (orderDetailsViewState.checkoutType == CheckoutType.PICKUP) {
                        Text(
                            text = orderDetailsViewState.supportPhoneNumber,
                            modifier = modifier
                                .clickable(onClick = CallSupportAction(orderCompleteInterface, orderDetailsViewState))
                                .padding(
                                    top = 4.dp,
                                    bottom = 4.dp
                                )
                                .semantics {
                                    text = AnnotatedString(supportNumberAccessibility)
                                },
                            color = KdsTheme.colors.accentLessProminent,
                            style = KdsTheme.typography.bodySmall
                        )
                    } else {
                        // The contact phone is shown only for non-pickup orders and only when it
                        // is non-null; it is plain text with no click action.
                        orderDetailsViewState.contactPhoneNumber?.let {
                            Text(
                                text = it,
                                modifier = modifier.padding(
                                    top = 4.dp,
                                    bottom = 4.dp
                                ),
                                style = KdsTheme.typography.bodySmall
                            )
                        }
                    }

                    // The time header and the slot line appear only when timeWindow is non-null,
                    // so the ship state below, which has a null window, shows neither.
                    orderDetailsViewState.timeWindow?.let {
                        Text(
                            text = stringResource(R.string.order_complete_time_header),
                            modifier = modifier.padding(
                                top = 4.dp,
                                bottom = 4.dp
                            ),
                            fontWeight = FontWeight.Bold,
                            style = KdsTheme.typography.headerExtraSmall
                        )
                        // The slot line is built from the non-null CheckoutDateTime by
                        // TimeSlotComposable above.
                        TimeSlotComposable(it)
                    }

                    // The add-to-calendar link appears only when calendarData is non-null. Its
                    // click hands that data and the interface to AddToCalendarAction, and
                    // fillMaxWidth makes the centered text span the card.
                    orderDetailsViewState.calendarData?.let {
                        Text(
                            text = stringResource(R.string.order_complete_add_to_calendar),
                            modifier = modifier
                                .clickable(onClick = AddToCalendarAction(orderCompleteInterface, it))
                                .padding(
                                    top = 8.dp,
                                    bottom = 4.dp
                                )
                                .fillMaxWidth(),
                            color = KdsTheme.colors.accentLessProminent,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = KdsTheme.typography.bodyMedium
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Shows the address with two texts: the visible one comes from displayString(true), and the spoken
 * one from FormatUtil, which replaces the visible text in the semantics. The modifier applies to
 * the Text, not to the Box.
 */
@Composable
fun Address(addressContract: AddressContract, modifier: Modifier = Modifier) {
    // The spoken string is rebuilt from the contract on every recomposition; it is not remembered.
    val accessibilityString = FormatUtil.formatAddressContractForAccessibility(addressContract)
    Box {
        Text(
            text = addressContract.displayString(true),
            modifier = modifier
                .semantics {
                    this.text = AnnotatedString(accessibilityString)
                },
            style = KdsTheme.typography.bodyMedium
        )
    }
}

/**
 * A pickup order with a two-line address, a time window and calendar data, so every optional row
 * in both cards is filled.
 */
@Composable
fun PickupOrderCompletePreview() {
    OrderCompleteScreen(
        OrderDetailsViewModel.ViewState.OrderDetail(
            checkoutType = CheckoutType.PICKUP,
            bannerIcon = R.drawable.svg_logo_taltelin,
            bannerName = Literal("taltelin"),
            locationName = Literal("Springfield"),
            address = AddressContract(
                listOf("Apt 110", "100 Main St."),
                "Springfield",
                "12345",
                "OH",
                "US"
            ),
            timeWindow = CheckoutDateTime("America/New_York", "2022-05-11T14:00:00Z/2022-05-11T15:00:00Z"),
            orderDate = "May 9, 2022",
            supportPhoneNumber = "555-0100",
            contactName = "Jane Doe",
            contactEmail = "jane.doe@mail.example",
            contactPhoneNumber = "555-0101",
            orderNumber = "1221546880165253301",
            isModify = false,
            calendarData = OrderCompleteViewModel.CalendarDataWrapper(
                Literal("Taltelin"),
                "address",
                1L,
                1L
            )
        ),
        OrderCompleteInterfaceStub
    )
}

/**
 * The same pickup order but with isModify set to true, so the summary shows the modify title
 * without a checkout type name, and the address has one street line.
 */
@Composable
fun PickupOrderCompletePreviewModify() {
    OrderCompleteScreen(
        OrderDetailsViewModel.ViewState.OrderDetail(
            checkoutType = CheckoutType.PICKUP,
            bannerIcon = R.drawable.svg_logo_taltelin,
            bannerName = Literal("taltelin"),
            locationName = Literal("Springfield"),
            address = AddressContract(
                listOf("100 Main St."),
                "Springfield",
                "12345",
                "OH",
                "US"
            ),
            timeWindow = CheckoutDateTime("America/New_York", "2022-05-11T14:00:00Z/2022-05-11T15:00:00Z"),
            orderDate = "May 9, 2022",
            supportPhoneNumber = "555-0100",
            contactName = "Jane Doe",
            contactEmail = "jane.doe@mail.example",
            contactPhoneNumber = "555-0101",
            orderNumber = "1221546880165253301",
            isModify = true,
            calendarData = OrderCompleteViewModel.CalendarDataWrapper(
                Literal("Taltelin"),
                "address",
                1L,
                1L
            )
        ),
        OrderCompleteInterfaceStub
    )
}

/**
 * A delivery order with no calendar data, so the details card shows the support number before the
 * delivering-to header and has no add-to-calendar link.
 */
@Composable
fun DeliveryOrderCompletePreview() {
    OrderCompleteScreen(
        OrderDetailsViewModel.ViewState.OrderDetail(
            checkoutType = CheckoutType.DELIVERY,
            bannerIcon = R.drawable.svg_logo_taltelin,
            bannerName = Literal("taltelin"),
            locationName = Literal("USA"),
            address = AddressContract(
                listOf("100 Main St."),
                "Springfield",
                "12345",
                "OH",
                "US"
            ),
            timeWindow = CheckoutDateTime("America/New_York", "2022-05-11T14:00:00Z/2022-05-11T15:00:00Z"),
            orderDate = "May 9, 2022",
            supportPhoneNumber = "555-0100",
            contactName = "Jane Doe",
            contactEmail = "jane.doe@mail.example",
            contactPhoneNumber = "555-0101",
            orderNumber = "1221546880165253302",
            isModify = false,
            calendarData = null
        ),
        OrderCompleteInterfaceStub
    )
}

/**
 * A ship order with a null time window and no calendar data, so the details card ends after the
 * contact phone, with no time rows and no calendar link.
 */
@Composable
fun ShipOrderCompletePreview() {
    OrderCompleteScreen(
        OrderDetailsViewModel.ViewState.OrderDetail(
            checkoutType = CheckoutType.SHIP,
            bannerIcon = R.drawable.svg_logo_taltelin,
            bannerName = Literal("taltelin"),
            locationName = Literal("USA"),
            address = AddressContract(
                listOf("100 Main St."),
                "Springfield",
                "12345",
                "OH",
                "US"
            ),
            timeWindow = null,
            orderDate = "May 9, 2022",
            supportPhoneNumber = "555-0100",
            contactName = "Jane Doe",
            contactEmail = "jane.doe@mail.example",
            contactPhoneNumber = "555-0101",
            orderNumber = "1221546880165253303",
            isModify = false,
            calendarData = null
        ),
        OrderCompleteInterfaceStub
    )
}
