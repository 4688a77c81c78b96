/*
 * A preview of one substitution row under KdsTheme. The sample substitution has a long description
 * and an approved rating, and a no-op approval callback, so tapping in the preview never changes
 * the rating shown.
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
import androidx.compose.ui.tooling.preview.Preview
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

// SubstitutionViewKt's previews, moved here from SubstitutionViewKt.kt.
@Preview
@Composable
private fun SubstitutionsViewPreview() {
    // The theme wraps the row so its colours and type come from the design system.
    KdsTheme {
        // Arguments are positional: the fifth is the substitution rating, set to APPROVED here,
        // and the fourth takes the place loadOrder fills with the line item.
        SubstitutionsView(
            substitution = ProductSubstitution(
                "123",
                "Annie's Bunny Grahams Honey. Dye Free Natural Oz Has 51 Grapes and Apples Per Fru...",
                "26.125 OZ",
                "1234",
                SubstitutionRating.APPROVED
            ),
            updateSubApproval = { _, _ -> }
        )
    }
}
