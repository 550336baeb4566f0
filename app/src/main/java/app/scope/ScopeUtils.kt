/*
 * Static helpers that take a ScopeUtils and, for bindScope, a Koin Scope; every body throws
 * NullPointerException without reading any argument.
 */
package app.scope

import app.definition.Definition
import app.scoping.ScopeType
import org.koin.core.scope.Scope

object ScopeUtils {

    @JvmStatic
    fun getDefinition(utils: ScopeUtils): Definition {
        throw NullPointerException()
    }

    @JvmStatic
    fun getScopeType(utils: ScopeUtils): ScopeType? {
        throw NullPointerException()
    }

    @JvmStatic
    fun bindScope(utils: ScopeUtils, scope: Scope) {
        throw NullPointerException()
    }
}
