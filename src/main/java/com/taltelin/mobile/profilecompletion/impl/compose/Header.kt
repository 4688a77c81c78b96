/*
 * Draws the top bar of a profile-completion step: a 68dp box with an optional back arrow at the
 * bottom left and a fixed-size banner image centred along the bottom. Beneath it sits a 3dp strip
 * fading from a theme neutral colour to transparent. The caller supplies the step index, the
 * drawable id and the back action, and the composable holds no state. The two Boxes are emitted
 * with no wrapping layout, so how they stack depends on the parent Header is placed in.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

/**
 * stepNumber is only compared with 0, and bannerLogo must be a drawable resource id, because
 * painterResource loads it directly.
 */
@Composable
fun Header(stepNumber: Int, @DrawableRes bannerLogo: Int, onBackClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(68.dp)
            .padding(bottom = 8.dp)
    ) {
        // No back button on the first step
        if (stepNumber != 0) {
            // Only 0 hides the button, so 1, 2 or a negative value all show it.
            IconButton(
                onClick = { onBackClick() },
                modifier = Modifier.align(Alignment.BottomStart)
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }

        // Both the banner and the arrow icon pass a null contentDescription, so accessibility
        // services get no label for either.
        Image(
            painter = painterResource(bannerLogo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .width(106.dp)
                .height(42.dp)
        )
    }

    // The vertical gradient runs top to bottom, so the strip is darkest against the header and
    // fades out toward the content below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(3.dp)
            .background(
                Brush.verticalGradient(
                    listOf(
                        KdsTheme.colors.neutralLessProminent,
                        Color.Transparent
                    )
                )
            )
    )
}

@Preview
@Composable
fun HeaderPreview() {
    KdsTheme {
    }
}
