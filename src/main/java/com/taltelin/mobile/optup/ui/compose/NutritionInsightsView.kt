/*
 * Stacks the purchases breakdown above the order detail section in one full-width column and hands
 * both the same view model instance. Only the order section also receives the navigation helper.
 */
package com.taltelin.mobile.optup.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.optup.ui.viewmodel.NutritionInsightViewModel
import com.taltelin.mobile.util.OptUPNavigationHelper

@Composable
fun NutritionInsightsView(nutritionInsightViewModel: NutritionInsightViewModel, navHelper: OptUPNavigationHelper) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PurchasesBreakdownView(nutritionInsightViewModel)
        // A fixed 16dp gap separates the two sections vertically.
        Spacer(modifier = Modifier.height(16.dp))
        OrderDetailSection(nutritionInsightViewModel, navHelper)
    }
}
