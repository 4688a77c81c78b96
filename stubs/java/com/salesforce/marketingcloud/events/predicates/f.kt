// Stand-in for the predicate base class of the Salesforce Marketing Cloud push SDK
// (com.salesforce.marketingcloud), which no registry serves here.
package com.salesforce.marketingcloud.events.predicates

internal abstract class f {
    /** Evaluates this predicate. */
    abstract fun a(): Boolean

    /** The result that other predicates combine. */
    fun b(): Boolean = a()

    /** The predicate's name. */
    abstract fun c(): String
}
