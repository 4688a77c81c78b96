/*
 * Renders a product's description, ingredients and allergens as Compose cards driven by
 * ItemDetailsViewModel's view state. ItemDescriptionComponent gets the view model through the
 * given factory, collects its viewState flow and hands each value to HandleState, which draws only
 * on Success and skips blank fields. The description card starts collapsed: its header arrow flips
 * a MutableState shared with the card, fires the view-info callback only when opening, and shows
 * the HTML in a WebView. The ingredients card keeps its own collapse flag that clips the text to
 * four lines.
 */
package com.taltelin.mobile.pdp.impl.ui.itemdetails

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.util.convertToHex
import com.taltelin.mobile.pdp.impl.util.forceLightDarkModeHtml

/**
 * Builds one annotated string holding up to two sections, each a primary-colored header line
 * followed by secondary-colored body text; a null or blank argument drops its whole section.
 */
@Composable
private fun ItemIngredientsAndAllergens(
    ingredientData: String?,
    allergenData: String?
) {
    // True means collapsed; remember keeps the flag across recompositions, so each card instance
    // starts collapsed.
    val collapseState = remember { mutableStateOf(true) }
    // Each pushStyle is matched by a pop before the next push, so header and body styles never
    // stack on each other.
    val annotatedDescription = buildAnnotatedString {
        if (!ingredientData.isNullOrBlank()) {
            pushStyle(
                style = SpanStyle(
                    color = KdsTheme.colors.textColorPrimary,
                    fontSize = KdsTheme.typography.headerSmall.fontSize
                )
            )
            append(stringResource(R.string.ingredients_header))
            append("\n")
            pop()
            pushStyle(
                style = SpanStyle(
                    color = KdsTheme.colors.textColorSecondary,
                    fontSize = KdsTheme.typography.bodySmall.fontSize
                )
            )
            // The two trailing newlines leave a blank line before the allergen header; with no
            // allergens the text simply ends with them.
            append(ingredientData + "\n\n")
            pop()
        }
        if (!allergenData.isNullOrBlank()) {
            pushStyle(
                style = SpanStyle(
                    color = KdsTheme.colors.textColorPrimary,
                    fontSize = KdsTheme.typography.headerSmall.fontSize
                )
            )
            append(stringResource(R.string.allergen_header))
            append("\n")
            pop()
            pushStyle(
                style = SpanStyle(
                    color = KdsTheme.colors.textColorSecondary,
                    fontSize = KdsTheme.typography.bodySmall.fontSize
                )
            )
            append(allergenData)
            pop()
        }
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = KdsTheme.colors.cardBackground,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = annotatedDescription,
                maxLines = if (collapseState.value) 4 else Int.MAX_VALUE
            )
            // The label reads from the same flag, so it shows "view more" while collapsed and
            // "view less" once expanded.
            TextButton(
                onClick = { collapseState.value = !collapseState.value }
            ) {
                Text(
                    text = stringResource(
                        if (collapseState.value) R.string.view_more_text else R.string.view_less_text
                    )
                )
            }
        }
    }
}

@Composable
fun ShowItemDescription(
    htmlText: String,
    fireViewInfo: () -> Unit
) {
    // Passed by reference to the header, which flips it; this composable only reads it to drive
    // visibility.
    val collapseState = remember { mutableStateOf(true) }
    KdsTheme {
        Card(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = KdsTheme.colors.cardBackground,
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                ItemDescriptionHeader(
                    collapseState,
                    fireViewInfo
                )
                // Read here in composable scope because the AndroidView factory lambda below is
                // not composable and cannot read theme colors.
                val cardBackgroundHex = KdsTheme.colors.cardBackground.convertToHex()
                // When hidden, AnimatedVisibility removes its content after the exit animation, so
                // each expand runs the factory again and builds a fresh WebView.
                AnimatedVisibility(visible = !collapseState.value) {
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                // The HTML is passed through forceLightDarkModeHtml with the card
                                // background hex before loading, with no base URL and no history
                                // URL.
                                loadDataWithBaseURL(null, htmlText.forceLightDarkModeHtml(context, cardBackgroundHex), "text/html", "UTF-8", null)
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun ItemDescriptionComponent(
    viewModelFactory: ViewModelProvider.Factory
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, creating it with
    // the factory only on first use.
    val viewModel: ItemDetailsViewModel = viewModel(factory = viewModelFactory)
    // Every new value emitted by viewState recomposes HandleState.
    val viewState: ItemDetailsViewModel.ViewState by viewModel.viewState.collectAsState()
    HandleState(viewState, viewModel::fireViewInfoEvent)
}

@Composable
fun HandleState(state: ItemDetailsViewModel.ViewState, fireViewInfo: () -> Unit) {
    // Only Success draws anything; all other states leave this area empty.
    when (state) {
        is ItemDetailsViewModel.ViewState.Success -> {
            Column {
                val description = state.description
                // isNullOrBlank returning false guarantees a non-null value, which is what the !!
                // below relies on.
                if (description.isNullOrBlank().not()) {
                    ShowItemDescription(
                        description!!,
                        fireViewInfo
                    )
                }
                // One non-blank field is enough to show the card; ItemIngredientsAndAllergens then
                // leaves out the blank section.
                if (state.ingredients.isNullOrBlank().not() || state.allergens.isNullOrBlank().not()) {
                    ItemIngredientsAndAllergens(
                        state.ingredients,
                        state.allergens
                    )
                }
            }
        }
        else -> {
            // no-op
        }
    }
}

@Composable
private fun ItemDescriptionHeader(
    collapseState: MutableState<Boolean>,
    fireViewInfo: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(id = R.string.item_description_header),
            style = KdsTheme.typography.headerSmall
        )
        Icon(
            modifier = Modifier.clickable {
                // Flips the shared flag, which both swaps the arrow icon and shows or hides the
                // description in ShowItemDescription.
                collapseState.value = !collapseState.value
                // Once flipped, false means the card was just expanded, so the view-info event
                // fires on opening and never on closing.
                if (!collapseState.value) {
                    fireViewInfo()
                }
            },
            contentDescription = "Drop-Down Arrow",
            imageVector = if (collapseState.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
            tint = KdsTheme.colors.textColorPrimary
        )
    }
}
