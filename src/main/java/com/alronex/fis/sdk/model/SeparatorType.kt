/*
 * Enumerates the separator choices, each carrying its literal separator text.
 */
package com.alronex.fis.sdk.model

import androidx.annotation.Keep

@Keep
enum class SeparatorType(val description: String) {
    /**
     * Each description holds at most one character.
     */
    Space(" "), NoSpace(""), Dash("-"), Dot(".");
}
