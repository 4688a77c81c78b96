/*
 * Gates a Compose screen behind web sign-in. It reads the view model's auth state and shows one of
 * these: the signed-in content, a sign-in started by itself, a token refresh, an error panel with
 * retry, or a spinner. signIn shows a toast and then starts the web flow, and the retry button
 * calls back into it. The screen's only local state is the remembered hasTried flag.
 */
package com.taltelin.mobile.amp.preview.view

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.mobile.amp.preview.R
import com.taltelin.oktaauth.OktaAuthViewModel

@Composable
fun AmpPreviewOktaLogin(
    factory: ViewModelProvider.Factory,
    signedInView: @Composable () -> Unit
) {
    val viewModel = viewModel<OktaAuthViewModel>(factory = factory)
    // Each emission recomposes this function and re-runs the when below.
    val oktaState = viewModel.authState.collectAsState()
    val context = LocalContext.current

    // Ensures the web sign-in is launched automatically only once
    var hasTried = remember {
        mutableStateOf(false)
    }

    when (oktaState.value) {
        is OktaAuthViewModel.OktaAuthState.Success<*> -> {
            signedInView()
        }

        is OktaAuthViewModel.OktaAuthState.AccessTokenResponse -> {
            // Smart cast does not apply to a State's value getter, so the value is cast
            // explicitly.
            val tokenState = oktaState.value as OktaAuthViewModel.OktaAuthState.AccessTokenResponse
            if (!tokenState.isExpired) {
                signedInView()
            } else if (tokenState.accessToken.isBlank() && !hasTried.value)  {
                signIn(context, viewModel)
                hasTried.value = true
            } else if (tokenState.accessToken.isBlank()) {
                // The error panel appears once the first try has been made, and from then on only
                // the user's retry starts sign-in.
                AmpOktaError {
                    signIn(context, viewModel)
                }
            } else {
                // The effect is keyed on the token text, so it runs once per distinct expired
                // token. This branch draws nothing while the refresh runs.
                LaunchedEffect(tokenState.accessToken) {
                    viewModel.refreshToken()
                }
            }
        }

        is OktaAuthViewModel.OktaAuthState.Error -> AmpOktaError {
            signIn(context, viewModel)
        }

        else -> {
            // States not matched above show a centred spinner.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun AmpOktaError(retry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.native_amp_preview_sign_in_error),
            textAlign = TextAlign.Center,
        )
        Button(onClick = retry) {
            Text(
                text = stringResource(R.string.common_retry),
                textAlign = TextAlign.Center,
            )
        }
    }
}

private fun signIn(
    context: Context,
    viewModel: OktaAuthViewModel,
) {
    Toast.makeText(
        context,
        context.getString(R.string.native_amp_preview_authenticate_toast),
        Toast.LENGTH_LONG,
    ).apply {
        setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
        show()
    }
    // Nothing is returned here; the screen only reacts to what authState emits later.
    viewModel.signInWithWeb()
}
