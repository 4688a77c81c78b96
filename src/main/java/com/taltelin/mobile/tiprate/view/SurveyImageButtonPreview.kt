/*
 * Renders SurveyImageButton in the preview pane in two states, default and inverse colors, each
 * inside KdsTheme. Both use a thumbs-up icon, the great_service label, a badge count of 4 and an
 * onClick that does nothing. The functions are private and nothing in the file calls them; the
 * preview tool finds them through @Preview.
 */
package com.taltelin.mobile.tiprate.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R

// SurveyImageButton's previews, moved here from SurveyImageButton.kt.
@Preview(name = "Default")
@Composable
private fun SurveyImageButtonPreview() {
    // KdsTheme is needed because the button reads KdsTheme.colors.
    KdsTheme {
        // isColorInverse is left out here, so the button's own default for it applies.
        SurveyImageButton(
            iconSrc = R.drawable.kds_icons_thumbs_up,
            textSrc = R.string.great_service,
            badgeCount = 4,
            onClick = {}
        )
    }
}

/**
 * showBackground draws a backdrop so the inverse fill is visible.
 */
@Preview(name = "Inverse", showBackground = true)
@Composable
private fun SurveyImageButtonInversePreview() {
    KdsTheme {
        // Same arguments as the default preview plus isColorInverse = true, so any difference
        // between the two renders comes from that flag alone.
        SurveyImageButton(
            iconSrc = R.drawable.kds_icons_thumbs_up,
            isColorInverse = true,
            textSrc = R.string.great_service,
            badgeCount = 4,
            onClick = {}
        )
    }
}
