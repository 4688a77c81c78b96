package com.taltelin.mobile.home.storeindicator

import javax.inject.Inject

/** What a store indicator row does when tapped; the screens that show the row hand it over. */
class StoreIndicatorAction @Inject constructor()
