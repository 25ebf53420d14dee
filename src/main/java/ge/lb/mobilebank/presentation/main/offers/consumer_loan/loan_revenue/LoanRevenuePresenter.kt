/*
 * Drives a loan-request screen for entering or editing one income source: salary, lease, tutoring,
 * remittance or other income. On first attach it picks the form from the runtime type of an
 * existing model in edit mode, or from the revenueType string otherwise. For lease and remittance
 * it also caches a filtered institute list. While the user edits, updateSubmitButton validates the
 * fields and records the chosen institute id, and uploadAttachment stores the server's document
 * id. createRevenueModel or updateRevenueModel then combine view values with that stored state
 * into a DTO and pass it back to the view.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue

import app.feature.base.BasePresenter
import app.loan.UploadLoanFileUseCase
import app.runtime.RuntimeDataProvider
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.FinancialInstitutesDTO
import ge.lb.mobilebank.data.models.business.loan.LeaseDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.OtherIncomeDTO
import ge.lb.mobilebank.data.models.business.loan.RemittanceDTO
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
import ge.lb.mobilebank.data.models.business.loan.RevenueType
import ge.lb.mobilebank.data.models.business.loan.SalaryDTO
import ge.lb.mobilebank.data.models.business.loan.TutorDTO
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueView
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * When editMode is true, revenueModel is the entry being edited and its runtime type picks the
 * form. Otherwise revenueType must equal one of the RevenueType type strings; an unmatched string
 * makes every when block here do nothing.
 */
class LoanRevenuePresenter(private val editMode: Boolean,
                           private val revenueModel: RevenueModel?,
                           private val revenueType: String,
                           private val configModel: LoanRequestConfigModel,
                           private val uploadFileToStorageInteractor: UploadLoanFileUseCase,
                           private val runtimeDataProvider: RuntimeDataProvider) : BasePresenter<LoanRevenueView>() {
    /**
     * An empty string means no uploaded attachment. It is set only after a successful upload or
     * restored from revenueModel in edit mode.
     */
    internal var documentId = ""
    internal var attachmentName = ""
    /**
     * -1 means no institute chosen. It is set by updateSubmitButton, so that method must run
     * before createRevenueModel or updateRevenueModel for lease and remittance to carry a real id.
     */
    private var financialInstituteId = -1

    /**
     * Assigned only by showFinancialInstitutes, which only onFirstAttach calls for lease and
     * remittance. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var configFinancialInstitutes: List<FinancialInstitutesDTO>

    /**
     * Caches the exact filtered and sorted list handed to the view, because updateSubmitButton
     * later turns the view's selected index back into an id through this list. Both must therefore
     * use the same order.
     */
    private fun showFinancialInstitutes(isLease: Boolean, revenue: RevenueModel?) {
        configFinancialInstitutes = configModel.financialInstitutes
            .filter { it.code != "NEED_CORRECTION" }
            .sortedWith(FinancialInstitutesIdComparator())
        if (isLease) {
            if (revenue != null) {
                // The cast throws ClassCastException if a non-null revenue of another type is
                // passed; callers pass only a LeaseDTO here.
                view?.showLeaseInstitutes(configFinancialInstitutes, revenue as LeaseDTO)
            } else {
                view?.showLeaseInstitutes(configFinancialInstitutes, null)
            }
        } else {
            if (revenue != null) {
                view?.showRemittanceInstitutes(configFinancialInstitutes, revenue as RemittanceDTO)
            } else {
                view?.showRemittanceInstitutes(configFinancialInstitutes, null)
            }
        }

    }

    internal fun showAttachment(attachment: AttachmentViewModel) {
        view?.showAttachmentPreview(attachment)
    }


    /**
     * Accepts a file only if its mimeType exactly equals one entry of the list. Matching is
     * case-sensitive, and a type with parameters such as "text/csv; charset=utf-8" is rejected.
     */
    fun validateAttachment(attachmentViewModel: AttachmentViewModel) {
        val supportedMimeTypes = listOf(
            "application/zip", "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/xml",
            "text/xml", "text/csv", "image/png", "image/jpeg", "image/tiff"
        )

        if (attachmentViewModel.mimeType != null && supportedMimeTypes.contains(attachmentViewModel.mimeType)) {
            // The limit is exclusive of equality: a size of 4096 passes, while 4097 shows the size
            // error.
            if (4096 < attachmentViewModel.size) {
                //AddAttachment file size exceeded
                view?.showMessageDefaults(R.string.notifications_file_size_too_big)
            } else {
                view?.showAttachment(attachmentViewModel)
            }
        } else {
            view?.showMessageDefaults(R.string.notifications_wrong_extension)
        }
    }

    /**
     * Builds a new DTO from the current view values plus the stored documentId, attachmentName and
     * financialInstituteId. Each !! throws NullPointerException if the view is detached or a
     * getter returns null.
     */
    fun createRevenueModel() {
        when (revenueType) {
            RevenueType.SALARY.type -> {
                //create salary model and make showRevenueEditor
                val model = SalaryDTO(
                    amount = view?.getSelectedCount()?.toDouble()!!,
                    organization = view?.getDescription()!!,
                    position = view?.getRevenueTitle()!!,
                    optionalDocumentId = documentId,
                    attachmentName = attachmentName
                )
                view?.showRevenueEditor(model)
            }
            RevenueType.LEASE.type -> {
                //create lease model and make showRevenueEditor
                val model = LeaseDTO(
                    amount = view?.getSelectedCount()?.toDouble()!!,
                    duration = view?.getLeaseIndex()!!,
                    financialInstituteId = financialInstituteId,
                    documentId = documentId,
                    attachmentName = attachmentName
                )
                view?.showRevenueEditor(model)
            }
            RevenueType.TUTOR.type -> {
                //create tutor model and make showRevenueEditor
                val model = TutorDTO(
                    amount = view?.getSelectedCount()?.toDouble()!!,
                    studentCount = view?.getLoanTermIndex()!!,
                    subject = view?.getAmount()!!,
                    documentId = documentId,
                    attachmentName = attachmentName
                )
                view?.showRevenueEditor(model)
            }
            RevenueType.REMITTANCE.type -> {
                //create remittance model and make showRevenueEditor
                val model = RemittanceDTO(
                    amount = view?.getSelectedCount()?.toDouble()!!,
                    financialInstituteId = financialInstituteId,
                    documentId = documentId,
                    attachmentName = attachmentName
                )
                view?.showRevenueEditor(model)
            }
            RevenueType.OTHER.type -> {
                //create other model and make showRevenueEditor
                val model = OtherIncomeDTO(
                    amount = view?.getSelectedCount()?.toDouble()!!,
                    description = view?.getCurrency()!!,
                    optionalDocumentId = documentId,
                    attachmentName = attachmentName
                )
                view?.showRevenueEditor(model)
            }
        }
    }

    /**
     * Only the presenter-side reference is dropped. Nothing is deleted on the server, so a later
     * save stores empty attachment fields.
     */
    fun clearAttachment() {
        attachmentName = ""
        documentId = ""
        view?.showSaveSuccess()
    }

    fun removeAttachmentView() {
        view?.closeScreen()
    }


    /**
     * Changes the passed-in revenueModel object in place, so any holder of that reference sees the
     * new values. The with blocks assign the DTO's own properties, while qualified this@ reads
     * take the presenter's stored values of the same name.
     */
    fun updateRevenueModel() {
        when (revenueModel) {
            is SalaryDTO -> {
                with(revenueModel) {
                    amount = view?.getSelectedCount()?.toDouble()!!
                    organization = view?.getDescription()!!
                    position = view?.getRevenueTitle()!!
                    optionalDocumentId = this@LoanRevenuePresenter.documentId
                    attachmentName = this@LoanRevenuePresenter.attachmentName
                }
            }
            is LeaseDTO -> {
                with(revenueModel) {
                    amount = view?.getSelectedCount()?.toDouble()!!
                    duration = view?.getLeaseIndex()!!
                    financialInstituteId = this@LoanRevenuePresenter.financialInstituteId
                    documentId = this@LoanRevenuePresenter.documentId
                    attachmentName = this@LoanRevenuePresenter.attachmentName
                }
            }
            is TutorDTO -> {
                with(revenueModel) {
                    amount = view?.getSelectedCount()?.toDouble()!!
                    studentCount = view?.getLoanTermIndex()!!
                    subject = view?.getAmount()!!
                    documentId = this@LoanRevenuePresenter.documentId
                    attachmentName = this@LoanRevenuePresenter.attachmentName
                }
            }
            is RemittanceDTO -> {
                with(revenueModel) {
                    amount = view?.getSelectedCount()?.toDouble()!!
                    financialInstituteId = this@LoanRevenuePresenter.financialInstituteId
                    documentId = this@LoanRevenuePresenter.documentId
                    attachmentName = this@LoanRevenuePresenter.attachmentName
                }
            }
            is OtherIncomeDTO -> {
                with(revenueModel) {
                    amount = view?.getSelectedCount()?.toDouble()!!
                    description = view?.getCurrency()!!
                    optionalDocumentId = this@LoanRevenuePresenter.documentId
                    attachmentName = this@LoanRevenuePresenter.attachmentName
                }
            }
        }
        // With a null revenueModel no branch matches and this !! throws.
        view?.showRevenueDetails(revenueModel!!)
    }

    /**
     * Computes whether the form is complete. As a side effect it also sets financialInstituteId
     * for lease and remittance. The starting value is false only when getSelectedCount returns
     * exactly 0.
     */
    fun updateSubmitButton() {
        var submit: Boolean = !(view?.getSelectedCount() == 0)

        when (revenueType) {
            RevenueType.SALARY.type -> {
                if (submit)
                    submit = view?.getDescription()?.isNotEmpty()!!
                if (submit)
                    submit = view?.getRevenueTitle()?.isNotEmpty()!!
            }

            RevenueType.LEASE.type -> {
                var durationValid = false
                if (submit) {
                    durationValid = view?.getLeaseIndex() != 0
                }
                // The lease institute index comes from getLoanAmountIndex, and -1 means nothing is
                // selected. Example: a lease index of 2 with institute index 1 and a non-empty
                // getIban result enables submit, and financialInstituteId becomes the id of the
                // second cached institute.
                val financialInstituteIndex = view?.getLoanAmountIndex()!!
                if (durationValid && financialInstituteIndex != -1) {
                    submit = true
                } else submit = false
                // The id is recorded even when submit ends up false, so a selected institute is
                // kept while other fields are still invalid.
                if (financialInstituteIndex != -1) {
                    financialInstituteId = configFinancialInstitutes[financialInstituteIndex].id
                }

                if (submit)
                    submit = view?.getIban()?.isNotEmpty()!!
            }

            RevenueType.TUTOR.type -> {
                var durationValid = false

                if (submit) {
                    // A tutor entry needs a non-zero getLoanTermIndex, a non-empty getAmount and a
                    // non-empty getIban, checked in that order. The first failure stops the later
                    // reads.
                    durationValid = view?.getLoanTermIndex() != 0
                }
                if (durationValid)
                    durationValid = view?.getAmount()?.isNotEmpty()!!

                if (durationValid) {
                    submit = view?.getIban()?.isNotEmpty()!!
                } else submit = false
            }

            RevenueType.REMITTANCE.type -> {
                // The remittance index comes from getRevenueTypeIndex and is mapped through the
                // same cached list as the lease index.
                val financialInstituteIndex = view?.getRevenueTypeIndex()!!
                if (submit && financialInstituteIndex != -1) {
                    submit = true
                } else submit = false

                // an LB institution needs no iban
                if (financialInstituteIndex != -1) {
                    val financialInstitute = configFinancialInstitutes[financialInstituteIndex]
                    financialInstituteId = financialInstitute.id
                    // For an institute whose code is "LB", submit keeps its earlier value. For any
                    // other code, getIban must also be non-empty.
                    if (financialInstitute.code != "LB" && submit) {
                        submit = view?.getIban()?.isNotEmpty()!!
                    } else if (financialInstitute.code != "LB" && !submit) submit = false
                }
            }

            RevenueType.OTHER.type -> {
                if (submit)
                    submit = view?.getCurrency()?.isNotEmpty()!!
            }
        }

        // In create mode the result goes to setLoading; the && !editMode part is always true
        // there. In edit mode it goes to setSaveEnabled.
        if (!editMode) view?.setLoading(submit && !editMode) else view?.setSaveEnabled(submit)
    }

    /**
     * Wraps the bytes as a multipart part named "ImageSource". Its file name is the session user's
     * sub plus "-" plus the current epoch seconds; a null sub is written as the text "null".
     */
    fun uploadAttachment(attachmentViewModel: AttachmentViewModel, bArray: ByteArray) {
        val requestBody: RequestBody

        var imageSource: MultipartBody.Part? = null

        try {
            // A null mimeType throws at this !!, and a malformed one makes toMediaType throw. Both
            // land in the catch block, which leaves imageSource null.
            val mediaType1 = attachmentViewModel.mimeType!!.toMediaType()
            requestBody = bArray.toRequestBody(mediaType1, 0, bArray.size)
            val cal: Calendar = Calendar.getInstance()
            val now: Long = cal.timeInMillis / 1000
            imageSource = MultipartBody.Part.createFormData("ImageSource", runtimeDataProvider.getSession()?.userCredentials?.sub + "-" + now, requestBody)
        } catch (e: Exception) {
            view?.showTransferDialog(attachmentViewModel.name)
        }

        // Stops after a failed build so that nothing is uploaded and the transfer dialog is the
        // only feedback.
        if (imageSource == null) return
        val obs = uploadFileToStorageInteractor(imageSource)
        // The view!! requires an attached view when the upload starts. documentId and
        // attachmentName change only on success, so a failed upload keeps any earlier attachment.
        val sub = obs.subscribeWith(object : SecureBaseObserver<String>(view!!, true) {
            override fun onData(response: String) {
                attachmentName = attachmentViewModel.name
                documentId = response
                showAttachment(attachmentViewModel)
            }
        })
        // The subscription is registered with addDisposable so it is handled together with the
        // presenter's other subscriptions.
        addDisposable(sub)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        if (editMode) {
            view?.hideProgress()
            // A stored document id marks an existing attachment. Its name is put into the view
            // through setIban, and both values are restored so that saving without re-uploading
            // keeps them.
            if (!revenueModel?.displayDocumentId().isNullOrEmpty()) {
                view?.setIban(revenueModel?.displayAttachmentName()!!)
                documentId = revenueModel?.displayDocumentId()!!
                attachmentName = revenueModel.displayAttachmentName()!!
            } else {
                view?.showEmptyState()
            }
            // The form is chosen by the model's runtime type, not by revenueType, so a null
            // revenueModel in edit mode shows no form.
            when (revenueModel) {
                is SalaryDTO -> {
                    view?.showSalary(revenueModel)
                }
                is LeaseDTO -> {
                    showFinancialInstitutes(true, revenueModel)
                    view?.showLease(revenueModel)
                }
                is TutorDTO -> {
                    view?.showTutor(revenueModel)
                }
                is RemittanceDTO -> {
                    showFinancialInstitutes(false, revenueModel)
                    view?.showRemittance(revenueModel)
                }
                is OtherIncomeDTO -> {
                    view?.showOtherIncome(revenueModel)
                }
            }
        } else {
            // In create mode there is never a restored attachment, so the empty attachment state
            // is always shown, after showError.
            view?.showError()
            view?.showEmptyState()
            when (revenueType) {
                RevenueType.SALARY.type -> {
                    view?.showSalary(null)
                }
                RevenueType.LEASE.type -> {
                    showFinancialInstitutes(true, null)
                    view?.showLease(null)
                }
                RevenueType.TUTOR.type -> {
                    view?.showTutor(null)
                }
                RevenueType.REMITTANCE.type -> {
                    showFinancialInstitutes(false, null)
                    view?.showRemittance(null)
                }
                RevenueType.OTHER.type -> {
                    view?.showOtherIncome(null)
                }
            }
        }
    }
}
