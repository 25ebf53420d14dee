package f.a.a.e.a.manageuser

import app.repository.UserApi

/**
 * use-case for reading the user status
 * @param manageUserRepository the repository
 */

class ManageUserReader(private val manageUserRepository: UserApi) {
    /**
     * Returns the repository's remaining-attempts count synchronously on the calling thread.
     */
    fun getUserFlag(): Int {
        return manageUserRepository.getRemainingAttempts()
    }
}
