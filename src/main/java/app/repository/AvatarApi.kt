package app.repository

import io.reactivex.Single

/**
 * Yields the avatar for a locale as a single String.
 */
interface AvatarApi {
    fun getAvatar(locale: String): Single<String>
}
