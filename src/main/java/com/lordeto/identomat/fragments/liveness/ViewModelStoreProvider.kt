/*
 * Resolves the owner lazily on each call and returns that owner's current ViewModelStore.
 */
package com.lordeto.identomat.fragments.liveness

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
