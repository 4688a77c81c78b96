package com.taltelin.mobile.wallet.ui

/**
 * An activity that hosts the add/edit card web flow and hands its outcome back to its caller.
 */
interface CardManagementHost {
    /**
     * Ends the card flow with the card [cardId] that was saved; [ebtCardSelected] tells that it is
     * an EBT card.
     */
    fun onNavigateBackFinishActivity(cardId: String, ebtCardSelected: Boolean)
}
