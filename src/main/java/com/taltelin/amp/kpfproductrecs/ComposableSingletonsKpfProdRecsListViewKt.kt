/*
 * Holds one stored composable that draws an error placeholder. The placeholder is a full-width
 * 220dp box in a subtle accent colour, with a tinted error icon, a centred heading and a smaller
 * centred body line. ConstraintLayout references stack the three elements vertically, each one
 * positioned from the bottom of the element above it.
 */
package com.taltelin.amp.kpfproductrecs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.amp.kpfproductrecs.R

internal object `ComposableSingletons$KpfProdRecsListViewKt` {
  // Error placeholder: icon, title and subtitle stacked in a fixed-height box
  internal val `lambda-1`: @Composable () -> Unit = {
    ConstraintLayout(
      modifier = Modifier
        .fillMaxWidth()
        .height(220.dp)
        .background(KdsTheme.colors.accentMoreSubtle)
    ) {
      // The title is tied to the image's bottom and the subtitle to the title's bottom, so
      // resizing or removing one element shifts everything below it.
      val (image, title, subtitle) = createRefs()
      Image(
        painter = painterResource(id = R.drawable.kds_icons_error),
        contentDescription = "",
        modifier = Modifier
          .size(45.dp)
          .constrainAs(image) {
            // Linking both start and end to the parent centres the 45dp icon horizontally, and the
            // 50dp margin pushes it down from the box's top.
            top.linkTo(parent.top, 50.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          },
        colorFilter = ColorFilter.tint(KdsTheme.colors.textColorSecondary)
      )
      Text(
        text = stringResource(id = R.string.unable_to_load),
        modifier = Modifier.constrainAs(title) {
          top.linkTo(image.bottom)
          // Equal 20dp margins keep the heading centred and away from the edges. It sits directly
          // under the icon with no vertical gap.
          start.linkTo(parent.start, 20.dp)
          end.linkTo(parent.end, 20.dp)
        },
        style = KdsTheme.typography.headerMedium,
        textAlign = TextAlign.Center
      )
      Text(
        text = stringResource(id = R.string.please_try_again_later),
        modifier = Modifier.constrainAs(subtitle) {
          // The subtitle starts 20dp below the title. Its start margin is 20dp but its end margin
          // is zero, so it is centred between 20dp and the right edge, which shifts it 10dp toward
          // the end.
          top.linkTo(title.bottom, 20.dp)
          start.linkTo(parent.start, 20.dp)
          end.linkTo(parent.end)
        },
        style = KdsTheme.typography.bodySmall,
        textAlign = TextAlign.Center
      )
    }
  }
}
