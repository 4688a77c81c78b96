/*
 * Shows a horizontally scrolling row of filter cells, each an image above a caption, and reports a
 * tapped cell through a callback. For each filter, getFilterUrl takes the first image path out of
 * nested nullable data, and getFilterText picks a caption. VisualNavUI adds that path to the root
 * url, or to a fallback when the root is empty. It shows a bundled drawable when no path exists.
 */
package com.taltelin.mobile.search.view.visualNavFilters.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.commons.data.model.ImageData
import com.taltelin.mobile.commons.data.model.ImageInformation
import com.taltelin.mobile.commons.data.model.VisualNavFiltersData
import com.taltelin.mobile.commons.data.model.VisualNavImages
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.compose.ImageResultView
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.search.view.R

/**
 * Combined with each cell's caption to build the label given to clickableNoIndication.
 */
private const val FILTER_BY = "Filter by"
/**
 * Base put in front of image paths whenever rootUrl is empty. The preview also passes it as its
 * root.
 */
private const val PROD_URL = "https://www.shop.example"

/**
 * A preview for the Visual Nav View.
 */
@Preview
@Composable
private fun VisualNavPreview() {
    VisualNavUI(
        filterList = getDummyFilterList(),
        setVisualNavFilter = { _, _ -> },
        rootUrl = PROD_URL
    )
}

/**
 * Sample data for the preview.
 */
private fun getDummyFilterList(): List<VisualNavFiltersData> {
    // The one sample entry has an empty image url, so getFilterUrl returns "" and the preview
    // shows the missing-image drawable.
    val filterList = ArrayList<VisualNavFiltersData>()

    filterList.add(
        VisualNavFiltersData(
            subText = "Simple Truth",
            imageSet = ImageData(VisualNavImages(listOf(ImageInformation("")))),
        )
    )

    return filterList.toList()
}

/**
 * Shows the visual nav filters as a horizontal row of images with their names.
 *
 * @param filterList The filter list
 * @param setVisualNavFilter Called with the url and the text of a filter when it is clicked.
 * @param rootUrl The root url for the filter images; [PROD_URL] is used when it is empty.
 */
@Composable
fun VisualNavUI(
    filterList: List<VisualNavFiltersData> = listOf<VisualNavFiltersData>(),
    setVisualNavFilter: (url: String?, text: String?) -> Unit,
    rootUrl: String
) {
    KdsTheme {
        LazyRow(
            modifier = Modifier.padding(
                top = 2.dp,
                bottom = 8.dp
            )
        ) {
            // The edge padding depends on the position. With three filters, cell 0 gets start 2dp
            // and end 4dp, cell 1 gets 4dp on both sides, and cell 2 gets 4dp and 2dp.
            // Neighbouring cells therefore sit 8dp apart, and a single filter gets 2dp on both
            // sides.
            itemsIndexed(filterList) { index, filterModel ->
                val imageUrl = getFilterUrl(filterModel)
                val text = getFilterText(filterModel)
                val cellModifier = Modifier
                    // 2dp padding at the ends of the list, 4dp between items.
                    .padding(
                        start = if (index == 0) 2.dp else 4.dp,
                        end = if (index == filterList.size - 1) 2.dp else 4.dp
                    )
                    .clickableNoIndication(FILTER_BY + text) {
                        // Passes the raw filterModel.url, which may be null, together with the
                        // already resolved caption rather than subText.
                        setVisualNavFilter(filterModel.url, text)
                    }
                Column(
                    modifier = cellModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ImageResultView(
                        image = if (imageUrl.isEmpty()) {
                            ImageResult.ImageResource(R.drawable.image_missing_visual_nav_filters)
                        } else {
                            // The root and the path are joined with no separator. The path must
                            // carry its own leading slash if one is needed.
                            val url = if (rootUrl.isNotEmpty()) rootUrl else PROD_URL
                            ImageResult.Url(url + imageUrl)
                        },
                        modifier = Modifier
                            .size(98.dp),
                        contentScale = ContentScale.FillBounds,
                        imagePlaceholder = R.drawable.image_loading_visual_nav_filters,
                        imageError = R.drawable.image_missing_visual_nav_filters
                    )
                    // The caption is 5dp wider than the 98dp image and stops at two lines with an
                    // ellipsis. getFilterText never yields null in practice, so the ?: "" only
                    // satisfies the nullable type.
                    Text(
                        modifier = Modifier
                            .width(103.dp),
                        text = text ?: "",
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = KdsTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Get the imageUrl for an item in the filter.
 */
@SuppressWarnings("NestedBlockDepth")
private fun getFilterUrl(filterModel: VisualNavFiltersData): String {
    var imageUrl = ""
    // A null imageSet, data or images, an empty images list, or a null first url each leave
    // imageUrl as "". The caller treats that as "show the missing drawable".
    filterModel.let {
        it.imageSet?.let { imageSet ->
            imageSet.data?.let { data ->
                data.images?.let { images ->
                    imageUrl = images.firstOrNull()?.url ?: ""
                }
            }
        }
    }
    return imageUrl
}

/**
 * Get the menu item text associated with the drawable.
 */
private fun getFilterText(filterModel: VisualNavFiltersData): String? {
    // subText wins whenever it is non-empty. Otherwise a non-empty altText is used, and "" is the
    // result when both are null or empty. For example, subText "" with altText "Organic" gives
    // "Organic".
    return if (filterModel.subText.isNullOrEmpty()) {
        if (filterModel.altText.isNullOrEmpty()) {
            ""
        } else {
            filterModel.altText
        }
    } else {
        filterModel.subText
    }
}
