/*
 * Draws the empty-cart panel inside KdsTheme: a tinted modality icon, a headline and, when
 * shouldShowSMC is true, an explanatory line plus a tappable row that calls
 * onStartYourCartClicked. A ConstraintLayout stacks the pieces vertically, each linked below the
 * previous one and centred between the parent's start and end. When shouldShowSMC is false only
 * the icon and a fallback headline naming the modality are shown. modalityType must be non-null,
 * because the icon's description dereferences it with !! on every call.
 */
package com.taltelin.mobile.cart.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.cart.R
import com.taltelin.mobile.modality.ModalityType

/**
 * The defaults pair PICKUP with the pickup icon, but tabIcon and modalityType are separate inputs,
 * so a caller changing one must pass a matching value for the other.
 */
@Composable
fun CartEmptyState(
    shouldShowSMC: Boolean = true,
    modalityType: ModalityType? = ModalityType.PICKUP,
    tabIcon: Int = R.drawable.kds_icons_pickup,
    onStartYourCartClicked: () -> Unit
) {
    KdsTheme {
        // Bottom padding is kds_space_8 when the action row is shown and kds_space_16 when it is
        // not.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(KdsTheme.colors.appBackground)
                .padding(
                    bottom = dimensionResource(
                        id = if (shouldShowSMC) R.dimen.kds_space_8 else R.dimen.kds_space_16
                    )
                )
        ) {
            // All four references are created on every call, but messageLabel and action are only
            // attached to views inside the shouldShowSMC branch.
            val (image, title, messageLabel, action) = createRefs()
            // Padding comes after the fixed 56 size in the chain, so the top space is taken from
            // inside the square rather than added to it, shrinking the drawn icon.
            Image(
                painter = painterResource(tabIcon),
                contentDescription = stringResource(
                    R.string.modality_icon,
                    modalityType!!.displayName
                ),
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.kds_space_56))
                    .width(dimensionResource(id = R.dimen.kds_space_56))
                    .constrainAs(image) {
                        // Linking both start and end to the parent centres the image horizontally.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = dimensionResource(id = R.dimen.kds_space_16)),
                colorFilter = ColorFilter.tint(KdsTheme.colors.textColorPrimary)
            )
            // With shouldShowSMC the headline is a fixed prompt; otherwise it is the fallback
            // label formatted with the modality's display name.
            Text(
                text = if (shouldShowSMC) stringResource(R.string.lets_start_your_next_order) else stringResource(
                    R.string.cart_fallback_empty_label,
                    modalityType!!.displayName
                ),
                modifier = Modifier
                    .constrainAs(title) {
                        // Anchored to the image's bottom so the headline moves with the icon's
                        // height.
                        top.linkTo(image.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(
                        start = dimensionResource(
                            id = R.dimen.kds_space_16
                        ),
                        top = dimensionResource(
                            id = R.dimen.kds_space_8
                        ),
                        end = dimensionResource(
                            id = R.dimen.kds_space_16
                        )
                    ),
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.headerMedium
            )

            // The message and action row are added together, because the action row's top is
            // linked to messageLabel and would have no anchor without it.
            if (shouldShowSMC) {
                Text(
                    text = stringResource(
                        R.string.cart_zero_state_modality_text,
                        modalityType!!.displayName
                    ),
                    modifier = Modifier
                        .constrainAs(messageLabel) {
                            top.linkTo(title.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(
                            start = dimensionResource(
                                id = R.dimen.kds_space_16
                            ),
                            top = dimensionResource(
                                id = R.dimen.kds_space_8
                            ),
                            end = dimensionResource(
                                id = R.dimen.kds_space_16
                            )
                        ),
                    textAlign = TextAlign.Center,
                    style = KdsTheme.typography.bodySmall
                )
                // clickable comes before padding, so the whole padded area of the row responds to
                // taps, not just the text and arrow. The finished modifier is passed into Row
                // through let.
                Modifier
                    .clickable(onClick = onStartYourCartClicked)
                    .constrainAs(action) {
                        // Places the action below the explanatory message.
                        top.linkTo(messageLabel.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(
                        all = dimensionResource(id = R.dimen.kds_space_16)
                    ).let { modifier ->
                        Row(
                            modifier = modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Align.CenterVertically overrides the Row's Alignment.Top for this
                            // child, so text and arrow share a centre line.
                            Text(
                                text = stringResource(R.string.start_your_cart, modalityType!!.displayName),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(
                                        end = dimensionResource(id = R.dimen.kds_space_4)
                                    ),
                                color = KdsTheme.colors.accentLessProminent,
                                textAlign = TextAlign.Center,
                                style = KdsTheme.typography.bodyMedium
                            )
                            // contentDescription is null, so accessibility services skip the arrow
                            // and the label text alone describes the action.
                            Icon(painter = painterResource(R.drawable.kds_icons_right_arrow),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                tint = KdsTheme.colors.accentLessProminent,
                            )
                        }
                    }
            }
        }
    }
}
