package com.taltelin.mobile.home.modality.selector.fragments

import com.taltelin.mobile.modality.impl.ModalitySheetFragment

/**
 * The modality bottom sheet, as the screens that show it from a modality card name it:
 * ModalitySheetFragment (same build(pageName) and tag).
 */
typealias ModalityBottomSheetFragment = ModalitySheetFragment
