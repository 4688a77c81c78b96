@file:JvmName("SFActionKt")

package com.fenrolor.sfml

// Check if enum contains a given string
inline fun <reified T : Enum<T>> enumContains(name: String): Boolean {
    // Name matching is exact and case-sensitive. Failure to read the constants yields false.
    return try {
        T::class.java.enumConstants.any { it.name == name }
    } catch (e: Exception) {
        false
    }
}
