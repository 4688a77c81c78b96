/*
 * Renders SurveyScreen in Compose design previews with nothing to review: every FeedbackItems list
 * is empty, otherComments is empty, the list argument is empty and each callback does nothing. The
 * calls differ only in SurveyVersion, so setting them side by side shows what the version alone
 * changes on the screen. The two @Preview functions draw a phone-sized screen, and the two
 * composable values build the same call for pickup and for Ocado.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.taltelin.design.compose.extensions.elevatedSurface0dp
import com.taltelin.design.compose.extensions.tertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.FeedbackItems
import com.taltelin.mobile.tiprate.model.ServiceIssue
import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.SurveyVersion
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// SurveyScreen's previews, moved here from SurveyScreen.kt.
@Preview(
    name = "Phone Preview Smiths",
    device = "spec:width=411dp,height=891dp",
    showSystemUi = true
)
/**
 * The device spec sets a 411 by 891 dp screen, and showSystemUi draws the status and navigation
 * bars around it.
 */
@Composable
private fun SurveyScreenScreenPreview() {
    // KdsTheme wraps the screen so it renders under the app's design theme.
    KdsTheme {
        // Arguments go by position, so they must keep SurveyScreen's parameter order: nav
        // controller, feedback items, a two-argument callback, two callbacks, the survey version,
        // a list and a last callback.
        SurveyScreen(
            rememberNavController(),
            FeedbackItems(emptyList(), emptyList(), emptyList(), emptyList(), ""),
            { _, _ -> },
            {},
            {},
            SurveyVersion.TALTELIN_PICKUP,
            emptyList(),
            {}
        )
    }
}

/**
 * Same device and system UI as the pickup preview, so the two compare at one size; the name tells
 * them apart in the preview pane.
 */
@Preview(
    name = "Phone Preview Instacart",
    device = "spec:width=411dp,height=891dp",
    showSystemUi = true
)
@Composable
private fun SurveyScreenScreenPreviewInstacart() {
    KdsTheme {
        // Only SurveyVersion.INSTACART_DELIVERY differs from the pickup preview's call.
        SurveyScreen(
            rememberNavController(),
            FeedbackItems(emptyList(), emptyList(), emptyList(), emptyList(), ""),
            { _, _ -> },
            {},
            {},
            SurveyVersion.INSTACART_DELIVERY,
            emptyList(),
            {}
        )
    }
}

/**
 * Preview Taltelin Pickup SurveyScreen
 */
private val SurveyScreenPreviewPickup: @Composable () -> Unit = {
    SurveyScreen(
        rememberNavController(),
        FeedbackItems(
            items = listOf(),
            damagedItems = listOf(),
            missingItems = listOf(),
            wrongItems = listOf(),
            otherComments = ""
        ),
        { _, _ -> },
        {},
        {},
        SurveyVersion.TALTELIN_PICKUP,
        emptyList(),
        {}
    )
}

/**
 * Preview Ocado SurveyScreen
 */
private val SurveyScreenPreviewOcado: @Composable () -> Unit = {
    Column {
        // Unlike the pickup value, the screen sits in a Column; the named FeedbackItems arguments
        // say which list is which.
        SurveyScreen(
            rememberNavController(),
            FeedbackItems(
                items = listOf(),
                damagedItems = listOf(),
                missingItems = listOf(),
                wrongItems = listOf(),
                otherComments = ""
            ),
            { _, _ -> },
            {},
            {},
            SurveyVersion.OCADO_DELIVERY,
            emptyList(),
            {}
        )
    }
}
