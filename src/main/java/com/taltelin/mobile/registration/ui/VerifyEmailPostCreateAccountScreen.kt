/*
 * Screen for entering the six-digit code that was emailed after account creation, so the user can
 * verify their email address. The screen observes three sources: registration info (LiveData, read
 * for the email), the code-send state and the verify state (both StateFlows). On first composition
 * it calls the handler's resend method with false. The typed code lives in editValue, which the
 * screen owns and passes with its setter to OtpView. OtpView mirrors a hidden field into six boxes
 * and writes allBoxFilled, and the keyboard Done action and the submit button both pass the
 * current text to onSubmitTapped. Failures from either flow are shown through ErrorUI.
 */
package com.taltelin.mobile.registration.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.compose.ImageResultView
import com.taltelin.mobile.registration.domain.RegistrationInformation
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shows one box of the code: its digit, or a blinking "|" when it is the active box.
 */
@Composable
fun OtpCell(modifier: Modifier, value: String, isCursorVisible: Boolean = false) {
    // Holds either "" or "|", and toggling between them makes the blink.
    val (cursorSymbol, setCursorSymbol) = remember {
        mutableStateOf("")
    }
    val coroutineScope = rememberCoroutineScope()
    // Because cursorSymbol is a key, each toggle restarts this effect, which schedules the next
    // toggle 350 ms later, giving a 700 ms blink cycle. When isCursorVisible is false nothing is
    // scheduled, so the symbol keeps its last value but is not displayed.
    LaunchedEffect(cursorSymbol, isCursorVisible) {
        if (isCursorVisible) {
            // The delayed toggle runs in the composable's remembered scope, not in the effect's
            // own scope.
            coroutineScope.launch {
                delay(350)
                setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
            }
        }
    }
    Box(modifier = modifier) {
        // The active box is at index == text length, so it never has a digit of its own to hide
        // behind the cursor.
        Text(
            text = if (isCursorVisible) cursorSymbol else value,
            modifier = Modifier.align(Alignment.Center),
            style = KdsTheme.typography.bodySmall
        )
    }
}

/**
 * Code input made of one invisible TextField that takes all keystrokes, plus a row of OtpCell
 * boxes that only display its text.
 */
@ExperimentalComposeUiApi
@Composable
fun OtpView(
    editValue: String,
    setEditValue: (String) -> Unit,
    verifyEmailHandler: VerifyEmailHandler,
    allBoxFilled: MutableState<Boolean>
) {
    // Fixed code length, used for the input limit, the IME action switch and the number of boxes.
    val otpLength = remember { 6 }
    val requester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Matches one or more ASCII digits only, so it rejects the empty string; that is why
    // onValueChange checks isEmpty separately.
    val regex = remember {
        Regex(pattern = "^\\d+\$")
    }
    // Zero size hides the field while it still receives focus and keyboard input; tapping a box
    // requests focus through this requester.
    val modifier = Modifier.size(0.dp).focusRequester(requester)
    // Recomputed on every recomposition, and it also writes allBoxFilled as a side effect. For
    // example, "12345" gives Next with allBoxFilled false, and "123456" gives Done with
    // allBoxFilled true.
    val imeAction = when (editValue.length < otpLength) {
        true -> {
            allBoxFilled.value = false
            ImeAction.Next
        }
        false -> {
            allBoxFilled.value = true
            ImeAction.Done
        }
    }
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number, imeAction = imeAction
    )
    // Keyed on editValue so that Done submits the text as it is now rather than a captured older
    // value.
    val onDone: KeyboardActionScope.() -> Unit = remember(verifyEmailHandler, editValue) {
        {
            verifyEmailHandler.onSubmitTapped(editValue)
        }
    }

    TextField(
        value = editValue,
        onValueChange = {
            if (it.length <= otpLength) {
                // Empty is allowed so that the last digit can be deleted; any non-digit character
                // rejects the whole change.
                if (it.isEmpty() || it.matches(regex)) {
                    setEditValue(it)
                }
            }
        },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = onDone)
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Box i shows character i of the text. For "123", boxes 0–2 show 1, 2, 3, box 3 blinks and
        // boxes 4–5 are blank. At six digits no box has the cursor.
        repeat(otpLength) { index ->
            val cellModifier = Modifier
                .width(36.dp)
                .height(48.dp)
                .clickable {
                    // Any box focuses the hidden field; the keyboard controller may be null, in
                    // which case only focus is requested.
                    requester.requestFocus()
                    keyboardController?.show()
                }
                .border(1.dp, Color.DarkGray, RoundedCornerShape(4.dp))
            // Positions past the end of the text show "".
            val value = editValue.getOrNull(index)?.toString() ?: ""
            OtpCell(
                modifier = cellModifier,
                value = value,
                isCursorVisible = editValue.length == index
            )
            // A spacer follows every box, including the last one.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VerifyEmailPostCreateAccountScreen(
    registrationInformation: SingleLiveEvent<RegistrationInformation>,
    isTablet: Boolean = false,
    verifyEmailHandler: VerifyEmailHandler,
    otpSentSuccessfully: StateFlow<RegistrationViewModel.OTPSendState>,
    verifyEmail: StateFlow<RegistrationViewModel.VerifyEmailState?>
) {
    // The StateFlows always hold a value, while the LiveData state is null until its first event.
    val otpSentState = otpSentSuccessfully.collectAsState()
    val registrationInfoState: RegistrationInformation? by registrationInformation.observeAsState()
    val verifyEmailState by verifyEmail.collectAsState()
    // Used to show 'Resend' as disabled after reaching maximum otp generation limit
    val reachedMaximumLimit = remember { mutableStateOf(false) }
    // Written by OtpView during its composition and read below it in the same pass.
    val allBoxFilled = remember { mutableStateOf(false) }
    // Owned here so that OtpView, the error check and both submit paths all read the same text.
    val (editValue, setEditValue) = remember { mutableStateOf("") }

    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so it runs once each time the screen enters composition and requests the
    // first code with false.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            verifyEmailHandler.onResendBtnTapped(false)
        }
    }
    // On tablets the card takes half the screen width; otherwise it takes the full width.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val width = when (isTablet) {
        true -> (screenWidthDp / 2)
        else -> screenWidthDp
    }
    val cardModifier =
        Modifier
            .width(width.dp)
            .background(KdsTheme.colors.appBackground)
            .padding(top = 24.dp)
    Box(contentAlignment = Alignment.TopCenter, modifier = cardModifier) {
        Card(
            modifier = Modifier
                .width(width.dp)
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            shape = RoundedCornerShape(0.dp),
            backgroundColor = KdsTheme.colors.appBackground,
            border = BorderStroke(width = 0.dp, color = KdsTheme.colors.textColorSecondary)
        ) {
            Column(
                modifier = Modifier.padding(top = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.verify_your_email),
                    color = KdsTheme.colors.textColorPrimary,
                    textAlign = TextAlign.Center,
                    style = KdsTheme.typography.headerExtraLarge
                )

                Spacer(Modifier.height(8.dp))
                // Falls back to "" while the registration info or its email is missing.
                val email = registrationInfoState?.accountInformation?.email ?: ""
                val emailText =
                    stringResource(
                        R.string.email_verification_code_sent,
                        email
                    )
                // Bold the email wherever it appears in the formatted text
                val spanStart = emailText.indexOf(email).let { if (it < 0) emailText.length else it }
                // The bold range covers only the email, so it is empty while the email is not
                // loaded yet.
                val spanEnd = (spanStart + email.length).coerceAtMost(emailText.length)
                val annotatedString = buildAnnotatedString {
                    append(emailText)
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = spanStart,
                        end = spanEnd
                    )
                }
                Text(
                    text = annotatedString,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                    textAlign = TextAlign.Center,
                    style = KdsTheme.typography.bodySmall
                )

                Divider(
                    color = KdsTheme.colors.textColorSecondary,
                    thickness = 0.5.dp,
                    modifier = Modifier.padding(16.dp)
                )
                Text(
                    text = stringResource(R.string.verify_your_email_desc1),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                    color = KdsTheme.colors.textColorPrimary,
                    textAlign = TextAlign.Center,
                    style = KdsTheme.typography.bodySmall
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.verify_your_email_desc2),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                    color = KdsTheme.colors.textColorPrimary,
                    textAlign = TextAlign.Center,
                    style = KdsTheme.typography.bodySmall
                )
                Spacer(Modifier.height(24.dp))
                // Receives the setter and the handler, so typing and the Done action both go
                // through this screen's state.
                OtpView(editValue, setEditValue, verifyEmailHandler, allBoxFilled)
                // Shows the empty-code error only when both conditions hold; otherwise a fixed 24
                // dp gap keeps the layout the same height.
                if (allBoxFilled.value && editValue.length < 6) {
                    Spacer(modifier = Modifier.height(8.dp))
                    ErrorUI(errorText = stringResource(R.string.error_empty_input_code))
                    Spacer(modifier = Modifier.height(4.dp))
                } else {
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // Keyed on editValue for the same reason as onDone, so the button sends the
                // current text.
                val verifyEmail: () -> Unit = remember(verifyEmailHandler, editValue) {
                    { verifyEmailHandler.onSubmitTapped(editValue) }
                }
                KdsButton(
                    onClick = verifyEmail,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    text = stringResource(R.string.verify_email_submit),
                    enabled = editValue.length >= 6
                )

                Spacer(modifier = Modifier.height(12.dp))
                // Keyed only on the handler because it captures no text; it passes true, unlike
                // the initial call with false.
                val resendVerificationEmail: () -> Unit = remember(verifyEmailHandler) {
                    { verifyEmailHandler.onResendBtnTapped(true) }
                }
                KdsButton(
                    onClick = resendVerificationEmail,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    text = stringResource(R.string.common_resend),
                    style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                    enabled = !reachedMaximumLimit.value
                )

                // A Failure shows its own message, and latches the disabled flag when it reports
                // that the limit was reached.
                when (val otpSentStateVal = otpSentState.value) {
                    is RegistrationViewModel.OTPSendState.Failure -> {
                        val errorMessage = otpSentStateVal.errorMessage
                        if (otpSentStateVal.reachedMaximumLimit) {
                            // This write happens during composition; the button above reads the
                            // new value on the next recomposition.
                            reachedMaximumLimit.value = true
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        ErrorUI(errorText = errorMessage)
                    }
                    else -> {}
                }

                // Null and any other state fall through to else and show no error.
                when (verifyEmailState) {
                    is RegistrationViewModel.VerifyEmailState.EmailValidationFailure -> {
                        Spacer(modifier = Modifier.height(4.dp))
                        ErrorUI(errorText = stringResource(id = R.string.error_enter_valid_code))
                    }
                    is RegistrationViewModel.VerifyEmailState.ProfileFailure -> {
                        Spacer(modifier = Modifier.height(4.dp))
                        ErrorUI(errorText = stringResource(id = R.string.error_verifying_email))
                    }
                    else -> {}
                }

                Spacer(Modifier.height(24.dp))
            }
        }
    }
    // Emitted as a sibling after the card's Box, so its placement relative to the card depends on
    // the layout that calls this screen.
    Column(
        modifier = Modifier
            .width(width.dp)
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.kds_accent_icons_lock),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Red-tinted banner with an error icon and a message, used for every error on this screen.
 */
@Composable
private fun ErrorUI(
    errorText: String
) {
    // Padding is applied before the background, so the tinted area is inset 16 dp on the sides and
    // leaves a 16 dp gap below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
            .background(
                KdsTheme.colors.negativeMoreSubtle,
                RoundedCornerShape(4.dp)
            )
            .border(
                width = 0.dp,
                color = KdsTheme.colors.negativeMoreSubtle,
                RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Spacer(Modifier.size(4.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon and the text share an 8 dp top inset, so their top edges line up.
            ImageResultView(
                ImageResult.IconResource(R.drawable.kds_icons_error),
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp),
            )
            Text(
                text = errorText,
                modifier = Modifier
                    .padding(start = 4.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            )
        }
    }
}
