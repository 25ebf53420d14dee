/*
 * Builds or edits one income entry of a micro business loan request and writes it into the shared
 * MBLoanRequestModel list for its revenue type. On first attach, the presenter sets the form
 * layout, and when an item UUID is given it refills the form from the stored entry and restores
 * that entry's attachment name and document id. A picked file is checked by MIME type and size and
 * then uploaded as multipart form data. The upload callback stores the returned string so that
 * saveIncome can put it into the DTO. submit checks the required text, saves, and hands the same
 * model to the next screen.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income

import android.os.ParcelUuid
import app.feature.base.BasePresenter
import app.loan.UploadLoanFileUseCase
import app.runtime.RuntimeDataProvider
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.BusinessAgroDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes
import ge.lb.mobilebank.data.models.business.loan.OtherEarningsDTO
import ge.lb.mobilebank.data.models.business.loan.PaycheckDTO
import ge.lb.mobilebank.data.models.business.loan.SelfEmployedDTO
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class IncomeDetailsPresenter(
    private val runtimeDataProvider: RuntimeDataProvider,
    private val uploadFileToStorageInteractor: UploadLoanFileUseCase,
    private val microBusinessLoan: MBLoanRequestModel,
    private val revenueType: MBLoanRevenueTypes,
    private val itemUuid: ParcelUuid?
) : BasePresenter<IncomeDetailsView>() {

    private var attached = false
    /**
     * Holds either the last upload result or a restored document id; saveIncome uses it only when
     * attachmentName is not empty.
     */
    private var uploadedResponse = ""
    private var attachmentName = ""

    fun showUploadedName(inputName: String?) {
        displayName(inputName)
    }

    fun setUploadedResponse(response: String) {
        uploadedResponse = response
    }

    fun setAttachmentName(inputName: String) {
        attachmentName = inputName
    }

    private fun saveIncome() {
        when (revenueType) {
            MBLoanRevenueTypes.BusinessAgro -> {
                val amount = view?.getAmount()?.toDouble()!!
                val description = view?.getDescriptionText()!!
                val descriptionDetails = view?.getDescription()
                // The empty check is on the name, not the response, so a restored document id with
                // a null name is saved as a null attachment.
                val attachment = if (attachmentName == "") null else uploadedResponse

                val dto = BusinessAgroDTO(amount, description, descriptionDetails, attachment)

                // Replace the entry being edited, or append a new one
                val ex =
                    microBusinessLoan.businessAgroIncomes.firstOrNull { incomes -> incomes.id == itemUuid?.uuid }

                // A null itemUuid matches only entries whose id is null, so adding a new income
                // normally appends; indexOf then gives the first equal element's position for
                // in-place replacement.
                if (ex != null) {
                    val index = microBusinessLoan.businessAgroIncomes.indexOf(ex)
                    microBusinessLoan.businessAgroIncomes[index] = dto
                } else {
                    microBusinessLoan.businessAgroIncomes.add(dto)
                }

            }
            MBLoanRevenueTypes.SelfEmployed -> {
                val amount = view?.getAmount()?.toDouble()!!
                val description = view?.getDescriptionText()!!
                val descriptionDetails = view?.getDescription()

                val attachment = if (attachmentName == "") null else uploadedResponse

                val dto = SelfEmployedDTO(amount, description, descriptionDetails, attachment)

                val ex =
                    microBusinessLoan.selfEmployedIncomes.firstOrNull { incomes -> incomes.id == itemUuid?.uuid }

                if (ex != null) {
                    val index = microBusinessLoan.selfEmployedIncomes.indexOf(ex)
                    microBusinessLoan.selfEmployedIncomes[index] = dto
                } else {
                    microBusinessLoan.selfEmployedIncomes.add(dto)
                }
            }
            MBLoanRevenueTypes.Salary -> {
                val amount = view?.getAmount()?.toDouble()!!
                val organization = view?.getOrganization()!!
                val position = view?.getPosition()!!
                val descriptionDetails = view?.getDescription()

                val attachment = if (attachmentName == "") null else uploadedResponse

                val dto = PaycheckDTO(amount, organization, position, descriptionDetails, attachment)

                val ex = microBusinessLoan.paychecks.firstOrNull { incomes -> incomes.id == itemUuid?.uuid }

                if (ex != null) {
                    val index = microBusinessLoan.paychecks.indexOf(ex)
                    microBusinessLoan.paychecks[index] = dto
                } else {
                    microBusinessLoan.paychecks.add(dto)
                }
            }
            MBLoanRevenueTypes.OtherIncome -> {
                val amount = view?.getAmount()?.toDouble()!!
                val description = view?.getDescriptionText()!!
                val descriptionDetails = view?.getDescription()

                val attachment = if (attachmentName == "") null else uploadedResponse

                val dto = OtherEarningsDTO(amount, description, descriptionDetails, attachment)

                val ex =
                    microBusinessLoan.otherIncomes.firstOrNull { incomes -> incomes.id == itemUuid?.uuid }

                if (ex != null) {
                    val index = microBusinessLoan.otherIncomes.indexOf(ex)
                    microBusinessLoan.otherIncomes[index] = dto
                } else {
                    microBusinessLoan.otherIncomes.add(dto)
                }
            }
        }
    }

    /**
     * Called only from onFirstAttach when itemUuid is present; filter(...)[0] throws
     * IndexOutOfBoundsException if no stored entry has that id.
     */
    private fun populateFields() {
        val uuid = itemUuid?.uuid

        when (revenueType) {
            MBLoanRevenueTypes.BusinessAgro -> {
                val dto = microBusinessLoan.businessAgroIncomes.filter { dto -> dto.id == uuid }[0]

                view?.autoFillFields(dto.amount.toString(), null, null, dto.description, dto.attachmentName)
                restoreAttachment(dto.attachmentName, dto.optionalDocumentId)
            }
            MBLoanRevenueTypes.SelfEmployed -> {
                val dto = microBusinessLoan.selfEmployedIncomes.filter { dto -> dto.id == uuid }[0]
                view?.autoFillFields(dto.amount.toString(), null, null, dto.description, dto.attachmentName)
                restoreAttachment(dto.attachmentName, dto.optionalDocumentId)
            }
            MBLoanRevenueTypes.Salary -> {
                val dto = microBusinessLoan.paychecks.filter { dto -> dto.id == uuid }[0]
                // Salary fills organization and position and leaves description null, the reverse
                // of the other three types.
                view?.autoFillFields(dto.amount.toString(), dto.organization, dto.position, null, dto.attachmentName)
                restoreAttachment(dto.attachmentName, dto.optionalDocumentId)

            }
            MBLoanRevenueTypes.OtherIncome -> {
                val dto = microBusinessLoan.otherIncomes.filter { dto -> dto.id == uuid }[0]
                view?.autoFillFields(dto.amount.toString(), null, null, dto.description, dto.attachmentName)
                restoreAttachment(dto.attachmentName, dto.optionalDocumentId)
            }
        }
    }

    /**
     * Null values become empty strings, so an entry saved without an attachment is saved back with
     * a null attachment unless a new file is uploaded.
     */
    private fun restoreAttachment(name: String?, documentId: String?) {
        attachmentName = name ?: ""
        uploadedResponse = documentId ?: ""
    }

    private fun displayName(inputName: String?) {
        view?.showAttachmentName(inputName)
    }

    /**
     * Rejects a null or unlisted MIME type first, then the size: 4096 passes, while 4097 shows the
     * too-big message. Only an accepted file is passed to showAttachment; this method does not
     * upload it.
     */
    fun validateAttachment(attachmentViewModel: AttachmentViewModel) {
        val allowedMIMEs = listOf(
            "application/zip", "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/xml",
            "text/xml", "text/csv", "image/png", "image/jpeg", "image/tiff"
        )

        if (attachmentViewModel.mimeType == null || !allowedMIMEs.contains(attachmentViewModel.mimeType)) {
            view?.showMessage(R.string.notifications_wrong_extension)
            return
        }

        if (attachmentViewModel.size > 4096) {
            view?.showMessage(R.string.notifications_file_size_too_big)
        } else {
            view?.showAttachment(attachmentViewModel)
        }
    }

    /**
     * allFieldsFilled is true when a required text is empty, which shows the required message
     * instead of saving. For Salary, an empty position or organization triggers it; for the other
     * types, an empty description text does. The amount is not checked here.
     */
    fun submit() {
        val allFieldsFilled = if (revenueType == MBLoanRevenueTypes.Salary) {
            view?.getPosition()?.isEmpty()!!
                || view?.getOrganization()?.isEmpty()!!
        } else
            view?.getDescriptionText()?.isEmpty()!!

        if (allFieldsFilled) {
            view?.showFieldsRequired()
        } else {
            saveIncome()
            // The model passed on is the same instance that saveIncome has just changed.
            view?.navigateNext(microBusinessLoan)
        }
    }

    /**
     * Clears only the attachment state and the form; itemUuid is unchanged, so a later save still
     * replaces the edited entry.
     */
    fun reset() {
        uploadedResponse = ""
        attachmentName = ""
        view?.clearForm()
    }

    fun onUploadAttachmentClick() {
        view?.openAttachmentPicker()
    }

    /**
     * The button is enabled when the amount parses as a double and the required text is non-empty:
     * "12.5" with a description enables it, while "" or "abc" disables it. If the amount fails, &&
     * stops before the !! calls run.
     */
    fun updateButtonState() {
        val isEnabled = when (revenueType) {
            MBLoanRevenueTypes.Salary -> {
                view?.getAmount()?.toDoubleOrNull() != null
                    && (view?.getOrganization()?.isNotEmpty()!!
                    && view?.getPosition()?.isNotEmpty()!!)
            }
            else -> view?.getAmount()?.toDoubleOrNull() != null
                && view?.getDescriptionText()?.isNotEmpty()!!
        }
        view?.setContinueEnabled(isFormComplete = isEnabled)
    }

    /**
     * The when is exhaustive over the four revenue types, so adding a type requires a new title
     * here.
     */
    fun getRevenueTypeTitle(): Int {
        return when (revenueType) {
            MBLoanRevenueTypes.BusinessAgro -> R.string.mb_loan_select_revenue_type_business_agro
            MBLoanRevenueTypes.SelfEmployed -> R.string.mb_loan_select_revenue_type_self_employed
            MBLoanRevenueTypes.Salary -> R.string.mb_loan_select_revenue_type_salary
            MBLoanRevenueTypes.OtherIncome -> R.string.mb_loan_select_revenue_type_other
        }
    }

    /**
     * If building the part throws, for example because mimeType is null or not a valid media type,
     * the error is shown and partData stays null, so no upload starts.
     */
    fun uploadAttachment(attachmentViewModel: AttachmentViewModel, bArray: ByteArray) {
        var partData: MultipartBody.Part? = null
        try {
            val mediaType = attachmentViewModel.mimeType!!.toMediaType()
            val requestBody =
                bArray.toRequestBody(mediaType, 0, bArray.size)

            // If the session or credentials are null, the interpolated prefix becomes the text
            // "null".
            val sub = runtimeDataProvider.getSession()?.userCredentials?.sub

            // Seconds since the epoch: 1700000000123 ms becomes 1700000000, so with sub "abc" the
            // file name is "abc-1700000000".
            val timestamp = Calendar.getInstance().timeInMillis / 1000
            val imageSource = "$sub-$timestamp"
            partData = MultipartBody.Part
                .createFormData("ImageSource", imageSource, requestBody)
        } catch (e: Exception) {
            view?.showAttachmentError(attachmentViewModel.name)
        }

        partData?.let {
            // The subscription is kept by addDisposable; view!! throws if the view has already
            // detached when the upload starts.
            addDisposable(
                uploadFileToStorageInteractor
                    .invoke(it)
                    .subscribeWith(AttachmentUploadCallback(attachmentViewModel, this, view!!))
            )
        }
    }

    /**
     * Salary passes true to displayViews and the other types use its default false; the form is
     * refilled only when editing an existing entry.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        if (revenueType == MBLoanRevenueTypes.Salary) {
            view?.displayViews(true)
        } else {
            view?.displayViews()
        }
        itemUuid?.let {
            populateFields()
            attached = true
        }
    }
}
