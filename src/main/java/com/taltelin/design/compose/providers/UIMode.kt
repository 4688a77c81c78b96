package com.taltelin.design.compose.providers

/**
 * The selectable UI modes; [fromInt] maps 0 to 3 to the explicit modes and any other value to [DEFAULT].
 */
enum class UIMode {
    /**
     * For the first four constants, declaration order matches fromInt, so their ordinal equals
     * their mapped number.
     */
    LIGHT,
    DARK,
    LIGHT_HIGH_CONTRAST,
    DARK_HIGH_CONTRAST,
    DEFAULT;

    companion object {
        fun fromInt(value: Int): UIMode =
            when (value) {
                0 -> LIGHT
                1 -> DARK
                2 -> LIGHT_HIGH_CONTRAST
                3 -> DARK_HIGH_CONTRAST
                else -> DEFAULT
            }
    }
}
