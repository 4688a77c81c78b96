/*
 * Three ordered priority levels; LOW has the lowest ordinal.
 */
package com.taltelin.mobile.instore.map.models

public enum class Priority {
    LOW,
    MEDIUM,
    HIGH
}
