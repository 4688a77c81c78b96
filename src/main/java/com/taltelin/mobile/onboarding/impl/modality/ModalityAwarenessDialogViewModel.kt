/*
 * Supplies the awareness dialog's display values from the active modality type read through
 * lafSelectors: an icon, header strings and a fulfillment address for each ModalityType. Every
 * getter reads the active type again, so each value reflects the selector state at the moment it
 * is called. The view model also sets SHOULD_SHOW_MODALITY_AWARENESS_DIALOG to false and records
 * telemetry for the display and for both button taps. For delivery and ship, a display string that
 * equals the postal code is expanded into a street line plus a city line.
 */
package com.taltelin.mobile.onboarding.impl.modality

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.activeModalityType
import com.taltelin.mobile.onboarding.impl.R
import com.taltelin.mobile.onboarding.impl.analytics.ModalityAwarenessEvent
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * The view model for the modality awareness dialog
 */
class ModalityAwarenessDialogViewModel @Inject constructor(
    private val context: Context,
    private val lafSelectors: LAFSelectors,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val telemeter: Telemeter
) : ViewModel() {

    /**
     * This getter is evaluated on every access and is never cached.
     */
    private val activeModalityType get() = lafSelectors.activeModalityType

    fun setAwarenessShownPreference() {
        taltelinPreferencesManager.setBoolean(
            "SHOULD_SHOW_MODALITY_AWARENESS_DIALOG",
            false
        )
    }

    /**
     * The when has no else branch, so it must cover every ModalityType, and a new type must be
     * added here and in the other when blocks.
     */
    fun getModalityIcon(): Int = when (activeModalityType) {
        ModalityType.IN_STORE -> R.drawable.kds_icons_shop_in_store
        ModalityType.PICKUP -> R.drawable.kds_icons_pickup
        ModalityType.DELIVERY -> R.drawable.kds_icons_delivery
        ModalityType.SHIP -> R.drawable.kds_icons_ship
    }

    /**
     * The modality's displayName fills the header string's format argument.
     */
    fun getHeaderText(): String =
        context.getString(
            R.string.modality_education_youre_shopping_header,
            activeModalityType.displayName
        )

    fun getFulfillmentHeader(): String = context.getString(
        when (activeModalityType) {
            ModalityType.IN_STORE -> R.string.modality_education_in_store
            ModalityType.PICKUP -> R.string.modality_education_pickup
            ModalityType.DELIVERY -> R.string.modality_education_delivery
            ModalityType.SHIP -> R.string.modality_education_ship
        }
    )

    fun getFulfillmentAddress(): String {
        // A null display string becomes empty, so the dialog shows a blank address line rather
        // than failing.
        val address = lafSelectors.customerDisplayString() ?: ""

        return when (activeModalityType) {
            // Store-based modalities show the display string unchanged, while home-based ones go
            // through getHomeAddressDisplay.
            ModalityType.IN_STORE, ModalityType.PICKUP -> address
            ModalityType.DELIVERY, ModalityType.SHIP -> getHomeAddressDisplay(address)
        }
    }

    fun sendDisplayAlertAnalytic() {
        telemeter.record(ModalityAwarenessEvent.DisplayAwarenessAlert)
    }

    fun sendChangeButtonAnalytic() {
        // Change and confirm record the same event type and differ only by the lowercased button
        // label, which comes from the localized string resource.
        telemeter.record(
            ModalityAwarenessEvent.StartNavigateAwareness(
                context.getString(R.string.modality_education_change).lowercase()
            )
        )
    }

    fun sendConfirmButtonAnalytic() {
        telemeter.record(
            ModalityAwarenessEvent.StartNavigateAwareness(
                context.getString(R.string.modality_education_confirm).lowercase()
            )
        )
    }

    @VisibleForTesting
    fun getHomeAddressDisplay(displayString: String): String {
        // With no stored address, the display string is returned unchanged.
        val address = lafSelectors.address() ?: return displayString

        val rawDisplay = address.fullAddressLine

        // The expansion happens only when the display string is the postal code. For example,
        // display "10001" with postalCode "10001", fullAddressLine "1 Main St", cityTown
        // "Springfield" and stateProvince "NY" gives "1 Main St\nSpringfield, NY 10001".
        return if (address.postalCode == displayString) {
            // If the city or the street line is empty, the plain display string is used instead.
            if (!address.cityTown.isNullOrEmpty() && rawDisplay.isNotEmpty()) {
                "$rawDisplay\n" +
                "${address.cityTown}, ${address.stateProvince} ${address.postalCode}"
            } else {
                displayString
            }
        } else {
            displayString
        }
    }
}
