package com.taltelin.design.util

/** Whether a message belongs to one field (INLINE) or to the whole screen (GLOBAL). */
enum class KdsMessageType {
    INLINE,
    GLOBAL,
}
