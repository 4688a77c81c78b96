package com.taltelin.design.components

/** What a toast reports: each state has its own message icon and colour. */
enum class ToastState(val messageState: ValidationMessageState) {
    SUCCESS(ValidationMessageState.SUCCESS),
    ERROR(ValidationMessageState.ERROR),
    INFO(ValidationMessageState.INFO),
    ALERT(ValidationMessageState.ALERT),
}
