/*
 * Waits one second, then sets the fragment's probeReady flag to true.
 */
package com.lordeto.identomat.fragments.liveness

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ProbeDelayCoroutine(
    private val fragment: MatchPhotoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        this.fragment.probeReady = true
    }
}
