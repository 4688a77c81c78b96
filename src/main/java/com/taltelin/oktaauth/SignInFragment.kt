/*
 * Runs the Okta sign-in screen: button clicks are forwarded to an OktaAuthViewModel borrowed from
 * the host activity, and two flows observed from that view model decide which buttons, status text
 * and progress indicator are visible. The sign-in flow switches between the logged-in and
 * logged-out button sets, while the auth-state flow reports each operation's loading, result or
 * error. onCreate and the login and logout clicks also send a UiEvent tagged with the class name.
 */
package com.taltelin.oktaauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import com.taltelin.oktaauth.data.UiEvent
import com.taltelin.oktaauth.databinding.FragmentWebbrowserSigninBinding

/**
 * This Fragment contains the entry point into Okta Auth. It includes four buttons:
 *
 * - Login web (begins the web login process)
 * - Logout (visible while logged in, logs the user out)
 * - Refresh token (visible while logged in, refreshes the tokens)
 * - Token expiration (visible while logged in, checks whether the access token is expired)
 */
internal class SignInFragment : Fragment() {

    /**
     * Lazy, so the simple class name is computed once and then reused as the tag on every UiEvent.
     */
    private val TAG: String by lazy { SignInFragment::class.java.simpleName }
    private lateinit var binding: FragmentWebbrowserSigninBinding

    /**
     * Resolved on first access from the host activity; the cast throws if the activity does not
     * implement OktaAuthViewModelProvider or if the fragment is not attached yet.
     */
    private val oktaAuthViewModel: OktaAuthViewModel by lazy {
        val oktaAuthViewModelProvider = activity as OktaAuthViewModelProvider
        oktaAuthViewModelProvider.oktaAuthViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the lazy view model, so a host activity without the provider
        // interface fails as soon as the fragment is created.
        oktaAuthViewModel.sendUiEvent(UiEvent.Created(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is only assigned here, so it must not be read before
        // onCreateView runs.
        binding = FragmentWebbrowserSigninBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginWebButton.setOnClickListener {
            oktaAuthViewModel.sendUiEvent(UiEvent.Clicked(TAG, "Login"))
            signInWithWeb()
        }

        binding.oktaAuthLogout.setOnClickListener {
            oktaAuthViewModel.sendUiEvent(UiEvent.Clicked(TAG, "Logout"))
            signOutWithWeb()
        }

        // Unlike login and logout, the refresh and expiry clicks send no UiEvent before calling
        // the view model.
        binding.refreshTokenButton.setOnClickListener {
            refreshToken()
        }

        binding.tokenExpirationButton.setOnClickListener {
            isExpired()
        }

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. This
        // observer and the auth-state observer both set the login and logout visibility, so
        // whichever emission is handled last decides them.
        oktaAuthViewModel.isSignIn.asLiveData().observe(viewLifecycleOwner) { isSignIn ->
            if (isSignIn) { /* User is loggedIn */
                binding.oktaAuthLogout.visibility = View.VISIBLE
                binding.loginWebButton.visibility = View.GONE
                binding.refreshTokenButton.visibility = View.VISIBLE
                binding.tokenExpirationButton.visibility = View.VISIBLE
            } else {
                binding.loginWebButton.visibility = View.VISIBLE
                binding.oktaAuthLogout.visibility = View.GONE
                binding.refreshTokenButton.visibility = View.GONE
                binding.tokenExpirationButton.visibility = View.GONE
            }
        }

        // Each state updates only some views; any view it leaves alone keeps its value from an
        // earlier state or from the sign-in observer.
        oktaAuthViewModel.authState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is OktaAuthViewModel.OktaAuthState.Error -> {
                    binding.oktaAuthStatus.text = state.toString()
                    // The refresh button follows the sign-in state, so logout matches it here.
                    binding.oktaAuthLogout.visibility = binding.refreshTokenButton.visibility
                    binding.oktaAuthProgress.visibility = View.GONE
                }
                // Only logout is hidden during a call; the login, refresh and expiry buttons keep
                // their current visibility.
                OktaAuthViewModel.OktaAuthState.Loading -> {
                    binding.oktaAuthLogout.visibility = View.GONE
                    binding.oktaAuthStatus.text = ""
                    binding.oktaAuthProgress.visibility = View.VISIBLE
                }
                // Only the progress bar is hidden, and the status text from the previous state
                // stays on screen.
                OktaAuthViewModel.OktaAuthState.None -> {
                    binding.oktaAuthProgress.visibility = View.GONE
                }
                is OktaAuthViewModel.OktaAuthState.Success<*> -> {
                    binding.oktaAuthProgress.visibility = View.GONE
                    binding.oktaAuthLogout.visibility = View.VISIBLE
                    binding.oktaAuthStatus.text = state.data.toString()
                    binding.loginWebButton.visibility = View.GONE

                }
                is OktaAuthViewModel.OktaAuthState.LogoutSuccess<*> -> {
                    binding.oktaAuthStatus.text = state.data.toString()
                    binding.oktaAuthProgress.visibility = View.GONE
                    binding.oktaAuthLogout.visibility = View.GONE
                    binding.loginWebButton.visibility = View.VISIBLE
                }
                is OktaAuthViewModel.OktaAuthState.RefreshTokenResponse -> {
                    // The refresh token itself is shown as the status text.
                    binding.oktaAuthStatus.text = state.tokens.refreshToken
                    binding.oktaAuthProgress.visibility = View.GONE
                    binding.oktaAuthLogout.visibility = View.VISIBLE
                    binding.loginWebButton.visibility = View.GONE

                }
                is OktaAuthViewModel.OktaAuthState.AccessTokenResponse -> {
                    // The access token is appended on a second line only when the token is not
                    // expired.
                    binding.oktaAuthStatus.text = if (state.isExpired) {
                        "Token is Expired"
                    } else {
                        "Token is not Expired" + "\n" + "Token: " + state.accessToken
                    }
                    binding.oktaAuthProgress.visibility = View.GONE
                    binding.oktaAuthLogout.visibility = View.VISIBLE
                    binding.loginWebButton.visibility = View.GONE
                }
            }
        }
    }

    private fun signOutWithWeb() {
        oktaAuthViewModel.signOutWithWeb()
    }

    private fun refreshToken() {
        oktaAuthViewModel.refreshToken()
    }

    private fun isExpired() {
        oktaAuthViewModel.isTokenExpire()
    }

    private fun signInWithWeb() {
        oktaAuthViewModel.signInWithWeb()
    }
}
