/*
 * Renders the product detail features top to bottom in one vertically scrollable column, each
 * inside its own padded column whose vertical offset is recorded whenever it is laid out. Every
 * feature's composable gets a callback that, given a feature, launches an animated scroll to that
 * feature's recorded offset. The offsets live in a remembered map shared by the layout callbacks
 * and the scroll requests.
 */
package com.taltelin.mobile.pdp.impl.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper
import kotlinx.coroutines.launch

@Suppress("LongMethod")
@Composable
fun ProductDetailsContents(
    viewModelFactory: ViewModelProvider.Factory,
    pdpNavigationHelper: PdpNavigationHelper,
    scrollState: ScrollState,
    values: PaddingValues?,
    productFeatures: List<ProductDetailsFeatures>
) {
    // Scope is tied to this composition, so scroll animations launched from it are cancelled when
    // it leaves.
    val coroutineScope = rememberCoroutineScope()
    // Vertical offset of each feature within the column, used to scroll to it
    val featureMap = remember { hashMapOf<ProductDetailsFeatures, Int>() }

    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .background(KdsTheme.colors.appBackground)
            .padding(bottom = values?.calculateBottomPadding() ?: 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        productFeatures.forEach { feature ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = feature.horizontalPadding.dp,
                        vertical = feature.verticalPadding.dp
                    )
                    .onGloballyPositioned { coordinates ->
                        feature.let {
                            // Overwritten on every relayout; a plain map, so writing it triggers
                            // no recomposition.
                            featureMap[it] = coordinates.positionInParent().y.toInt()
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                feature.GetComposable(viewModelFactory, pdpNavigationHelper) {
                    coroutineScope.launch {
                        // A feature at y = 840 scrolls to 840; a feature not yet laid out has no
                        // entry and scrolls to the top.
                        scrollState.animateScrollTo(featureMap[it] ?: 0)
                    }
                }
            }
        }
    }
}
