/*
 * Previews TipModifySection in two states: a preset tip chosen, and custom tip entry open. The
 * four stacked @Preview annotations draw each state four times: light and dark, and Arabic
 * right-to-left at font scale 1 in light and dark. Both wrap the section in KdsTheme and a Surface
 * and pass the same three tip options, a tip of 3.0, a maxGratuityAmount of 20.0 and an
 * onUpdateTip that does nothing. Only isEnteringCustomTip differs.
 */
package com.taltelin.mobile.tiprate.view

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.model.TipTagOption

// TipModifySection's previews, moved here from TipModifySection.kt.
@ExperimentalComposeUiApi
@Preview(name = "default")
@Preview(name = "default (dark)", uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "rtl", locale = "ar", fontScale = 1f)
@Preview(name = "rtl (dark)", locale = "ar", fontScale = 1f, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun TipModifySectionPreview() {
    KdsTheme {
        // The Surface fills the background with the theme's appBackground color rather than the
        // preview tool's default.
        Surface(
            color = KdsTheme.colors.appBackground
        ) {
            // tipAmount matches the 3.0 option, so "$3.00" previews as selected.
            TipModifySection(
                onUpdateTip = {},
                isEnteringCustomTip = false,
                tipAmount = 3.0,
                maxGratuityAmount = 20.0,
                tipTagOptions = listOf(
                    TipTagOption("No Tip", 0.0),
                    TipTagOption("$5.00", 5.0),
                    TipTagOption("$3.00", 3.0),
                )
            )
        }
    }
}

@ExperimentalComposeUiApi
@Preview(name = "default")
@Preview(name = "default (dark)", uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "rtl", locale = "ar", fontScale = 1f)
@Preview(name = "rtl (dark)", locale = "ar", fontScale = 1f, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun TipModifySectionPreviewCustomTip() {
    KdsTheme {
        Surface(
            color = KdsTheme.colors.appBackground
        ) {
            // With custom entry on, no preset is selected and the input field is shown.
            TipModifySection(
                onUpdateTip = {},
                isEnteringCustomTip = true,
                tipAmount = 3.0,
                maxGratuityAmount = 20.0,
                tipTagOptions = listOf(
                    TipTagOption("No Tip", 0.0),
                    TipTagOption("$5.00", 5.0),
                    TipTagOption("$3.00", 3.0),
                )
            )
        }
    }
}
