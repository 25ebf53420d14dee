/*
 * Declares what a loan revenue screen offers its presenter. Getters read the current form input,
 * such as selected indexes, currency, amount and IBAN. Show methods push revenue entries,
 * institute lists, attachments and dialogs back onto the screen. Alongside these sit loading, save
 * and error controls, on top of BaseView.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.loan.FinancialInstitutesDTO
import ge.lb.mobilebank.data.models.business.loan.LeaseDTO
import ge.lb.mobilebank.data.models.business.loan.OtherIncomeDTO
import ge.lb.mobilebank.data.models.business.loan.RemittanceDTO
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
import ge.lb.mobilebank.data.models.business.loan.SalaryDTO
import ge.lb.mobilebank.data.models.business.loan.TutorDTO
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel

interface LoanRevenueView: BaseView {
    fun showError()
    fun closeScreen()
    fun setLoading(loading: Boolean)
    fun setSaveEnabled(isEnabled: Boolean)
    fun showSaveSuccess()

    fun getRevenueTypeIndex(): Int
    fun getLoanTermIndex(): Int
    fun getLoanAmountIndex(): Int
    fun getLeaseIndex(): Int
    fun getSelectedCount(): Int
    fun getCurrency(): String
    fun getRevenueTitle(): String
    fun getDescription(): String
    fun getAmount(): String
    fun getIban(): String

    fun setIban(iban: String)
    /**
     * These take nullable DTOs, so an implementation must cope with having no entry of that kind
     * to show.
     */
    fun showSalary(salary: SalaryDTO?)
    fun showLease(lease: LeaseDTO?)
    fun showTutor(tutor: TutorDTO?)
    fun showRemittance(remittance: RemittanceDTO?)
    fun showOtherIncome(otherIncome: OtherIncomeDTO?)
    fun showRevenueEditor(revenue: RevenueModel)
    /**
     * Each list call also passes the current entry, which may be null, alongside the full
     * institute list.
     */
    fun showLeaseInstitutes(leaseInstitutes: List<FinancialInstitutesDTO>, currentLeaseInstitutes: LeaseDTO?)
    fun showRemittanceInstitutes(remittanceInstitutes: List<FinancialInstitutesDTO>, currentRemittance: RemittanceDTO?)
    fun showAttachmentPreview(attachmentViewModel: AttachmentViewModel)
    fun showAttachment(attachmentViewModel: AttachmentViewModel)
    fun showTransferDialog(iban: String)
    fun showEmptyState()
    fun showRevenueDetails(revenue: RevenueModel)
    fun hideProgress()

}
