/*
 * Shows a product's basic info as a card driven by BasicInfoViewModel state. BasicInfoComponent
 * gets the view model through the supplied factory and collects its viewState. It renders nothing
 * for Hide, and for Success it passes the UPC and disclaimer to ShowBasicInfo. ShowBasicInfo lays
 * out the UPC row and adds a divider and the collapsible Disclaimer only when the disclaimer has
 * visible text. The expanded flag is local UI state, not held in the view model.
 */
package com.taltelin.mobile.pdp.impl.ui.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.ui.basic.BasicInfoViewModel.ViewState

/**
 * Disclaimer text, collapsed to three lines until expanded with the view more / view less button.
 */
@Composable
fun Disclaimer(disclaimer: String) {
    // Starts collapsed; remember keeps the flag across recompositions, but it resets when
    // Disclaimer leaves composition or the activity is recreated.
    val viewLess = remember { mutableStateOf(true) }
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.disclaimer_header),
            style = KdsTheme.typography.headerSmall
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Collapsed text is cut to three lines with an ellipsis, while expanded uses Int.MAX_VALUE
        // so no practical line limit applies.
        Text(
            text = disclaimer,
            color = KdsTheme.colors.textColorSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (viewLess.value) 3 else Int.MAX_VALUE
        )
        // Toggling the flag recomposes both the text's line limit and this button's label, so view
        // more shows while collapsed and view less while expanded.
        TextButton(onClick = { viewLess.value = !viewLess.value }) {
            Text(
                stringResource(
                    if (viewLess.value) R.string.view_more_text
                    else R.string.view_less_text
                )
            )
        }
    }
}

/**
 * Place holder for Basic info.
 */
@Composable
fun BasicInfoComponent(viewModelFactory: ViewModelProvider.Factory) {
    // The factory is only used when the current ViewModelStoreOwner holds no BasicInfoViewModel
    // yet; otherwise the existing instance is returned.
    val basicInfoViewModel: BasicInfoViewModel =
        viewModel(
            modelClass = BasicInfoViewModel::class.java,
            factory = viewModelFactory
        )
    // Each new viewState emission recomposes this function with the latest state.
    val viewState = basicInfoViewModel.viewState.collectAsState()
    val value = viewState.value
    when (value) {
        ViewState.Hide -> {
            // Hide emits no UI, so the component takes up no space.
            null
        }
        is ViewState.Success -> {
            ShowBasicInfo(value.upc, value.disclaimer)
        }
    }
}

/**
 * This creates the card view with UPC number and a disclaimer.
 */
@Composable
fun ShowBasicInfo(
    upc: String,
    disclaimer: String?
) {
    // The KdsTheme colors and typography used below resolve within this theme wrapper.
    KdsTheme {
        Card(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = KdsTheme.colors.cardBackground,
            elevation = 8.dp
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                UpcNumber(upc)
                // Null and blank both skip the divider section, so a disclaimer of "   " shows
                // only the UPC. The check also smart-casts disclaimer to String for the Disclaimer
                // call.
                if (!disclaimer.isNullOrBlank()) {
                    Spacer(modifier = Modifier.size(8.dp))
                    Divider()
                    Spacer(modifier = Modifier.size(8.dp))
                    Disclaimer(disclaimer)
                }
            }
        }
    }
}

@Composable
fun UpcNumber(upc: String) {
    // SpaceBetween puts the header at the start and the UPC value at the end of the full-width
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.upc_header),
            style = KdsTheme.typography.headerSmall
        )
        // Lets the user select and copy the UPC value, while the header stays unselectable.
        SelectionContainer {
            Text(
                text = upc,
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.headerSmall
            )
        }
    }
}
