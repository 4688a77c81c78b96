/*
 * Renders a profile completion flow whose layout depends on one integer step, which is read from
 * the view model's profileCompletionStep state. Step 0 shows a landing page, steps 1 to 6 show a
 * blue header body with a card whose content ProfileCompletionLowerBody picks, and step 7 shows a
 * closing page that reuses LandingScreen. A button tap is passed as a PageNavigationHandler lambda
 * into a view model method, and the screen recomposes whenever the view model publishes a new
 * step. Display strings are resolved during composition and handed to those view model calls.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.profilecompletion.impl.R
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel

/**
 * The whole column scrolls vertically, and a step outside 0 to 7 renders only the header and the
 * two spacers.
 */
@Composable
/*
* Main Screen that displays Profile Completion
* - Header
* - Each page Content
* */
fun ProfileCompletionScreen(mViewModel: ProfileCompletionViewModel) {
    val theme = KdsTheme
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.colors.getAppBackground())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reading value from collectAsState subscribes this composable to the flow, so a new step
        // recomposes the column; for example, a change from 0 to 1 swaps the landing page for the
        // card layout and shows the checkpoints.
        val step: Int = mViewModel.profileCompletionStep.collectAsState().value

        // Header
        Header(
            stepNumber = step,
            bannerLogo = mViewModel.bannerLogo,
            onBackClick = mViewModel::showConfirmSkipDialog
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Navigation Checkpoints
        if (step != 0) {
            NavigationCheckSteps(step = step)
        }

        Spacer(modifier = Modifier.height(16.dp))

        if (step == 0) {
            // Landing Screen
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With no customer profile loaded, an empty name is passed so the landing page can
                // still render.
                val firstName: String = mViewModel.customerProfile?.firstName ?: ""
                // On the landing page, Next loads the product preferences page and Skip opens the
                // same confirm skip dialog as the header's back action.
                LandingScreen(
                    step,
                    firstName,
                    mViewModel.bannerPayMethodName,
                    mViewModel.bannerLoyaltyCardName,
                    PageNavigationHandler(
                        onNextBtnTapped = { mViewModel.loadProductPreferencesPage() },
                        onSkipTapped = { mViewModel.showConfirmSkipDialog() }
                    )
                )
            }
        } else if (step in 1..6) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProfileCompletionBlueBody(stepNumber = step)
                // The card is drawn 32dp higher so that it overlaps the bottom of the blue body;
                // offset does not change layout size, so a 32dp gap is left below the card.
                KdsCard(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .offset(y = (-32).dp),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = theme.colors.getCardBackground(),
                    elevation = 4.dp
                ) {
                    ProfileCompletionLowerBody(stepNumber = step, viewModel = mViewModel)
                }
                // Only the product preferences step shows footnote text below the card.
                if (step == 1) {
                    Text(
                        text = stringResource(id = R.string.product_preferences_bottom_text_description), modifier = Modifier.padding(
                            horizontal = 16.dp
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        } else if (step == 7) {
            // Show Last Screen
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The closing page passes no first name. Each button records its analytics label
                // before the launch call, so the event is sent before the new activity starts.
                LandingScreen(
                    step,
                    bannerPayMethodName = mViewModel.bannerPayMethodName,
                    bannerLoyaltyCardName = mViewModel.bannerLoyaltyCardName,
                    pageNavigationHandler = PageNavigationHandler(
                        onNextBtnTapped = {
                            // Start Shopping button
                            mViewModel.sendEndFlowAnalytics("start shopping")
                            mViewModel.launchHomeActivity()
                        },
                        onSkipTapped = {
                            mViewModel.sendEndFlowAnalytics("try it")
                            mViewModel.launchKPayActivity()
                        }
                    )
                )
            }
        }
    }
}

/**
 * Title and description are both chosen from the same step number; a value outside 1 to 6 yields
 * empty text, although the caller only passes 1 to 6.
 */
@Composable
/*
* Blue Header (main body out of the card)
* */
private fun ProfileCompletionBlueBody(stepNumber: Int) {
    val theme = KdsTheme
    Column(
        modifier = Modifier.background(theme.colors.brandMoreProminent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // Headline text for the current step, in bold inverse colour on the brand background.
        Text(
            text = when (stepNumber) {
                1 -> {
                    // Product Preference
                    stringResource(R.string.product_preferences)
                }
                2 -> {
                    // Phone Verification 1
                    stringResource(R.string.verify_your_mobile_number)
                }
                3 -> {
                    // Phone Verification 2
                    stringResource(R.string.enter_verification_code)
                }
                4 -> {
                    // Alt Id Page
                    stringResource(R.string.title_create_an_alt_id)
                }
                5 -> {
                    // Address Entry Page
                    stringResource(R.string.address_fragment_enter_your_address)
                }
                6 -> {
                    // Confirm Address Page
                    stringResource(R.string.confirm_address)
                }
                else -> {
                    ""
                }
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            style = theme.typography.headerLarge,
            color = theme.colors.getTextColorPrimaryInverse(),
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Supporting description for the step, with a fixed 22sp line height.
        Text(
            text = when (stepNumber) {
                1 -> {
                    // Product Preference
                    stringResource(R.string.product_preferences_heading_desc)
                }
                2 -> {
                    // Phone Verification 1
                    stringResource(R.string.add_phone_desc)
                }
                3 -> {
                    // Phone Verification 2
                    stringResource(R.string.enter_verification_code_desc)
                }
                4 -> {
                    // Alt Id Page
                    stringResource(R.string.create_alt_id_desc)
                }
                5 -> {
                    // Address Entry Page
                    stringResource(R.string.address_fragment_body_text)
                }
                6 -> {
                    // Confirm Address Page
                    stringResource(R.string.confirm_address_desc)
                }
                else -> {
                    ""
                }
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            style = theme.typography.bodyMedium,
            color = theme.colors.getTextColorPrimaryInverse(),
            lineHeight = 22.sp
        )
        // The 64dp bottom space leaves room for the card, which is lifted 32dp to overlap it.
        Spacer(modifier = Modifier.height(64.dp))
    }
}

/**
 * The step is typed as Number, and the when branches below match it by equality against Int
 * constants, so the caller passes an Int.
 */
@Composable
/*
* Card Body (main body inside the card)
* */
private fun ProfileCompletionLowerBody(
    stepNumber: Number,
    viewModel: ProfileCompletionViewModel
) {
    // Strings are resolved here because stringResource can only run during composition, not inside
    // the click lambdas that capture these texts.
    val sProgressMessage = stringResource(id = R.string.saving_progress)
    val sAltDialogMessage = stringResource(id = R.string.alt_id_adding_dialog_message)

    // Steps 2 and 3 have empty branches, so the card renders with no content for them.
    when (stepNumber) {
        // Next and skip both go to the alt id page.
        1 -> {
            // Product Preference
            ProductPreferenceScreen(
                avoidProducts = viewModel.getAvoidProductList(),
                pageNavigationHandler = PageNavigationHandler(
                    onNextBtnTapped = { viewModel.launchProfileAltIdComposePage() },
                    onSkipTapped = { viewModel.launchProfileAltIdComposePage() }
                )
            )
        }
        2 -> {
            // Phone Verification 1
        }
        3 -> {
            // Phone Verification 2
        }
        // Next on the alt id page skips creation when the view model already reports a non-empty
        // alt id and goes straight to address entry.
        4 -> {
            // Alt Id Page
            ProfileCompletionAltIdScreen(
                pageNavigationHandler = PageNavigationHandler(
                    onNextBtnTapped = {
                        if (!viewModel.getCurrentAltId().isNullOrEmpty()) {
                            // an alt id already exists, so no new one is added
                            viewModel.launchProfileAddressEntryPage()
                        } else {
                            // The flag is set on the view model before addNewAltId runs, marking
                            // that this add came from the Next button; it receives the value
                            // supplied by the handler and the dialog text resolved above.
                            viewModel.isAltIDonNextClicked = true
                            viewModel.addNewAltId(it, sAltDialogMessage)
                        }
                    },
                    onSkipTapped = { viewModel.launchProfileAddressEntryPage() }
                ),
                viewModel = viewModel
            )
        }
        // The entry field is prefilled from originalAddress, so returning here from the confirm
        // page shows the address entered before. Save passes the entered address to validation
        // with the progress text and then sets the selection flag to false.
        5 -> {
            // Address Entry Page
            AddressEntryScreen(
                bannerName = viewModel.bannerName,
                PageNavigationHandler(
                    onSkipTapped = { viewModel.launchProfileAllSetComposePage() },
                    onSaveAddressTapped = {
                        viewModel.validateAddress(it, sProgressMessage)
                        viewModel.setAddressSelected(false)
                    }
                ),
                address = viewModel.originalAddress.value
            )
        }
        // Both texts are resolved only while this step is composed and are passed to addNewAddress
        // for its error and progress messages.
        6 -> {
            // Confirm Address Page
            val sAddressErrorText = stringResource(id = R.string.error_updating_personal_info)
            val sProgressDialogMessage = stringResource(id = R.string.saving_progress)
            // Edit returns to the address entry page, Confirm submits the chosen address, and Skip
            // jumps to the final page. onAddressSelected stores the inverse of the flag it
            // receives.
            ConfirmAddressScreen(
                originalAddress = viewModel.originalAddress.value,
                suggestedAddress = viewModel.suggestedAddress.value,
                pageNavigationHandler = PageNavigationHandler(
                    onSkipTapped = { viewModel.launchProfileAllSetComposePage() },
                    editAddressTapped = { viewModel.launchProfileAddressEntryPage() },
                    onConfirmAddressTapped = {
                        viewModel.addNewAddress(it, sAddressErrorText, sProgressDialogMessage)
                    }
                ),
                onAddressSelected = { viewModel.setAddressSelected(!it) },
                suggestedAddressSelected = viewModel.suggestedAddressSelected
            )
        }
    }
}
