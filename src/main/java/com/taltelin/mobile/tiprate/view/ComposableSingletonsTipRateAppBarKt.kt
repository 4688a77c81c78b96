/*
 * Holds one shared composable that draws the Close icon with a localized content description and a
 * test tag that UI tests can find it by.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.taltelin.mobile.tiprate.impl.R

public object `ComposableSingletons$TipRateAppBarKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(Icons.Default.Close, stringResource(R.string.tip_rate_close_content_desc),
        Modifier.testTag("Tip Rate App Bar Close Icon Button"))
  }
}
