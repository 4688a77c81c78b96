package com.taltelin.deeplink

import android.content.Intent
import kotlin.reflect.KClass
import kotlin.reflect.KFunction

/**
 * One deep link of a feature: links that fit [template] open [moduleClass] (an activity, for
 * [TargetType.CLASS]) or the intent that [extractorFunction] builds from the context, [identifier],
 * the link's parameter values and the source intent (for [TargetType.METHOD]).
 *
 * In [template], a path segment or query value written as `{name}` takes any value and hands it on
 * under that name; a query written as `?{name}` hands on the whole query.
 */
class DeepLinkEntry(
    val id: String,
    val template: String,
    val targetType: TargetType,
    val moduleClass: KClass<*>,
    val extractorFunction: KFunction<Intent?>?,
    val identifier: String
) {
    enum class TargetType { CLASS, METHOD }

    private val templateUri = DeepLinkUri.parse(template)

    /** How closely the template pins a link down: a fixed segment or a required query key each count. */
    internal val specificity: Int =
        templateUri.pathSegments.count { placeholder(it) == null } + templateUri.queryParameters.size

    /** The parameter values of [uri] when it fits the template, else null. */
    fun match(uri: DeepLinkUri): Map<String, String>? {
        if (uri.scheme != templateUri.scheme || uri.host != templateUri.host ||
            uri.pathSegments.size != templateUri.pathSegments.size
        ) {
            return null
        }
        val values = LinkedHashMap<String, String>()
        templateUri.pathSegments.zip(uri.pathSegments).forEach { (expected, actual) ->
            val name = placeholder(expected)
            if (name != null) values[name] = actual else if (expected != actual) return null
        }
        val wholeQuery = templateUri.query?.let(::placeholder)
        if (wholeQuery != null) {
            values[wholeQuery] = uri.query.orEmpty()
        } else {
            templateUri.queryParameters.forEach { (key, expected) ->
                val actual = uri.queryParameters[key] ?: return null
                val name = placeholder(expected)
                if (name != null) values[name] = actual else if (expected != actual) return null
            }
        }
        uri.queryParameters.forEach { (key, value) -> values.putIfAbsent(key, value) }
        return values
    }

    private fun placeholder(piece: String): String? =
        piece.takeIf { it.length > 2 && it.startsWith("{") && it.endsWith("}") }
            ?.substring(1, piece.length - 1)
}
