/*
 * Sends a confirmation number model to the service and returns its confirmation response as a
 * Single. The request is subscribed on the io scheduler, and the result is observed on the main
 * thread.
 */
package app.ralrivel.usecase

import app.repository.RalriVelService
import ge.lb.mobilebank.data.models.business.digital_pass.ConfirmationNumberModel
import ge.lb.mobilebank.data.models.network.digital_pass.ConfirmationResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RalriVelConfirmUseCase(private val ralriVelRepository: RalriVelService) {

    /**
     * The model goes to the service unchanged. Success or failure is decided entirely by the
     * Single that the service returns.
     */
    fun confirmRalriVel(confirmationNumberModel: ConfirmationNumberModel):
            Single<ConfirmationResponse> {
        return ralriVelRepository.ralriVelConfirmRequest(confirmationNumberModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
