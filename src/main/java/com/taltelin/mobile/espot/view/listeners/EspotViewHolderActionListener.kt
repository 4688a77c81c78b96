package com.taltelin.mobile.espot.view.listeners

import com.taltelin.mobile.espot.model.Espot

/** Told when the shopper taps the espot that a holder shows. */
interface EspotViewHolderActionListener {
    fun onEspotClicked(espot: Espot, position: Int)
}
