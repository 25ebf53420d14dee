/*
 * Exposes the repository's session stream as a Flowable, subscribed on the IO scheduler.
 */
package f.a.a.e.a.session

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.business.user.Session
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SessionFlowInteractor(private val repository: AuthApi) {

    fun observeSession(): Flowable<Session> {
        // Every session the stream emits, and any error, reaches subscribers on the Android main
        // thread.
        return repository.getSessionStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
