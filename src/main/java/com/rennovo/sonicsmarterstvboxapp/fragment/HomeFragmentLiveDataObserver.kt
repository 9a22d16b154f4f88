/*
 * Adapts a Kotlin function to a LiveData Observer that passes each new value straight to that
 * function. Equality and hashing go by the wrapped function, so two adapters around the same
 * function count as equal.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeFragmentLiveDataObserver<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches only objects that are both an Observer and a FunctionAdapter, then compares
        // their wrapped functions.
        return if ((other is Observer<*> && other is FunctionAdapter)) {
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
