/*
 * Creates a standing order for an accumulative deposit. It sends a CreateAccDepositStaOrdReqModel
 * to the deposit service and emits the network-level DepAccumulativeStOrderResponse, subscribing
 * on IO and observing on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateAccDepositStaOrdReqModel
import ge.lb.mobilebank.data.models.network.deposit.DepAccumulativeStOrderResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for creating an accumulative deposit standing order
 * @param depositRepository the repository
 */
class CreateAccumulativeStandingOrder(private val depositRepository: DepositService) {
    /**
     * The response type comes from the network model package and is returned unmapped. Callers
     * therefore receive the service's response shape directly rather than a business model.
     */
    fun createAccDepositStandingOrder(createAccDepositStaOrdReqModel: CreateAccDepositStaOrdReqModel): Single<DepAccumulativeStOrderResponse> =
        depositRepository.createAccDepositStandingOrder(createAccDepositStaOrdReqModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
