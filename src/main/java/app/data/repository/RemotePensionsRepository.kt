/*
 * Pension operations are backed only by the remote layer. Every read goes through
 * RemoteDataProviderGet, and the single write, accepting the agreement, goes through
 * RemoteDataProvider. Nothing is cached or transformed here, so each call returns the provider's
 * RxJava type as it is.
 */
package app.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.pensions.PensionMemberDataModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsAmountDataModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsStatusDataModel

import okhttp3.ResponseBody

import app.repository.PensionApi

class RemotePensionsRepository(
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : PensionApi {

    override fun getPensionMember(): Single<PensionMemberDataModel> {
        return remoteDataProviderGet.getIsPensionMember()
    }

    /**
     * Agreement is a stream of raw ResponseBody, while the HTML variant is a single Single result.
     */
    override fun getPensionsAgreement(): Flowable<ResponseBody> {
        return remoteDataProviderGet.getPensionsAgreement()
    }

    override fun getPensionsAgreementHtml(): Single<ResponseBody> {
        return remoteDataProviderGet.getPensionsAgreementHtml()
    }

    override fun acceptPensionsAgreement(): Completable {
        // Accepting the agreement is the remote enablePensions call. As a Completable it reports
        // only success or error, so any new pension status has to be read separately, for example
        // through getPensionStatus.
        return remoteDataProvider.enablePensions()
    }

    override fun getPensionAmount(): Single<PensionsAmountDataModel> {
        return remoteDataProviderGet.getPensionsAmount()
    }

    override fun getPensionStatus(): Single<PensionsStatusDataModel> {
        return remoteDataProviderGet.getPensionStatus()
    }
}
