/*
 * Renders a snackbar's action label as clickable text in the theme's less prominent brand color,
 * and calls the supplied dismiss callback on tap.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltelin.design.compose.theme.KdsTheme

internal class ToastSnackBarContent(
    val snackBarData: SnackbarData,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // When the snackbar has no action label, an empty string is shown instead.
        Text(
            text = snackBarData.actionLabel ?: "",
            modifier = Modifier
                .clickable {
                    onDismiss()
                },
            color = KdsTheme.colors.brandLessProminent
        )
    }
}
