package com.taltelin.mobile.commons.viewmodel

import com.taltelin.mobile.modality.ModalityType

/** Something that shows as a product card: it builds the card's view model for a way to shop. */
interface ProductViewModelProvider {
    fun getProductViewModel(modalityType: ModalityType): ProductViewModel
}
