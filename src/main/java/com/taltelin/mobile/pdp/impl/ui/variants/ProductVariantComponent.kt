/*
 * Renders a product's variant picker from a view model's state. ProductVariantsComponent gets the
 * view model from the supplied factory, collects its viewState and passes it to HandleState.
 * HandleState draws nothing for Hide. For Success it draws each variant group as either a dropdown
 * or a horizontal row of tags or swatches. Every selection path calls selectNewVariant with the
 * variant's displayText and the group's position in variantGroups. Unavailable tags and swatches
 * are drawn at half opacity with a diagonal line sized from measured layout. An unavailable
 * message can follow the groups.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.components.KdsDropdownMenu
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.model.ProductVariant
import com.taltelin.mobile.pdp.impl.model.ProductVariantGroup
import com.taltelin.mobile.pdp.impl.ui.variants.ProductVariantsViewModel.ViewState

/**
 * Non-swatch groups with at least this many variants use a dropdown instead of a row; for example,
 * 21 variants give a dropdown and 20 give a row. Swatch groups always use a row.
 */
const val DROPDOWN_VIEW_THRESHOLD = 21

@Composable
fun LoadingIndicator() {
    // Fills the available space so the spinner, constrained to its parent's center, sits in the
    // middle of it.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val indicator = createRef()
        CircularProgressIndicator(
            modifier = Modifier.constrainAs(
                ref = indicator,
                constrainBlock = { centerTo(parent) }
            ),
            strokeWidth = 2.dp
        )
    }
}

@Composable
fun ProductVariantsComponent(viewModelFactory: ViewModelProvider.Factory) {
    val viewModel: ProductVariantsViewModel = viewModel(factory = viewModelFactory)
    // collectAsState recomposes whenever viewState emits, so each new state runs HandleState
    // again.
    val viewState by viewModel.viewState.collectAsState()

    HandleState(
        state = viewState,
        selectNewVariant = viewModel::selectNewVariant
    )
}

@Composable
fun HandleState(state: ViewState, selectNewVariant: (String, Int) -> Unit) {
    when (state) {
        // Hide emits no layout at all, so the component takes no space.
        ViewState.Hide -> Unit
        is ViewState.Success -> Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(KdsTheme.colors.cardBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // index is the group's position in variantGroups and is sent as the second
            // selectNewVariant argument, so the view model finds the group by position, not by
            // label.
            state.variantGroups.forEachIndexed { index: Int, group ->
                if (group.variants.size >= DROPDOWN_VIEW_THRESHOLD && group.isVariantCodeSwatches.not()) {
                    VariantGroupDropdownMenu(group.variants, index, selectNewVariant)
                } else {
                    VariantGroupListComponent(group, index, selectNewVariant)
                }
            }
            // Scans variants across all groups, including those hidden from the row, for one that
            // is both selected and available.
            val hasSelectedAvailable = state.variantGroups.flatMap { it.variants }.any { it.selected && it.availability }
            // Compares against this exact literal. While any group's header shows it, the message
            // stays hidden. Example: one group whose selected variant is unavailable and whose
            // header reads a size shows the message.
            val hasSelectOption = state.variantGroups.any { it.headerSelectedValue == "SELECT AN OPTION" }
            if (!hasSelectedAvailable && !hasSelectOption) {
                ItemUnavailableMessage()
            }
        }
    }
}

@Composable
fun VariantGroupDropdownMenu(
    variants: List<ProductVariant>,
    index: Int,
    selectNewVariant: (String, Int) -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // currentItem is the first selected variant, or null when none is selected. Unlike the
        // row, the dropdown receives every variant, including those marked hideFromUI.
        KdsDropdownMenu(
            items = variants,
            currentItem = variants.find { productVariant -> productVariant.selected },
            getDisplayName = { productVariant -> productVariant.displayText },
            onItemSelected = { productVariant -> selectNewVariant(productVariant.displayText, index) }
        )
    }
}

@Composable
fun VariantGroupListComponent(
    variantGroup: ProductVariantGroup,
    position: Int,
    selectNewVariant: (String, Int) -> Unit
) {
    Column(
        modifier = Modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header formats variant_label with the group label and the currently selected value.
        Text(
            modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
            text = stringResource(
                R.string.variant_label,
                variantGroup.label,
                variantGroup.headerSelectedValue
            )
        )

        LazyRow(
            modifier = Modifier.padding(start = 8.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Hidden variants are removed before items(), so they are neither drawn nor used as
            // keys.
            val variants = variantGroup.variants.filter { variant ->
                !variant.hideFromUI
            }
            // displayText is the item key, and LazyRow requires keys to be unique, so two variants
            // in one group must not share display text.
            items(variants, key = { variant -> variant.displayText }) { variant ->
                if (variantGroup.isVariantCodeSwatches) {
                    ProductVariantSwatches(variant, position, selectNewVariant)
                } else {
                    ProductVariantTag(variant, position, selectNewVariant)
                }
            }
        }
    }
}

@Composable
fun ProductVariantTag(
    variant: ProductVariant,
    position: Int,
    selectNewVariant: (String, Int) -> Unit
) {
    // Holds the card's last measured pixel size. It starts at 0x0, so the strike-through has no
    // length until the first layout writes a real size, which then triggers a redraw.
    val cardSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Unavailable tags are faded to half opacity but stay clickable, so they can still be
    // selected.
    val modifier = Modifier
        .alpha(if (variant.availability) 1f else 0.5f).onGloballyPositioned { coords -> cardSize.value = coords.size }.clickable { selectNewVariant(variant.displayText, position) }
    // A selected tag gets the accent background, paired below with white text.
    val backgroundColor = if (variant.selected) {
        KdsTheme.colors.accentLessProminent
    } else KdsTheme.colors.cardBackground
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = backgroundColor,
        border = BorderStroke(
            width = 1.dp,
            color = KdsTheme.colors.textColorPrimary
        )
    ) {
        Text(
            text = variant.displayText,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = if (variant.selected) Color.White else KdsTheme.colors.textColorPrimary
        )
        if (variant.availability.not()) {
            val strokeColor = KdsTheme.colors.textColorPrimary
            // The line runs from the top-left corner to the measured bottom-right corner; for
            // example, a 120x40 px card gets a line ending at (120, 40), 4 px wide.
            Canvas(modifier = Modifier) {
                // Strike through the unavailable tag
                drawLine(
                    color = strokeColor,
                    start = Offset(0f, 0f),
                    end = Offset(cardSize.value.width.toFloat(), cardSize.value.height.toFloat()),
                    strokeWidth = 4f
                )
            }
        }
    }
}

/**
 * Draws from the origin to (cardSize, cardSize), a 45-degree line that matches the
 * corner-to-corner diagonal only for square areas such as the 80 dp swatch.
 */
@Composable
fun UnAvailableOverLay(cardSize: Float) {
    val strokeColor = KdsTheme.colors.textColorPrimary
    Canvas(modifier = Modifier) {
        // Draw a diagonal line across the card
        drawLine(
            color = strokeColor,
            start = Offset(0f, 0f),
            end = Offset(cardSize, cardSize),
            strokeWidth = 4f
        )
    }
}

@Composable
fun ProductVariantSwatches(
    variant: ProductVariant,
    position: Int,
    selectNewVariant: (String, Int) -> Unit
) {
    // This size is measured from the inner 80 dp card, not the outer clickable card, and only its
    // width is used.
    val cardSize = remember { mutableStateOf(IntSize(0, 0)) }

    // Selection is shown only by border color. The border keeps its 2 dp width when transparent,
    // so selecting a swatch does not shift the layout.
    Card(
        modifier = Modifier
            .alpha(if (variant.availability) 1f else 0.5f)
            .clickable { selectNewVariant(variant.displayText, position) },
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(
            width = 2.dp,
            color = if (variant.selected) KdsTheme.colors.accentLessProminent else Color.Transparent

        ),
        elevation = 0.dp
    ) {
        // The 12 dp padding separates the outer selection border from the swatch itself.
        Box(
            modifier = Modifier.padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                modifier = Modifier
                    .size(80.dp)
                    .onGloballyPositioned { coords -> cardSize.value = coords.size },
                shape = RoundedCornerShape(8.dp),
                backgroundColor = KdsTheme.colors.cardBackground,
                elevation = 2.dp
            ) {
                // Unavailable swatches get the overlay sized from the inner card's measured width,
                // which is zero before the first layout.
                if (variant.availability.not()) {
                    UnAvailableOverLay(cardSize = cardSize.value.width.toFloat())
                }
            }
        }
    }
}

/**
 * Shows the item_unavailable_message string as a full-width, non-interactive callout inset 16 dp
 * on each side.
 */
@Composable
fun ItemUnavailableMessage() {
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        KdsInlineMessage(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            message = stringResource(R.string.item_unavailable_message),
            style = KdsMessageStyle.NON_INTERACTIVE_CALLOUT_SUBTLE_FILL
        )
    }
}
