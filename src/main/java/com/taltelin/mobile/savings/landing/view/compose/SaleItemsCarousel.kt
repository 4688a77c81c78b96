/*
 * Renders the sale items carousel from a SaleItemsResult as a loading carousel, a horizontal
 * product row or a centered zero-state message. SaleItemsCarousel applies KdsTheme and reads the
 * active modality and saved scroll position from the view model. It passes them to
 * SaleItemsSuccess, which restores the scroll and places spacers around the products. Any other
 * result state draws nothing.
 */
package com.taltelin.mobile.savings.landing.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.saleitems.view.data.SaleItemsViewModel
import com.taltelin.mobile.saleitems.view.data.SaleItemsViewModel.SaleItemsResult
import com.taltelin.mobile.savings.R

@Composable
fun SaleItemsSuccess(
    saleItems: List<CartProduct>,
    modalityType: ModalityType,
    saleItemsViewModel: SaleItemsViewModel,
    scrollPosition: Int
) {
    // The state is remembered across recompositions, so the row keeps its scroll offset between
    // the restores below.
    val state = rememberLazyListState()
    // Keyed on scrollPosition, so it runs on first composition and again whenever the saved
    // position changes. The index counts the leading spacer item: position 0 scrolls to the spacer
    // and position 1 to the first product.
    LaunchedEffect(scrollPosition) {
        state.scrollToItem(scrollPosition)
    }
    LazyRow(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        state = state
    ) {
        item {
            EmptySpaceBeforeCarousel()
        }
        // The index is the position in saleItems, and skipped products still take an empty slot.
        // If the product at index 1 has no UPC, the products at 0 and 2 keep productPos 0 and 2.
        itemsIndexed(
            items = saleItems
        ) { index: Int, product: CartProduct ->
            // Items without a title or UPC are not shown
            if (!product.displayTitle.isNullOrBlank() && !product.upc.isNullOrBlank()) {
                SaleItem(
                    product = product,
                    productPos = index,
                    modalityType = modalityType,
                    saleItemsViewModel = saleItemsViewModel
                )
            }
        }
        item {
            EmptySpaceAfterCarousel()
        }
    }
}

@Composable
fun SaleItemsCarousel(
    saleItemsResult: SaleItemsResult,
    saleItemsViewModel: SaleItemsViewModel
) {
    KdsTheme {
        when (saleItemsResult) {
            is SaleItemsResult.Loading -> SaleItemsLoading()
            is SaleItemsResult.Results -> SaleItemsSuccess(
                saleItems = saleItemsResult.saleItems,
                modalityType = saleItemsViewModel.activeModalityType(),
                saleItemsViewModel = saleItemsViewModel,
                scrollPosition = saleItemsViewModel.saleItemsScrollPosition
            )
            is SaleItemsResult.Error -> SaleItemsError()
            else -> { /* Nothing to Show */ }
        }
    }
}

@Composable
fun SaleItemsError() {
    // The height is applied after the padding, so the 200dp bounds the area inside the top and
    // side padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(R.dimen.kds_space_16),
                top = dimensionResource(com.taltelin.mobile.R.dimen.size_104),
                end = dimensionResource(R.dimen.kds_space_16)
            )
            .height(200.dp)
    ) {
        // The "your sale items" string fills the zero-state template. The body-small dimension's
        // dp value is reused as an sp font size.
        Text(
            text = stringResource(
                R.string.savings_center_carousel_zero_state_text_template,
                stringResource(R.string.your_sale_items)
            ),
            color = KdsTheme.colors.textColorPrimary,
            fontSize = dimensionResource(R.dimen.kds_font_size_text_body_small).value.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun SaleItemsLoading() {
    // Loading shows the savings center's loading carousel.
    SavingsCenterLoadingCarousel()
}
