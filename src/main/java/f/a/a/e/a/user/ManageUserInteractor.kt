/*
 * Passes a session timeout value straight to the repository, unchanged and synchronously.
 */
package f.a.a.e.a.user

import app.repository.UserApi

class ManageUserInteractor(private val manageUserRepository: UserApi) {

    fun updateUser(timeout: Int) {
        manageUserRepository.setSessionTimeout(timeout)
    }
}
