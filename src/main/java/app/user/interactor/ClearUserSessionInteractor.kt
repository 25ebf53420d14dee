/*
 * Clears the cached session and then resets the registration state, both synchronously on the
 * caller's thread.
 */
package app.user.interactor

import app.repository.AuthApi

class ClearUserSessionInteractor(private val userRepository: AuthApi) {

    fun clearUserSession() {
        userRepository.clearSessionCache()
        userRepository.resetRegistrationState()
    }
}
