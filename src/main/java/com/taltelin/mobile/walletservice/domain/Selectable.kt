package com.taltelin.mobile.walletservice.domain

/** Whether a card shown in a list can be chosen for the order. */
enum class Selectable {
    CanBeSelected,
    SelectNotSupported,
}
