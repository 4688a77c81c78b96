/*
 * Two previews render ServiceIssueSection under KdsTheme for the poor service category with no
 * issues selected, one per survey version, so both versions can be compared side by side.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.model.ServiceIssue
import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.SurveyVersion

// ServiceIssueSection's previews, moved here from ServiceIssueSection.kt.
@Preview
@Composable
private fun ServiceIssueSectionPreview() {
    // The theme wraps the section so its colours and type come from the design system.
    KdsTheme {
        // The callbacks are no-ops and the issue list stays empty, so ticking in the preview never
        // shows a selection.
        ServiceIssueSection(
            category = SurveyCategory.POOR_SERVICE,
            surveyVersion = SurveyVersion.TALTELIN_PICKUP,
            expandCollapse = {},
            serviceIssues = emptyList(),
            onUpdateSelectedServiceIssues = {},
        )
    }
}

/**
 * Same inputs as the pickup preview except the survey version.
 */
@Preview
@Composable
private fun ServiceIssueSectionPreviewDelivery() {
    // Same theme wrapper as the pickup preview.
    KdsTheme {
        // Only surveyVersion differs from the first preview.
        ServiceIssueSection(
            category = SurveyCategory.POOR_SERVICE,
            surveyVersion = SurveyVersion.INSTACART_DELIVERY,
            expandCollapse = {},
            serviceIssues = emptyList(),
            onUpdateSelectedServiceIssues = {},
        )
    }
}
