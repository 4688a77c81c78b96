package com.taltelin.mobile.sunset

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * View state indicating an Play Store update is available.
 *
 * @property updateInfo The update info that allows for the update to proceed.
 */
data class AppUpdateAvailable(
    val updateInfo: AppUpdateInfo
) : ViewState
