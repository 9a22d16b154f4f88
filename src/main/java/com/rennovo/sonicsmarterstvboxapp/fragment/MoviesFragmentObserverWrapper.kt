/*
 * Wraps a function as a LiveData Observer that passes each value to it; equality and hashing
 * follow the wrapped function.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData observer. */
internal class MoviesFragmentObserverWrapper(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * This matches any Observer that is also a FunctionAdapter with an equal delegate, not just
     * this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
