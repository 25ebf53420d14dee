/*
 * Exposes the mobile templates stream of the runtime data provider; since it is a Flowable, every
 * list it emits, not just the first, is delivered on the Android main thread.
 */
package app.billing.payments

import app.runtime.RuntimeDataProvider
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetMobileTemplates(private val runtimeDataProvider: RuntimeDataProvider) {

    fun getMobileTemplates(): Flowable<List<MobileTemplateModel>> =
        runtimeDataProvider.getMobileTemplates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
