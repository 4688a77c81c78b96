/*
 * Holds two fixed composable lambdas, each rendering one SurveyImageButton with the same drawable,
 * type 2, 8 dp padding and an empty click callback.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.tiprate.impl.R

/**
 * Passes a string resource as content description and no selected argument.
 */
@Suppress("PrivatePropertyName")
internal val lambda1: @Composable () -> Unit = { SurveyImageButton(
    imageId = R.drawable.kds_icons_missing_item,
    contentDescriptionId = R.string.survey_btn_missing_item,
    type = 2,
    clickCallback = { },
    modifier = Modifier.padding(8.dp)
)

 }

/**
 * Differs from lambda1 by passing no content description and selected set to true.
 */
@Suppress("PrivatePropertyName")
internal val lambda2: @Composable () -> Unit = { SurveyImageButton(
    imageId = R.drawable.kds_icons_missing_item,
    contentDescriptionId = null,
    type = 2,
    selected = true,
    clickCallback = { },
    modifier = Modifier.padding(8.dp)
)

 }
