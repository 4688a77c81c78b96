/*
 * Renders the front face of a deal card in a fixed-height card. Coupons get a centered layout with
 * a dashed inset border; all other deals get a top-start layout. Both layouts place CardBody,
 * which shows the deal image and one cost display picked from the deal flags, together with a
 * bottom-aligned page-dots indicator driven by currentPage. The flags pass through unchanged, so
 * which cost display appears is decided only by CardBody's branch order.
 */
package com.taltelin.mobile.circular.view.compose.omnicard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardBogoCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardCentCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardDollarCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardWhenYouBuyCostDisplay

// composable for the initial state for OmniCard which is an front of deal card for all deal types
@Composable
fun OmniCardInitialState(
  modifier: Modifier,
  backgroundColor: Color,
  bogo: Boolean,
  whenYouBuy: Boolean,
  usda: Boolean,
  coupon: Boolean,
  dollarPlus: Boolean,
  currentPage: Int,
  image: Int
) {
  // Padding is applied after height and fillMaxWidth, so the 4dp inset falls inside the 170dp
  // height rather than adding to it.
  KdsCard(
    modifier = modifier
      .testTag("OmniCardInitialState")
      .height(170.dp)
      .fillMaxWidth()
      .padding(4.dp),
    shape = MaterialTheme.shapes.medium.copy(
      CornerSize(
        16.dp
      )
    ),
    elevation = 4.dp
  ) {
    // The color is resolved here in composable scope because the drawBehind lambda runs in a
    // DrawScope, where colorResource cannot be called; the lambda captures this value.
    val dashColor = colorResource(id = R.color.kds_ink_color_callout_600)
    // drawing dashed border for coupons
    if (coupon) {
      Box(
        modifier = Modifier.fillMaxSize().drawBehind {
          // Scaling by 0.95 about the center shrinks the drawn rectangle so the dashed stroke sits
          // inside the card's edges. For a 170dp-tall card, the rectangle is about 161.5dp tall.
          scale(
            0.95f,
            center
          ) {
            // Stroke width, dash lengths and corner radius are in pixels, not dp, so their
            // on-screen size changes with screen density: a 6px stroke with 10px dashes and 10px
            // gaps.
            drawRoundRect(
              color = dashColor,
              cornerRadius = CornerRadius(
                50f,
                50f
              ),
              style = Stroke(
                width = 6f, pathEffect = PathEffect.dashPathEffect(
                  floatArrayOf(
                    10f,
                    10f
                  ), phase = 0f
                )
              )
            )
          }
        }
      )

      Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        CardBody(
          backgroundColor,
          bogo,
          whenYouBuy,
          usda,
          coupon,
          dollarPlus,
          image
        )
      }
      // The bottom padding is 6dp here versus 4dp in the non-coupon branch.
      Column(
        modifier = Modifier.padding(bottom = 6.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // indicator to show card has multiple pages
        DotsIndicatorsDisplay(
          currentPage = currentPage
        )
      }
    } else {
      // In this branch coupon is false, so CardBody and its image display receive coupon = false.
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        CardBody(
          backgroundColor,
          bogo,
          whenYouBuy,
          usda,
          coupon,
          dollarPlus,
          image
        )
      }
      Column(
        modifier = Modifier.padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // indicator to show card has multiple pages
        DotsIndicatorsDisplay(
          currentPage = currentPage
        )
      }
    }
  }
}

/**
 * When the backgroundColor default is used, the brand color is resolved from resources.
 * OmniCardInitialState always passes its own color instead.
 */
@Composable
fun CardBody(
  backgroundColor: Color = colorResource(id = R.color.kds_ink_color_brand_50),
  bogo: Boolean,
  whenYouBuy: Boolean,
  usda: Boolean,
  coupon: Boolean,
  dollarPlus: Boolean,
  image: Int

) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    OmniCardImageDisplay(
      backgroundColor,
      bogo = bogo,
      whenYouBuy = whenYouBuy,
      usda = usda,
      coupon = coupon,
      image = image
    )

    // Flags are checked in order bogo, whenYouBuy, dollarPlus. For example, bogo = true with
    // dollarPlus = true shows only the bogo display. usda and coupon affect only the image
    // display, not which cost display is chosen.
    if (bogo) {
      OmniCardBogoCostDisplay()
    } else if (whenYouBuy) {
      OmniCardWhenYouBuyCostDisplay()
    } else {
      // With bogo and whenYouBuy both false, dollarPlus false falls through to the cent display.
      if (dollarPlus) {
        OmniCardDollarCostDisplay()
      } else {
        OmniCardCentCostDisplay()
      }
    }
  }
}
