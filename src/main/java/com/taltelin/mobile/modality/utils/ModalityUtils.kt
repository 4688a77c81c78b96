/*
 * Gives the active modality type from the LAF selectors, or ModalityType.defaultModalityType while
 * none is active, as a function, an extension and a property.
 */
@file:JvmName("ModalityUtils")

package com.taltelin.mobile.modality.utils

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors

/**
 * The active modality, or the default one while none is chosen.
 */
@JvmName("activeModalityTypeOf")
fun getActiveModalityType(lafSelectors: LAFSelectors): ModalityType =
    lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType

fun LAFSelectors.getActiveModalityType(): ModalityType = getActiveModalityType(this)

/**
 * The getter's JVM name keeps it from clashing with the extension function's JVM signature.
 */
val LAFSelectors.activeModalityType: ModalityType
    @JvmName("activeModalityTypeProperty") get() = getActiveModalityType(this)
