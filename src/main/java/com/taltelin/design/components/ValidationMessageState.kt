package com.taltelin.design.components

/** The state a validation or inline message shows: each has its own icon and colours. */
enum class ValidationMessageState {
    INFO,
    SUCCESS,
    ALERT,
    ERROR,
}
