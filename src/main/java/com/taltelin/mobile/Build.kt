package com.taltelin.mobile

import android.content.Context
import javax.inject.Inject

/** The installed build of the app, as the package manager knows it. */
class Build @Inject constructor(private val context: Context) {
    fun versionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
