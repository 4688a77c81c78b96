/*
 * Renders an onboarding panel whose outer box is clipped with rounded top corners. Its title,
 * close icon, description and two full-width buttons are positioned in one ConstraintLayout. Taps
 * go straight to the SnapOnBoardingInterface that is passed in: the close icon and the Close
 * button both call closeScreen, and only the add button calls addSnapCardButton. The composable
 * keeps no state of its own and reads every string from resources on each composition. Two
 * previews render it with SnapOnBoardingInterfaceStub, once in light mode and once in night mode.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

import com.taltelin.mobile.checkout.impl.R

/**
 * Snap Onboarding Screen to show
 *   - Heading
 *   - Description
 *   - Close and Add Snap Card buttons
 */
@Suppress("LongMethod")
@Composable
fun SnapOnBoardingScreen(snapOnBoardingInterface: SnapOnBoardingInterface) {
    // KdsTheme must wrap the content so that KdsTheme.typography and KdsTheme.colors resolve to
    // the design-system values used below.
    KdsTheme {
        // clip comes before padding, so the corners are cut on the outer bounds and the 16dp inset
        // applies inside the clipped shape. No bottom padding is set here because the Close button
        // supplies 32dp at the bottom.
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
        ) {
            // Each of these five references must be bound by exactly one constrainAs below. Adding
            // another element requires adding a name here.
            val (
                title,
                closeIcon,
                description,
                addButton,
                closeButton
            ) = createRefs()

            // These strings are resolved here in composable scope because the semantics lambdas
            // below are not composable and cannot call stringResource themselves.
            val headerAccessibility = stringResource(
                R.string.snap_onboarding_header_accessibility
            )

            val descriptionAccessibility = stringResource(
                R.string.snap_onboarding_description_accessibility
            )

            val addSnapCardAccessibility = stringResource(
                R.string.accessibility_add_snap_card
            )

            Text(
                modifier = Modifier
                    .constrainAs(title) {
                        // The title is anchored to the parent's top-start corner, and the
                        // description and buttons chain downward from it.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(
                        bottom = 16.dp
                    )
                    .semantics(mergeDescendants = false) {
                        // This gives accessibility services a spoken label separate from the
                        // visible header text.
                        contentDescription = headerAccessibility
                    },
                text = stringResource(id = R.string.snap_onboarding_header),
                style = KdsTheme.typography.headerSmall,
                fontSize = 17.sp,
                color = KdsTheme.colors.getTextColorPrimary(),
            )

            Image(
                modifier = Modifier
                    .constrainAs(closeIcon) {
                        // The icon has only a horizontal link, so it stays at the parent's top and
                        // shares the title's row at the opposite edge.
                        end.linkTo(parent.end)
                    }
                    .width(24.dp)
                    .height(24.dp)
                    .clickable(
                        onClick = {
                            snapOnBoardingInterface.closeScreen()
                        }
                    ),
                painter = painterResource(id = R.drawable.kds_icons_close),
                contentDescription = stringResource(R.string.common_dismiss),
                colorFilter = ColorFilter.tint(KdsTheme.colors.getTextColorPrimary())
            )

            // The title's 16dp bottom padding is part of its measured bounds, so the gap above
            // this text is 16 + 2 = 18dp.
            Text(
                modifier = Modifier
                    .constrainAs(description) {
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                    }
                    .semantics(mergeDescendants = false) {
                        // The description gets its own accessibility label, separate from the
                        // visible text, just as the title does.
                        contentDescription = descriptionAccessibility
                    }
                    .padding(
                        top = 2.dp,
                        bottom = 16.dp
                    ),
                text = stringResource(id = R.string.snap_onboarding_description),
                style = KdsTheme.typography.bodyMedium,
                fontSize = 15.sp,
                color = KdsTheme.colors.getTextColorPrimary(),
            )

            // The 8dp bottom padding below sits inside this button's bounds, which leaves an 8dp
            // gap before the Close button.
            KdsButton(
                modifier = Modifier
                    .constrainAs(addButton) {
                        // fillMaxWidth fills the layout's width inside its 16dp side padding, so
                        // both buttons span the same width.
                        top.linkTo(description.bottom)
                        start.linkTo(parent.start)
                    }
                    .fillMaxWidth()
                    .padding(
                        bottom = 8.dp
                    )
                    .semantics(mergeDescendants = false) {
                        contentDescription = addSnapCardAccessibility
                    },
                onClick = {
                    snapOnBoardingInterface.addSnapCardButton()
                },
                text = stringResource(id = R.string.add_snap_card),
                style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                size = ComponentSize.LARGE,
            )
            // This button performs the same action as the close icon, so the screen can be
            // dismissed from either place.
            KdsButton(
                modifier = Modifier
                    .constrainAs(closeButton) {
                        // Its 32dp bottom padding forms the panel's bottom margin, since the
                        // container has none.
                        top.linkTo(addButton.bottom)
                        start.linkTo(parent.start)
                    }
                    .fillMaxWidth()
                    .padding(
                        bottom = 32.dp
                    ),
                onClick = {
                    snapOnBoardingInterface.closeScreen()
                },
                text = stringResource(id = R.string.close),
                style = KdsButtonStyle.NEUTRAL_DOMINANT_BORDER,
                size = ComponentSize.LARGE,
            )
        }
    }
}

/**
 * The preview uses the stub so that clicks do nothing in tooling.
 */
@Preview
@Composable
fun SnapOnBoardingScreenPreview() {
    SnapOnBoardingScreen(
        snapOnBoardingInterface = SnapOnBoardingInterfaceStub
    )
}

/**
 * The night-mode preview checks that the primary text color and the icon tint adapt to the dark
 * theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SnapOnBoardingScreenDarkPreview() {
    SnapOnBoardingScreen(
        snapOnBoardingInterface = SnapOnBoardingInterfaceStub
    )
}
