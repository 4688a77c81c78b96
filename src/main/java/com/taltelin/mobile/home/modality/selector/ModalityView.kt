/*
 * Separates the modality selector screen from the address book opened for a given modality type.
 */
package com.taltelin.mobile.home.modality.selector

import com.taltelin.mobile.modality.ModalityType

/**
 * Modality view
 */
internal sealed class ModalityView {
    object Modality : ModalityView()
    data class AddressBook(val modalityType: ModalityType) : ModalityView()
}
