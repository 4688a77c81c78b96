/*
 * Renders an order-ahead purchase as an elevated card, using a ConstraintLayout for its contents.
 * A utility icon sits at the top with the state's title beside it, the display date goes below,
 * and then either a segmented progress bar followed by a description, or the description alone.
 * The state held in OrderAheadModel decides which resource strings are shown, read through the
 * passed Context, and whether the bar appears. OrderAheadState.Other drops the bar and anchors the
 * description directly under the date. The progress bar is a classic View hosted through
 * AndroidView.
 */
package com.taltelin.mobile.purchasehistory.orderahead.view

import android.content.Context
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.model.OrderAheadState
import com.taltelin.mobile.purchasehistory.orderahead.model.OrderAheadModel
import com.taltelin.mobile.purchasehistory.view.SegmentedProgressBar

/**
 * Card showing the current state of an order-ahead purchase.
 */
@Composable
fun OrderAheadWidget(
    data: OrderAheadModel,
    context: Context
) {
    // The minimum width is the screen width in dp minus 36, so a 360dp-wide screen gives 324dp.
    // defaultMinSize only takes effect when the parent imposes no minimum of its own; fillMaxWidth
    // still stretches the card to the available width.
    val cardWidth = (LocalConfiguration.current.screenWidthDp - 36).dp
    Card(
        modifier = Modifier
            .defaultMinSize(minWidth = cardWidth, minHeight = 200.dp)
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 14.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // Five references are destructured, and each is bound to exactly one child through
            // constrainAs. The progress reference is left unplaced when the state is Other, which
            // is why the description's top anchor differs between the two branches below.
            val (header, subHeader, icon, progress, description) = createRefs()

            Icon(
                painter = painterResource(R.drawable.kds_icons_save_time),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        // The icon is pinned to the top-start corner, and both the header's
                        // horizontal start and its bottom edge are positioned against it.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(top = 4.dp, end = 4.dp)
                    .size(size = dimensionResource(id = R.dimen.kds_size_image_icon_utility_large))
            )

            Text(
                text = context.getString(data.state.title),
                modifier = Modifier.constrainAs(header) {
                    top.linkTo(parent.top)
                    // Linking top to the parent and bottom to the icon's bottom centres the title
                    // vertically against the icon's height. fillToConstraints limits its width to
                    // the span between the icon's end and the parent's end, so long titles wrap
                    // there instead of running under the icon.
                    bottom.linkTo(icon.bottom)
                    start.linkTo(icon.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                style = KdsTheme.typography.headerMedium
            )
            Text(
                text = data.displayDate,
                color = KdsTheme.colors.textColorSecondary,
                modifier = Modifier
                    .constrainAs(subHeader) {
                        // The date starts at the parent's start rather than after the icon, so it
                        // spans the full card width below the title.
                        top.linkTo(header.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .padding(top = 4.dp, end = 4.dp),
                style = KdsTheme.typography.bodySmall
            )
            // Only the Other state omits the progress bar; every other state shows both the bar
            // and the description.
            if (data.state != OrderAheadState.Other) {
                // The factory runs only when the view is first created and sets the dots; progress
                // is set again from the current state on every update.
                AndroidView(
                    factory = { context ->
                        SegmentedProgressBar(context, null, 0).apply {
                            setProgress(data.state.status)
                            setDots(SegmentedProgressBar.Dot.dotsForOrderAhead())
                        }
                    },
                    update = { bar ->
                        bar.setProgress(data.state.status)
                    },
                    modifier = Modifier
                        .constrainAs(progress) {
                            // The bar spans the full width directly under the date, and the
                            // description then hangs off its bottom.
                            top.linkTo(subHeader.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .padding(top = 4.dp, end = 4.dp),
                )
                // The appended newline together with maxLines = 2 keeps the block two lines tall
                // regardless of length. A one-line description plus the newline fills exactly two
                // lines, while a two-line description becomes three and is cut back to two.
                Text(
                    text = context.getString(data.state.description) + "\n",
                    color = KdsTheme.colors.textColorSecondary,
                    maxLines = 2,
                    modifier = Modifier
                        .constrainAs(description) {
                            top.linkTo(progress.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .padding(top = 4.dp, end = 4.dp),

                    style = KdsTheme.typography.bodySmall
                )
            } else {
                // These are the same text settings as the branch above, but the top links to
                // subHeader because no progress view exists to anchor against.
                Text(
                    text = context.getString(data.state.description) + "\n",
                    color = KdsTheme.colors.textColorSecondary,
                    maxLines = 2,
                    modifier = Modifier
                        .constrainAs(description) {
                            top.linkTo(subHeader.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }.padding(top = 4.dp, end = 4.dp),
                    style = KdsTheme.typography.bodySmall
                )
            }
        }
    }
}
