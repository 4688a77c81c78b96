package com.taltelin.mobile

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat
import com.taltelin.mobile.banner.TaltelinBanner
import javax.inject.Inject

/**
 * The running app's [Build]: the version its package declares, the device it runs on, and the
 * flags of a release build (the banner's flavor; neither beta nor QA; debug only when debuggable).
 */
class ApplicationBuild @Inject constructor(context: Context, banner: TaltelinBanner) : Build {
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    private val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override val flavorName: String = banner.bannerKey
    override val manufacturerName: String = android.os.Build.MANUFACTURER
    override val modelName: String = android.os.Build.MODEL
    override val sdkNumber: Int = android.os.Build.VERSION.SDK_INT

    override fun isBeta(): Boolean = false

    override fun isQA(): Boolean = false

    override fun isDebug(): Boolean = debuggable

    override fun versionName(): String = packageInfo.versionName.orEmpty()

    /** The version name without its suffix: "42.0-beta" is version 42.0. */
    override fun versionNumber(): String = versionName().substringBefore('-')

    override fun versionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

    /** The build's number is the package's version code. */
    override fun number(): String = versionCode().toString()

    override fun branchName(): String = "release"
}
