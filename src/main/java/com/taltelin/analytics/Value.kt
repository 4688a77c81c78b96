/*
 * Gives implementing types, such as enum constants, one string value.
 */
package com.taltelin.analytics

interface Value {
    val value: String

    @Suppress("unused")
    companion object
}
