package com.taltelin.mobile

/**
 * What the running build is: its version, its kind (debug, QA, beta) and the device it runs on.
 */
interface Build {
    val flavorName: String
    val manufacturerName: String
    val modelName: String
    val sdkNumber: Int

    fun isBeta(): Boolean

    fun isQA(): Boolean

    fun isDebug(): Boolean

    fun versionName(): String

    fun versionNumber(): String

    fun versionCode(): Int

    fun number(): String

    fun branchName(): String
}
