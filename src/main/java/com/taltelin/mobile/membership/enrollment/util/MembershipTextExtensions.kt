package com.taltelin.mobile.membership.enrollment.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/** The membership service's HTML text (bold, links, entities) as styled Compose text. */
@JvmName("htmlAnnotatedStringOf")
fun String.htmlAnnotatedString(): AnnotatedString = AnnotatedString.fromHtml(this)

/** Named-argument form of [String.htmlAnnotatedString]. */
fun htmlAnnotatedString(htmlText: String): AnnotatedString = htmlText.htmlAnnotatedString()

/** The membership service's HTML text as a styled span for a TextView. */
fun String.htmlSpan(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The id of the app's drawable named [name], or null when there is none. */
fun Context.getDrawableId(name: String?): Int? =
    name?.let { resources.getIdentifier(it, "drawable", packageName) }?.takeIf { it != 0 }

/** The app's drawable named [name], or null when there is none. */
fun Context.getDrawable(name: String?): Drawable? = getDrawableId(name)?.let { ContextCompat.getDrawable(this, it) }
