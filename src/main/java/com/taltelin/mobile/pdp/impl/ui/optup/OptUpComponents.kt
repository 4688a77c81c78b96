/*
 * Renders a product's nutrition card in Compose. OptUpComponent reads the view model's state and,
 * on Success, passes its fields to ShowNutritionDetails, which stacks up to three optional
 * sections inside a themed card: a row of dietary tags, a rating ring with a title and a
 * learn-more link, and a collapsible HTML nutrition label shown in a WebView. The view model's
 * analytics functions are passed down as lambdas and fired on link taps and when the label
 * expands. The dialog-open and collapse flags are remembered MutableState values held in the
 * composables that own them.
 */
package com.taltelin.mobile.pdp.impl.ui.optup

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorStaticLight
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.commons.domains.NutritionFact
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.model.DietaryTag
import com.taltelin.mobile.pdp.impl.util.convertToHex
import com.taltelin.mobile.pdp.impl.util.forceLightDarkModeHtml
import com.taltelin.mobile.productcarousel.ui.model.NutritionRatingLevels
import com.taltelin.mobile.util.IntentUtil

/**
 * Shows the nutrition details once the view model reports a successful state.
 */
@Composable
fun OptUpComponent(
    viewModelFactory: ViewModelProvider.Factory
) {
    // The factory is used only when the nearest ViewModelStoreOwner has no instance yet, so
    // recompositions get the same view model.
    val viewModel: OptUpViewModel = viewModel(factory = viewModelFactory)
    val viewState by viewModel.viewState.collectAsState()
    when (viewState) {
        // Returning early emits no UI at all, so the Hide state leaves no empty card behind.
        OptUpViewModel.ViewState.Hide -> return
        is OptUpViewModel.ViewState.Success -> {
            // An explicit cast is needed because viewState is a delegated property, which Kotlin
            // will not smart-cast after the is check.
            val state = viewState as OptUpViewModel.ViewState.Success
            ShowNutritionDetails(
                dietaryTags = state.dietaryTags,
                nutritionRating = state.nutritionRating,
                url = state.url,
                nutritionFact = state.nutritionFacts,
                fireViewInfoEvent = viewModel::fireViewInfoEvent,
                fireStartNavigateEvent = viewModel::fireStartNavigateEvent
            )
        }
    }
}

@Composable
fun OptUpLearnMoreLink(
    url: String,
    fireStartNavigateEvent: (String, String?) -> Unit
) {
    val isModelOpen = remember { mutableStateOf(false) }
    val context = LocalContext.current

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The resolved title is used both as the visible link text and as the label sent with the
        // navigate event, so the event reports the exact text the user tapped.
        val learnMoreTitle = stringResource(R.string.optup_nutrition_feature_link)
        Text(
            text = learnMoreTitle,
            modifier = Modifier.clickable {
                isModelOpen.value = true
                // The second argument is null because tapping the link only opens the dialog; the
                // url is sent only when the dialog's button is pressed.
                fireStartNavigateEvent(learnMoreTitle, null)
            },
            color = KdsTheme.colors.accentLessProminent,
            style = KdsTheme.typography.bodyLarge
        )

        // LearnMoreDialog is composed only while the flag is true, and it leaves composition once
        // its dismiss lambda resets the flag.
        if (isModelOpen.value) {
            val buttonTitle = stringResource(R.string.nutrition_rating_model_button)
            // The first lambda handles dismissal. getMoreInfoClicked fires the event with the
            // button title and url before starting the web-page intent, using the Context captured
            // from LocalContext during composition.
            LearnMoreDialog(
                {
                    isModelOpen.value = false
                },
                getMoreInfoClicked = {
                    fireStartNavigateEvent(buttonTitle, url)
                    ContextCompat.startActivity(
                        context,
                        IntentUtil.buildIntentForOpeningWebpage(url),
                        null
                    )
                }
            )
        }
    }
}

@Composable
fun ShowNutritionFacts(htmlText: String, fireViewInfoEvent: () -> Unit) {
    val isCollapse = remember { mutableStateOf(true) } // Default is true, meaning collapsed

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same MutableState object is handed to the header. The header toggles it, and this
        // composable reads it to drive the AnimatedVisibility below.
        NutritionLabelHeader(
            collapseState = isCollapse,
            fireViewInfoEvent)

        // After the exit animation the detail leaves composition, so its WebView is created again
        // and reloads its HTML on each expand.
        AnimatedVisibility(visible = !isCollapse.value) {
            ShowNutritionLabelDetail(htmlText = htmlText)
        }
    }
}

@Composable
fun NutritionLabelHeader(
    collapseState: MutableState<Boolean>,
    fireViewInfoEvent: () -> Unit,) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .clickable {
            // The flag is flipped first and then tested, so the view event fires only on expand.
            // For example, true becomes false and fires the event, while false becomes true does
            // not.
            collapseState.value = !collapseState.value
            if (!collapseState.value) {
                fireViewInfoEvent()
            }
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.nutrition_label_title),
            style = KdsTheme.typography.headerSmall
        )
        // A down arrow shows while collapsed, meaning tap to expand, and an up arrow shows while
        // expanded.
        val icon = if (collapseState.value) {
            Icons.Default.KeyboardArrowDown
        } else {
            Icons.Default.KeyboardArrowUp
        }

        Icon(
            imageVector = icon,
            contentDescription = "Chevron Icon"
        )
    }
}

@Composable
fun ShowNutritionLabelDetail(htmlText: String) {
    // The theme colour is read here in composition because the AndroidView factory lambda is not
    // composable and cannot read KdsTheme.
    val hexColorCode = KdsTheme.colors.cardBackground.convertToHex()
    // The factory runs only when the view is created, and there is no update block. A change to
    // htmlText or to the theme colour while this stays composed does not reload the page.
    AndroidView(factory = { context ->
        WebView(context).apply {
            // Null base URL and history URL. The HTML, after forceLightDarkModeHtml rewrites it
            // with the card colour, is loaded as UTF-8 text/html.
            loadDataWithBaseURL(
                null,
                htmlText.forceLightDarkModeHtml(
                    context = context,
                    backgroundColor = hexColorCode
                ),
                "text/html",
                "UTF-8",
                null
            )
        }
    })
}

@Composable
fun ShowOptUpInfo(
    nutritionRating: String,
    url: String,
    fireStartNavigateEvent: (String, String?) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressInfoBar(nutritionRating = nutritionRating)

        // weight(1f) gives the title all the width left between the ring and the link, which
        // pushes the link to the row's end.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            OptUpTitleText()
        }
        OptUpLearnMoreLink(url, fireStartNavigateEvent)
    }
}

@Composable
fun CircularProgressInfoBar(nutritionRating: String) {
    // The rating string is read as a percentage. For example, "72" gives 72 / 100 = 0.72 of the
    // ring filled. The string must be numeric: the caller only rules out null and blank, and
    // toFloat throws on anything else.
    val progress = nutritionRating.toFloat() / 100
    // The level is chosen from the integer value and supplies both ring colours. toInt also
    // requires a whole-number string, so "72.5" would throw here.
    val nutritionRatingModel = NutritionRatingLevels.getNutritionRatingLevel(nutritionRating.toInt())
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp)) {
        // Both indicators share this 50 dp modifier so they overlap exactly in the centred Box.
        // The first draws a full ring (progress 1f) in the background colour as a track, and the
        // second draws the rating arc over it.
        val indicatorModifier = Modifier.size(50.dp)
        // Background circle
        CircularProgressIndicator(
            progress = 1f,
            modifier = indicatorModifier,
            color = nutritionRatingModel.getBackgroundColor(),
            strokeWidth = 4.dp
        )
        // Progress Indicator
        CircularProgressIndicator(
            progress = progress,
            modifier = indicatorModifier,
            color = nutritionRatingModel.getMainColor(),
            strokeWidth = 4.dp
        )

        // Text in the middle
        Text(
            text = nutritionRating,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(20.dp),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ShowNutritionDetails(
    dietaryTags: List<DietaryTag>?,
    nutritionRating: String?,
    url: String,
    nutritionFact: NutritionFact?,
    fireViewInfoEvent: () -> Unit,
    fireStartNavigateEvent: (String, String?) -> Unit
) {
    // The card sits inside KdsTheme, so the KdsTheme.colors and typography read by every nested
    // section come from that theme.
    KdsTheme {
        Card(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = KdsTheme.colors.cardBackground,
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each section appears only when its input is present: a non-empty tag list, a
                // non-blank rating, or non-null fact HTML. If all three are missing, the card
                // still renders but is empty.
                if (!dietaryTags.isNullOrEmpty()) {
                    ShowDietaryTags(dietaryTags = dietaryTags)
                }

                if (!nutritionRating.isNullOrBlank()) {
                    ShowOptUpInfo(nutritionRating = nutritionRating, url, fireStartNavigateEvent)
                }

                nutritionFact?.html?.let { html ->
                    ShowNutritionFacts(htmlText = html, fireViewInfoEvent)
                }
            }
        }
    }
}

@Composable
fun ShowDietaryTags(dietaryTags: List<DietaryTag>) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    ) {
        LazyRow(
            modifier = Modifier
                .background(color = KdsTheme.colors.positiveLessProminent)
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Keying by id keeps each tag's identity stable across list changes. Ids must be
            // unique within the list, because LazyRow rejects duplicate keys.
            items(
                items = dietaryTags,
                key = { it.id }
            ) { item ->

                Column(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The tint replaces the drawable's own colours with the static light text
                    // colour, so every icon matches its label on the positive-coloured background.
                    Image(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(KdsTheme.colors.textColorStaticLight)
                    )

                    Text(
                        text = item.displayName,
                        color = KdsTheme.colors.textColorStaticLight,
                        fontWeight = FontWeight.Bold,
                        style = KdsTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

@Composable
fun OptUpTitleText() {
    // Two lines at most, then an ellipsis, since the weighted Box limits the title's width.
    Text(
        text = stringResource(id = R.string.nutrition_rating_model_title),
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = KdsTheme.typography.bodyLarge
    )
}
