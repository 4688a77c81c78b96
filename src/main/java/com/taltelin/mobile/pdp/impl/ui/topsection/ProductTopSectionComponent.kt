/*
 * Renders a product page's top section from a view model's state: optional saving tags, an image
 * slider, the price, the title and an optional unavailable message, stacked in one card-coloured
 * column. The entry composable collects the view model's state and hands it to HandleViewState,
 * which draws only on Success. One remembered MutableState holding the clicked image URL is passed
 * down to the slider. Image thumbnails write a URL into it to open the zoom view, and tapping the
 * zoomed image writes null to return to the row.
 */
package com.taltelin.mobile.pdp.impl.ui.topsection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun ProductTopSectionComponent(factory: ViewModelProvider.Factory) {
    // The factory is used to build the view model, so its dependencies come from the caller.
    val viewModel: ProductTopSectionViewModel = viewModel(factory = factory)

    // Reading .value here makes each new emitted state recompose this composable.
    val viewState = viewModel.viewState.collectAsState().value

    HandleViewState(viewState)
}

@Composable
fun HandleViewState(state: ProductTopSectionViewModel.ViewState) {
    // Shared by the thumbnails and the zoom view: null means the row of images is shown, a URL
    // means that image is shown zoomed.
    val imageUrlClicked = remember { mutableStateOf(value = null as String?) }
    when (state) {
        // Hide, Loading and any other state draw nothing, so the section takes no space until data
        // arrives.
        ProductTopSectionViewModel.ViewState.Hide -> {}
        ProductTopSectionViewModel.ViewState.Loading -> {}
        is ProductTopSectionViewModel.ViewState.Success -> {
            // Runs whenever this branch recomposes, so a new Success state opens on the image row
            // rather than on a previously zoomed image.
            imageUrlClicked.value = null
            ShowTopSection(state, imageUrlClicked)
        }
        else -> {}
    }
}

@Composable
fun ShowTopSection(
    wrapper: ProductTopSectionViewModel.ViewState.Success,
    imageUrlClicked: MutableState<String?>
) {
    KdsTheme {
        // Children are stacked in this order, and each optional part is dropped entirely, not left
        // as an empty gap, when its data is missing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(KdsTheme.colors.cardBackground)
        ) {
            // Tags are drawn only when the list is non-null and has at least one entry.
            wrapper.savingTags?.let { savingTags ->
                if (savingTags.isNotEmpty()) {
                    ShowSavingTags(savingTags)
                }
            }
            ShowProductImageSlider(wrapper.imagesUrl, imageUrlClicked)
            wrapper.price?.let { price ->
                PriceHolder(price)
            }
            ProductTitleHolder(wrapper.displayName)
            // A null, empty or whitespace-only message shows nothing.
            wrapper.unavailableMessage?.let { msg ->
                if (msg.isNotBlank()) {
                    ProductUnavailableMessage(msg)
                }
            }
        }
    }
}

@Composable
fun ProductTitleHolder(productDisplayText: String) {
    Text(
        text = productDisplayText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = KdsTheme.typography.bodyLarge,
    )
}

@Composable
fun PriceHolder(priceWrapper: ProductTopSectionViewModel.ProductPriceWrapper) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Display the current price
        KdsSuperscriptPrice(
            currentPrice = priceWrapper.currentPrice,
            originalPrice = priceWrapper.originalPrice,
            showAbout = priceWrapper.showAbout,
            showEach = priceWrapper.showEach,
            componentSize = ComponentSize.LARGE
        )

        // Display unit price if available
        priceWrapper.unitPrice?.takeIf { it.isNotBlank() }?.let { unitPrice ->
            Text(
                text = unitPrice,
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyExtraSmall
            )
        }
    }
}

@Composable
fun ShowProductImageSlider(images: List<String>?, imageUrlClicked: MutableState<String?>) {
    KdsTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(KdsTheme.colors.cardBackground),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no images, this leaves an empty column that still has its background.
            if (images != null && images.isNotEmpty()) {
                // Created outside the row/zoom branch, so it survives while the zoom view is open,
                // and the row returns at the same scroll position after the image is closed.
                val listState = rememberLazyListState()
                // The row and the zoom view never appear together; the shared state picks one.
                if (imageUrlClicked.value == null) {
                    LazyRow(
                        modifier = Modifier,
                        state = listState,
                        contentPadding = PaddingValues(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(48.dp)
                    ) {
                        // Items are generated by index, so duplicate URLs each get their own
                        // thumbnail.
                        items(images.size) { index ->
                            val imageUrl = images[index]
                            ImageHolder(imageUrl, imageUrlClicked)
                        }
                    }
                } else {
                    ZoomableImageHolder(imageUrlClicked)
                }
            }
        }
    }
}

@Composable
fun ImageHolder(imageUrl: String, imageUrlClicked: MutableState<String?>) {
    GlideImage(
        imageModel = imageUrl,
        modifier = Modifier
            .size(148.dp)
            .clickable {
                // Setting the URL recomposes the slider, which swaps the whole row for the zoom
                // view of this image.
                imageUrlClicked.value = imageUrl
            },
        contentScale = ContentScale.Fit,
        contentDescription = null,
        placeHolder = painterResource(id = R.drawable.image_loading_placeholder)
    )
}

@Composable
fun ZoomableImageHolder(imageClicked: MutableState<String?>) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Remembered inside this holder, so it is discarded when the zoom view closes and each
        // newly opened image starts at scale 1.
        val scale = remember { mutableStateOf(1f) }
        GlideImage(
            imageModel = imageClicked.value.orEmpty(),
            modifier = Modifier
                .size(320.dp)
                .clip(RectangleShape)
                .clickable {
                    // Clearing the URL closes the zoom view and brings the thumbnail row back.
                    imageClicked.value = null
                }
                .pointerInput(Unit) {
                    // Only the zoom factor is used; pan, centroid and rotation are ignored.
                    // Factors accumulate with no bounds, so pinch steps of 1.5 and then 2 give a
                    // scale of 3.
                    detectTransformGestures(
                        onGesture = { _, _, zoom, _ ->
                            scale.value *= zoom
                        }
                    )
                }
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value
                ),
            contentScale = ContentScale.Inside,
            contentDescription = null,
            placeHolder = painterResource(id = R.drawable.image_loading_placeholder)
        )
    }
}

@Composable
fun ShowSavingTags(savingTags: List<Pair<String, Int>>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.cardBackground)
            .padding(8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each pair holds the tag text and a colour resource id for that text, and tags are laid
        // out from the right edge.
        savingTags.forEach { (text, textColor) ->
            Surface(
                modifier = Modifier.padding(4.dp),
                shape = RoundedCornerShape(4.dp),
                color = colorResource(R.color.kds_ink_color_default_200)
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(2.dp),
                    fontWeight = FontWeight.Bold,
                    color = colorResource(textColor),
                    fontSize = dimensionResource(R.dimen.kds_font_size_text_body_small).value.sp
                )
            }
        }
    }
}

@Composable
fun ProductUnavailableMessage(message: String) {
    // Spans the full width with vertical padding only, so the text is centred under the title.
    Text(
        text = message,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        color = KdsTheme.colors.textColorSecondary,
        textAlign = TextAlign.Center,
        style = KdsTheme.typography.bodyMedium,
    )
}
