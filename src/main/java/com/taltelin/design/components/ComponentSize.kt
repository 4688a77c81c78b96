package com.taltelin.design.components

/** The sizes a KDS control comes in. */
enum class ComponentSize {
    COMPACT,
    STANDARD,
    LARGE,
}
