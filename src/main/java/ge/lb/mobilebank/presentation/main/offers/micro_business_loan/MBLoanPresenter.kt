/*
 * Drives the loan activity only by opening the info screen on its first attach.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan

import app.feature.base.BasePresenter

class MBLoanPresenter : BasePresenter<MBLoanView>() {
    override fun onFirstAttach() {
        super.onFirstAttach()
        view?.openInfo()
    }
}
