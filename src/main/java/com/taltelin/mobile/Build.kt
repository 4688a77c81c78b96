package com.taltelin.mobile

/** Facts about the running build and the device it runs on. */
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
