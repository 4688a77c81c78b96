package com.taltelin.design.util

/** Tags that KDS inputs give their text fields, so a screen can find one with findViewWithTag. */
object EditTextTag {
    const val GENERIC_INPUT = "kds_generic_input"
}
