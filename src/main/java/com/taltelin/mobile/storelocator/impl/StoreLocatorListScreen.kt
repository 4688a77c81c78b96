/*
 * Renders a scrolling list of store cards built from a list of store details. Card, directions and
 * phone taps are passed on to an optional callback interface. The caller supplies the
 * LazyListState, so the scroll position is held and controlled outside this function.
 */
package com.taltelin.mobile.storelocator.impl

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorQuaternary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.storelocator.impl.storecard.ListViewStoreCard
import com.taltelin.mobile.storelocator.impl.storecard.StoreCardInterface

@Composable
public fun StoreLocatorListScreen(
    data: List<StoreDetailsV2>,
    sci: StoreCardInterface?,
    lazyListState: LazyListState
) {
    LazyColumn(modifier = Modifier.testTag("SL_LIST_ROW"),state = lazyListState) {
        // itemsIndexed supplies the index so the divider check can compare it with data.size - 1.
        // For example, with 3 stores, dividers appear after indices 0 and 1 only. When sci is
        // null, every tap does nothing, and a missing phone number is passed on as an empty
        // string.
        itemsIndexed(data) { i, x ->
            ListViewStoreCard(
                storeDetails = x,
                cardClickEvent = { sci?.cardClicked(x) },
                directionsClickEvent = { sci?.directionsClicked(x.locale.address) },
                phoneNumberClickEvent = { sci?.phoneNumberClicked(x.phoneNumber?.raw ?: "") },
            )
            // Separator between cards, omitted after the last one
            if (i < data.size - 1){
                Divider(
                    modifier = Modifier.background(KdsTheme.colors.appBackground),
                    color = KdsTheme.colors.textColorQuaternary,
                    thickness = 1.dp,
                    startIndent = 0.dp
                )
            }
        }
    }
}

@Preview
@Composable
public fun PreviewListScreen() {
    // The preview applies the theme but draws no list content.
    KdsTheme {
    }
}
