/*
 * Lists the stores that offer one store-based modality near a postal code, and makes the tapped
 * store the active modality. onCreate takes the first postal code among the stored modalities and
 * searches at once. The search and the choice each launch a coroutine on lifecycleScope and write
 * the Compose state fields stores and failed, and the content recomposes when they change. A
 * successful choice returns RESULT_OK and finishes the picker.
 */
package com.taltelin.mobile.home.modality.selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The store picker of the modality selector, for the store-based ways to shop (pickup, in store):
 * the stores that offer the modality at a postal code (the shopper's own to begin with); the store
 * tapped becomes the active modality, and the picker returns RESULT_OK.
 */
class ModalityOptionsSelectorActivity : BaseActivity() {

    /**
     * Used both for the store search and for switching the active modality.
     */
    @Inject
    internal lateinit var lafServiceManager: LAFServiceManager

    @Inject
    internal lateinit var modalityPrefsParser: ModalityPrefsParser

    /**
     * Lazy because intent can't be read while the activity is being constructed, only once it has
     * been started. It reads back the serialized name that buildIntent puts in the extra.
     */
    private val modalityType: ModalityType by lazy {
        ModalityType.getModalityTypeFromALayerString(intent.getStringExtra(EXTRA_MODALITY_TYPE))
    }

    /**
     * Snapshot state, so writes from the coroutines in search and choose redraw the list and the
     * no-stores text.
     */
    private var stores by mutableStateOf<List<Modality>>(emptyList())
    /**
     * Set both by an empty search and by a failed choice, so both show the same no-stores text.
     */
    private var failed by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored modalities are checked in order: one with no address and then one with postal
        // code 12345 gives 12345, and no modalities or no addresses give an empty string, so no
        // search runs.
        val start = modalityPrefsParser.getModalities().firstNotNullOfOrNull { it.destination.address?.postalCode }.orEmpty()
        // Runs again from the stored code after each recreation, not from the code that was typed,
        // which only the text field restores.
        if (start.isNotBlank()) search(start)
        setContent {
            KdsTheme {
                Column(Modifier.padding(16.dp)) {
                    // rememberSaveable keeps the typed code across configuration changes, and
                    // start is only its first value.
                    var postalCode by rememberSaveable { mutableStateOf(start) }
                    Text(stringResource(R.string.modality_change_store), style = KdsTheme.typography.headerSmall)
                    TextField(postalCode, { postalCode = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.location_search_hint)) })
                    // Searches with the text exactly as typed, without checking whether it is
                    // blank.
                    Button({ search(postalCode) }, Modifier.padding(vertical = 8.dp)) { Text(stringResource(R.string.modality_find_stores)) }
                    if (failed) Text(stringResource(R.string.modality_no_stores))
                    LazyColumn {
                        items(stores) { store ->
                            Column(Modifier.fillMaxWidth().clickable { choose(store) }.padding(vertical = 12.dp)) {
                                // Shows a blank line when the store has no store details.
                                Text(store.storeDetails?.vanityName.orEmpty(), style = KdsTheme.typography.bodyMedium)
                                Text(store.destination.address?.fullAddressLine.orEmpty(), style = KdsTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun search(postalCode: String) {
        lifecycleScope.launch {
            // Any result other than OptionsResponseContract, such as an error, becomes an empty
            // list and so sets failed. The filter keeps only entries of this modality type,
            // whatever the response holds.
            val result = lafServiceManager.getModalityOptionsByPostalCode(postalCode, listOf(modalityType))
            stores = (result as? ModalityOptionsResult.OptionsResponseContract)?.modalities.orEmpty()
                .filter { it.modalityType == modalityType }
            // Derived from the list, so a later search that finds stores clears a failure left by
            // choose.
            failed = stores.isEmpty()
        }
    }

    private fun choose(store: Modality) {
        lifecycleScope.launch {
            // Only a Modalities result counts as success. Any other result keeps the picker open
            // with the no-stores text.
            if (lafServiceManager.setActiveModality(store.destination, modalityType) is ModalityResult.Modalities) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                failed = true
            }
        }
    }

    companion object {
        private const val EXTRA_MODALITY_TYPE = "EXTRA_MODALITY_TYPE"

        /**
         * The picker for [modalityType]'s stores. It lists only that modality's stores, so the
         * other ways to shop are always hidden, whatever [hideAll] and [fromCheckout] say.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun buildIntent(context: Context, modalityType: ModalityType, fromCheckout: Boolean, hideAll: Boolean): Intent =
            Intent(context, ModalityOptionsSelectorActivity::class.java)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType.aLayerSerializedName)
    }
}
