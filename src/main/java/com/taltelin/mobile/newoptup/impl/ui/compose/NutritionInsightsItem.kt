/*
 * Lets NutritionInsightsView be called only inside a LazyItemScope, such as a lazy list item.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.NutritionInsightsItem() {
    NutritionInsightsView()
}
