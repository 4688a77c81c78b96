package com.taltelin.mobile.ui.navigation.strategies

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject

/** Makes strategies that open a screen of the app, from the application context. */
class NewTaskLaunchStrategyFactory @Inject constructor(private val context: Context) {

    /** Opens the screen that [intent] builds, with the entry's extras. */
    fun get(intent: (Context) -> Intent): LaunchStrategy = object : LaunchStrategy {
        override fun launch(it: NavItem, bundle: Bundle?) {
            context.startActivity(intent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply { bundle?.let(::putExtras) })
        }
    }
}
