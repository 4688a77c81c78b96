package com.taltelin.amp.registry.common

import kotlinx.serialization.Serializable

@Serializable
data class Schema(
    val name: String,
    val version: String,
) {
    // Schemas with the same name match when their major versions agree
    override fun equals(other: Any?): Boolean {
        if (other !is Schema) {
            return false
        }

        when {
            name != other.name -> {
                return false
            }
            // A version that does not split into three dot-separated parts never equals anything,
            // not even the same instance.
            version.toSemVer() == null -> {
                return false
            }
            // Differing majors fall back to identity comparison.
            version.toSemVer()?.major != other.version.toSemVer()?.major -> {
                return super.equals(other)
            }
        }

        return true
    }

    override fun hashCode(): Int {
        return 31 * name.hashCode() + version.hashCode()
    }
}
