/*
 * Returns the repository's current session synchronously, or null when it has none.
 */
package f.a.a.e.a.session

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.business.user.Session

class GetSessionInteractor(private val repository: AuthApi) {

    fun getSession(): Session? {
        return repository.getSession()
    }
}
