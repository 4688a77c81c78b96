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
            // A version that does not split into three dot-separated parts only equals the same version string.
            version.toSemVer() == null -> {
                return version == other.version
            }
            // Differing majors fall back to identity comparison.
            version.toSemVer()?.major != other.version.toSemVer()?.major -> {
                return super.equals(other)
            }
        }

        return true
    }

    override fun hashCode(): Int {
        return 31 * name.hashCode() + (version.toSemVer()?.major?.hashCode() ?: version.hashCode())
    }
}
