/*
 * Draws the top bar of the returns screens from a nullable ReturnsState held in Compose State. It
 * reads the back icon, its content description, the title and whether to show a cancel label from
 * that state. Clicks go straight to the caller's two callbacks. The colours follow the system dark
 * theme.
 */
package com.taltelin.mobile.returns.impl.view.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.getAppBarBackground
import com.taltelin.design.compose.extensions.getSurfaceWhite
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.getActionBarHeight
import com.taltelin.mobile.returns.impl.R
import com.taltelin.mobile.returns.impl.view.ReturnsState

@Composable
internal fun ReturnsToolbar(
    state: State<ReturnsState?>,
    onBackButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
) {
    // A null state value emits nothing, so the bar is absent rather than empty. Reading
    // state.value here also makes the toolbar recompose whenever the state changes.
    state.value?.let {
        // Dark theme takes the design system's app bar background, and light theme takes the
        // module's colorPrimary resource.
        val backgroundColor = if (isSystemInDarkTheme()) {
            getAppBarBackground(KdsTheme.colors)
        } else {
            colorResource(id = R.color.colorPrimary)
        }
        Row(
            modifier = Modifier
                .height(getActionBarHeight())
                .fillMaxWidth()
                .background(backgroundColor),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Padding comes before clickable, so the tap target covers only the icon itself and
            // not the 16dp gaps on either side.
            Icon(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .clickable(onClick = onBackButtonClicked),
                painter = painterResource(it.backButtonIconRes),
                contentDescription = stringResource(it.backButtonContentDescriptionRes),
                tint = getSurfaceWhite(KdsTheme.colors),
            )
            // weight(1f) gives the title all the width left over, which pushes the optional cancel
            // label to the end edge.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(it.pageTitleRes),
                color = getSurfaceWhite(KdsTheme.colors),
                style = KdsTheme.typography.headerMedium,
            )
            // Only the show flag comes from the state, while the label text is always the fixed
            // toolbar_cancel string.
            if (it.showCancelText) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .clickable(onClick = onCancelButtonClicked),
                    text = stringResource(R.string.toolbar_cancel),
                    color = getSurfaceWhite(KdsTheme.colors),
                    style = KdsTheme.typography.bodySmall
                )
            }
        }
    }
}

@Preview
@Composable
private fun ReturnsToolbarPreview() {
    // The preview passes a non-null Select state inside KdsTheme, so the bar renders with its
    // theme colours and typography.
    KdsTheme {
        ReturnsToolbar(
            state = mutableStateOf(ReturnsState.Select),
            onBackButtonClicked = {},
            onCancelButtonClicked = {}
        )
    }
}
