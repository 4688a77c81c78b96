/*
 * Draws the pharmacy card for a user who is not signed in: an icon, a heading, explanatory text,
 * and two full-width buttons for enrolling and signing in. Each button's click is wrapped in a
 * handler object that is remembered against its callback, so recompositions reuse the same handler
 * until the callback changes.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pharmacy.impl.R

internal class UnauthorizedStatusContent(
    private val enroll: () -> Unit,
    private val signIn: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Padding comes before background, so the card color is drawn inside a 16dp transparent
        // margin rather than under it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(KdsTheme.colors.cardBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(8.dp))
            // The icon has no content description, so accessibility services treat it as
            // decorative and skip it.
            Image(
                painter = painterResource(R.drawable.kds_accent_icons_pharmacy),
                contentDescription = null,
                modifier = Modifier.size(96.dp)
            )
            Spacer(Modifier.size(16.dp))
            // Heading and body text fill the width, so center alignment centers them across the
            // whole card.
            Text(
                text = stringResource(R.string.welcome_to_my_prescription),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.headerLarge
            )
            Spacer(Modifier.size(4.dp))
            Text(
                text = stringResource(R.string.enroll_now_text),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.bodySmall
            )
            Spacer(Modifier.size(24.dp))
            // Keyed on enroll: passing a new lambda creates a new EnrollClickHandler, and passing
            // the same lambda keeps the existing one.
            KdsButton(
                textRes = R.string.pharmacy_enroll_home_text,
                onClick = remember(enroll) { EnrollClickHandler(enroll) },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.size(8.dp))
            // The sign-in action uses the bordered accent style, which sets it apart from the
            // enroll button's default style.
            KdsButton(
                textRes = R.string.pharmacy_sign_in_home_short_text,
                onClick = remember(signIn) { SignInClickHandler(signIn) },
                modifier = Modifier
                    .fillMaxWidth(),
                style = KdsButtonStyle.ACCENT_PROMINENT_BORDER
            )
            // This bottom spacer matches the 8dp top spacer, so the content sits evenly inside the
            // card.
            Spacer(Modifier.size(8.dp))
        }
    }
}
