/*
 * Renders one product substitution as a row with a 64dp thumbnail, the description and unit size,
 * and a thumbs-down and thumbs-up button pair, followed by a divider. The composable keeps no
 * state of its own: it reads the current rating from the substitution and reports taps through
 * updateSubApproval with the line item and the chosen rating. The caller must then supply an
 * updated substitution and recompose before either button's highlight changes.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.extensions.tertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.ProductSubstitution
import com.taltelin.mobile.tiprate.model.SubstitutionRating
import com.skydoves.landscapist.glide.GlideImage

/**
 * The Divider is emitted after the Row with no wrapping container, so where it sits depends on the
 * caller's layout. Inside a Column it appears below the row.
 */
@Composable
public fun SubstitutionsView(
    substitution: ProductSubstitution,
    updateSubApproval: (String, SubstitutionRating?) -> Unit
) {
    // Both descriptions are resolved here in composable scope because stringResource cannot be
    // called inside the non-composable semantics lambdas further down.
    val thumbUpContentDesc = stringResource(R.string.thumb_up_content_desc)
    val thumbDownContentDesc = stringResource(R.string.thumb_down_content_desc)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.padding(end = 16.dp).height(64.dp).width(64.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Despite its name, this holds the image URL: the tip_rate_img_url template formatted
            // with the product's upc.
            val context =
                stringResource(R.string.tip_rate_img_url, substitution.upc)
            // The placeholder painter shows while the image loads, and the error painter replaces
            // it if loading fails. ContentScale.Fit keeps the whole image inside the 64dp box.
            GlideImage(
                imageModel = context,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                placeHolder = painterResource(R.drawable.image_loading_placeholder),
                error = painterResource(R.drawable.image_unavailable)
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = substitution.description,
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.bodySmall
            )
            Text(
                text = substitution.unitSize,
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodySmall
            )
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 24dp end padding is the gap between the two buttons. Tapping always sends
                // DISAPPROVED, even when that is already the rating, so a repeat tap reports the
                // same value again rather than clearing it.
                KdsButton(
                    modifier = Modifier
                        .requiredWidthIn(min = 32.dp)
                        .semantics { contentDescription = thumbDownContentDesc }
                        .padding(end = 24.dp),
                    onClick = {
                        updateSubApproval(
                            substitution.lineItem,
                            SubstitutionRating.DISAPPROVED
                        )
                    },
                    leftIcon = painterResource(R.drawable.kds_icons_thumbs_down),
                    style = if (substitution.substitutionRating == SubstitutionRating.DISAPPROVED) {
                        KdsButtonStyle.ACCENT_PROMINENT_FILL
                    } else {
                        KdsButtonStyle.NEUTRAL_PROMINENT_BORDER
                    },
                    size = ComponentSize.COMPACT
                )
                // This is the last button in the row, so it takes no end padding. Tapping it
                // always reports APPROVED for this line item.
                KdsButton(
                    modifier = Modifier
                        .requiredWidthIn(min = 32.dp)
                        .semantics { contentDescription = thumbUpContentDesc },
                    onClick = {
                        updateSubApproval(
                            substitution.lineItem,
                            SubstitutionRating.APPROVED
                        )
                    },
                    leftIcon = painterResource(R.drawable.kds_icons_thumbs_up),
                    style = if (substitution.substitutionRating == SubstitutionRating.APPROVED) {
                        KdsButtonStyle.ACCENT_PROMINENT_FILL
                    } else {
                        KdsButtonStyle.NEUTRAL_PROMINENT_BORDER
                    },
                    size = ComponentSize.COMPACT
                )
            }
        }
    }
    // The 16dp vertical padding separates this substitution from whatever content the caller
    // places above and below it.
    Divider(
        modifier = Modifier.padding(vertical = 16.dp),
        color = KdsTheme.colors.tertiaryFill
    )
}
