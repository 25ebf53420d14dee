package app.repository

import io.reactivex.Single

/**
 * Yields the avatar for a phone number as a single String.
 */
interface AvatarApi {
    fun getAvatar(phoneNumber: String): Single<String>
}
