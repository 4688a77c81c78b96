package com.taltelin.mobile.productcarousel.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorStaticLight
import com.taltelin.design.compose.theme.KdsTheme

// Sample content: a split background with a header, a subtitle and a row of cards.
internal val splitBackgroundSample: @Composable () -> Unit = {
    val list: MutableList<String> = mutableListOf("1", "2", "3", "4")
    SplitBackground(
        content = {
            Text(
                text = "This is good",
                color = KdsTheme.colors.textColorStaticLight,
                style = KdsTheme.typography.headerExtraSmall,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
            )
            Text(
                text = "This is better for you",
                color = KdsTheme.colors.textColorStaticLight,
                style = KdsTheme.typography.bodySmall,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            )
            LazyRow(
                state = rememberLazyListState(),
                contentPadding = PaddingValues(
                    horizontal = 16.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    items(
                        count = list.size,
                        itemContent = { index: Int ->
                            val item = list.get(index)

                            val str = item
                            Card(
                                modifier = Modifier
                                    .height(330.dp)
                                    .width(160.dp),
                                content = {
                                    Text(
                                        text = str
                                    )
                                }
                            )
                        }
                    )
                }
            )
        }
    )
}
