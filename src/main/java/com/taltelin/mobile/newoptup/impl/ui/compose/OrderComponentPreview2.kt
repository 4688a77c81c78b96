/*
 * Adds a second IDE preview of OrderComponent, expanded and with sample data and empty callbacks.
 * It sits alongside OrderComponentPreview1 in the same package. Both functions are public and
 * carry @Preview, so each renders as its own preview entry.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.mobile.newoptup.impl.model.OptUpProductWrapper
import com.taltelin.mobile.newoptup.impl.model.OptUpScoresWrapper

@Composable
@Preview
fun OrderComponentPreview2() {
    // The Row is the same wrapper as in OrderComponentPreview1: 16 dp of padding on every side,
    // with its one child placed at the top start.
    Row(
        modifier = Modifier
            .padding(all = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only orderId differs from OrderComponentPreview1. Every other argument, including the
        // three products and the missing rating filter, is the same.
        OrderComponent(
            orderId = "orderId2",
            orderDate = "October 19, 2022",
            productsCount = 5,
            orderScore = OptUpScoresWrapper(550, 60, 30, 10),
            isExpanded = true,
            filters = null,
            changeState = { _, _ -> },
            products = listOf(
                OptUpProductWrapper("upc", 80, "url", "desc1"),
                OptUpProductWrapper("upc2", 60, "url", "desc2"),
                OptUpProductWrapper("upc3", 10, "url", "desc3")
            ),
            navigateToPdp = { _, _ -> }
        )
    }
}
