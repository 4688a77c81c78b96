package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.secondaryDivider
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.stringresult.StringResult

/**
 * @param isAddressAvailable When true the action button is shown, otherwise the check availability button
 * @param activeActionButtonTitle Intended to be used for dynamic messaging in the Action button
 * @param activeActionButtonSelected Action taken when user selects the action button
 * @param enrollingNow Boolean flag checked to determine if enrolling is loading (use as flag to display loading)
 * @param onEditAddressClicked Action taken when user selects the check availability button
 * @param creatingCheckoutError Instance of string result that when null will not display any error information because
 * there is no error. Non null values will cause an error to be displayed in the layout
 * @param modifier Modifier applied to the outer column
 */
@Composable
fun MembershipLandingActionFrame(
    isAddressAvailable: Boolean,
    activeActionButtonTitle: String,
    activeActionButtonSelected: () -> Unit,
    enrollingNow: Boolean,
    onEditAddressClicked: () -> Unit,
    creatingCheckoutError: StringResult?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(KdsTheme.colors.appBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            color = KdsTheme.colors.secondaryDivider
        )

        Spacer(modifier = Modifier.height(16.dp))

        // With an address, the enroll action is shown as a stateful view button that can show
        // loading. Without one, only the check availability button is shown.
        if (isAddressAvailable) {
            AndroidView(
                factory = { context ->
                    KdsStatefulButton(context).apply {
                        setIndicatorMode(true)
                        setKdsButtonText(activeActionButtonTitle)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                update = { kdsStatefulButtonView ->
                    kdsStatefulButtonView.setOnClickListener {
                        // The listener is replaced on every update, so this calls the lambda from
                        // the latest recomposition rather than the first one.
                        activeActionButtonSelected()
                    }

                    kdsStatefulButtonView.setKdsButtonText(activeActionButtonTitle)

                    // Sets loading state
                    kdsStatefulButtonView.setLoading(enrollingNow)
                }
            )
        } else {
            KdsButton(
                textRes = R.string.check_availability,
                style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                onClick = onEditAddressClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }

        // A null error means there is nothing to show. The 8dp gap is added only with the message,
        // so with no error the button sits directly above the bottom 16dp spacer.
        if (creatingCheckoutError != null) {
            Spacer(modifier = Modifier.height(8.dp))

            KdsInlineMessage(
                message = creatingCheckoutError.stringResult(),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                state = ValidationMessageState.ERROR
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
@Preview
private fun MembershipLandingActionFramePreview() {
    // The frame reads its colors from KdsTheme.colors, so the preview must be wrapped in KdsTheme.
    KdsTheme {
        MembershipLandingActionFrame(
            isAddressAvailable = true,
            activeActionButtonTitle = "Enroll now",
            activeActionButtonSelected = {},
            enrollingNow = false,
            onEditAddressClicked = {},
            creatingCheckoutError = null
        )
    }
}
