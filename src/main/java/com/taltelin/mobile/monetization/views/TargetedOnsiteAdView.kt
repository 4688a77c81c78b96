/*
 * Shows a targeted onsite ad as a clickable card, sized by the ad's type and filled with the image
 * loaded from its URL. On a successful load, onToaRendered is called and the image is drawn with a
 * circular reveal. A failed load only calls onToaFailed and leaves the card blank, so any hiding
 * is up to the caller. A click anywhere on the card passes the same ad back to onToaClicked.
 */
package com.taltelin.mobile.monetization.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.views.modifiers.toaCardSize
import com.skydoves.landscapist.CircularRevealedImage
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.rememberDrawablePainter

/**
 * The clickable Card overload is marked experimental in Compose Material, so this opt-in is
 * needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TargetedOnsiteAd(
    toa: TargetedOnsiteAd,
    onToaClicked: (TargetedOnsiteAd) -> Unit,
    onToaFailed: () -> Unit,
    onToaRendered: (TargetedOnsiteAd) -> Unit,
    modifier: Modifier = Modifier,
    cardElevation: Dp = 1.dp
) {
    val backgroundColor = KdsTheme.colors.cardBackground
    Card(
        onClick = { onToaClicked(toa) },
        modifier = modifier.toaCardSize(toa.type),
        backgroundColor = backgroundColor,
        elevation = cardElevation
    ) {
        // The success slot is composable, so onToaRendered may run again on recomposition. It is
        // called before the drawable is checked, so it fires even when nothing is drawn.
        GlideImage(
            imageModel = toa.imageUrl,
            contentScale = ContentScale.FillBounds,
            success = { dataSource ->
                onToaRendered(toa)
                dataSource.drawable?.let { drawable ->
                    CircularRevealedImage(
                        bitmap = drawable.toBitmap().asImageBitmap(),
                        modifier = Modifier.fillMaxSize(),
                        bitmapPainter = rememberDrawablePainter(drawable = drawable),
                        contentScale = ContentScale.FillBounds,
                        contentDescription = toa.name
                    )
                }
            },
            failure = { onToaFailed() }
        )
    }
}
