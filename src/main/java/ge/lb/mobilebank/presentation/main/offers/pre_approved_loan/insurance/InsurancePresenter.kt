/*
 * Drives the insurance step of a pre-approved loan. On first attach it loads the insurance
 * products and hands them to the view. It also tracks which company the user picked and that
 * company's information sheet url, and on continue it registers the loan offer with the chosen
 * product id. The view sets the agreement flag after opening the sheet and clears it on each new
 * selection, so registration only proceeds once the current company's sheet was opened.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.insurance

import app.data.local.LocalDataProvider
import app.loan.InsuranceProductsUseCase
import app.loan.LoanOfferRegisterUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.pre_approved_loan.InsuranceProductsModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class InsurancePresenter(
        private val offer: LoanOfferRegisterRequest,
        private val paymentDay: String,
        private val iBan: String,
        private val loanDue: String,
        private val getInsuranceProductsInteractor: InsuranceProductsUseCase,
        private val loanOfferInteractor: LoanOfferRegisterUseCase,
        private val localDataProvider: LocalDataProvider): BasePresenter<InsuranceView>() {

    //region Properties
    private var insuranceProducts: List<InsuranceProductsModel>? = null
    //need to synchronize by checkbox
    private var selectedCompanyId: Int? = null
    private var informationSheetUrl: String? = null
    /**
     * Written by the view: true after the sheet viewer is launched, false again after every
     * selection change.
     */
    var isAgreementRead = false
    //endregion

    //region Utils
    fun requestInsuranceOffer() {
        if (!isAgreementRead) view?.showAgreementDialog()
        else {
            // Requires the products to be loaded and a selected company with a matching product.
            // The first match's id is written into the shared offer object before it is sent.
            offer.insuranceProductId = insuranceProducts!!.filter { it.companyId == selectedCompanyId }[0].id
            addDisposable(loanOfferInteractor.registerLoanOffer(offer).subscribeWith(object: SecureBaseObserver<LoanOfferRegisterResponse>(view!!) {
                override fun onData(response: LoanOfferRegisterResponse) {
                    view?.showRegistrationResult(response, offer, paymentDay, iBan, loanDue)
                }
            }))
        }
    }

    fun getInsuranceProducts(): List<InsuranceProductsModel>? {
        return insuranceProducts
    }

    fun getSelectedCompanyId(): Int? {
        return selectedCompanyId
    }

    fun getInformationSheetUrl(): String? {
        return informationSheetUrl
    }

    fun selectCompany(companyId: Int) {
        // Tapping the company that is already selected does nothing, so showNextStep is not called
        // again and the agreement state is kept.
        if (selectedCompanyId == null || selectedCompanyId != companyId) {
            selectedCompanyId = companyId
            // Ids other than 5, 6 and 7 leave the previous sheet url in place.
            when (selectedCompanyId) {
                5 -> {
                    // Needs insuranceProducts loaded; a tap before the product list arrives leaves
                    // the sheet url null.
                    informationSheetUrl = insuranceProducts?.firstOrNull { it.companyId == 5 }?.informationSheetUrl
                }
                6 -> {
                    informationSheetUrl = insuranceProducts?.firstOrNull { it.companyId == 6 }?.informationSheetUrl
                }
                7 -> {
                    informationSheetUrl = insuranceProducts?.firstOrNull { it.companyId == 7 }?.informationSheetUrl
                }
            }
            view?.showNextStep()
        }
    }
    //endregion

    //region BasePresenter
    override fun onFirstAttach() {
        super.onFirstAttach()
        addDisposable(getInsuranceProductsInteractor.getInsuranceProducts().subscribeWith(object : SecureBaseObserver<List<InsuranceProductsModel>>(view!!) {
            override fun onNoContent() {

            }

            override fun onData(response: List<InsuranceProductsModel>) {
                insuranceProducts = response
                // An empty list is stored but not shown, so the rate texts stay unset.
                if (insuranceProducts!!.isNotEmpty()) {
                    view?.showInsuranceProducts(insuranceProducts!!, localDataProvider.locale)
                }
            }
        }))
    }
    //endregion
}
