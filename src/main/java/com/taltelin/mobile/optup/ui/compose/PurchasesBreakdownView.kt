/*
 * Renders one month's purchase breakdown card. PurchasesBreakdownView reads the monthly score list
 * and the selected month index from NutritionInsightViewModel LiveData, picks one OptUPScoreEntity
 * and hands it to PurchasesBreakdownBaseView. The base view shows a header with the title and
 * month, then three classification rows (maintain, moderate, minimize) on the left and a circular
 * chart on the right. The chart is a TricolorCircleView hosted through AndroidView and refreshed
 * from the entity on recomposition. Each section merges its children into one accessibility node
 * whose spoken description is built from the values it displays.
 */
package com.taltelin.mobile.optup.ui.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.nutritionrating.helper.NutritionRatingLevels
import com.taltelin.mobile.optup.R
import com.taltelin.mobile.optup.domain.room.entities.OptUPScoreEntity
import com.taltelin.mobile.optup.ui.customview.TricolorCircleView
import com.taltelin.mobile.optup.ui.viewmodel.NutritionInsightViewModel
import java.util.Date
import java.util.Locale

/**
 * UI for Purchases breakdown
 */
@Composable
fun PurchasesBreakdownView(
    nutritionInsightViewModel: NutritionInsightViewModel
) {
    val monthlyScore by nutritionInsightViewModel.monthlyScore.observeAsState()
    val monthIndex by nutritionInsightViewModel.monthIndex.observeAsState()
    
    // observeAsState yields null while a LiveData holds no value, and a null list or index reaches
    // the elvis return, so nothing is drawn. An empty list, or an index at or past the end, falls
    // back to an all-zero placeholder dated now. For example, index 3 with 3 scores gives the zero
    // card instead of an out-of-range read.
    val currentMonthScore = monthlyScore?.let { scores ->
        monthIndex?.let { index ->
            if (scores.isNotEmpty() && index < scores.size) {
                scores[index]
            } else {
                // With zero receipts, the graph's spoken description becomes the no-orders phrase.
                OptUPScoreEntity.mock(
                    overallMaintainPercent = 0,
                    overallModeratePercent = 0,
                    overallMinimizePercent = 0,
                    receiptCount = 0,
                    productCount = 0,
                    startDate = Date()
                )
            }
        }
    } ?: return

    PurchasesBreakdownBaseView(scoreObject = currentMonthScore)
}

/**
 * Base UI for Purchases breakdown
 */
@Composable
fun PurchasesBreakdownBaseView(scoreObject: OptUPScoreEntity) {
    Column(
        modifier = Modifier
            .focusTarget()
            .fillMaxWidth()
            .background(colorResource(id = R.color.color_background_nutrition_insight_cards))
            .padding(16.dp)
            .semantics{ contentDescription = "" },
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The header takes only the start date and derives both the month and the year from it.
        PurchasesBreakdownHeader(
            scoreObject.startDate
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                ProductClassificationView(
                    percentageValue = scoreObject.overallMaintainPercent,
                    colorRes = R.color.color_maintain_primary_progress,
                    nutritionRatingLevel = NutritionRatingLevels.MAINTAIN
                )
                Spacer(modifier = Modifier.height(16.dp))
                ProductClassificationView(
                    percentageValue = scoreObject.overallModeratePercent,
                    colorRes = R.color.color_moderate_primary_progress,
                    nutritionRatingLevel = NutritionRatingLevels.MODERATE
                )
                Spacer(modifier = Modifier.height(16.dp))
                ProductClassificationView(
                    percentageValue = scoreObject.overallMinimizePercent,
                    colorRes = R.color.color_minimize_primary_progress,
                    nutritionRatingLevel = NutritionRatingLevels.MINIMIZE
                )
            }
            // weight(1f) gives this column all the width left after the classification column, and
            // End alignment pushes the 170dp circle to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                PurchasesBreakdownGraph(scoreObject)
            }
        }
    }
}

/**
 * Custom View using existing TricolorCircleView
 */
@Composable
fun PurchasesBreakdownGraph(optUPScoreEntity: OptUPScoreEntity) {
    // receiptCount holds formatted plural text, not a number. The count is passed twice: once to
    // select the plural form and once as its format argument.
    val receiptCount = LocalContext.current.resources.getQuantityString(
        R.plurals.label_purchases_breakdown_orders,
        optUPScoreEntity.receiptCount,
        optUPScoreEntity.receiptCount
    )
    // A null productCount yields an empty string, which is passed unchanged to both the chart and
    // the description.
    val itemsCountString = optUPScoreEntity.productCount?.let {
        LocalContext.current.resources.getQuantityString(
            R.plurals.label_purchases_breakdown_items,
            it,
            it
        )
    } ?: ""

    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                // The choice depends on the raw count. Zero receipts gives the fixed no-orders
                // phrase; any other count joins the two plural strings with "and".
                contentDescription =
                    if (optUPScoreEntity.receiptCount == 0) "No orders this month" else "$receiptCount and $itemsCountString"
            }
            .testTag("PBSectionGraphMessage")
            .clearAndSetSemantics {}
    ) {
        // factory builds the TricolorCircleView once, and update reruns when this composable
        // recomposes with new values. The chart therefore follows month changes without being
        // recreated. The nested lets call setAttributes only when all three percentages are
        // non-null; if any is null, the view keeps whatever attributes it already had.
        AndroidView(
            factory = { context ->
                TricolorCircleView(context)
            },
            modifier = Modifier
                .height(170.dp)
                .width(170.dp),
            update = {
                optUPScoreEntity.overallMaintainPercent?.let { maintain ->
                    optUPScoreEntity.overallModeratePercent?.let { moderate ->
                        optUPScoreEntity.overallMinimizePercent?.let { minimize ->
                            it.setAttributes(
                                maintain,
                                moderate,
                                minimize,
                                receiptCount,
                                itemsCountString
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Header for purchases breakdown
 */
@Composable
fun PurchasesBreakdownHeader(startDate: Date) {
    val title = stringResource(R.string.label_purchases_breakdown)
    // The month name is lowercased and then its first character is title-cased in the default
    // locale, so a month returned as MARCH displays as March. The year is passed as the second
    // format argument.
    val monthYear = stringResource(
        id = R.string.placeholder_string_month_year,
        DateTimeUtil.getMonthFromDate(startDate)
            .lowercase(Locale.getDefault())
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
        DateTimeUtil.getYearFromDate(startDate)
    )
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                heading()
                contentDescription = "$title, $monthYear"
            }
            .clearAndSetSemantics {},
    ) {
        Text(
            text = title,
            style = KdsTheme.typography.headerMedium,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.testTag("PBSectionTitleHeader")
        )
        Text(
            text = monthYear,
            style = KdsTheme.typography.bodySmall,
            modifier = Modifier.testTag("PBSectionMonthYearHeader")
        )
    }
}

/**
 * Classification item for purchases breakdown graph
 */
@Composable
fun ProductClassificationView(
    percentageValue: Int?,
    @ColorRes colorRes: Int,
    nutritionRatingLevel: NutritionRatingLevels
) {
    // MAINTAIN uses its own spoken template, and MODERATE and MINIMIZE share one. Both templates
    // get the same arguments: the percentage, the level's minimum and maximum score, and its
    // target percentage.
    val accessibilityString: Int = if(nutritionRatingLevel == NutritionRatingLevels.MAINTAIN) {
        R.string.accessibility_purchases_breakdown_maintain
    } else {
        R.string.accessibility_purchases_breakdown_moderate_minimize
    }
    val accessibilityText: String = stringResource(accessibilityString,percentageValue.toString(),nutritionRatingLevel.minimumScore,nutritionRatingLevel.maximumScore,nutritionRatingLevel.targetPercentage)

    val percentText: String
    val ratingDescText: String
    val aimDescText: String
    // This block only picks test tags, so UI tests can find each row's three texts. The else
    // branch covers MINIMIZE and any other level.
    when (nutritionRatingLevel) {
        NutritionRatingLevels.MAINTAIN -> {
            percentText = "PBSectionMaintainPercent"
            ratingDescText = "PBSectionMaintainRatingDesc"
            aimDescText = "PBSectionMaintainAimDesc"
        }

        NutritionRatingLevels.MODERATE -> {
            percentText = "PBSectionModeratePercent"
            ratingDescText = "PBSectionModerateRatingDesc"
            aimDescText = "PBSectionModerateAimDesc"
        }
        else -> {
            percentText = "PBSectionMinimizePercent"
            ratingDescText = "PBSectionMinimizeRatingDesc"
            aimDescText = "PBSectionMinimizeAimDesc"
        }
    }

    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) { contentDescription = accessibilityText }
            .clearAndSetSemantics {}
    ) {
        // The percentage is formatted through label_mmm_class_percentage and tinted with the
        // level's colour resource passed in by the caller.
        MMMPercentageLabel(
                text = stringResource(id = R.string.label_mmm_class_percentage, percentageValue.toString()),
                colorRes = colorRes,
                textStyle = KdsTheme.typography.headerLarge,
                fontWeight = FontWeight.SemiBold,
                testTag = percentText
            )
            // This shows the level's score range, taken from its minimumScore and maximumScore.
            Text(
                text = stringResource(id = R.string.label_purchases_breakdown_mmm_desc, nutritionRatingLevel.minimumScore, nutritionRatingLevel.maximumScore),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodySmall,
                modifier = Modifier.testTag(ratingDescText)
            )
        // The aim resource is chosen the same way as the accessibility template, with MAINTAIN
        // separate and every other level sharing the moderate text, filled with the level's target
        // percentage.
        Text(
            text = stringResource(id = if(nutritionRatingLevel == NutritionRatingLevels.MAINTAIN) R.string.label_maintain_aim else R.string.label_moderate_aim,nutritionRatingLevel.targetPercentage),
            style = KdsTheme.typography.bodySmall,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.testTag(aimDescText)
        )
    }
}

@Composable
fun PurchasesBreakdownViewPreview() {
    KdsTheme {
    }
}
