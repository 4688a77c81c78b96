/*
 * Shows the screen for a user who is not signed in: a centred title and subtitle, then two
 * full-width pill-shaped buttons. Both buttons report through one callback, passing false for the
 * outlined start-list button and true for the filled sign-in button. The screen holds no state, so
 * the caller decides where each choice leads. Colours and text styles are read from KdsTheme,
 * which the preview supplies by wrapping the screen in that theme.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.shoppinglist.impl.R

/**
 * View to display shopping list unauthenticated screen.
 *
 * @param authClickAction click action when user clicks on any of the buttons.
 */
@Composable
public fun UnauthenticatedScreen(
    authClickAction: (isSignIn: Boolean) -> Unit
) {
    // Scaffold paints the app background colour behind the whole column.
    Scaffold(
        backgroundColor = KdsTheme.colors.appBackground
    ) {
        // Centring matters only for the two texts, because they wrap to their own width; the
        // buttons fill the width anyway.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // size sets both width and height, but inside the Column only the 64dp height adds
            // vertical space.
            Spacer(modifier = Modifier.size(64.dp))

            // wrapContentWidth runs before padding, so the 72dp on each side shrinks the width the
            // title may use. On a 360dp-wide screen a long title wraps at 216dp, and
            // TextAlign.Center centres each wrapped line.
            Text(
                text = stringResource(R.string.list_unauthenticated_title),
                style = KdsTheme.typography.headerLarge
                    .plus(TextStyle(textAlign = TextAlign.Center)),
                color = KdsTheme.colors.textColorPrimary,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 72.dp)
            )

            Spacer(modifier = Modifier.size(16.dp))

            // The wider 80dp inset gives the subtitle a narrower column than the title, for
            // example 200dp on a 360dp-wide screen.
            Text(
                text = stringResource(
                    R.string.list_unauthenticated_subtitle
                ),
                style = KdsTheme.typography.bodyMedium
                    .plus(TextStyle(textAlign = TextAlign.Center)),
                color = KdsTheme.colors.textColorPrimary,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 80.dp)
            )

            Spacer(modifier = Modifier.size(64.dp))

            // fillMaxWidth runs before padding, so the button spans the screen minus 16dp on each
            // side. Its border and text share the accent colour over the app background.
            OutlinedButton(
                shape = CircleShape,
                border = BorderStroke(1.dp, KdsTheme.colors.accentLessProminent),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = KdsTheme.colors.appBackground,
                    // textColor
                    contentColor = KdsTheme.colors.accentLessProminent
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { authClickAction(false) }
            ) {
                Text(
                    style = KdsTheme.typography.buttonText,
                    text = stringResource(R.string.start_list_action)
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            // Filled counterpart of the button above: the accent colour becomes the fill, and the
            // text uses the inverse primary colour.
            Button(
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = KdsTheme.colors.accentLessProminent,
                    // textColor
                    contentColor = KdsTheme.colors.textColorPrimaryInverse
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { authClickAction(true) }
            ) {
                Text(
                    style = KdsTheme.typography.buttonText,
                    text = stringResource(R.string.sign_in_action)
                )
            }
        }
    }
}

/**
 * Renders the screen inside KdsTheme with a callback that ignores the flag.
 */
@Composable
fun PreviewDefault() {
    KdsTheme {
        UnauthenticatedScreen { _ -> }
    }
}
