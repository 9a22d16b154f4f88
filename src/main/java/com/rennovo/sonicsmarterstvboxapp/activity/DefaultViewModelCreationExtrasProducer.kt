/*
 * Supplies the CreationExtras for creating a ViewModel: the caller's producer result when it
 * exists and is non-null, otherwise the activity's default extras.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
