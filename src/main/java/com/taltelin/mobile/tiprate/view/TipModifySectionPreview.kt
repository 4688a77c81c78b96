package com.taltelin.mobile.tiprate.view

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.model.TipTagOption

// TipModifySection's previews, moved here from TipModifySection.kt: they build TipTagOption and read a
// theme colour in forms the build's classes don't have, so this file stays out of the build.
@ExperimentalComposeUiApi
@Preview(name = "default")
@Preview(name = "default (dark)", uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "rtl", locale = "ar", fontScale = 1f)
@Preview(name = "rtl (dark)", locale = "ar", fontScale = 1f, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun TipModifySectionPreview() {
    KdsTheme {
        Surface(
            color = KdsTheme.colors.backgroundPrimary
        ) {
            // tipAmount matches the 3.0 option, so "$3.00" previews as selected.
            TipModifySection(
                onUpdateTip = {},
                isEnteringCustomTip = false,
                tipAmount = 3.0,
                maxGratuityAmount = 20.0,
                tipTagOptions = listOf(
                    TipTagOption(0.0, false, "No Tip"),
                    TipTagOption(5.0, false, "$5.00"),
                    TipTagOption(3.0, true, "$3.00"),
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
            color = KdsTheme.colors.backgroundPrimary
        ) {
            // With custom entry on, no preset is selected and the input field is shown.
            TipModifySection(
                onUpdateTip = {},
                isEnteringCustomTip = true,
                tipAmount = 3.0,
                maxGratuityAmount = 20.0,
                tipTagOptions = listOf(
                    TipTagOption(0.0, false, "No Tip"),
                    TipTagOption(5.0, false, "$5.00"),
                    TipTagOption(3.0, true, "$3.00"),
                )
            )
        }
    }
}
