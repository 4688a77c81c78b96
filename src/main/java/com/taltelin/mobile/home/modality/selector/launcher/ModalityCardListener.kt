package com.taltelin.mobile.home.modality.selector.launcher

/**
 * The screen that hosts a [com.taltelin.mobile.home.modality.selector.fragments.ModalityCardFragment]:
 * it opens the modality selector when the card is tapped.
 */
interface ModalityCardListener {
    fun onModalityCardClicked()
}
