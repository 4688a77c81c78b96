/*
 * Renders contact info screen pieces for Android Studio previews, each inside KdsTheme with fixed
 * sample data. The first three show the loading screen, the card with no data and the whole
 * screen. The other six drive StatusInformationViewSetup through its states: ready with the
 * checkbox shown, updating, update failed, ready with the checkbox hidden, not loaded and
 * retrieval error. Every callback passed in is an empty lambda, and each validation flow is a new
 * MutableStateFlow(false).
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.compose.theme.KdsTheme
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.EnumSet

/**
 * showSystemUi draws the status and navigation bars around the content, so each layout is seen at
 * full device size.
 */
@Composable
@Preview(
    name = "Contact Info Loading",
    showBackground = true,
    showSystemUi = true
)
internal fun ContactInfoLoadingPreview() {
    KdsTheme {
        // Takes no arguments, so this preview shows only its fixed layout.
        ScheduleOrderContactInfoLoadingScreen()
    }
}

@Composable
@Preview(
    name = "Contact Info no information",
    showBackground = true,
    showSystemUi = true
)
internal fun ContactInfoNoDataPreview() {
    KdsTheme {
        // Null names and phone number show the card with every field empty, and hasDoneButton is
        // passed as false.
        ContactInfoCardTop(
            firstName = null,
            firstNameChanged = {},
            lastName = null,
            lastNameChanged = {},
            phoneNumber = null,
            phoneNumberChanged = {},
            validateContactInfo = MutableStateFlow(false),
            hasDoneButton = false,
        )
    }
}

@Composable
@Preview(
    name = "Contact Info ship order",
    showBackground = true,
    showSystemUi = true
)
internal fun ContactInfoShipPreview() {
    KdsTheme {
        // NoData, an empty phone number and an empty opt-in set show the screen with no contact
        // data and no communication option chosen. A null selectedCommunicationMethod leaves no
        // method picked.
        ScheduleOrderContactInfoStateScreen(
            retailer = TaltelinBanner.FOODSCO,
            contactInfoState = ContactInfoState.NoData,
            phoneNumber = "",
            getOptInStatus = { },
            updatePhoneNumber = {},
            validateContactInfoFlow = MutableStateFlow(false),
            statusState = StatusInformationState.Ready(
                is2FARequired = false,
                showOptionCheckBox = true,
                optInStatus = EnumSet.noneOf(CommunicationOption::class.java)
            ),
            navigation = ScheduleOrderNavigation(
                toPaymentInfo = {},
                toCarePanel = {},
                toNextPanel = {}
            ),
            color = TaltelinBanner.SUPERMARKET.footerTextColor,
            options = {},
            selectedCommunicationMethod = null,
            fluidLayout = false,
            profileUseCase = sampleProfileUseCase(TaltelinBanner.SUPERMARKET),
        )
    }
}

@Composable
@Preview(
    name = "Status State Not Opted-in",
    showBackground = true,
    showSystemUi = true
)
internal fun PartialStateNotOptedInPreview() {
    KdsTheme {
        // showOptionCheckBox = true with an empty optInStatus set is the not-opted-in case.
        StatusInformationViewSetup(
            statusState = StatusInformationState.Ready(
                is2FARequired = false,
                showOptionCheckBox = true,
                optInStatus = EnumSet.noneOf(CommunicationOption::class.java)
            ),
            color = Color(0xFF58595B),
            optionsState = { },
            fluidLayout = false,
            selectedCommunicationMethod = ContactInfoMethod.TEXT_SMS
        )
    }
}

@Composable
@Preview(
    name = "Status State Opting-in",
    showBackground = true,
    showSystemUi = true
)
internal fun PartialStateOptingInPreview() {
    KdsTheme {
        // Updating takes no arguments, so only the selected method, color and layout flag vary
        // this view.
        StatusInformationViewSetup(
            statusState = StatusInformationState.Updating,
            Color(0xFF58595B),
            optionsState = {},
            fluidLayout = false,
            selectedCommunicationMethod = ContactInfoMethod.TEXT_SMS
        )
    }
}

@Composable
@Preview(
    name = "Status State Service Failure",
    showBackground = true,
    showSystemUi = true
)
internal fun PartialStateServiceFailurePreview() {
    KdsTheme {
        // The failure state carries the opt-in set to display and a revert callback, which is
        // empty here.
        StatusInformationViewSetup(
            statusState = StatusInformationState.OptInStatusUpdateFailed(
                optInStatus = EnumSet.noneOf(CommunicationOption::class.java),
                revert = {}
            ),
            Color(0xFF58595B),
            optionsState = {},
            fluidLayout = false,
            selectedCommunicationMethod = ContactInfoMethod.TEXT_SMS
        )
    }
}

@Composable
@Preview(
    name = "Status State Already Opted-in",
    showBackground = true,
    showSystemUi = true
)
internal fun FullStateOptedInPreview() {
    KdsTheme {
        // Differs from PartialStateNotOptedInPreview only in showOptionCheckBox = false;
        // optInStatus is still an empty set.
        StatusInformationViewSetup(
            statusState = StatusInformationState.Ready(
                is2FARequired = false,
                showOptionCheckBox = false,
                optInStatus = EnumSet.noneOf(CommunicationOption::class.java)
            ),
            Color(0xFF58595B),
            optionsState = {},
            fluidLayout = false,
            selectedCommunicationMethod = ContactInfoMethod.TEXT_SMS
        )
    }
}

@Composable
@Preview(
    name = "Status State Loading",
    showBackground = true,
    showSystemUi = true
)
internal fun FullStateLoadingPreview() {
    KdsTheme {
        // NotLoaded takes no arguments, so the view renders from the state type alone.
        StatusInformationViewSetup(
            statusState = StatusInformationState.NotLoaded,
            Color(0xFF58595B),
            optionsState = {},
            fluidLayout = false,
            selectedCommunicationMethod = ContactInfoMethod.TEXT_SMS
        )
    }
}

@Composable
@Preview(
    name = "Status State Error",
    showBackground = true,
    showSystemUi = true
)
internal fun ErrorStatePreview() {
    KdsTheme {
        // RetrievalError also takes no arguments, so the view renders from the state type alone.
        StatusInformationViewSetup(
            statusState = StatusInformationState.RetrievalError,
            Color(0xFF58595B),
            optionsState = {},
            fluidLayout = false,
            selectedCommunicationMethod = ContactInfoMethod.TEXT_SMS
        )
    }
}
