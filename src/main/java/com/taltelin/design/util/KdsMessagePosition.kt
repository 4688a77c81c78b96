package com.taltelin.design.util

/** Where a message sits in a stack of messages: alone (DEFAULT), first, in between or last. */
enum class KdsMessagePosition {
    DEFAULT,
    TOP,
    BODY,
    BOTTOM,
}
