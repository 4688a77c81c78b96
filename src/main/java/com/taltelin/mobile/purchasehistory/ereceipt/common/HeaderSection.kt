/*
 * Builds the header of an e-receipt in Compose: the retailer logo, a row pairing the purchase-type
 * icon with caller content, the order number and the loyalty card, and a location row underneath.
 * HeaderSection calls the private helpers top to bottom inside SectionColumn. OrderInfoText is
 * public and draws a bold label followed by a value. Each element carries a test tag so UI tests
 * can find it.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import java.util.Locale

/**
 * Header for the e-receipt
 *
 * @param banner The banner associated with the purchase
 * @param orderNumber The order number, if there is one
 * @param storeInfo Store address info, if the purchase was made in a store
 * @param deliveryAddress The delivery address, if there is one
 * @param loyaltyCard The loyalty card number
 */
@Composable
fun HeaderSection(
    banner: TaltelinBanner,
    purchaseType: PurchaseType,
    orderNumber: String?,
    storeInfo: PurchaseHistoryAtlas.StoreInfo?,
    deliveryAddress: String?,
    loyaltyCard: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // Puts 16dp between the three stacked blocks: logo, purchase row and location row.
    SectionColumn(
        modifier = Modifier.testTag("E-Receipt Header"),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        BannerImage(banner = banner)

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PurchaseTypeIcon(purchaseType)
            // Both rows use a 32dp icon followed by an 8dp spacer, so the text in each row starts
            // at the same horizontal offset.
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Caller content is drawn first, above the order lines. Because it has a
                // ColumnScope receiver, it lays out inside this same column.
                content()
                // When orderNumber is null, the order number line is left out. The loyalty card
                // line below is always shown.
                orderNumber?.let { id ->
                    OrderInfoText(
                        R.string.order_info_order_number, id, "E-Receipt Order Number"
                    )
                }
                OrderInfoText(R.string.order_info_loyalty_card, loyaltyCard, "E-Receipt Loyalty Card")
            }
        }
        StoreInfoRow(
            type = purchaseType,
            deliveryAddress = deliveryAddress,
            info = storeInfo,
            bannerName = banner.displayText
        )
    }
}

@Composable
private fun StoreInfoRow(
    type: PurchaseType,
    deliveryAddress: String?,
    info: PurchaseHistoryAtlas.StoreInfo?,
    bannerName: String
) {
    // Delivery purchases show the delivered-to label with the address on the next line. Every
    // other purchase type shows the banner name with the store location on the next line.
    val text = if (type == PurchaseType.Delivery) {
        stringResource(R.string.order_info_delivered_to) + "\n$deliveryAddress"
    } else {
        // With store info, this joins the address display string and the ISO3 country code with a
        // space. For example, a US address ends in "USA". A null address leaves both parts empty.
        // Without store info, the text falls back to "USA".
        val location = info?.let { "${it.address?.displayString(true).orEmpty()} ${it.address?.iso3Country ?: ""}" } ?: "USA"
        "$bannerName\n$location"
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.kds_icons_location),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = KdsTheme.colors.textColorPrimary
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            modifier = Modifier.testTag("E-Receipt Store Info")
        )
    }
}

/**
 * Image of the retailer logo
 */
@Composable
private fun BannerImage(banner: TaltelinBanner) {
    Image(
        painter = painterResource(id = banner.logoResourceId),
        contentDescription = banner.displayText,
        modifier = Modifier
            .height(32.dp)
            .testTag("E-Receipt Banner Image")
    )
}

/**
 * Image denoting the purchase type represented by this e-receipt
 */
@Composable
private fun PurchaseTypeIcon(type: PurchaseType) {
    Icon(
        painter = painterResource(id = type.iconRes),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .testTag("E-Receipt Fulfillment Icon"),
        tint = KdsTheme.colors.textColorPrimary
    )
}

/**
 * Text representing extended order information
 */
@Composable
fun OrderInfoText(@StringRes labelResource: Int, value: String, testTag: String) {
    Text(
        text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) {
                // The label is appended with no separator before the value, so any spacing or
                // punctuation must come from the string resource.
                append(stringResource(labelResource))
            }
            append(value)
        },
        modifier = Modifier.testTag(testTag)
    )
}

/**
 * A null countryCode defaults to "US", giving "USA". A code such as "CA" gives "CAN".
 * Locale.getISO3Country throws MissingResourceException for a code that has no three-letter form.
 */
private val AddressContract.iso3Country: String?
    get() = Locale("en", countryCode ?: "US").isO3Country
