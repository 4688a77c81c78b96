/*
 * Shows one seller conversation. The activity reads the conversation and the order id from its
 * intent, hands them to the view model once, and sets the title from the seller's name. The
 * Compose screen collects the view model's two StateFlows: the messages, and whether the last send
 * failed. It also keeps the typed text in local state and passes it to the view model's send when
 * the button is tapped. Callers open the screen with buildIntent, which puts both extras under the
 * keys that onCreate reads.
 */
package com.taltelin.mobile.vendorinbox.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.vendorinbox.R
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.viewmodel.VendorInboxViewModel
import javax.inject.Inject

/** The messages of one conversation with a marketplace seller about an order, and a box to answer. */
class VendorInboxActivity : BaseActivity() {
    /**
     * Set by dagger-android injection, which must run before viewModel is first read in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: VendorInboxViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no conversation extra, the activity closes at once and sets up nothing. finish()
        // returns Unit, so this ends onCreate.
        val conversation: Conversation = intent.getParcelableExtra(EXTRA_CONVERSATION) ?: return finish()
        // A missing order id becomes an empty string. On a re-created activity the view model
        // ignores this call and keeps its conversation, including any messages that were sent.
        viewModel.start(conversation, intent.getStringExtra(EXTRA_ORDER_ID).orEmpty())
        title = getString(R.string.vendor_inbox_title, conversation.seller.name)
        setContent {
            KdsTheme { VendorInbox(viewModel) }
        }
    }

    companion object {
        private const val EXTRA_CONVERSATION = "EXTRA_CONVERSATION"
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"

        /**
         * Conversation is Parcelable, so the whole conversation travels in the intent.
         */
        fun buildIntent(context: Context, conversation: Conversation, orderID: String) =
            Intent(context, VendorInboxActivity::class.java)
                .putExtra(EXTRA_CONVERSATION, conversation)
                .putExtra(EXTRA_ORDER_ID, orderID)
    }
}

@Composable
private fun VendorInbox(viewModel: VendorInboxViewModel) {
    // The conversation is null only before start. Each send that succeeds replaces it and redraws
    // the list.
    val conversation by viewModel.conversation.collectAsState()
    val sendFailed by viewModel.sendFailed.collectAsState()
    // Plain remember, so the typed text lives only as long as this composition.
    val text = remember { mutableStateOf("") }
    Column(Modifier.padding(16.dp)) {
        // The weight lets the list take the height left over above the error line and the input
        // row.
        LazyColumn(Modifier.weight(1f)) {
            // Messages are shown in list order, with the sender's name above each body.
            items(conversation?.messages.orEmpty()) { message ->
                Text(message.from.name, Modifier.padding(top = 12.dp), style = KdsTheme.typography.bodySmall)
                Text(message.body)
            }
        }
        // The notice stays up until a later send succeeds.
        if (sendFailed) Text(stringResource(R.string.vendor_inbox_send_failed))
        Row {
            // The field takes the row's width apart from the button.
            OutlinedTextField(text.value, { text.value = it }, Modifier.weight(1f),
                label = { Text(stringResource(R.string.vendor_inbox_message_hint)) })
            // The field is cleared as soon as the send starts, without waiting for the answer. The
            // button stays off while the text is empty or only whitespace.
            Button(onClick = {
                viewModel.send(text.value)
                text.value = ""
            }, enabled = text.value.isNotBlank(), modifier = Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.vendor_inbox_send))
            }
        }
    }
}
