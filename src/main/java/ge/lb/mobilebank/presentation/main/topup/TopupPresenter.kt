/*
 * Drives the top-up screen. On first attach it shows the account and template and looks up the
 * template's provider; that provider's service options, if present, fill the services spinner.
 * Paying sends a commission request built from the template, the current account and the view's
 * amount and service. On success the chosen service is saved into the template, and the view moves
 * to confirmation with the stored provider. The activity reassigns account when the account picker
 * returns, and every subscription is registered through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.topup

import android.annotation.SuppressLint

import app.billing.payments.MobilePaymentCommissionUseCase
import app.billing.payments.MobileProviderByIdUseCase
import f.a.a.e.a.session.SessionFlowInteractor
import app.feature.base.BasePresenter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.billing.MobilePaymentCommissionRequest
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class TopupPresenter(
    var account: AccountModel,
    val mobileTemplate: MobileTemplateModel,
    private val getMobileOrderCommissionInteractor: MobilePaymentCommissionUseCase,
    private val getSessionFlowableInteractor: SessionFlowInteractor,
    private val getMobileProviderById: MobileProviderByIdUseCase) : BasePresenter<TopupView>() {

    /**
     * Set only when the provider lookup succeeds; paying before that shows an error instead of navigating.
     */
    private lateinit var provider: ProviderModel

    override fun onFirstAttach() {
        super.onFirstAttach()
        view?.showAccount(account = account)
        view?.showTemplate(mobileTemplate = mobileTemplate)
        // The provider is found from the template's phone number and provider id. When the result
        // has no service information, the spinner stays as laid out.
        addDisposable(getMobileProviderById.getMobileProviderById(mobileTemplate.phoneNumber, mobileTemplate.providerId).subscribeWith(
            object : SecureBaseObserver<ProviderModel>(view = view!!) {
                override fun onData(response: ProviderModel) {
                    provider = response
                    response.serviceInformation?.let {
                        view?.showServices(it.options)
                    }
                }

            }))
    }
    private fun showSessionIcon(session: Session) {
        // An empty icon string leaves the current photo in place, such as the placeholder.
        if (session.userCredentials.icon.isNotEmpty()) {
            view?.showPhoto(session.userCredentials.icon)
        }
    }

    fun loadPhotoIfMine() {
        if(mobileTemplate.isMyPhone) {
            // Each session emission shows the icon again, so a later change of the session icon
            // updates the photo.
            val profile = getSessionFlowableInteractor.observeSession().subscribe { session ->
                showSessionIcon(session)
            }
            addDisposable(profile)
        }
    }

    fun onSelectAccountClick() {
        view?.openAccountPicker()
    }

    fun onPayClick() {
        addDisposable(getMobileOrderCommissionInteractor.getMobilePaymentCommission(
            MobilePaymentCommissionRequest(
                phoneNumber = mobileTemplate.phoneNumber,
                providerId = mobileTemplate.providerId,
                accountId = account.id,
                currency = account.currency,
                amount = view?.getAmount() ?: 0.0,
                service = view?.getSelectedService()?.value
            )
        ).subscribeWith(object : SecureBaseObserver<TopUpsCommissionResponse>(view!!) {
            override fun handleErrorBody(body: ErrorBody?) {
                // Without a usable server message a generic transfer error is shown
                if (body?.errors?.isNotEmpty() == true && body.errors[0].isNotEmpty()) {
                    super.handleErrorBody(body)
                } else {
                    view?.showMessageDefaults(R.string.transfer_error_text)
                }
            }

            override fun onData(response: TopUpsCommissionResponse) {
                // The service is stored in the template before the provider check, so the
                // confirmation screen receives the template with the chosen service.
                mobileTemplate.service = view?.getSelectedService()?.value
                if (!::provider.isInitialized) {
                    view?.showMessageDefaults(R.string.transfer_error_text)
                    return
                }
                view?.navigateToConfirm(response, account, mobileTemplate, provider)
            }
        }))
    }

    fun updatePayButton() {
        // The button is enabled only for an amount above zero: empty text gives null, which
        // becomes 0.0 and disables it, while "0.50" enables it.
        view?.setPayEnabled(enabled = view?.getAmount().let {
            ((it ?: 0.0) > 0.0)
        })
    }

}
