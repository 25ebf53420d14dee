/*
 * Declares the pension reads, the agreement fetch as a Flowable document or a Single Html body,
 * and a Completable acceptance of that agreement. None of these calls take arguments.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ge.lb.mobilebank.data.models.business.pensions.PensionMemberDataModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsAmountDataModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsStatusDataModel
import okhttp3.ResponseBody

interface PensionApi {
    fun getPensionAmount(): Single<PensionsAmountDataModel>
    fun getPensionStatus(): Single<PensionsStatusDataModel>

    fun getPensionMember(): Single<PensionMemberDataModel>

    fun getPensionsAgreement(): Flowable<ResponseBody>

    fun getPensionsAgreementHtml(): Single<ResponseBody>

    fun acceptPensionsAgreement(): Completable
}
