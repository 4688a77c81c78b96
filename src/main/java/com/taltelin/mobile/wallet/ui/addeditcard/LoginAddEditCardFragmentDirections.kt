/*
 * Exposes the add/edit card screen's outgoing routes: PIN creation and change, fuel pump, fuel
 * entry, closed fuel entry and fuel onboarding. Each function passes any arguments through
 * unchanged and returns the graph-level NavDirections for the caller to navigate with.
 */
package com.taltelin.mobile.wallet.ui.addeditcard

import androidx.navigation.NavDirections

import com.taltelin.mobile.TaltelinPayNavGraphDirections

/**
 * Not instantiable. Every route delegates to TaltelinPayNavGraphDirections, so these directions
 * match the graph-wide ones.
 */
class LoginAddEditCardFragmentDirections private constructor() {
    companion object {
        fun toCreatePinFlow(): NavDirections {
            return TaltelinPayNavGraphDirections.toCreatePinFlow()
        }

        /**
         * Defaults pinSetUp to true, so a bare call asks for the change-PIN route with that flag
         * set.
         */
        fun changePinAction(pinSetUp: Boolean = true): NavDirections {
            return TaltelinPayNavGraphDirections.changePinAction(pinSetUp)
        }

        fun toFuelPump(): NavDirections {
            return TaltelinPayNavGraphDirections.toFuelPump()
        }

        fun toFuelEntry(
            showFuelCenterClosedOnEntry: Boolean = false,
            showErrorOnEntry: Boolean = false
        ): NavDirections {
            return TaltelinPayNavGraphDirections.toFuelEntry(
                showFuelCenterClosedOnEntry = showFuelCenterClosedOnEntry,
                showErrorOnEntry = showErrorOnEntry
            )
        }

        /**
         * Unlike toFuelEntry, the closed-fuel-center flag defaults to true here, and both flags
         * are still passed through by name.
         */
        fun toFuelEntryClosed(
            showFuelCenterClosedOnEntry: Boolean = true,
            showErrorOnEntry: Boolean = false
        ): NavDirections {
            return TaltelinPayNavGraphDirections.toFuelEntryClosed(
                showFuelCenterClosedOnEntry = showFuelCenterClosedOnEntry,
                showErrorOnEntry = showErrorOnEntry
            )
        }

        fun toFuelOnBoarding(): NavDirections {
            return TaltelinPayNavGraphDirections.toFuelOnBoarding()
        }
    }
}
