package com.taltelin.mobile.service

/**
 * The outcome that a background service broadcasts under "com.taltelin.mobile.service.SERVICE_RESULT".
 */
enum class ServiceResult {
    SUCCESS,
    FAIL
}
