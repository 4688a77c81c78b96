/*
 * Data class implementing Build with fixed defaults, so tests can describe a build by setting only
 * the named fields they care about. Each accessor method returns its constructor value unchanged.
 * Flavor, manufacturer, model and SDK values are instead exposed directly as overriding
 * properties.
 */
package com.taltelin.mobile

data class TestBuild(
    private val beta: Boolean = false,
    private val qa: Boolean = false,
    private val debug: Boolean = false,
    private val versionName: String = "42.0-beta",
    private val versionNumber: String = "42.0",
    private val versionCode: Int = 42,
    private val number: String = "null",
    private val branchName: String = "beta",
    override val flavorName: String = "taltelin",
    override val manufacturerName: String = "shamsung",
    override val modelName: String = "note 13",
    override val sdkNumber: Int = 31
) : Build {

    override fun isBeta(): Boolean {
        return beta
    }

    override fun isQA(): Boolean {
        return qa
    }

    override fun isDebug(): Boolean {
        return debug
    }

    override fun versionName(): String {
        return versionName
    }

    override fun versionNumber(): String {
        return versionNumber
    }

    override fun versionCode(): Int {
        return versionCode
    }

    /**
     * The default is the text "null", a four-letter string, not a Kotlin null.
     */
    override fun number(): String {
        return number
    }

    override fun branchName(): String {
        return branchName
    }
}
