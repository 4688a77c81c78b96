/*
 * Renders the profile-completion landing content: a full-width banner image, then a card whose
 * texts, spacing and buttons depend on stepNumber. Step 0 shows a greeting with the customer's
 * name, intro text, a get-started button and a skip link. Step 7 shows a check-marked all-set
 * header, a nested promo card with a try-it button, and a start-shopping button. Any other step
 * gets the all-set texts and a get-started button, with neither the promo card nor the skip link.
 * Every button reports taps through PageNavigationHandler: the main button calls onNextBtnTapped
 * and the others call onSkipTapped.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.profilecompletion.impl.R

/**
 * Builds the card under the banner; stepNumber 0 selects the greeting layout and every other value
 * the all-set layout, with 7 adding the promo card and the start-shopping label.
 */
@Composable
private fun ThanksCard(
    stepNumber: Int,
    customerName: String?,
    bannerPayMethodName: String,
    bannerLoyaltyCardName: String,
    pageNavigationHandler: PageNavigationHandler,
) {
    // Holds the main button's label; it is written inside the card content on each composition,
    // before the button further down reads it, so the label tracks stepNumber: 7 gives the
    // start-shopping text and any other value the get-started text.
    val nextButtonText = remember { mutableStateOf("") }
    KdsCard(
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 28.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp,
        content = {
            nextButtonText.value = if(stepNumber==7)
                stringResource(R.string.start_shopping_button_text) else
                stringResource(R.string.initital_fragment_get_started)
            Column(
                modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // At step 0 the greeting is formatted with customerName, where null becomes an empty
            // string; all later steps show the fixed all-set header instead.
            val headerText = if(stepNumber==0)
                stringResource(R.string.hi_first_name, customerName?:"") else
                stringResource(R.string.youre_all_set)
            // The gaps around the header and first body text are larger at step 0: 10dp above and
            // 16dp below, against 6dp and 4dp for later steps.
            Spacer(modifier = Modifier.height(if (stepNumber == 0) 10.dp else 6.dp))
                Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The check mark appears only once the customer is past step 0; the padded
                    // Spacer after it is 6dp on each side, so it separates icon and header by
                    // 12dp.
                    if (stepNumber != 0) {
                        Icon(
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(36.dp),
                            painter = painterResource(id = R.drawable.kds_icons_check_mark),
                            contentDescription = null,
                            tint = KdsTheme.colors.positiveLessProminent
                        )
                        Spacer(modifier = Modifier.padding(6.dp))
                    }
                    Text(
                        text = headerText,
                        style = KdsTheme.typography.headerLarge
                    )
                }
            Spacer(modifier = Modifier.height(if (stepNumber == 0) 16.dp else 4.dp))
            // For steps other than 0 the description is formatted with the pay method name first
            // and the loyalty card name second, matching the argument order the string resource
            // expects.
            val bodyText1 = if(stepNumber==0) stringResource(R.string.initital_fragment_body_text_1)
            else stringResource(R.string.all_set_body_kpay_description, bannerPayMethodName, bannerLoyaltyCardName)
            Text(text = bodyText1, style = KdsTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(14.dp))

                // The promo card is nested only at step 7, between the first and second body
                // texts.
                if(stepNumber==7) {
                    KdsCard(modifier = Modifier
                        .fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = KdsTheme.colors.brandLessProminent,
                        contentColor = getTextColorPrimaryInverse(KdsTheme.colors),
                        content = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp,0.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Spacer(modifier = Modifier.height(16.dp))
                                Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                Icon(
                                    painter = painterResource(id = R.drawable.kds_icons_qr_code),
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp)
                                )
                                    Spacer(modifier = Modifier.height(6.dp))
                                Text(
                                    text = stringResource(R.string.taltelin_pay),
                                    modifier = Modifier.padding(start = 8.dp),
                                    style = KdsTheme.typography.headerLarge,
                                        color = getTextColorPrimaryInverse(KdsTheme.colors)
                                )
                                }
                                Spacer(modifier = Modifier.height(10.dp))
                                Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                                // Two string resources are joined with a line break, and only the
                                // second one is formatted with the loyalty card name.
                                Text(
                                    text = "${stringResource(R.string.kpay_no_contact_payment_amp_text1)}\n${stringResource(R.string.kpay_no_contact_payment_amp_text2, bannerLoyaltyCardName)}",
                                    style = KdsTheme.typography.bodyMedium,
                                        color = getTextColorPrimaryInverse(KdsTheme.colors)
                                )
                                // The try-it button uses the same onSkipTapped callback as the
                                // skip link at step 0.
                                KdsButton(
                                    modifier = Modifier.padding(vertical = 5.dp),
                                    text = stringResource(id = R.string.kpay_try_it), style = KdsButtonStyle.INVERSE_ACCENT_DOMINANT_FILL, onClick = {
                                        pageNavigationHandler.onSkipTapped.invoke()
                                    }
                                )
                                }
                                Spacer(modifier = Modifier.height(10.dp))
                            }
                        }
                    )
                }

            Spacer(modifier = Modifier.height(if (stepNumber == 0) 6.dp else 10.dp))
            // For steps other than 0 the second body text is formatted with the pay method name
            // only.
            val bodyText2 = if(stepNumber==0) stringResource(R.string.initital_fragment_body_text_2)
            else stringResource(R.string.all_set_fragment_body_text_2, bannerPayMethodName)
            // The explicit fontSize takes precedence over the size in bodyMedium, so this text is
            // drawn at 22sp while keeping the rest of that style.
            Text(text = bodyText2, fontSize = 22.sp, style = KdsTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(if (stepNumber == 0) 36.dp else 24.dp))
            // The main button always passes an empty string to onNextBtnTapped, whatever the step.
            KdsButton(
                modifier = Modifier.fillMaxWidth(),
                text = nextButtonText.value, style = KdsButtonStyle.ACCENT_DOMINANT_FILL, onClick = {
                    pageNavigationHandler.onNextBtnTapped.invoke("")
                }
            )
            // The skip link appears only at step 0 and is centred, while the main button above it
            // fills the width.
            if(stepNumber==0) {
                KdsButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.initital_fragment_skip_link), style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL, onClick = {
                        pageNavigationHandler.onSkipTapped.invoke()
                    })
            }
            Spacer(modifier = Modifier.height(8.dp))
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    )
}

/**
 * Emits a spacer, the banner and the card with no container of its own, so the caller's layout
 * decides how they are arranged; customerName defaults to an empty string when omitted.
 */
@Composable
fun LandingScreen(
    stepNumber: Int,
    customerName: String?="",
    bannerPayMethodName: String,
    bannerLoyaltyCardName: String,
    pageNavigationHandler: PageNavigationHandler
) {
    Spacer(modifier = Modifier.height(10.dp))
    Image(
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(id = R.drawable.taltelin_banner_kroji),
        contentDescription = null
    )
    ThanksCard(stepNumber,customerName, bannerPayMethodName, bannerLoyaltyCardName, pageNavigationHandler)
}

@Preview
@Composable
private fun LandingScreenPreview() {
    // Previews the greeting layout at step 0, with sample names and empty lambdas for both
    // navigation callbacks.
    KdsTheme { LandingScreen(0, "Jordan", "Taltelin Pay", "Smart Picks", pageNavigationHandler = PageNavigationHandler({},{})) }
}

@Preview
@Composable
private fun LandingLastScreenPreview() {
    // Previews the step 7 layout, where the promo card and the start-shopping label appear.
    KdsTheme { LandingScreen(7, "Jordan", "Taltelin Pay", "Smart Picks", pageNavigationHandler = PageNavigationHandler({},{})) }
}
