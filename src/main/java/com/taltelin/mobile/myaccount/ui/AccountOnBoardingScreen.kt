/*
 * Builds an onboarding page with a full-size background image and a text-and-button overlay on top
 * of it. AccountOnBoardingScreen draws the painter first and then hands the texts, callbacks and
 * guideline fraction to AccountOnBoardingTextLayout. That layout stacks the header, body and next
 * button in a column. The column starts 32dp from the left edge and its top is set by the
 * guideline. A skip button is placed at the top end only when a skip callback is given.
 */
package com.taltelin.mobile.myaccount.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.myaccount.R

@Composable
fun AccountOnBoardingTextLayout(
  horizontalGuideline: Float,
  header: String,
  body: String,
  nextButtonName: String,
  goToNext: () -> Unit,
  skipAllButton: (() -> Unit)?,
) {
  ConstraintLayout(modifier = Modifier.fillMaxSize()) {
    val (skipAllRef, nextButtonRef, headerRef, bodyRef) = createRefs()

    // The fraction is measured from the parent's top; with .55f on an 800dp-tall layout, the
    // header's top sits at 440dp.
    val guidelineHorizontal = createGuidelineFromTop(horizontalGuideline)
    val guideline75Vertical = createGuidelineFromStart(.75f)
    val guideline50Vertical = createGuidelineFromStart(.50f)
    val guideline32dpVertical = createGuidelineFromStart(32.dp)

    // A null callback hides the skip button, and nothing else links to skipAllRef, so the other
    // elements keep their positions.
    if (skipAllButton != null) {
      TextButton(
        modifier = Modifier
          .padding(top = 16.dp)
          .constrainAs(skipAllRef) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
          },
        onClick = skipAllButton
      ) { Text("Skip all", style = KdsTheme.typography.bodyLargeP2) }
    }

    Text(
      modifier = Modifier.constrainAs(headerRef) {
        start.linkTo(guideline32dpVertical)
        top.linkTo(guidelineHorizontal)
        end.linkTo(guideline75Vertical, margin = 20.dp)
        // The width spans from the 32dp line to 20dp before the 75% line; on a 400dp width, that
        // is 300 - 20 - 32 = 248dp.
        width = Dimension.fillToConstraints
      },
      text = header,
      style = KdsTheme.typography.headerLarge,
      color = KdsTheme.colors.surfaceWhite
    )

    Text(
      modifier = Modifier
        .padding(top = 16.dp)
        .constrainAs(bodyRef) {
          start.linkTo(guideline32dpVertical)
          // Linking to the header's bottom lets a longer header push the body and the next button
          // further down.
          top.linkTo(headerRef.bottom)
          end.linkTo(guideline75Vertical)
          width = Dimension.fillToConstraints
        },
      text = body,
      style = KdsTheme.typography.bodyLarge,
      color = KdsTheme.colors.surfaceWhite
    )

    KdsButton(
      modifier = Modifier
        .padding(top = 16.dp, end = 32.dp)
        .height(56.dp)
        .constrainAs(nextButtonRef) {
          start.linkTo(guideline32dpVertical)
          top.linkTo(bodyRef.bottom)
          // The width is not fillToConstraints, so the button keeps its own width and is placed
          // between the 32dp line and the half-width line.
          end.linkTo(guideline50Vertical)
        },
      onClick = goToNext,
      text = nextButtonName,
    )
  }
}

@Composable
fun AccountOnBoardingScreenPreview() {
  // The non-null empty skip lambda makes the skip button appear in this render.
  AccountOnBoardingScreen(
    headerText = stringResource(id = R.string.account_onboarding_title),
    bodyText = stringResource(id = R.string.account_onboarding_detail),
    horizontalGuideline = .55f,
    background = painterResource(R.drawable.accounts_onboarding_initial_screen),
    skipButton = { },
    nextButtonName = stringResource(R.string.next),
    goToNextButton = { }
  )
}

@Composable
fun AccountOnBoardingScreen(
  headerText: String,
  bodyText: String,
  horizontalGuideline: Float,
  background: Painter,
  skipButton: (() -> Unit)?,
  nextButtonName: String,
  goToNextButton: () -> Unit
) {
  // The image comes first so that the text layout is drawn over it.
  Box(Modifier.fillMaxWidth(), Alignment.TopStart) {
    Image(
      painter = background,
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.FillBounds,
    )

    AccountOnBoardingTextLayout(
      header = headerText,
      body = bodyText,
      horizontalGuideline = horizontalGuideline,
      nextButtonName = nextButtonName,
      skipAllButton = skipButton,
      goToNext = goToNextButton
    )
  }
}
