package com.taltelin.mobile.monetization.model

/**
 * A possible location for a targeted onsite ad, with its key.
 */
public enum class ToaLocations(val key: String) {
    /**
     * Keys are uppercase words, unlike ToaSource keys, which are lowercase with underscores.
     */
    Top("TOP"),
    Bottom("BOTTOM"),
    Left("LEFT"),
    Right("RIGHT"),
    InLine("INLINE")
}
