/*
 * Renders a pharmacy digital receipt with Jetpack Compose. ShowDigitalReceipt is the entry point:
 * it holds the screen state (print-preview mode, prescriptions visibility, alert flag and selected
 * tab) and hands the state holders, the ReceiptDetail and a printable controller to
 * showDigitalReceiptLazyContent inside a LazyColumn, then adds a print button only in
 * print-preview mode. The other composables each draw one receipt block from a ReceiptDetail, such
 * as date, order, payment method, payment summary, pharmacy, prescriptions and total with banner,
 * and they share the same 16dp + 20dp indentation scheme. KdsGlobalMessage embeds a view-based
 * KdsMessage and reports its dismissal through a caller-owned MutableState.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.KdsMessagePosition
import com.taltelin.design.util.KdsMessageType
import com.taltelin.mobile.pharmacy.impl.R
import com.zachklipp.richtext.ui.printing.PrintableController
import com.zachklipp.richtext.ui.printing.rememberPrintableController

/**
 * With showTabs false the screen starts in print preview, and nothing in this function leaves it.
 * With showTabs true a two-tab row drives the mode instead. onPrintButtonClick reaches the print
 * button only after buttonContainerPrint combines it with the printable controller.
 */
@Composable
fun ShowDigitalReceipt(
    details: DigitalReceiptDetailsViewModel.ReceiptDetail,
    showTabs: Boolean,
    onPrintButtonClick: () -> Unit) {
    KdsTheme {
        // One controller instance goes both to the lazy content and to the print action, so both
        // sides work on the same printable content.
        val printableController: PrintableController = rememberPrintableController()
        Column(modifier = Modifier.fillMaxSize()) {

            // remember has no key, so showTabs only sets the starting mode: changing showTabs
            // later does not reset isPrintPreview.
            val isPrintPreview = remember { mutableStateOf(!showTabs) }
            // Starts true, and the no-tabs path never rewrites it here, so without tabs
            // prescriptions stay visible.
            val isPrescriptionsVisible = remember { mutableStateOf(true) }
            // Shared with the lazy content through the call below; in this function it only feeds
            // the visibility rule in the tab branch.
            val alertDialog = remember { mutableStateOf(false) }

            // With tabs, the content is split into a `Digital Receipt` tab and a `Print Preview` tab;
            // without them, the receipt starts in print preview.
            if(showTabs) {

                // Re-evaluated on every recomposition of the tab branch: prescriptions are visible
                // only in print preview with no alert open. Tab 0 gives false, and tab 1 with
                // alertDialog false gives true. It reads isPrintPreview before the when block
                // below writes it, so after a tab change the value settles on the recomposition
                // that the write triggers.
                isPrescriptionsVisible.value = isPrintPreview.value && !alertDialog.value
                // Index 0 is the receipt tab and 1 the print preview tab, matching the order of
                // tabsTitleList.
                val selectedTabIndex = remember { mutableStateOf(0) }
                val tabsTitleList = listOf(
                    stringResource(
                        R.string.digital_receipt_tab_title
                    ),
                    stringResource(
                        R.string.digital_receipt_print_preview_tab_title
                    )
                )
                Column {
                    TabRow(
                        selectedTabIndex = selectedTabIndex.value
                    ) {
                        // The selected-index state is handed to tabContent, so the titles' order
                        // here fixes the index mapping used by the when block.
                        tabsTitleList.tabContent(selectedTabIndex)
                    }
                    // Maps the tab index to the mode. Any index other than 0 or 1 leaves
                    // isPrintPreview as it was.
                    when (selectedTabIndex.value) {
                        0 -> isPrintPreview.value = false
                        1 -> isPrintPreview.value = true
                    }
                }
            }
            // weight(1f) gives the list all height left over after the tab row and the print
            // button, which keeps the button pinned at the bottom instead of scrolling away.
            LazyColumn(
                modifier = Modifier.weight(1f).background(KdsTheme.colors.cardBackground)
            ) {
                // The MutableState holders themselves are passed, not their values, so the lazy
                // content reads and writes the same state this function uses.
                showDigitalReceiptLazyContent(isPrescriptionsVisible, alertDialog, details, printableController, isPrintPreview)
            }
            // Without tabs the button shows from the start. With tabs it appears only while tab 1
            // is selected.
            if (isPrintPreview.value) {
                ButtonContainer(
                    onPrint = buttonContainerPrint(onPrintButtonClick, printableController)
                )
            }
        }
    }
}

/**
 * The factory runs once, when the view is created, so the title, label and listener set there are
 * applied only at creation. dismissListener receives isMsgDismissed, the state the caller observes
 * to hide the message.
 */
@Composable
fun KdsGlobalMessage(isMsgDismissed: MutableState<Boolean>) {
    // Both strings are resolved in composable scope because stringResource cannot be called inside
    // the non-composable factory lambda.
    val messageText: String = stringResource(id = R.string.digital_receipt_inline_message_title)
    val messageLabel: String = stringResource(id = R.string.digital_receipt_inline_message_label)
    AndroidView(
        factory = { context ->
            KdsMessage(context).apply {
                setMessageTitle(messageText)
                setMessageLabel(messageLabel)
                setDismissible(true)
                // Configures info styling as a global-type message placed in the body.
                configureMessage(
                    ValidationMessageState.INFO,
                    KdsMessageType.GLOBAL,
                    KdsMessagePosition.BODY
                )
                setOnDismissClickListener(dismissListener(isMsgDismissed))
            }
        },
        modifier = Modifier.fillMaxWidth()
    )
}


/**
 * Modifier order matters here. The background comes before padding and so also fills the 16dp
 * margin. clickable comes after padding, so only the area inside that inset responds to taps.
 */
@Composable
fun ButtonContainer(onPrint: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.cardBackground)
            .padding(16.dp)
            .clickable(onClick = onPrint),
        contentAlignment = Alignment.TopStart
    ) {
        // CircleShape on a wide row gives a pill; the background is drawn before the 8dp padding,
        // so the shape surrounds the padded icon and label, which Arrangement.Center keeps grouped
        // in the middle.
        Row(
            modifier = Modifier
                .background(color = KdsTheme.colors.accentLessProminent, shape = CircleShape)
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative icon with no content description; the text beside it names the action for
            // accessibility.
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_print),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                tint = KdsTheme.colors.textColorPrimaryInverse
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = stringResource(id = R.string.common_print),
                color = KdsTheme.colors.textColorPrimaryInverse,
                style = KdsTheme.typography.bodyMedium
            )
        }

    }
}

/**
 * Shared heading for the payment details, payment summary and prescriptions blocks: a 16dp icon, a
 * 4dp gap and a bold label, then 16dp of space. The annotations let lint check that callers pass a
 * drawable id and a string id.
 */
@Composable
fun Header(
    @DrawableRes headerIcon: Int,
    @StringRes headerLabel: Int
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Icon(painter = painterResource(id = headerIcon), contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = stringResource(headerLabel),
                style = KdsTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
    }
}

/**
 * Only the top corners are rounded, and a full Divider is drawn beneath the block.
 */
@Composable
fun DateAndTimeSection(details: DigitalReceiptDetailsViewModel.ReceiptDetail) {
    Column(
        modifier = Modifier
            .background(
                color = KdsTheme.colors.neutralMostSubtle,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // The first element of receiptDateTime is bold at bodyMedium size and the second uses
        // bodySmall size. They are appended with no separator, so any spacing must already be in
        // the strings. The second span sets no weight, so it inherits SemiBold from the Text
        // below.
        val year = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontSize = KdsTheme.typography.bodyMedium.fontSize,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(details.receiptDateTime.first)
            }
            withStyle(
                style = SpanStyle(
                    fontSize = KdsTheme.typography.bodySmall.fontSize
                )
            ) {
                append(details.receiptDateTime.second)
            }
        }
        Text(
            text = year,
            fontWeight = FontWeight.SemiBold,
            style = KdsTheme.typography.bodyMedium
        )
    }
    Divider()
}

/**
 * The 36dp start padding equals the 16dp section padding plus the 16dp header icon plus the 4dp
 * gap, so these lines align with header labels in the other sections.
 */
@Composable
fun OrderTypeSection(details: DigitalReceiptDetailsViewModel.ReceiptDetail) {
    Column(
        modifier = Modifier
            .padding(start = 36.dp, end = 16.dp)

    ) {
        Text(
            text = buildAnnotatedString {
                // The resource label and the value are appended directly, so any separator must
                // come from the resource; only the value is semibold.
                append(stringResource(
                    R.string.digital_receipt_order_type
                ))
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(details.orderType)
                }
            },
            style = KdsTheme.typography.bodySmall
        )
        Text(
            text = buildAnnotatedString {
                append(stringResource(
                    R.string.digital_receipt_order_number
                ))
                // The order id is appended in the default weight, unlike the order type above.
                append(details.orderId)
            },
            style = KdsTheme.typography.bodySmall
        )
    }
}

@Composable
fun PaymentDetailsSection(details: DigitalReceiptDetailsViewModel.ReceiptDetail) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Header(
            R.drawable.kds_icons_credit_card,
            R.string.pharmacy_prescription_fill_details_payment_details_text
        )
        // 20dp is the header's 16dp icon plus its 4dp gap, so the content starts under the header
        // label text.
        Column(modifier = Modifier.padding(start = 20.dp)) {
            Text(
                text = stringResource(id = R.string.digital_receipt_payment_method_label),
                style = KdsTheme.typography.bodySmall,
                color = KdsTheme.colors.textColorSecondary
            )
            Spacer(modifier = Modifier.size(4.dp))
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null cardLogo falls back to the fee icon. The tint draws any logo in the
                // primary text color.
                Image(
                    painter = painterResource(
                        id = details.cardLogo ?: R.drawable.kds_icons_fee
                    ),
                    modifier = Modifier.size(16.dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(KdsTheme.colors.textColorPrimary)
                )
                Spacer(modifier = Modifier.size(4.dp))
                // A null lastFourDigits is shown as cash; otherwise the digits are formatted into
                // the card resource.
                Text(
                    text = details.lastFourDigits?.let { lastFourDigits ->
                        stringResource(R.string.credit_card_last_four_digits, lastFourDigits)
                    } ?: stringResource(R.string.common_cash), style = KdsTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Rows appear in a fixed order: subtotal, savings if present, tax, then other fees. Each row is a
 * label on the left and a bold amount on the right through SpaceBetween, and each amount goes
 * through the same two-decimal dollar resource.
 */
@Composable
fun PaymentSummarySection(details: DigitalReceiptDetailsViewModel.ReceiptDetail) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Header(
            R.drawable.kds_icons_cash_back,
            R.string.delivery_payment_summary_title
        )
        Column(modifier = Modifier.padding(start = 20.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = R.string.digital_receipt_estimated_subtotal),
                    style = KdsTheme.typography.bodySmall
                )
                Text(
                    text = stringResource(R.string.digital_receipt_two_decimal_amount_with_dollar_sign, details.paymentSummary.estTotal),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.bodySmall
                )
            }

            Spacer(modifier = Modifier.size(4.dp))

            // The savings row and its spacer appear only when taltelinSavings is non-null and
            // compares unequal to 0.0. For example, 2.5 shows a "-" prefix before the formatted
            // amount, while null or 0.0 drops the row.
            details.paymentSummary.taltelinSavings?.let {
                if (it.compareTo(0.0) != 0) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(id = R.string.digital_receipt_taltelin_savings),
                            style = KdsTheme.typography.bodySmall
                        )
                        Text(
                            text = "-" + stringResource(R.string.digital_receipt_two_decimal_amount_with_dollar_sign, it),
                            fontWeight = FontWeight.Bold,
                            style = KdsTheme.typography.bodySmall
                        )
                    }

                    Spacer(modifier = Modifier.size(4.dp))

                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = R.string.common_tax),
                    style = KdsTheme.typography.bodySmall
                )
                // Tax is always shown, even when zero, with a "+" prefix before the formatted
                // amount.
                Text(
                    text = "+" + stringResource(R.string.digital_receipt_two_decimal_amount_with_dollar_sign, details.paymentSummary.tax),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.bodySmall
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
            // A null fee list adds no rows. Each fee uses its own description as the label and is
            // followed by a 4dp gap.
            details.paymentSummary.otherFees?.forEach {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = it.description, style = KdsTheme.typography.bodySmall)
                    Text(
                        text = "+" + stringResource(R.string.digital_receipt_two_decimal_amount_with_dollar_sign, it.amount),
                        fontWeight = FontWeight.Bold,
                        style = KdsTheme.typography.bodySmall
                    )
                }
                Spacer(modifier = Modifier.size(4.dp))

            }
        }
    }
}

/**
 * A null pharmacy name falls back to a generic pickup-location label. The address is indented 20dp
 * so it sits under the name, past the icon and its gap.
 */
@Composable
fun PharmacySection(details: DigitalReceiptDetailsViewModel.ReceiptDetail) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.size(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Icon(painter = painterResource(id = R.drawable.kds_icons_location), contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = details.pharmacy.name ?: stringResource(id = R.string.pharmacy_confirmation_pickup_location_text),
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.bodyMedium,
            )
        }
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = details.pharmacy.address.formatStoreAddress(),
            modifier = Modifier.padding(start = 20.dp),
            color = KdsTheme.colors.textColorSecondary,
            style = KdsTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.size(16.dp))
    }
}

/**
 * Adds one row per prescription after the shared header; an empty list leaves only the header.
 * Reading isPrintPreview.value subscribes this section to the mode, so it recomposes when the mode
 * changes.
 */
@Composable
fun PrescriptionsSection(
    details: DigitalReceiptDetailsViewModel.ReceiptDetail,
    isPrintPreview: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Header(
            R.drawable.kds_icons_pharmacy,
            R.string.prescription_transfer_prescriptions_text
        )

        details.prescriptions.forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = if (isPrintPreview.value) {
                            it.description
                        } else {
                            it.description
                        },
                        style = KdsTheme.typography.bodySmall
                    )
                    // A null subDescription omits the secondary line, so that row is a single
                    // line.
                    it.subDescription?.let { subDescription ->
                        Text(
                            text = subDescription,
                            color = KdsTheme.colors.textColorSecondary,
                            style = KdsTheme.typography.bodyExtraSmall
                        )
                    }
                }
                // Each amount goes in the right-hand column through SpaceBetween, formatted with
                // the two-decimal dollar resource.
                Text(
                    text = stringResource(R.string.digital_receipt_two_decimal_amount_with_dollar_sign, it.amount),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.bodySmall
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
        }
    }
}

/**
 * This block uses an 18dp icon with a 6dp gap and headerSmall type, larger than the 16dp and 4dp
 * pattern in Header. The 32dp space separates the total from the banner line, and 16dp of bottom
 * padding closes the receipt.
 */
@Composable
fun TotalAndBannerDetailsSection(details: DigitalReceiptDetailsViewModel.ReceiptDetail) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Icon(painter = painterResource(id = R.drawable.kds_icons_wallet), contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.size(6.dp))
                Text(
                    text = stringResource(id = R.string.common_total),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.headerSmall
                )
            }
            Text(
                stringResource(R.string.digital_receipt_two_decimal_amount_with_dollar_sign, details.paymentSummary.total),
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.headerSmall
            )
        }

        Spacer(modifier = Modifier.size(32.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            // The banner url is formatted into a prefix resource, while the phone is shown as
            // stored.
            Text(
                text = stringResource(id = R.string.digital_receipt_banner_url_prefix, details.bannerInfo.url),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyExtraSmall
            )
            Text(
                text = details.bannerInfo.phone,
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyExtraSmall
            )
        }
    }
}

/**
 * Emits three children into whatever layout calls it, so inside a Column it gives 16dp of space, a
 * divider, then another 16dp.
 */
@Composable
fun ContentDivider() {
    Spacer(modifier = Modifier.size(16.dp))
    Divider()
    Spacer(modifier = Modifier.size(16.dp))
}
