/*
 * Renders a product recommendation section: a title, an optional login prompt, a horizontally
 * scrolling row of payment cards and an optional underlined link, all on an accent background.
 * KPFProductRecsView composes these parts from one ProdRecViewContent and routes user actions out
 * through its three callbacks. The V2 flag gates both the login prompt and the bottom link.
 * KpfProductRecsContentLoading and LoadingCarousel draw a placeholder of the same shape with three
 * gradient cards while the content is loading.
 */
package com.taltelin.amp.kpfproductrecs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.taltelin.amp.R
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun KPFProductRecsView(kpfProdRecs : ProdRecViewContent, isLoggedIn: Boolean = false,kpfProdRecsV2Version: Boolean = false,
                                    onBottomLinkTextClicked: ((ProdRecViewContent) -> Unit) = {}, onCtaClicked: ((PaymentModel) -> Unit) = {},  onLoginClicked: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .background(KdsTheme.colors.accentMoreSubtle),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProductRecTitle(kpfProdRecs)
        // The login prompt appears only for a logged-out user in V2; with the default arguments
        // (false, false) it is hidden.
        if(!isLoggedIn && kpfProdRecsV2Version) LogOutContent(onLoginClicked)
        VerticalCell(kpfProdRecs.paymentModelList,onCtaClicked,kpfProdRecsV2Version)
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        // The link shows only in V2 when at least one card has savings text. For example, one
        // model with "save $3.50" shows it, while a list whose savingsText values are all null or
        // empty hides it.
        if(kpfProdRecsV2Version && kpfProdRecs.paymentModelList.any { !it.savingsText.isNullOrEmpty() }) BottomLinkText(kpfProdRecs,onBottomLinkTextClicked)
    }
}

@Composable
fun VerticalCell(
    paymentModelList: List<PaymentModel>,
    onCtaClicked: ((PaymentModel) -> Unit),
    kpfProdRecsV2Version: Boolean = false,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        itemsIndexed(paymentModelList) { _, paymentModel ->
            val showSavings = paymentModelList.any {
                !it.savingsText.isNullOrEmpty()
            }
            KpfProductCardItem(paymentModel, onCtaClicked, kpfProdRecsV2Version, isSavingTextVisible = showSavings)
        }
        // The arrangement adds a 4dp gap before this trailing spacer, giving 28dp of scroll room
        // after the last card.
        item { Spacer(modifier = Modifier.width(24.dp)) }
    }
}

@Composable
fun KpfProductRecsContentLoading() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.accentMoreSubtle),
        horizontalAlignment = Alignment.Start
    ) {
        val label = ""
        Text(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.kds_space_56)),
            text = label,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 28.sp,
            style = KdsTheme.typography.headerLarge,

            )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.kds_space_24)))
        // The header and spacer above match the title area's height, so the layout does not jump
        // when the real content replaces the placeholder.
        LoadingCarousel()
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
@Preview
fun ScreenContentPreview() {
    KdsTheme {
        // The positional true, true arguments set isLoggedIn and kpfProdRecsV2Version, so the
        // preview skips the login prompt and shows the bottom link path because the model has
        // savings text.
        KPFProductRecsView (
            kpfProdRecs = ProdRecViewContent(
                productRecTitle = "Rewards you've earned with 20 points",
                paymentModelList = mutableListOf(PaymentModel(
                    productName = "Heart Healthy Foods",
                    benefitTextOne = "Canola Oil and more",
                    savingsText = "save $3.50",
                    benefitTextTwo = "Plus earn 20 more points",
                )),
                viewSavingsTitle = null,
                savingsUrls = null,

            ),true,
            true
        )
    }
}

@Preview
@Composable
fun LoadingCarousel() {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        item {
            Spacer(modifier = Modifier.width(16.dp))
        }

        // These are three fixed placeholder cards, independent of how many cards the loaded data
        // will hold.
        items(3) {
            val shimmer = listOf(
                KdsTheme.colors.neutralLessSubtle,
                KdsTheme.colors.neutralLessSubtle.copy(alpha = 0.1f),
                KdsTheme.colors.neutralLessSubtle,
            )
            // remember has no keys, so each placeholder keeps the brush it built first across
            // recompositions.
            val shimmerBrush = remember {
                Brush.linearGradient(
                    colors = shimmer,
                    start = Offset(0f, 0f),
                    end = Offset(1000f, 1000f)
                )
            }
            // The padding is applied before clip and background, so each 204dp-wide item paints a
            // 196dp card with 4dp of empty space on each side.
            Box(
                modifier = Modifier
                    .width(204.dp)
                    .height(152.dp)
                    .padding(horizontal = 4.dp)
                    .clip(shape = RoundedCornerShape(4.dp))
                    .background(
                        shimmerBrush,
                        shape = RoundedCornerShape(16.dp)
                    )
            )
        }
        item {
            Spacer(modifier = Modifier.width(24.dp))
        }
    }
}

@Composable
fun BottomLinkText(prodRecContent: ProdRecViewContent,onBottomLinkTextClicked: ((ProdRecViewContent) -> Unit)) {
    // This gives a 16dp start inset and 24dp of bottom space, which close the section below the
    // carousel.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = dimensionResource(id = R.dimen.kds_space_16),
            top = 0.dp,
            end = 0.dp,
            bottom = dimensionResource(id = R.dimen.kds_space_24)
        )


    val text : AnnotatedString = AnnotatedString(prodRecContent.viewSavingsTitle ?: "")

    ClickableText(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = KdsTheme.colors.accentLessProminent,
            fontWeight = FontWeight.SemiBold,
            fontStyle = KdsTheme.typography.bodySmall.fontStyle,
            textDecoration = TextDecoration.Underline,
            lineHeight = 18.sp
        ),
        onClick = {
            onBottomLinkTextClicked(prodRecContent)
        }
    )
}
