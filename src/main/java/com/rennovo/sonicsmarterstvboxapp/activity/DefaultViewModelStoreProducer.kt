/*
 * Supplies the activity's ViewModelStore on each invocation, wherever a function producing a store
 * is expected.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProducer(
    private val thisViewModels: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
