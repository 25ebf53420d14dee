package app.data.repository

import g.a.b_2
import g.a.f_2
import g.a.w

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.pensions.PensionMemberDataModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsAmountDataModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsStatusDataModel

import okhttp3.ResponseBody

import app.repository.PensionApi

/**
 * Pension calls forwarded to the remote providers; only acceptance goes through
 * RemoteDataProvider.
 */
class RemotePensionsRepository(
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : PensionApi {

    override fun getIsPensionMember(): w<PensionMemberDataModel> {
        return remoteDataProviderGet.getIsPensionMember()
    }

    /**
     * Agreement is a stream of raw ResponseBody, while the HTML variant is a single w result.
     */
    override fun getPensionsAgreement(): f_2<ResponseBody> {
        return remoteDataProviderGet.getPensionsAgreement()
    }

    override fun getPensionsAgreementHtml(): w<ResponseBody> {
        return remoteDataProviderGet.getPensionsAgreementHtml()
    }

    /**
     * Accepting the agreement is carried out by enablePensions.
     */
    override fun acceptPensionsAgreement(): b_2 {
        return remoteDataProvider.enablePensions()
    }

    override fun getPensionAmount(): w<PensionsAmountDataModel> {
        return remoteDataProviderGet.getPensionsAmount()
    }

    override fun getPensionStatus(): w<PensionsStatusDataModel> {
        return remoteDataProviderGet.getPensionStatus()
    }
}
