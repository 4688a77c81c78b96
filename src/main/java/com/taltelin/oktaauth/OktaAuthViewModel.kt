/*
 * Runs Okta web sign-in, sign-out, the token-expiry check and token refresh for the UI, and turns
 * each repository result into an OktaAuthState on one shared state flow. Each public action
 * launches a coroutine in viewModelScope with the injected context added, collects the
 * repository's flow and emits states in the order it receives them. Sign-out and refresh emit
 * Loading first. isSignIn derives a login flag from that same flow. Every repository outcome
 * except the expiry check is also reported to the telemeter, when one is injected.
 */
package com.taltelin.oktaauth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.coreauthlib.AccessToken
import com.example.coreauthlib.CoreAuthRepository
import com.taltelin.oktaauth.data.ApiEvent
import com.taltelin.oktaauth.data.UiEvent
import com.taltelin.oktaauth.data.model.OktaAuthResponse
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Significance
import com.taltelin.telemetry.relay.log
import com.taltelin.telemetry.relay.logError
import com.okta.oidc.AuthorizationStatus
import com.okta.oidc.Tokens
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OktaAuthViewModel @Inject constructor(
    private var oktaAuthRepository: CoreAuthRepository,
    private var coroutineScope: CoroutineContext,
    private val telemeter: Telemeter?,
    ) : ViewModel() {

    /**
     * This flag remembers the login value between emissions of isSignIn's map, so states other
     * than Success and LogoutSuccess keep the last value. It is only written inside that map, so
     * it only changes while isSignIn is being collected.
     */
    private var isLogin = false

    sealed class OktaAuthState {
        object None : OktaAuthState()
        object Loading : OktaAuthState()
        data class Error(var errorMsg : String) : OktaAuthState()
        data class Success<out T>(val data: T) : OktaAuthState()
        data class LogoutSuccess<out T>(val data: T) : OktaAuthState()
        data class RefreshTokenResponse(var tokens: Tokens) : OktaAuthState()
        data class AccessTokenResponse(var isExpired : Boolean, var accessToken : String) : OktaAuthState()
    }

    /**
     * This is the single state for every action. A StateFlow holds only the latest value and skips
     * an emission equal to the current one, so two equal Error values in a row reach collectors
     * once.
     */
    private val _authState = MutableStateFlow<OktaAuthState>(OktaAuthState.None)
    val authState: StateFlow<OktaAuthState> = _authState.asStateFlow()

    /**
     * Success sets the flag to true and LogoutSuccess sets it to false. Loading, Error and the
     * token responses return the previous value, so a failed refresh leaves the user signed in.
     * initialValue reads isLogin at construction, which is false.
     */
    val isSignIn: StateFlow<Boolean> = _authState.map {
        when(it) {
            is OktaAuthState.LogoutSuccess<*> -> {
                isLogin = false
            }
            is OktaAuthState.Success<*> -> {
                isLogin = true
            }
            else -> {}
        }
        isLogin
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = isLogin
    )

    fun signInWithWeb(){
        // The injected context is added to viewModelScope for this launch. Responses are handled
        // one by one in the order the repository flow sends them.
        viewModelScope.launch(coroutineScope) {
            oktaAuthRepository.signIn().collect{
                when (it) {
                    is OktaAuthResponse.Success<*> -> {
                        _authState.emit(OktaAuthState.Success(it.data))
                        sendEvent(ApiEvent.Success("sign_in_api"))
                    }
                    is OktaAuthResponse.Error -> {
                        // A message matching CANCELED's string and any other error both end as an
                        // Error state holding the response's toString(). Both are also sent as a
                        // Failed event.
                        when {
                            it.throwable.message == AuthorizationStatus.CANCELED.toString() -> {
                                _authState.emit(OktaAuthState.Error(it.toString()))
                            }
                            else -> {
                                _authState.emit(OktaAuthState.Error(it.toString()))
                            }
                        }
                        sendEvent(ApiEvent.Failed("sign_in_api", it.throwable))
                    }
                    else -> {}
                }
            }
        }
    }

    fun signOutWithWeb() {
        viewModelScope.launch(coroutineScope) {
            // Loading is emitted before collecting, so the UI can show progress while isSignIn
            // keeps its current value.
            _authState.emit(OktaAuthState.Loading)
            oktaAuthRepository.signOut().collect{
                when (it) {
                    is OktaAuthResponse.Success<*> -> {
                        _authState.emit(OktaAuthState.LogoutSuccess(it.data))
                        sendEvent(ApiEvent.Success("sign_out_api"))
                    }
                    is OktaAuthResponse.Error -> {
                        _authState.emit(OktaAuthState.Error(it.toString()))
                        sendEvent(ApiEvent.Failed("sign_out_api", it.throwable))
                    }
                    else -> {}
                }
            }
        }
    }

    fun isTokenExpire() {
        viewModelScope.launch(coroutineScope) {
            // When there is no token, it counts as expired with an empty access token. Callers
            // still always receive an AccessTokenResponse. No telemetry is sent for this check.
            val token: AccessToken? = oktaAuthRepository.getAccessToken()
            val expire = token?.isExpired ?: true
            val accessToken = token?.accessToken ?: ""
            _authState.emit(OktaAuthState.AccessTokenResponse(expire,accessToken))
        }
    }

    fun refreshToken() {
        viewModelScope.launch(coroutineScope) {
            _authState.emit(OktaAuthState.Loading)
            oktaAuthRepository.refreshToken().collect {
                when (it) {
                    is OktaAuthResponse.Success<*> -> {
                        // Success carries untyped data, and only a Tokens payload becomes a
                        // RefreshTokenResponse. Any other payload becomes an Error state plus a
                        // Failed event wrapping its toString() in a new Exception. This way
                        // collectors of RefreshTokenResponse always get Tokens.
                        if (it.data is Tokens){
                            _authState.emit(OktaAuthState.RefreshTokenResponse(it.data as Tokens))
                            sendEvent(ApiEvent.Success("refresh_token_api"))
                        } else {
                            _authState.emit(OktaAuthState.Error(it.toString()))
                            sendEvent(ApiEvent.Failed("refresh_token_api", Exception(it.toString())))
                        }
                    }
                    is OktaAuthResponse.Error -> {
                        _authState.emit(OktaAuthState.Error(it.toString()))
                        sendEvent(ApiEvent.Failed("refresh_token_api", it.throwable))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Emits a success or error event to telemetry
     */
    private fun sendEvent(event: ApiEvent) {
        // Success events are logged at INFORMATIONAL, while Failed events go through logError with
        // their exception. With a null telemeter, both are skipped without error.
        when (event) {
            is ApiEvent.Success -> {
                telemeter?.log(
                    name = event.name,
                    status = event.status,
                    significance = Significance.INFORMATIONAL
                )
            }
            is ApiEvent.Failed -> {
                telemeter?.logError(
                    name = event.name,
                    status = event.status,
                    exception = event.exception
                )
            }
        }
    }

    /**
     * Emits a UI event to telemetry
     */
    fun sendUiEvent(event: UiEvent) {
        // This method is public so the UI can report its own events. Created is logged without a
        // significance argument, while Clicked is logged at INFORMATIONAL.
        when (event) {
            is UiEvent.Created -> {
                telemeter?.log(
                    name = event.name,
                    status = event.status,
                )
            }
            is UiEvent.Clicked -> {
                telemeter?.log(
                    name = event.name,
                    status = event.status,
                    significance = Significance.INFORMATIONAL
                )
            }
        }
    }
}
