/*
 * Decides what each manage-offers switch change means, runs the matching backend calls and reports
 * results through ManageOffersView. On first attach it loads credit info, its registration status,
 * ad push status and pension membership. Turning a switch on opens an agreement screen for credit
 * info or pensions, or sends the request directly for ad push; turning one off goes through a
 * confirmation dialog first. The credit info and ad push switches are set only after a successful
 * response, and pension membership is kept in LocalDataProvider for the activity to read.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers

import android.annotation.SuppressLint
import app.creditinfo.api.CreditInfoCheck
import app.creditinfo.api.CreditInfoRegistrationStatus
import app.creditinfo.api.DeactivateCreditInfo
import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.interactor.push.GetAdvPushStatusInteractor
import app.interactor.push.SetAdvPushInteractor
import app.model.factory.EnablePensionsUseCase
import app.model.factory.GetPensionMembersUseCase
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoRegisterStatusModel
import ge.lb.mobilebank.data.models.business.pensions.PensionMemberDataModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class ManageOffersPresenter(
    private val deactivateCreditInfoInteractor: DeactivateCreditInfo,
    private val getCreditInfoInteractor: CreditInfoCheck,
    private val getCreditInfoRegisterStatusInteractor: CreditInfoRegistrationStatus,
    private val toggleAdvPushInteractor: SetAdvPushInteractor,
    private val getAdvPushStatusInteractor: GetAdvPushStatusInteractor,
    private val localDataProvider: LocalDataProvider,
    private val enablePensionsInteractor: EnablePensionsUseCase,
    private val getPensionsIsMemberInteractor: GetPensionMembersUseCase
) : BasePresenter<ManageOffersView>() {

    fun isPensionsEnabled(): Boolean {
        return localDataProvider.isPensionsEnabled()
    }

    fun onAdvPushDeactivateConfirmed() {
        toggleAdvPush(false)
    }

    fun deactivatePensions() {
        // Subscribes with view!!, so a view must be attached; on success only the local pensions
        // flag is cleared, since the activity has already unchecked the switch.
        val disposable = enablePensionsInteractor
            .enablePensions()
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    localDataProvider.setPensionsEnabled(false)
                }
            })

        addDisposable(disposable)
    }

    fun deactivateCreditInfo() {
        val disposable = deactivateCreditInfoInteractor
            .deactivate()
            .subscribeWith(object : ResponseObserver(
                view!!
            ) {

                override fun onSuccessResponse() {
                    // Unchecks only on success; after a failure the switch keeps the checked state
                    // the activity restored.
                    view?.setCreditInfoSwitch(false)
                }
            })

        addDisposable(disposable)
    }

    /**
     * True leads to the pensions agreement screen, false to a confirmation dialog; no request is
     * sent here.
     */
    fun onPensionsSwitchChanged(newValue: Boolean) {
        if (newValue) {
            view?.enablePensions()
        } else {
            view?.showPensionsTurnOffWarning()
        }
    }

    fun onCreditInfoSwitchChanged(newValue: Boolean) {
        if (newValue) {
            this.view?.openCreditInfoAgreement()
        } else {
            view?.showCreditInfoSwitchOffWarning()
        }
    }

    /**
     * Observed on the main thread because success updates the switch; enable is captured so
     * success sets the switch to the requested value.
     */
    private fun toggleAdvPush(enable: Boolean) {
        val disposable = toggleAdvPushInteractor
            .setAdvPush(enable)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResponseObserver(view!!) {

                override fun onSuccessResponse() {
                    view?.setAdvPushSwitch(enable)
                }
            })

        addDisposable(disposable)
    }

    /**
     * Enabling is sent at once, while disabling waits for the user to confirm the warning.
     */
    fun onAdvPushSwitchChanged(newValue: Boolean) {
        if (newValue) {
            toggleAdvPush(newValue)
        } else {
            view?.showAdvPushDeactivateWarning()
        }
    }

    @SuppressLint("CheckResult")
    override fun onFirstAttach() {
        // The four loads run independently, so the switches can update in any order.
        val creditInfoDisposable = getCreditInfoInteractor
            .getCreditInfo()
            .subscribeWith(object : SecureBaseObserver<CreditInfoCheckModel>(view!!) {
                override fun onNoContent() {
                    view?.setCreditInfoSwitch(false)
                }

                override fun onData(data: CreditInfoCheckModel) {
                    // Checked exactly when validDate is present; no content leaves the switch
                    // unchecked.
                    view?.setCreditInfoSwitch(data.validDate != null)
                }
            })

        addDisposable(creditInfoDisposable)

        val registerStatusDisposable = getCreditInfoRegisterStatusInteractor
            .getRegistrationStatus()
            .subscribeWith(object : SecureBaseObserver<List<CreditInfoRegisterStatusModel>>(view!!) {
                override fun onData(data: List<CreditInfoRegisterStatusModel>) {
                    // Only the first record is shown; an empty list changes nothing.
                    data.firstOrNull()?.let { view?.showCreditInfoStatus(it) }
                }
            })

        addDisposable(registerStatusDisposable)

        val advPushStatusDisposable = getAdvPushStatusInteractor
            .getAdvPushStatus()
            .subscribeWith(object : SecureBaseObserver<Boolean>(view!!) {

                override fun onData(data: Boolean) {
                    view?.setAdvPushSwitch(data)
                }
            })
        addDisposable(advPushStatusDisposable)

        // Updates only the stored flag, not the switch; the activity reads this flag in onCreate.
        getPensionsIsMemberInteractor.getPensionMembers()
            .subscribeWith(object : SecureBaseObserver<PensionMemberDataModel>(view!!, false) {
                override fun onData(data: PensionMemberDataModel) {
                    if (data.isMember) {
                        localDataProvider.setPensionsEnabled(true)
                    } else {
                        localDataProvider.setPensionsEnabled(false)
                    }
                }
            })

    }

}
