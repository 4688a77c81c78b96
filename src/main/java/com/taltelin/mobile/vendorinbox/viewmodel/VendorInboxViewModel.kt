/*
 * Holds the state of the seller inbox screen across re-creation. start must come first: it stores
 * the order id and the first conversation and records the page load once. send then posts a
 * message in viewModelScope and swaps in the conversation that the service returns. If the send
 * fails, it raises the sendFailed flag and records a network-failure event.
 */
package com.taltelin.mobile.vendorinbox.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/** One conversation with a marketplace seller about an order: its messages, and sending one. */
class VendorInboxViewModel @Inject constructor(
    private val repository: VendorInboxRepository,
    private val telemeter: Telemeter,
) : ViewModel() {
    /**
     * Set only in start. send returns early while the conversation is null, so it never reads this
     * before start has run.
     */
    private lateinit var orderId: String
    private val _conversation = MutableStateFlow<Conversation?>(null)
    val conversation: StateFlow<Conversation?> = _conversation
    private val _sendFailed = MutableStateFlow(false)
    val sendFailed: StateFlow<Boolean> = _sendFailed

    /** Shows [conversation] of order [orderId]; a second call (a re-created screen) keeps the one shown. */
    fun start(conversation: Conversation, orderId: String) {
        // Only the first call takes effect, so later calls neither reset the conversation nor
        // record another page load.
        if (_conversation.value != null) return
        this.orderId = orderId
        _conversation.value = conversation
        telemeter.record(VendorInboxEvent.PageLoad)
    }

    fun send(text: String): Job = viewModelScope.launch {
        val conversation = _conversation.value ?: return@launch
        telemeter.record(VendorInboxEvent.SendButtonClicked)
        // runCatching turns any failure of the call, HTTP or not, into the failure branch below.
        runCatching { repository.sendMessage(orderId, conversation.id, text) }
            .onSuccess {
                _conversation.value = it
                _sendFailed.value = false
            }
            .onFailure {
                _sendFailed.value = true
                // Failures that are not HTTP errors, such as a dropped connection, are recorded
                // with code 0. A 500 answer is recorded as "500".
                val code = (it as? HttpException)?.code() ?: 0
                telemeter.record(VendorInboxEvent.TrackNetworkFailure(it.message.orEmpty(), SEND_ENDPOINT, code.toString()))
            }
    }

    private companion object {
        /**
         * The path template with its placeholders, not the ids that were used; it names the
         * endpoint in the failure event.
         */
        const val SEND_ENDPOINT = "/marketplace/v1/orders/{orderId}/conversations/{conversationId}/messages"
    }
}
