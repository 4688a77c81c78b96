/*
 * Shows a scrollable list of categories, one row per entry with an icon and the category name.
 * Tapping a row sends that category's id, name and list position to the caller. The list reads the
 * shared State while composing, so a new list value redraws the rows.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.compose.ImageResultView
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.search.model.Category
import com.taltelin.mobile.search.view.R

@Composable
fun ViewAllCategoryUI(
    categories: State<List<Category>>,
    onCategoryClick: (String, String,Int) -> Unit
) {
    KdsTheme {
        LazyColumn {
            // Reading categories.value here makes the list redraw when the State changes, and an
            // empty list shows no rows. The index is zero-based, so tapping the third row reports
            // 2. In the row's modifier, background and click handling come before padding, so the
            // padded area is also painted and tappable.
            itemsIndexed(
                items = categories.value
            ) { index, category ->
                Row(
                    modifier = Modifier
                        .background(KdsTheme.colors.appBackground)
                        .clickableNoIndication { onCategoryClick(category.id, category.name, index) }
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty imageUrl skips the network load and shows the bundled default icon.
                    // A non-empty URL uses the same drawable as its placeholder and error image,
                    // so a slow or failed load still shows the default.
                    ImageResultView(
                        when(category.imageUrl.isNotEmpty()){
                            true -> ImageResult.Url(category.imageUrl)
                            else -> ImageResult.IconResource(R.drawable.ic_vector_default_categories)
                        },
                        modifier = Modifier
                            .size(32.dp),
                        imagePlaceholder = R.drawable.ic_vector_default_categories,
                        imageError = R.drawable.ic_vector_default_categories,
                        tint = KdsTheme.colors.accentMoreProminent,
                    )
                    // The name sits beside the 32dp icon with the 12dp gap set by the row's
                    // spacing.
                    Text(
                        text = category.name,
                        color = KdsTheme.colors.textColorPrimary,
                        textAlign = TextAlign.Center,
                        style = KdsTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
