package com.taltelin.mobile.user.pid

import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import java.util.UUID
import javax.inject.Inject

/**
 * Reads the user's personal identifier from the user's preferences manager; the first read makes
 * one and stores it.
 */
class UserPidComponent @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {
    fun getPid(): String =
        preferencesManager.getString(PID_KEY).ifEmpty {
            UUID.randomUUID().toString().also { preferencesManager.setString(PID_KEY, it) }
        }

    private companion object {
        const val PID_KEY = "user_pid"
    }
}
