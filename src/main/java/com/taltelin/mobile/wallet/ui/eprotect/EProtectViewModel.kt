/*
 * Keeps the latest PIN given to updatePin and, when generateToken runs, exchanges it for a token
 * through the service. The outcome and a Loading/Loaded flag are exposed as LiveData. updatePin
 * must be called with a non-null PIN before generateToken has any effect. Once a request starts,
 * both outcome branches post a result and then Loaded.
 */
package com.taltelin.mobile.wallet.ui.eprotect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.taltelin.mobile.eprotect.pub.EProtectError
import com.taltelin.mobile.eprotect.pub.EProtectService
import com.taltelin.mobile.eprotect.pub.model.PinRequest
import com.taltelin.mobile.eprotect.pub.model.Token
import com.taltelin.mobile.wallet.util.WalletTelemeterEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.launch

class EProtectViewModel @Inject constructor(
    private val eProtectService: EProtectService,
    private val telemeter: Telemeter
) : ViewModel() {
    private val _eProtectTokenResult = MutableLiveData<EProtectTokenResult>()
    internal val eProtectTokenResult: LiveData<EProtectTokenResult> = _eProtectTokenResult

    /**
     * Private store for the PIN. It is not exposed and is read only by generateToken.
     */
    private val _pin = MutableLiveData<String>()
    private val _loadingState = MutableLiveData<LoadingState>()
    internal val loadingState: LiveData<LoadingState> = _loadingState

    fun generateToken() {
        viewModelScope.launch {
            // The PIN is checked before Loading is posted. Without a stored PIN the coroutine ends
            // here, with no result and no loading state change.
            val pin = _pin.value ?: return@launch
            _loadingState.postValue(LoadingState.Loading)
            // The stored PIN is wrapped in a PinRequest. Right carries the Token and Left the
            // EProtectError, so the two branches cover every result.
            when (val result = eProtectService.getPinToken(PinRequest(pin))) {
                is Either.Right -> {
                    _eProtectTokenResult.postValue(
                        EProtectTokenResult.Success(result.value)
                    )
                    _loadingState.postValue(LoadingState.Loaded)
                }
                is Either.Left -> {
                    _eProtectTokenResult.postValue(
                        EProtectTokenResult.Error(result.value)
                    )
                    // Failures are also reported as non-fatal telemetry, using the error's
                    // eventMessage as both the event text and the exception message.
                    telemeter.record(
                        WalletTelemeterEvent.NonFatalException(
                            result.value.eventMessage,
                            Exception(result.value.eventMessage)
                        )
                    )
                    _loadingState.postValue(LoadingState.Loaded)
                }
            }
        }
    }

    fun updatePin(pin: String?) {
        // A null argument is ignored, so an earlier PIN stays stored rather than being cleared.
        // Assigning value directly means this must be called on the main thread.
        pin?.let { _pin.value = it }
    }

    sealed class LoadingState {
        object Loading : LoadingState()
        object Loaded : LoadingState()
    }

    sealed class EProtectTokenResult {
        data class Success(val token: Token) : EProtectTokenResult()
        data class Error(val error: EProtectError) : EProtectTokenResult()
    }
}
