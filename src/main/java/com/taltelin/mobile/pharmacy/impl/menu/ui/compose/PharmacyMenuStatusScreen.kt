/*
 * Builds the pharmacy menu's prescription-status header in Compose, with one view for signed-out
 * users and one for signed-in users. Both views lay their content over a blue band drawn by
 * BlueRoundedBackground. The signed-in view adds a greeting, a status card filled from statusData,
 * and a refill card. The failure, success and empty bodies are internal composables. Success rows
 * take their colors from three when-based lookups keyed on RxMenuStatus. No state is kept here:
 * each click callback receives the visible label as a String, and the two-argument callbacks also
 * get a Boolean that is true only for a Delivery row.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.compose.theme.PharmacyTheme
import com.taltelin.mobile.compose.pluralResource
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuViewModel
import com.taltelin.mobile.pharmacy.impl.menu.ui.RxMenuStatus
import com.taltelin.mobile.pharmacy.impl.menu.ui.RxMenuStatusDisplay
import com.taltelin.mobile.pharmacy.impl.menu.ui.RxMenuStatusSummaryDisplay

/**
 * Signed-out state. UnauthorizedStatusContent takes the enroll and sign-in callbacks and returns a
 * composable lambda, which the card invokes right away as its body.
 */
@Composable
fun MenuStatusUnauthorizedView(enroll: () -> Unit, signIn: () -> Unit) {
    // The card is built as a local composable lambda and then placed in the padded column below.
    // Its elevation is 0dp, unlike the 8dp status card in the signed-in view.
    val card: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            backgroundColor = KdsTheme.colors.cardBackground,
            elevation = 0.dp,
            content = { UnauthorizedStatusContent(enroll, signIn)() }
        )
    }
    BlueRoundedBackground {
        // There is no greeting above the card, so it starts 16dp below the top of the blue band
        // and overlaps it. The bottom padding is only 8dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            card()
        }
    }
}

/**
 * Signed-in state, from top to bottom: welcome prefix, name, status card, refill card. statusData
 * decides the status card's body through AuthorizedStatusContent and also supplies the refill
 * count. The String callbacks are handed down unchanged.
 */
@Composable
fun MenuStatusAuthorizedView(
    name: String,
    statusData: NewPharmacyMenuViewModel.StatusData,
    handleNavigationAnalytics: (String) -> Unit,
    refresh: (String) -> Unit,
    viewPrescriptionStatusClicked: (String) -> Unit,
    rxStatusClicked: (String) -> Unit
) {
    // An elevation of 8dp lifts this card above the blue band, while the other cards stay flat at
    // 0dp. AuthorizedStatusContent returns a composable lambda that is invoked at once as the card
    // body.
    val card: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            backgroundColor = KdsTheme.colors.cardBackground,
            elevation = 8.dp,
            content = {
                AuthorizedStatusContent(
                    statusData,
                    refresh,
                    viewPrescriptionStatusClicked,
                    rxStatusClicked
                )()
            }
        )
    }

    // LocalContext.current can only be read during composition, so it is read here in the
    // composable body and then passed to RefillsNavigationHandler.
    val context = LocalContext.current
    BlueRoundedBackground {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The prefix and the name are drawn in surfaceWhite because they sit on the blue band.
            Text(
                text = stringResource(R.string.pharmacy_rx_tracker_header_welcome_prefix),
                color = KdsTheme.colors.surfaceWhite,
                style = KdsTheme.typography.headerSmall
            )
            Text(
                text = name,
                color = KdsTheme.colors.surfaceWhite,
                style = KdsTheme.typography.headerExtraLarge
            )
            Spacer(modifier = Modifier.size(16.dp))
            card()
            Spacer(modifier = Modifier.size(24.dp))
            // RefillsNavigationHandler is built from the analytics callback and the context. It is
            // passed where a (String) -> Unit is expected, so RefillCard calls it with its title
            // when tapped.
            RefillCard(statusData.refillCount, RefillsNavigationHandler(handleNavigationAnalytics, context))
        }
    }
}

/**
 * The whole card is one click target, and a tap reports the card's title string. refillCount only
 * controls the optional second line of text.
 */
@Composable
private fun RefillCard(refillCount: Int?, refillCardClicked: (String) -> Unit) {
    // The clickable lambda is not composable and cannot call stringResource, so the title is
    // resolved here during composition.
    val title = stringResource(R.string.refills_btn)
    val modifier = Modifier
        .fillMaxWidth()
        .clickable {
            refillCardClicked(title)
        }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = KdsTheme.colors.cardBackground,
        elevation = 0.dp,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.kds_icons_refill_programs),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = KdsTheme.colors.accentMoreProminent
                )
                Spacer(modifier = Modifier.size(16.dp))
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = KdsTheme.typography.bodyLarge
                    )
                    // A null count hides the description, but a count of 0 still shows it. The
                    // count is passed to pluralResource twice: once directly and once as the only
                    // entry of the argument array.
                    refillCount?.let { count ->
                        Text(
                            text = pluralResource(R.plurals.refills_description, count, arrayOf(count)),
                            color = KdsTheme.colors.textColorSecondary,
                            style = KdsTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    )
}

/**
 * Error body with a refresh button and a view-prescription-status button. Each button passes its
 * own label to its callback, and the second button always sends false as the Boolean.
 */
@Composable
internal fun StatusFailureState(
    refresh: (String) -> Unit,
    viewPrescriptionStatusClicked: (String, Boolean) -> Unit
) {
    // IntrinsicSize.Max sizes the column to its widest child's natural width. The 0.7f buttons are
    // therefore 70% of that width, not 70% of the card.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.kds_accent_icons_pharmacy),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = stringResource(R.string.status_failure_text),
            style = KdsTheme.typography.headerSmall
        )
        Spacer(modifier = Modifier.size(32.dp))
        // onClick lambdas are not composable, so the label is read here; the same resource id also
        // supplies the button's text.
        val refreshButtonTitle = stringResource(R.string.refresh_btn)
        KdsButton(
            R.string.refresh_btn,
            onClick = {
                refresh(refreshButtonTitle)
            },
            modifier = Modifier.fillMaxWidth(0.7f),
            style = KdsButtonStyle.ACCENT_PROMINENT_FILL
        )
        Spacer(modifier = Modifier.size(8.dp))
        val viewPrescriptionStatusButtonTitle = stringResource(R.string.view_prescription_status_btn)
        KdsButton(
            R.string.view_prescription_status_btn,
            onClick = {
                viewPrescriptionStatusClicked(viewPrescriptionStatusButtonTitle, false)
            },
            modifier = Modifier.fillMaxWidth(0.7f),
            style = KdsButtonStyle.ACCENT_PROMINENT_BORDER
        )
    }
}

/**
 * Lists the summaries as a category header followed by one StatusRow per status, then a divider
 * and a view-status button. An empty list renders only the divider and the button.
 */
@Composable
internal fun StatusSuccessComponent(
    items: List<RxMenuStatusSummaryDisplay>,
    rxStatusClicked: (String, Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The inner forEach shadows it, so inside that loop it is the RxMenuStatusDisplay, not
            // the category summary.
            items.forEach {
                Text(text = it.category, style = KdsTheme.typography.headerSmall)
                it.statusList.forEach {
                    StatusRow(it, rxStatusClicked)
                }
            }
        }
        Divider()
        val title = stringResource(R.string.view_status_btn)
        // Like the failure state's second button, this button reports its title together with
        // false.
        KdsButton(
            R.string.view_status_btn,
            onClick = {
                rxStatusClicked(title, false)
            },
            style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL
        )
    }
}

/**
 * One tinted, tappable row: the count, the rx label, a 1dp rule and the status text, with the
 * status icon at the far end. Every color comes from statusType.
 */
@Composable
private fun StatusRow(
    display: RxMenuStatusDisplay,
    rxStatusClicked: (String, Boolean) -> Unit
) {
    // Modifier order matters here. The first vertical padding sits outside the tinted background
    // and spaces the rows 8dp apart, and the second padding insets the content. clickable comes
    // last, so taps register only inside both paddings. height(IntrinsicSize.Min) fixes the row to
    // its content height, which lets the rule's fillMaxHeight match the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(vertical = 8.dp)
            .background(getBackgroundColor(display.statusType), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable {
                // The Boolean is true only for Delivery. For example, tapping a Delivery row
                // reading "On its way" sends ("On its way", true), while an InProgress row sends
                // false.
                rxStatusClicked(display.displayText, display.statusType == RxMenuStatus.Delivery)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val inkColor = getInkColor(display.statusType)
        // Bottom alignment lines up the small rx label with the bottom edge of the larger count.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = "${display.count}",
                color = inkColor,
                style = KdsTheme.typography.headerMedium
            )
            Text(
                text = stringResource(R.string.rx_text),
                modifier = Modifier.padding(2.dp),
                color = inkColor,
                style = KdsTheme.typography.bodyExtraSmall
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The 1dp rule fills the height that the outer row's intrinsic minimum sets.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(getDividerColor(display.statusType))
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = display.displayText,
                color = inkColor,
                style = KdsTheme.typography.headerMedium
            )
        }
        // The drawable id comes from the status value itself. SpaceBetween in the outer row pushes
        // the icon to the right edge.
        Icon(
            painter = painterResource(id = display.statusType.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = inkColor
        )
    }
}

/**
 * Shows an image and a message side by side. It takes no callbacks, so nothing in it responds to
 * taps.
 */
@Composable
internal fun StatusEmptyComponent() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.kds_accent_icons_pharmacy),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.status_empty_state_text),
            style = KdsTheme.typography.bodyMedium
        )
    }
}

/**
 * The three lookups share one mapping per status: a subtle tint for the background, a prominent
 * tone for the ink, and a less-subtle tone for the rule. The when is used as a value and has no
 * else, so adding a new RxMenuStatus value stops compilation until every lookup handles it.
 */
@Composable
private fun getBackgroundColor(status: RxMenuStatus): Color {
    return when (status) {
        RxMenuStatus.ReadyForPickup -> KdsTheme.colors.positiveMoreSubtle
        RxMenuStatus.Delivery -> KdsTheme.colors.informativeMoreSubtle
        RxMenuStatus.InProgress -> KdsTheme.colors.calloutMoreSubtle
        RxMenuStatus.OnHold -> KdsTheme.colors.neutralMoreSubtle
        // Unknown reuses the InProgress callout tones, here and in both lookups below.
        RxMenuStatus.Unknown -> KdsTheme.colors.calloutMoreSubtle
    }
}

/**
 * The ink color applies to the count, both labels and the icon tint.
 */
@Composable
private fun getInkColor(status: RxMenuStatus): Color {
    return when (status) {
        RxMenuStatus.ReadyForPickup -> KdsTheme.colors.positiveMoreProminent
        RxMenuStatus.Delivery -> KdsTheme.colors.informativeMoreProminent
        RxMenuStatus.InProgress -> KdsTheme.colors.calloutMoreProminent
        RxMenuStatus.OnHold -> KdsTheme.colors.neutralMoreProminent
        RxMenuStatus.Unknown -> KdsTheme.colors.calloutMoreProminent
    }
}

/**
 * The divider color is used only for the 1dp rule between the count and the text.
 */
@Composable
private fun getDividerColor(status: RxMenuStatus): Color {
    return when (status) {
        RxMenuStatus.ReadyForPickup -> KdsTheme.colors.positiveLessSubtle
        RxMenuStatus.Delivery -> KdsTheme.colors.informativeLessSubtle
        RxMenuStatus.InProgress -> KdsTheme.colors.calloutLessSubtle
        RxMenuStatus.OnHold -> KdsTheme.colors.neutralLessSubtle
        RxMenuStatus.Unknown -> KdsTheme.colors.calloutLessSubtle
    }
}

@Composable
fun BlueRoundedBackground(content: @Composable () -> Unit) {
    // The Box has no alignment, so both children start at the top-start corner. Its height follows
    // the taller child, so content taller than 160dp runs past the band's bottom.
    Box {
        // Blue band drawn behind the content, which overlaps it
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 8.dp, bottomEnd = 8.dp))
                .background(KdsTheme.colors.informativeMoreProminent)
        )
        content()
    }
}

/**
 * Design-time previews. Every callback is an empty lambda, so taps do nothing.
 */
@Composable
@Preview(name = "Unauthorized", group = "Pharmacy demo", showBackground = true)
private fun UnauthorizedDemo() {
    PharmacyTheme {
        Column {
            MenuStatusUnauthorizedView({}, {})
        }
    }
}

@Composable
@Preview(name = "Authorized Success", device = Devices.PIXEL_4, group = "Pharmacy demo", showBackground = true)
private fun AuthorizedSuccessDemo() {
    PharmacyTheme {
        Column {
            // The sample has one "Refill" category with three statuses, including a Delivery row
            // so the informative palette and the true click flag are covered.
            MenuStatusAuthorizedView(
                name = "Alex",
                statusData = NewPharmacyMenuViewModel.StatusData.Success(
                    listOf(
                        RxMenuStatusSummaryDisplay(
                            "Refill",
                            listOf(
                                RxMenuStatusDisplay(2, "On its way", RxMenuStatus.Delivery),
                                RxMenuStatusDisplay(3, "In stock and prepared", RxMenuStatus.InProgress),
                                RxMenuStatusDisplay(1, "Ready for Pickup", RxMenuStatus.ReadyForPickup)
                            )
                        )
                    ),
                    refillsCount = 1
                ),
                handleNavigationAnalytics = {},
                refresh = {},
                viewPrescriptionStatusClicked = {},
                rxStatusClicked = {}
            )
        }
    }
}

@Composable
@Preview(name = "Authorized Empty", device = Devices.PIXEL_4, group = "Pharmacy demo", showBackground = true)
private fun AuthorizedEmptyDemo() {
    PharmacyTheme {
        Column {
            // Empty is constructed with a single value, 0 here.
            MenuStatusAuthorizedView(
                name = "Alex",
                statusData = NewPharmacyMenuViewModel.StatusData.Empty(0),
                handleNavigationAnalytics = {},
                refresh = {},
                viewPrescriptionStatusClicked = {},
                rxStatusClicked = {}
            )
        }
    }
}

@Composable
@Preview(name = "Authorized Failure", device = Devices.PIXEL_4, group = "Pharmacy demo", showBackground = true)
private fun AuthorizedFailureDemo() {
    PharmacyTheme {
        Column {
            // Failure carries no data and is referenced as a single instance, not constructed.
            MenuStatusAuthorizedView(
                name = "Alex",
                statusData = NewPharmacyMenuViewModel.StatusData.Failure,
                handleNavigationAnalytics = {},
                refresh = {},
                viewPrescriptionStatusClicked = {},
                rxStatusClicked = {}
            )
        }
    }
}
