package com.taltelin.mobile.provider.util

/**
 * Builds selections for content provider queries.
 */
object QueryHelper {

    /**
     * Joins the non-blank [clauses] with AND, each in parentheses; "" when all are blank.
     */
    @JvmStatic
    fun squashWhere(vararg clauses: String): String = squashWhere(arrayOf(*clauses))

    @JvmStatic
    @JvmName("squashWhereArray")
    fun squashWhere(clauses: Array<String>): String =
        clauses.filter { it.isNotBlank() }.joinToString(" AND ") { "($it)" }
}
