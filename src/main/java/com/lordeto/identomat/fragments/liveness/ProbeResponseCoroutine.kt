/*
 * Settles a response for the fragment. Only SUCCESS with the exact message "true" goes to the
 * session-ended handler. A successful status with any other message counts as a failure, as does
 * every other status, and each such case calls handleFailure.
 */
package com.lordeto.identomat.fragments.liveness

import kotlinx.coroutines.CoroutineScope
import sdk.verification.core.SessionHandler
import sdk.verification.core.network.ApiResult
import sdk.verification.core.network.ApiStatus

internal class ProbeResponseCoroutine(
    private val response: ApiResult,
    private val fragment: MatchPhotoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.response.status) {
            ApiStatus.SUCCESS -> when (this.response.message) {
                "true" -> {
                    SessionHandler
                        .onSessionEnded(this.fragment.activity)
                }
                else -> {
                    this.fragment.handleFailure()
                }
            }
            else -> this.fragment.handleFailure()
        }
    }
}
