/*
 * Loads the list of saved PAN templates from P2PCardApi.getP2PTemplates as a Single. The request
 * runs on the io scheduler, and the list is delivered on the main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetP2PPanTemplates(private val belbeVoRepository: P2PCardApi) {

    fun getP2PPanTemplates(): Single<List<P2PPanTemplateModel>> =
        belbeVoRepository.getP2PTemplates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
