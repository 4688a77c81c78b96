/*
 * Shows the store step of registration as a compose screen. The fragment's only state is a ZIP
 * code held in composition. Continue is enabled only at five digits, and it passes the ZIP code to
 * the shared RegistrationViewModel, whose queryStores picks the nearest store and moves the flow
 * to the account-information step.
 */
package com.taltelin.mobile.registration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The first step of creating an account: the shopper's ZIP code finds the store nearest to them,
 * which the new account then gets as its preferred store.
 */
class RegistrationLocationFragment : BaseFragment() {

    /**
     * Must be injected before viewModel is first read. That read happens when the content composes
     * and binds queryStores.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so this fragment uses the same RegistrationViewModel
     * instance as the activity and its other fragments. The step change that queryStores makes is
     * therefore visible outside this fragment.
     */
    private val viewModel: RegistrationViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            KdsTheme {
                RegistrationLocationScreen(onContinue = viewModel::queryStores)
            }
        }

    /**
     * Both arguments are ignored; every call returns a fresh fragment with no arguments.
     */
    companion object {
        /** [showToolbar] and [fromRegistration] are the caller's; the step shows the same either way. */
        @Suppress("UNUSED_PARAMETER")
        fun create(showToolbar: Boolean, fromRegistration: Boolean) = RegistrationLocationFragment()
    }
}

@Composable
private fun RegistrationLocationScreen(onContinue: (String) -> Unit) {
    // Survives recomposition but not activity recreation, because it uses remember rather than a
    // saved state, so a rotated screen starts with an empty field.
    var zipCode by remember { mutableStateOf("") }
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.registration_location_title),
            color = KdsTheme.colors.textColorPrimary,
            style = KdsTheme.typography.headerLarge,
        )
        Spacer(Modifier.height(16.dp))
        // Each change keeps only digits: typing "12a3" stores "123". ZIP_CODE_LENGTH is also
        // passed as the input's maxLength.
        KdsGenericInput(
            text = zipCode,
            onTextChanged = { zipCode = it.filter(Char::isDigit) },
            hint = stringResource(R.string.registration_location_zip_hint),
            maxLength = ZIP_CODE_LENGTH,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        Spacer(Modifier.height(16.dp))
        // Enabled only when the field holds exactly five digits: "1234" leaves it disabled and
        // "12345" enables it. So queryStores only ever receives a five-digit string from here.
        KdsButton(
            onClick = { onContinue(zipCode) },
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.registration_location_continue),
            enabled = zipCode.length == ZIP_CODE_LENGTH,
        )
    }
}

/**
 * Used both as the input's maxLength and as the length that enables Continue.
 */
private const val ZIP_CODE_LENGTH = 5
