/*
 * Reads stored user credentials from the repository synchronously, returning null when none are
 * stored.
 */
package f.a.a.e.a.session

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel

class GetUserCredentialsInteractor(private val repository: AuthApi) {

    fun getUserCredentials(): UserCredentialsModel? {
        return repository.getCredentials()
    }
}
