/*
 * Renders a survey section where the user ticks service issues from a fixed set chosen by the
 * survey version. The selection is not stored here. The caller passes the current list in, and
 * each checkbox tap builds a new list through onCheckChanged and returns it through
 * onUpdateSelectedServiceIssues, so a box changes only once the caller recomposes with that list.
 * Save only collapses the section, while cancel clears the list first.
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

@Composable
public fun ServiceIssueSection(
    category: SurveyCategory,
    surveyVersion: SurveyVersion,
    expandCollapse: () -> Unit,
    serviceIssues: List<ServiceIssue>,
    onUpdateSelectedServiceIssues: (List<ServiceIssue>) -> Unit,
) {
    // The selectable issues depend on who fulfilled the order
    val serviceIssueOptions = when (surveyVersion) {
        // Because this when is used as a value, it must cover every SurveyVersion, so a new
        // version needs its own option list here.
        SurveyVersion.TALTELIN_PICKUP -> listOf(
            ServiceIssue.ASSOCIATE_COMMUNICATION,
            ServiceIssue.ASSOCIATE_PROFESSIONALISM,
            ServiceIssue.ASSOCIATE_FRIENDLINESS,
        )

        SurveyVersion.INSTACART_DELIVERY -> listOf(
            ServiceIssue.SHOPPER_COMMUNICATION,
            ServiceIssue.SHOPPER_PROFESSIONALISM,
            ServiceIssue.SHOPPER_FRIENDLINESS,
        )
        SurveyVersion.OCADO_DELIVERY -> listOf(
            ServiceIssue.DRIVER_PROFESSIONALISM,
            ServiceIssue.DRIVER_HANDOFF
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f gives this block the height left over after the save/cancel row and the bottom
        // spacer, which keeps those at the bottom.
        Column(modifier = Modifier.weight(1f)) {
            // The badge is the size of the selected list, so two ticked issues show 2.
            FeedbackDetailsHeader(
                category = category,
                badgeCount = serviceIssues.count(),
                onClose = expandCollapse
            )

            LazyColumn {
                items(serviceIssueOptions) { option ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The checked state comes only from the passed-in list, and the tap
                        // ignores the new boolean and toggles from that list instead.
                        KdsCheckbox(
                            checked = serviceIssues.contains(option),
                            onCheckedChange = {
                                onCheckChanged(
                                    onUpdateSelectedServiceIssues,
                                    serviceIssues,
                                    option
                                )
                            },
                            modifier = Modifier.testTag("Tip Rate Survey Screen Service Issue Checkbox-${option.name}")
                        )

                        Spacer(modifier = Modifier.width(16.dp))

                        Text(
                            text = option.displayName,
                            style = KdsTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }

        // Cancel empties the whole selection, including issues ticked before the section was
        // opened.
        FeedbackDetailsSaveCancel(
            onSave = expandCollapse,
            onCancel = {
                onUpdateSelectedServiceIssues(emptyList())
                expandCollapse()
            }
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

// Toggles the option in the selected list
private fun onCheckChanged(
    onUpdateSelectedServiceIssues: (List<ServiceIssue>) -> Unit,
    serviceIssues: List<ServiceIssue>,
    option: ServiceIssue
) {
    // Example: with [A] selected, tapping B gives [A, B] and tapping A gives []; minus removes
    // only the first matching entry.
    val updatedIds = if (serviceIssues.contains(option)) {
        serviceIssues - option
    } else {
        serviceIssues + option
    }
    onUpdateSelectedServiceIssues(updatedIds)
}
