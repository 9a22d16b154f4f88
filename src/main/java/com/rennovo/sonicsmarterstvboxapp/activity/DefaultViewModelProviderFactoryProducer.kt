/*
 * Supplies a ViewModelProvider.Factory by reading the activity's default factory each time it is
 * invoked, never caching it.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProducer(
    private val thisViewModels: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
