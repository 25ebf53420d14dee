package f.a.a.e.a.manageuser

import app.repository.UserApi

/**
 * use case for writing the user's status
 * @param manageUserRepository the repository
 */
class ManageUserWriter(private val manageUserRepository: UserApi) {
    /**
     * Writes the login-attempts value synchronously on the calling thread.
     */
    fun setUserFlag(i: Int) {
        manageUserRepository.setLoginAttempts(i)
    }
}
