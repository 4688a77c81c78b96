package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * A legacy (v0) usage analytics scenario. Its public fields are the attributes it reports.
 */
interface Scenario {
    /**
     * The attributes, by field name: value sets report their value, nested items their own
     * attributes.
     */
    val parameters: Map<String, Any?>
        get() = javaClass.fields
            .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .associate { it.name to attributeOf(it.get(this)) }

    companion object {
        fun attributeOf(value: Any?): Any? = when (value) {
            null, is String, is Number, is Boolean -> value
            is List<*> -> value.map { attributeOf(it) }
            is Scenario -> value.parameters
            else -> runCatching { value.javaClass.getMethod("getValue").invoke(value) }
                .map { attributeOf(it) }
                .getOrDefault(value.toString())
        }
    }
}
