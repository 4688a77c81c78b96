package com.taltelin.mobile.newoptup.impl.database.score

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo

/**
 * class which holds the attributes of the available month
 */
@StabilityInferred(parameters = 0)
data class OptUpAvailableMonthList(
    @ColumnInfo(name = OptUpMonthlyScoreEntity.COLUMN_ID)
    val monthId: String,
    @ColumnInfo(name = OptUpMonthlyScoreEntity.COLUMN_DISPLAY_TEXT)
    val displayText: String,
)
