/*
 * Draws a promotional sheet as a single ConstraintLayout: a full-width remote image at the top, a
 * round close button laid over its top end corner, a header and body text block, then two stacked
 * full-width buttons. Each block is placed by linking its top to the block above, so the image's
 * height decides where the text starts and the text decides where the buttons start. Only two
 * callbacks leave the composable: onEnroll from the filled button, and onDismiss, which the close
 * icon and the bordered cancel button share. Colors and typography are read from KdsTheme, which
 * the preview supplies by wrapping the call in it.
 */
package com.taltelin.mobile.onboarding.impl.boost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.onboarding.impl.R
import com.skydoves.landscapist.glide.GlideImage

/**
 * Every parameter has a default, so the composable can be called bare; a null imageUrl reaches
 * GlideImage as an empty string rather than as null.
 */
@Composable
fun BoostModal(
    imageUrl: String? = null,
    onDismiss: () -> Unit = {},
    onEnroll: () -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.getAppBackground())
    ) {
        // One reference per child; each child claims its own through constrainAs, and the later
        // children link to the edges of earlier ones.
        val (image, closeButton, textColumn, buttonColumn) = createRefs()

        GlideImage(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(image) {
                    top.linkTo(parent.top)
                },
            imageModel = imageUrl.orEmpty(),
            contentDescription = stringResource(R.string.boost_image_description)
        )

        // Close button pinned to the top end corner, over the image
        IconButton(
            modifier = Modifier
                .padding(16.dp)
                .clip(CircleShape)
                .size(36.dp)
                .background(KdsTheme.colors.getAppBackground())
                .constrainAs(closeButton) {
                    // Padding comes before clip, so the 16dp sits outside the 36dp circle, and the
                    // background applied after clip is cut to that circle. Because the button is
                    // declared after the image, it is drawn on top of it.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            onClick = onDismiss,
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = ""
                )
            }
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(textColumn) {
                    top.linkTo(image.bottom, 24.dp)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.boost_modal_header),
                style = KdsTheme.typography.headerLarge
            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.boost_modal_body),
                overflow = TextOverflow.Ellipsis
            )
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(buttonColumn) {
                    top.linkTo(textColumn.bottom, 48.dp)
                    // With a top link, a bottom link and no fixed height, the wrapping layout
                    // grows to fit the chain: image height + 24 + text height + 48 + button column
                    // height + 32 dp.
                    bottom.linkTo(parent.bottom, 32.dp)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            KdsButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.boost_cta_enroll),
                style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                onClick = onEnroll
            )

            // The spacer keeps 8dp between the enroll and cancel buttons, which both stretch to
            // the column's width.
            Spacer(Modifier.height(8.dp))

            KdsButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.boost_cta_cancel),
                style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                onClick = onDismiss
            )
        }
    }
}

@Composable
@Preview
fun BoostModalPreview() {
    // Uses every default, so it previews with no image URL and no-op callbacks.
    KdsTheme {
        BoostModal()
    }
}
