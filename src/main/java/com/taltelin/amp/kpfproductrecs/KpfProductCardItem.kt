/*
 * Builds the Compose UI for product recommendations: a card for one PaymentModel, a signed-out
 * prompt with a sign-in button, and a section title read from ProdRecViewContent. The card places
 * its children in a ConstraintLayout as one chain of anchors: name, an optional savings line, the
 * image, two bullet rows beside the image, a divider, and a clickable call-to-action row. Tapping
 * that row passes the card's PaymentModel back through onCtaClicked. Null text fields are shown as
 * empty strings and keep their space. Only the savings line can be hidden, and that depends on two
 * flags rather than on its text.
 */
package com.taltelin.amp.kpfproductrecs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.tertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.amp.kpfproductrecs.R
import com.skydoves.landscapist.glide.GlideImage

/**
 * Kpf Product Card Item
 */
@Composable
public fun KpfProductCardItem(
    paymentModel: PaymentModel,
    onCtaClicked: (paymentModel: PaymentModel) -> Unit,
    kpfProdRecsV2Version: Boolean = false,
    modifier: Modifier = Modifier,
    isSavingTextVisible: Boolean = false,
) {
    // The card width is fixed at 92% of the screen width in dp, so on a 400dp screen it is 368dp.
    // The start padding comes after requiredWidth, so it is taken out of that fixed width rather
    // than added to it.
    Card(
        modifier = Modifier
            .requiredWidth(LocalConfiguration.current.screenWidthDp.dp * 0.92f)
            .padding(start = dimensionResource(R.dimen.kds_space_16))
            .wrapContentHeight(Alignment.CenterVertically),
        shape = RoundedCornerShape(CornerSize(dimensionResource(R.dimen.kds_radius_8))),
        backgroundColor = KdsTheme.colors.cardBackground,
        elevation = dimensionResource(R.dimen.kds_elevation_4),
    ) {
        // The caller's modifier is used here and again on every child below, so anything the
        // caller puts in it applies to each child as well as to the layout.
        ConstraintLayout(
            modifier = modifier.fillMaxWidth(),
        ) {
            // Each name is a reference for one child's constrainAs block, and the children are
            // tied to each other through these references.
            val (
                productName,
                savingsText,
                productImage,
                bulletViewOne,
                bulletViewTwo,
                cta,
                divider,
            ) = createRefs()
            Text(
                text = paymentModel.productName ?: "",
                modifier = modifier.constrainAs(productName) {
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                },
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = KdsTheme.typography.headerMedium,
            )
            Text(
                text = paymentModel.savingsText ?: "",
                modifier = modifier.constrainAs(savingsText) {
                    // The savings line sits 8dp below the product name and is Visible only when
                    // kpfProdRecsV2Version and isSavingTextVisible are both true. Any other
                    // combination makes it Gone, and ConstraintLayout then collapses it to zero
                    // size.
                    top.linkTo(productName.bottom, margin = 8.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    visibility = if (kpfProdRecsV2Version && isSavingTextVisible) {
                        Visibility.Visible
                    } else {
                        Visibility.Gone
                    }
                },
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = KdsTheme.typography.bodySmall,
            )
            GlideImage(
                imageModel = paymentModel.image.orEmpty(),
                modifier = modifier
                    .constrainAs(productImage) {
                        start.linkTo(parent.start, margin = 12.dp)
                        // The image hangs from the bottom of the savings line. When that line is
                        // Gone, goneMargin applies, so the image keeps a 16dp gap whether or not
                        // the savings text is shown.
                        top.linkTo(
                            savingsText.bottom,
                            margin = 16.dp,
                            goneMargin = 16.dp,
                        )
                    }
                    .size(88.dp)
                    .clip(RectangleShape),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
            Row(
                modifier = modifier.constrainAs(bulletViewOne) {
                    // fillToConstraints stretches the row to fill the space from 16dp past the
                    // image's end to 16dp before the card's end. Long benefit text therefore wraps
                    // inside that width, up to three lines, and then ends with an ellipsis.
                    this.width = Dimension.fillToConstraints
                    start.linkTo(productImage.end, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // The first bullet lines up 8dp below the image's top edge. The second bullet
                    // stacks 8dp under the first, so both stay in the column beside the image.
                    top.linkTo(productImage.top, margin = 8.dp)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The marker gets 8dp of end padding and the same 18sp line height as the benefit
                // text, so the marker and the first line of text sit on the same baseline.
                Text(
                    text = "\u2022",
                    modifier = modifier.padding(end = 8.dp),
                    lineHeight = 18.sp,
                )
                Text(
                    text = paymentModel.benefitTextOne ?: "",
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = KdsTheme.typography.bodySmall,
                )
            }
            Row(
                modifier = modifier.constrainAs(bulletViewTwo) {
                    width = Dimension.fillToConstraints
                    start.linkTo(productImage.end, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(bulletViewOne.bottom, margin = 8.dp)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "\u2022",
                    modifier = modifier.padding(end = 8.dp),
                    lineHeight = 18.sp,
                )
                Text(
                    text = paymentModel.benefitTextTwo ?: "",
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = KdsTheme.typography.bodySmall,
                )
            }
            // The divider is positioned 44dp below the image's bottom. It is linked to the
            // parent's start and end, with no margin, so it spans the card's full width.
            Divider(
                modifier = modifier
                    .height(1.dp)
                    .constrainAs(divider) {
                        top.linkTo(productImage.bottom, margin = 44.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = KdsTheme.colors.tertiaryFill,
            )
            // This row is the only child linked to the parent's bottom. With 10dp above it and
            // 10dp below it, it sets where the card's content ends.
            Row(
                modifier = modifier
                    .constrainAs(cta) {
                        top.linkTo(divider.bottom, margin = 10.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 10.dp)
                    }
                    .clickable {
                        onCtaClicked(paymentModel)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = paymentModel.ctaText ?: "",
                    modifier = modifier.padding(
                        end = dimensionResource(R.dimen.kds_space_8),
                    ),
                    color = KdsTheme.colors.accentLessProminent,
                    style = KdsTheme.typography.headerExtraSmall,
                )
                // The content description is null, so accessibility services read only the text
                // label next to this icon and not the icon itself.
                Icon(
                    painter = painterResource(R.drawable.kds_icons_external),
                    contentDescription = null,
                    modifier = modifier.size(24.dp),
                    tint = KdsTheme.colors.accentLessProminent,
                )
            }
        }
    }
}

/**
 * Shows a sign-in message above a full-width sign-in button. Pressing the button calls
 * onLoginClicked, which does nothing by default. The Column uses a fresh Modifier, while the
 * caller's modifier is applied to the text and to the button.
 */
@Composable
public fun LogOutContent(
    onLoginClicked: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.sign_in_to_view),
            modifier = modifier.padding(horizontal = 16.dp),
            style = KdsTheme.typography.bodySmall,
        )
        // The button fills the width and keeps 16dp of horizontal padding and 8dp above it, so it
        // lines up with the text above.
        KdsButton(
            onClick = onLoginClicked,
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            text = stringResource(R.string.sign_In_btn),
            style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
            size = ComponentSize.LARGE,
        )
        // Leaves a fixed 24dp gap under the button before whatever follows this content.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Shows the recommendation section heading, left-aligned in a full-width column, and uses an empty
 * string when productRecTitle is null. The padding is uneven: 32dp at the top and end, and 16dp at
 * the start and bottom. This keeps the heading's start edge in line with the 16dp card inset and
 * clear of whatever is above it.
 */
@Composable
public fun ProductRecTitle(prodRecState: ProdRecViewContent) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = prodRecState.productRecTitle ?: "",
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.kds_space_16),
                top = dimensionResource(R.dimen.kds_space_32),
                end = dimensionResource(R.dimen.kds_space_32),
                bottom = dimensionResource(R.dimen.kds_space_16),
            ),
            color = KdsTheme.colors.brandMoreProminent,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 28.sp,
            style = KdsTheme.typography.headerLarge,
        )
    }
}
