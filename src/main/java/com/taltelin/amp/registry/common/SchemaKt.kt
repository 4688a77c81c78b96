/*
 * Splits a version on dots into a SemVer, giving null whenever that throws.
 */
@file:JvmName("SchemaKt")

package com.taltelin.amp.registry.common

internal fun String.toSemVer(): SemVer? {
    return try {
        this
            .split(".")
            .run { SemVer(get(0), get(1), get(2)) }
    } catch (e: Exception) {
        null
    }
}
