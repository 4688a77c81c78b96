package com.taltelin.mobile.authentication.action

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.analytics.AuthComponentType

/**
 * Both sign-in methods only build and return an Intent; the caller decides how to launch it.
 * openSignInPage tags analytics with an AuthComponentType, while handleSignInPage takes a
 * ComponentName and AnalyticsPageName. Defaults are declared here, and Kotlin forbids overrides
 * from redeclaring them, so implementations always inherit these values.
 */
public interface AuthNavigator {

    /**
     * sign-in page supports both b2c and prod enablement
     * @param context Context
     * @param postAuthRedirectClass String?
     * @param componentType AuthComponentType?
     * @param reLogin Boolean?
     * @param skipDataPreload Boolean?
     * @param authenticationSource AuthenticationSource
     * @return Intent
     */
    public fun openSignInPage(
        context: Context,
        postAuthRedirectClass: String? = null,
        componentType: AuthComponentType? = null,
        reLogin: Boolean? = null,
        skipDataPreload: Boolean? = null,
        authenticationSource: AuthenticationSource = AuthenticationSource.APP,
    ): Intent

    /**
     * sign-in page supports both b2c and prod enablement
     * @param context Context
     * @param postAuthRedirectClass String?
     * @param componentName ComponentName?
     * @param pageName AnalyticsPageName?
     * @param reLogin Boolean?
     * @param skipDataPreload Boolean?
     * @param authenticationSource AuthenticationSource
     * @return Intent
     */
    public fun handleSignInPage(
        context: Context,
        postAuthRedirectClass: String? = null,
        componentName: ComponentName? = null,
        pageName: AnalyticsPageName? = null,
        reLogin: Boolean? = null,
        skipDataPreload: Boolean? = null,
        authenticationSource: AuthenticationSource = AuthenticationSource.APP
    ): Intent

    /**
     * open profile completion page
     * @param context Context
     */
    public fun openProfileCompletionPage(context: Context)
}
