package com.taltelin.mobile.pharmacy.core.model

/**
 * getType only recognizes "M" or "F", so "Male" itself maps to Unknown.
 */
enum class Gender(val type: String) {
  Male("Male"),
  Female("Female"),
  Unknown("Unknown");

  companion object {
    private const val M = "M"
    private const val F = "F"

    /** Maps a one-letter gender code (case-insensitive) to a [Gender]. */
    fun getType(char: String): Gender =
        if (char.equals(M, ignoreCase = true)) Male
        else if (char.equals(F, ignoreCase = true)) Female
        else Unknown
  }
}
