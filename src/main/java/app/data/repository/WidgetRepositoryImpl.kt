/*
 * Supplies bank contact details by passing getBankContact straight to the GET data provider; the
 * class keeps no state and does no mapping.
 */
package app.data.repository

import app.repository.BankContactService
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.network.widget.BankContactResponse

class WidgetRepositoryImpl(private val remoteDataProviderGet: RemoteDataProviderGet) : BankContactService {
    override fun getBankContact(): Single<BankContactResponse> {
        return remoteDataProviderGet.getBankContact()
    }

}
