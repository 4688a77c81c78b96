package com.taltelin.mobile.ui.navigation.drawer

/** The navigation menu's last row: the app's [version] and the [tradeMark] line. */
class Footer(val version: String, val tradeMark: String)
