/*
 * Sends a probe result to the fragment: handleSuccess on success, or the session-ended handler.
 * Every other status launches ProbeDelayCoroutine in the fragment's lifecycle scope on the main
 * dispatcher. That coroutine is not awaited, so probeReady turns true one second after this
 * returns.
 */
package com.lordeto.identomat.fragments.liveness

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.verification.core.SessionHandler
import sdk.verification.core.network.ApiResult
import sdk.verification.core.network.ApiStatus

internal class ProbeRequestCoroutine(
    private val response: ApiResult,
    private val fragment: MatchPhotoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.response.status) {
            ApiStatus.SUCCESS -> this.fragment.handleSuccess()
            ApiStatus.SESSION_ENDED -> SessionHandler.onSessionEnded(this.fragment.activity)
            else -> this.fragment.lifecycleScope.launch(Dispatchers.Main, block = ProbeDelayCoroutine(this.fragment))
        }
    }
}
