/*
 * Renders a product-page card showing who sells and ships the item, with a shipping and return
 * section that expands on tap. SellerInfoComponent gets SellerInfoViewModel from the given
 * factory, collects its view state, and draws the card only for the ShowSellerInfo state.
 * ShowSellerInformation keeps a local collapsed flag, flips it when the shipping row is tapped,
 * and calls the analytics callback each time the section opens. ShowShippingAndReturnInformation
 * then adds three bold-titled paragraphs to the card's Column.
 */
package com.taltelin.mobile.pdp.impl.ui.sellerinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.commons.domains.SellerInfo
import com.taltelin.mobile.pdp.impl.R

/**
 * Draws the seller card from the given info; the expanded or collapsed state is remembered only
 * for this composition and resets when it leaves.
 */
@Composable
internal fun ShowSellerInformation(
    info: SellerInfo,
    fireViewInfoAnalytics: () -> Unit
) {
    // true while the shipping and return details are hidden
    val collapseState = remember { mutableStateOf(true) }
    // The card background and icon tint are read from KdsTheme.colors, so they resolve inside this
    // theme block.
    KdsTheme {
        Card(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = KdsTheme.colors.cardBackground,
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(R.string.seller_info_sold_and_shipped_by_text))
                    // A null seller name becomes an empty string, so the label still shows, just
                    // with no name after it.
                    Text(
                        info.name.orEmpty(),
                        fontWeight = FontWeight.Bold
                    )
                }
                Divider(modifier = Modifier.padding(vertical = 8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The flag is flipped before it is checked, so analytics fires only
                            // when the section opens. For example, true becomes false, which
                            // fires; false becomes true, which does not. Swapping these two lines
                            // would fire on collapse instead.
                            collapseState.value = !collapseState.value
                            if (!collapseState.value) fireViewInfoAnalytics()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(stringResource(R.string.seller_info_shipping_and_return_info_text))
                    Icon(
                        imageVector = when (collapseState.value) {
                            true -> Icons.Default.KeyboardArrowDown
                            false -> Icons.Default.KeyboardArrowUp
                        },
                        tint = KdsTheme.colors.textColorPrimary,
                        contentDescription = stringResource(R.string.chevron_icon_text)
                    )
                }
                // The details are added straight into the enclosing Column, so they stack under
                // the row and share its 16dp padding and start alignment.
                if (!collapseState.value) ShowShippingAndReturnInformation()
            }
        }
    }
}

@Composable
public fun SellerInfoComponent(viewModelFactory: ViewModelProvider.Factory) {
    // The factory is used only when the view model is first created; later recompositions get the
    // same instance.
    val viewModel = viewModel<SellerInfoViewModel>(factory = viewModelFactory)
    val viewState by viewModel.viewState.collectAsState()
    // Any state other than ShowSellerInfo maps to null and returns early, so nothing is drawn. A
    // later state change makes collectAsState recompose this function.
    val sellerInfo = viewState.let {
        when (it) {
            is SellerInfoViewModel.ViewState.ShowSellerInfo -> it
            else -> null
        }?.info
    } ?: return

    ShowSellerInformation(sellerInfo, viewModel::fireViewInfoEvent)
}

/**
 * Adds three Text and two Spacer elements directly to the caller's layout, with no wrapper of its
 * own.
 */
@Composable
internal fun ShowShippingAndReturnInformation() {
    // The bold title and the plain body share one annotated string, so each pair renders and wraps
    // as a single paragraph.
    buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.seller_info_shipping_cost_and_timing_title))
        }
        append(stringResource(R.string.seller_info_shipping_cost_and_timing_body))
    }.also { Text(it) }
    Spacer(modifier = Modifier.size(8.dp))
    buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.seller_info_shipping_from_title))
        }
        append(stringResource(R.string.seller_info_shipping_from_usa))
    }.also { Text(it) }
    Spacer(modifier = Modifier.size(8.dp))
    buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.seller_info_return_policy_title))
        }
        append(stringResource(R.string.seller_info_return_policy_body))
    }.also { Text(it) }
}
