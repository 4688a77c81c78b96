/*
 * Builds the survey page: a header, a description and a grid of category buttons, with a hidden
 * bottom sheet that holds the detail editor for the chosen category. SurveyScreen owns the shared
 * UI state, which is the selected category and the sheet state, and passes callbacks down to
 * SurveyScreenContent. Tapping a button first records its category, then toggles the sheet open
 * through surveyScreenExpandCollapse. The sheet's cancel and close callbacks toggle it again. The
 * counts on the buttons come straight from feedbackItems and serviceIssues, so edits go up through
 * the caller's callbacks and come back as new parameters.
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

/**
 * The survey screen where surveys are displayed
 *
 * @param navController the navcontroller to navigate to different routes
 * @param onCancelItemListEdit callback to set the list and state to what was initially passed in
 * @param onUpdateComments callback for updating comments
 * @param surveyVersion which version of the survey is needed
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SurveyScreen(
    navController: NavController,
    feedbackItems: FeedbackItems,
    onFeedbackItemsUpdate: (SurveyCategory, List<TipRateInflatedItem>) -> Unit,
    onCancelItemListEdit: (SurveyCategory) -> Unit,
    onUpdateComments: (String) -> Unit,
    surveyVersion: SurveyVersion,
    serviceIssues: List<ServiceIssue>,
    onUpdateSelectedServiceIssues: (List<ServiceIssue>) -> Unit
) {
    // Starts as null, so the sheet content is composed with no category until the first button
    // tap. It is kept by remember, so it survives recomposition but is not saved across
    // configuration changes.
    var selectedCategory by remember {
        mutableStateOf<SurveyCategory?>(null)
    }
    // Every toggle call below shares this one sheet state and coroutine scope, so the buttons,
    // cancel and close all act on the same sheet.
    val scaffoldState = rememberBottomSheetScaffoldState()
    val scope = rememberCoroutineScope()
    // With a peek height of 0 and gestures off, the sheet is fully hidden when collapsed. It
    // cannot be dragged, so it opens and closes only through surveyScreenExpandCollapse.
    BottomSheetScaffold(
        sheetContent = {
            FeedbackDetailsSection(
                selectedCategory,
                feedbackItems,
                onFeedbackItemsUpdate,
                {
                    // Cancel first lets the caller reset that category's list, then toggles the
                    // sheet. Cancel is reached from the open sheet, so this toggle closes it.
                    onCancelItemListEdit(it)
                    surveyScreenExpandCollapse(scope, scaffoldState)
                },
                { onUpdateComments(it) },
                surveyVersion,
                serviceIssues,
                onUpdateSelectedServiceIssues
            ) {
                // The trailing callback only toggles the sheet, which closes it when it is open.
                surveyScreenExpandCollapse(scope, scaffoldState)
            }
        },
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        sheetElevation = 16.dp,
        sheetPeekHeight = 0.dp,
        backgroundColor = KdsTheme.colors.elevatedSurface0dp
    ) {
        // fillMaxSize here, together with the weight on the content below, gives the content all
        // remaining height and keeps the footer pinned at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The category callback only writes selectedCategory, and the sheet content reads the
            // new value on the next recomposition.
            SurveyScreenContent(
                feedbackItems,
                surveyVersion,
                { category ->
                    selectedCategory = category
                },
                {
                    surveyScreenExpandCollapse(scope, scaffoldState)
                },
                serviceIssues,
                modifier = Modifier.weight(1f)
            )

            // The footer always gets a fixed 60; the value is not derived from the survey's state.
            TipRateFooter(
                percentageComplete = 60,
                navController = navController
            )
        }
    }
}

/**
 * The survey screen's content
 *
 * @param updateCategory the callback to update the selected category
 * @param expandCollapse the callback to expand or collapse the bottom sheet
 */
@Composable
@ExperimentalMaterialApi
fun SurveyScreenContent(
    feedbackItems: FeedbackItems,
    surveyVersion: SurveyVersion,
    updateCategory: (SurveyCategory) -> Unit,
    expandCollapse: () -> Unit,
    serviceIssues: List<ServiceIssue>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.survey_header),
                modifier = Modifier.testTag("Tip Rate Survey Screen Header Text"),
                style = KdsTheme.typography.headerLarge
            )
        }

        Text(
            text = stringResource(R.string.survey_body),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .testTag("Tip Rate Survey Screen Description Text"),
            style = KdsTheme.typography.bodyMedium
        )

        Divider(
            modifier = Modifier.padding(vertical = 24.dp),
            color = KdsTheme.colors.tertiaryFill
        )

        // SpaceBetween pushes the two button columns to the left and right edges, inside the 24dp
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every button follows the same pattern. The third argument is a count taken from
                // the feedback data, and the click sets the category before toggling the sheet, so
                // the sheet content has the right category when it opens.
                SurveyImageButton(
                    R.drawable.kds_icons_wrong_item,
                    R.string.survey_btn_wrong_item,
                    feedbackItems.wrongItems.size,
                    {
                        updateCategory(SurveyCategory.WRONG_ITEM)
                        expandCollapse()
                    },
                    modifier = Modifier.testTag("Tip Rate Survey Screen Wrong Item Button")
                )

                SurveyImageButton(
                    R.drawable.kds_icons_damaged_item,
                    R.string.survey_btn_damaged_item,
                    feedbackItems.damagedItems.size,
                    {
                        updateCategory(SurveyCategory.DAMAGED_ITEM)
                        expandCollapse()
                    },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .testTag("Tip Rate Survey Screen Damaged Item Button")
                )

                // Comments are a single string, so the count is only 1 or 0. A blank or
                // whitespace-only value such as "  " gives 0, and any other text gives 1.
                SurveyImageButton(
                    R.drawable.kds_icons_comment,
                    R.string.survey_btn_other_comments,
                    if (feedbackItems.otherComments.isNotBlank()) 1 else 0,
                    {
                        updateCategory(SurveyCategory.OTHER_COMMENTS)
                        expandCollapse()
                    },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .testTag("Tip Rate Survey Screen Other Comments Button")
                )
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SurveyImageButton(
                    R.drawable.kds_icons_missing_item,
                    R.string.survey_btn_missing_item,
                    feedbackItems.missingItems.size,
                    {
                        updateCategory(SurveyCategory.MISSING_ITEM)
                        expandCollapse()
                    },
                    modifier = Modifier.testTag("Tip Rate Survey Screen Missing Item Button")
                )

                // Only the delivery version checked here gets the delivery-problems label and
                // category; every other version gets poor-service. Both branches use the same icon
                // and the same serviceIssues.size count, so the number shown does not depend on
                // which category is offered.
                if (surveyVersion == SurveyVersion.OCADO_DELIVERY) {
                    SurveyImageButton(
                        R.drawable.kds_icons_poor_service,
                        R.string.survey_btn_delivery_problems,
                        serviceIssues.size,
                        {
                            updateCategory(SurveyCategory.DELIVERY_PROBLEMS)
                            expandCollapse()
                        },
                        modifier = Modifier.padding(top = 24.dp)
                            .testTag("Tip Rate Survey Screen Delivery Problems Button")
                    )
                } else {
                    SurveyImageButton(
                        R.drawable.kds_icons_poor_service,
                        R.string.survey_btn_poor_service,
                        serviceIssues.size,
                        {
                            updateCategory(SurveyCategory.POOR_SERVICE)
                            expandCollapse()
                        },
                        modifier = Modifier.padding(top = 24.dp)
                            .testTag("Tip Rate Survey Screen Poor Service Button")
                    )
                }
            }
        }
    }
}

// Toggles the bottom sheet between its expanded and collapsed states
@OptIn(ExperimentalMaterialApi::class)
private fun surveyScreenExpandCollapse(
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState
) {
    // expand() and collapse() are suspend calls that run the sheet animation, so they need a
    // coroutine. A scope from rememberCoroutineScope is cancelled when SurveyScreen leaves the
    // composition.
    scope.launch {
        // isExpanded is read when the coroutine runs, so the choice between expand and collapse
        // follows the sheet's state at that moment.
        if (scaffoldState.bottomSheetState.isExpanded) {
            scaffoldState.bottomSheetState.collapse()
        } else {
            scaffoldState.bottomSheetState.expand()
        }
    }
}
