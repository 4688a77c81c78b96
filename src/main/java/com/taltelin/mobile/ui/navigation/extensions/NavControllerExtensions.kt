package com.taltelin.mobile.ui.navigation.extensions

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the activity's nav host [navHostId], if that host is there. */
fun getNavController(activity: FragmentActivity, navHostId: Int): NavController? =
    (activity.supportFragmentManager.findFragmentById(navHostId) as? NavHostFragment)?.navController
