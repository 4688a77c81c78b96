/*
 * Maps prefixed icon names to drawable resource IDs, giving null for a null receiver, an unknown
 * prefix or a missing resource.
 */
package com.taltelin.amp.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import java.util.Locale

@DrawableRes
fun String?.parseAmpKdsIconName(context: Context): Int? {
    return this?.formattedIconName()
        ?.takeUnless { it.isEmpty() }?.let {
            // getIdentifier returns 0 for an unknown name, and the final takeUnless turns that
            // into null.
            context.resources.getIdentifier(
                it,
                "drawable",
                context.packageName
            )
        }?.takeUnless { it == 0 }
}

fun String.formattedIconName(): String? = when {
    this.startsWith("AccentIcon") -> {
        "kds_accent_icons%1s".format(
            kdsSnakeCaseFormat(removePrefix("AccentIcon"))
        )
    }

    this.startsWith("Icon") -> {
        "kds_icons%1s".format(kdsSnakeCaseFormat(removePrefix("Icon")))
    }

    else -> {
        null
    }
}

/**
 * Example: "IconArrowLeft" becomes "kds_icons_arrow_left".
 */
private fun kdsSnakeCaseFormat(value: String) =
    "[A-Z]".toRegex().replace(value) { "_${it.value.lowercase(Locale.ROOT)}" }
