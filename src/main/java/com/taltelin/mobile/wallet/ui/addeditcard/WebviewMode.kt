/*
 * Selects which card page the web view opens; parcelable between screens.
 */
package com.taltelin.mobile.wallet.ui.addeditcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class WebviewMode: Parcelable {
    Add, AddEbt, AddEither, Edit
}
