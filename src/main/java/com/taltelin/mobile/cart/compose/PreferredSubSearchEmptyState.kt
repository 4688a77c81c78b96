/*
 * Shows a centered empty-state block: a tinted icon, a header line and a caller-supplied message,
 * stacked top to bottom. A ConstraintLayout chains the children so each one's top links to the
 * previous one's bottom, and links every child's start and end to the parent so each is centered
 * horizontally.
 */
package com.taltelin.mobile.cart.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.cart.R

/**
 * Empty state for the preferred substitution search: an icon, the
 * "search for substitution" header, and the given [message] below it.
 */
@Composable
fun PreferredSubSearchEmptyState(
  message: String = stringResource(R.string.preferred_sub_no_similar_items),
) {
  // The theme color and typography lookups below are all made inside this KdsTheme block.
  KdsTheme {
    ConstraintLayout(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(color = KdsTheme.colors.appBackground),
    ) {
      // Each of these three references must be bound by exactly one constrainAs call, so adding
      // another child means adding another reference.
      val (iconRef, titleRef, subtitleRef) = createRefs()

      // The content description reuses the header string, so screen readers announce the same text
      // as the title below.
      Image(
        painter = painterResource(id = R.drawable.kds_icons_transfer_circle),
        contentDescription = stringResource(id = R.string.search_for_substitution_header),
        modifier = Modifier
          .height(dimensionResource(id = R.dimen.kds_space_56))
          .width(dimensionResource(id = R.dimen.kds_space_56))
          .constrainAs(iconRef) {
            top.linkTo(parent.top)
            // Linking both start and end to the parent is what centers the icon horizontally.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          .padding(top = dimensionResource(id = R.dimen.kds_space_16)),
        colorFilter = ColorFilter.tint(KdsTheme.colors.textColorSecondary),
      )

      Text(
        text = stringResource(id = R.string.search_for_substitution_header),
        modifier = Modifier
          .constrainAs(titleRef) {
            // No margin is set, so any gap above the title comes only from the icon's inner
            // padding.
            top.linkTo(iconRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          .padding(
            start = dimensionResource(id = R.dimen.kds_space_16),
            end = dimensionResource(id = R.dimen.kds_space_16),
          ),
        textAlign = TextAlign.Center,
        style = KdsTheme.typography.headerMedium,
      )

      Text(
        text = message,
        modifier = Modifier
          .constrainAs(subtitleRef) {
            top.linkTo(titleRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          .padding(
            start = dimensionResource(id = R.dimen.kds_space_16),
            end = dimensionResource(id = R.dimen.kds_space_16),
            bottom = dimensionResource(id = R.dimen.kds_space_16),
          ),
        textAlign = TextAlign.Center,
        style = KdsTheme.typography.bodySmall,
      )
    }
  }
}
