/*
 * Renders a horizontally scrolling row of shop categories under a titled header, with dividers
 * above and below. PrimaryCategoryRow lays out the header and a LazyRow, and hands each category's
 * name and image URL to the private PrimaryCategoryCarousel, along with a flag that separates real
 * categories from the view-all entry. The carousel picks the image to show and reports taps
 * through the caller's callback, which receives the tapped Category unchanged. No state is held
 * here, because the list and the callback both come from the caller.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.compose.ImageResultView
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.search.model.Category
import com.taltelin.mobile.search.view.R

@Composable
fun PrimaryCategoryRow(
    primaryCategories: List<Category>,
    categoryClickedAction: (Category) -> Unit
) {
    // The whole block, header included, is skipped when the list has zero or one entries, so a
    // single category draws nothing.
    if (primaryCategories.size > 1) {
        KdsTheme {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = R.string.home_shop_dept_widget_title),
                    modifier = Modifier.padding(start = 16.dp),
                    style = KdsTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.height(16.dp))

                Divider(color = KdsTheme.colors.surfaceWhite)

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(KdsTheme.colors.appBackground)
                        .padding(
                            horizontal = 12.dp,
                            vertical = 20.dp
                        )
                ) {
                    // Each item reads its category by index, and the click lambda captures that
                    // category, so a tap on the third tile passes primaryCategories[2] to
                    // categoryClickedAction.
                    items(primaryCategories.size) { index ->
                        val category = primaryCategories[index]
                        PrimaryCategoryCarousel(
                            name = category.name,
                            onClick = {
                                categoryClickedAction.invoke(category)
                            },
                            // an id of "-1" marks the entry shown with the view-all icon
                            isCategory = category.id != "-1",
                            categoryURl = category.imageUrl,
                        )
                    }
                }

                Divider(color = KdsTheme.colors.surfaceWhite)
            }
        }
    }
}

@Composable
private fun PrimaryCategoryCarousel(
    name: String,
    onClick: () -> Unit,
    isCategory: Boolean,
    categoryURl: String,
) {
    KdsTheme {
        // clickableNoIndication makes the whole tile, image and label together, the tap target.
        Column(
            modifier = Modifier
                .clickableNoIndication { onClick.invoke() }
                .padding(horizontal = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,

            verticalArrangement = Arrangement.Center
        ) {
            // There are three cases: a real category with a URL loads that URL, a real category
            // with an empty URL falls back to the default categories icon, and the view-all entry
            // always shows the view-all icon, whatever its URL.
            val imageResult = if (isCategory && categoryURl.isNotEmpty()) {
                ImageResult.Url(categoryURl)
            } else if (isCategory && categoryURl.isEmpty()) {
                ImageResult.IconResource(R.drawable.ic_vector_default_categories)
            } else {
                ImageResult.IconResource(R.drawable.ic_vector_view_all)
            }
            // The default categories icon is also the placeholder and the error image, so a
            // loading or failed URL looks the same as a category with no URL.
            ImageResultView(
                image = imageResult,
                modifier = Modifier.size(50.dp)
                    .background(KdsTheme.colorPalette.accentPalette.lessProminentLight),
                imagePlaceholder = R.drawable.ic_vector_default_categories,
                imageError = R.drawable.ic_vector_default_categories,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = name,
                style = KdsTheme.typography.bodySmall
            )
        }
    }
}
