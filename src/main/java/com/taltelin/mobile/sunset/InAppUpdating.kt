package com.taltelin.mobile.sunset

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * View state indicating that the user has started an in app update.
 *
 * @property updateInfo The update info that allows for the update to proceed.
 */
data class InAppUpdating(
    val updateInfo: AppUpdateInfo
) : ViewState
