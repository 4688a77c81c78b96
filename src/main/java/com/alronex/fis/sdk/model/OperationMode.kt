package com.alronex.fis.sdk.model

import androidx.annotation.Keep

/**
 * General Purpose OperationMode enum class.
 * This defines the Constants against their Modes.
 */
@Keep
enum class OperationMode(val mode: Int) {
    /**
     * Each mode is one more than its ordinal, e.g. CREDIT is 1 but ordinal 0.
     */
    CREDIT(1),
    EBT(2),
    PIN(3);
}
