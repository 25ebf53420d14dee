/*
 * Collects a single revenue entry for a loan request: an amount plus either salary employer and
 * position or a free-text description, and an optional file attachment. The presenter drives the
 * form: every text watcher asks it to re-evaluate the add button, and it calls back into the view
 * to toggle sections, prefill fields and navigate on. Attachments flow from the upload click
 * through the picker, then `onActivityResult`, then presenter validation, then `showAttachment`,
 * and end in `showAttachmentName` or `showAttachmentError`. The binding is only usable between
 * `onCreateView` and `onDestroy`.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ParcelUuid
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.feature.base.BaseFragment2
import app.ui.binding2.CreateRevenueBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.UriAttachments
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity
import java.util.UUID

class CreateRevenueFragment :
    BaseFragment2<IncomeDetailsPresenter>(),
    IncomeDetailsView {

    companion object {
        /**
         * The argument keys written here are the ones `RevenueArguments` reads back, so renaming
         * one side breaks the other. A null uuid is stored as a null entry rather than omitted.
         */
        fun newInstance(
            loanRequestModel: MBLoanRequestModel,
            revenueType: MBLoanRevenueTypes,
            uuid: UUID?,
        ) = CreateRevenueFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "mb_loan_request_model",
                    loanRequestModel
                )
                putParcelable(
                    "revenue_type",
                    revenueType
                )
                putParcelable(
                    "revenue_uuid",
                    uuid?.let(::ParcelUuid)
                )
            }
        }
    }

    private var binding: CreateRevenueBinding? = null
    /**
     * Throws `IllegalStateException` with this message whenever the binding is null, instead of
     * failing later with a bare null dereference.
     */
    private val _mbInfoBinding
        get() = checkNotNull(binding) {
            "Cannot access _mbInfoBinding because it is null. Is the view visible?"
        }

    override fun layoutId(): Int {
        return R.layout.fragment_create_revenue
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateRevenueBinding.inflate(layoutInflater, container, false)
        // The presenter is attached before `initViews` runs, because that method already asks it
        // for the toolbar title.
        presenter.attach(this)
        return _mbInfoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() = with(_mbInfoBinding) {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        // The watcher properties are declared further down but are initialized at construction, so
        // they already exist here.
        etAmount.addTextChangedListener(presenterWatcher)
        etRevenueDescription.addTextChangedListener(counterWatcher)
        etSalaryEmployer.addTextChangedListener(presenterWatcher)
        etSalaryPosition.addTextChangedListener(presenterWatcher)
        toolbar.title = getString(presenter.getRevenueTypeTitle())

        clUploadAttachment.setOnClickListener {
            presenter.onUploadAttachmentClick()
        }
        // only a release on the trailing drawable area of the attachment name counts
        tvAttachmentName.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The hit zone is the end padding plus the end drawable, measured back from the
                // view's right edge.
                if (event.rawX >= tvAttachmentName.right - tvAttachmentName.totalPaddingEnd) {
                    presenter.reset()
                }
            }
            // Returning true consumes every touch, so the text view's own click handling never
            // runs.
            true
        }
        btnAdd.setOnClickListener {
            presenter.submit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun openAttachmentPicker() {
        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
        fileIntent.type = "*/*"
        startActivityForResult(fileIntent, 1)
    }

    /**
     * The attachment section is hidden in both branches; `true` shows the salary fields, and
     * `false` shows the description field instead.
     */
    override fun displayViews(visible: Boolean) = with(_mbInfoBinding) {
        clAttachment.visibility = View.GONE
        if (visible) {
            clSalary.visibility = View.VISIBLE
            clRevenueDescription.visibility = View.GONE
        } else {
            clSalary.visibility = View.GONE
            clRevenueDescription.visibility = View.VISIBLE
        }
    }

    override fun autoFillFields(
        amount: String,
        salaryEmployer: String?,
        salaryPosition: String?,
        revenueDescription: String?,
        attachmentName: String?,
    ) {
        with(_mbInfoBinding) {
            etAmount.setText(amount)
            // A description takes priority, and salary fields are filled only when both employer
            // and position are non-null.
            if (revenueDescription != null) {
                etRevenueDescription.setText(revenueDescription)
            } else if (salaryEmployer != null && salaryPosition != null) {
                etSalaryEmployer.setText(salaryEmployer)
                etSalaryPosition.setText(salaryPosition)
            }
            // A known attachment replaces the upload area with the name row, matching the layout
            // `showAttachmentName` produces.
            if (attachmentName != null) {
                clAttachment.visibility = View.VISIBLE
                clUploadAttachment.visibility = View.GONE
                tvAttachmentName.text = attachmentName
            }
        }
    }

    override fun showAttachmentName(attachmentName: String?) {
        with(_mbInfoBinding) {
            clUploadAttachment.visibility = View.GONE
            clAttachment.visibility = View.VISIBLE
            tvAttachmentName.text = attachmentName
            presenter.updateButtonState()
        }
    }

    override fun showAttachment(attachmentViewModel: AttachmentViewModel) {
        // Reads the whole picked content into memory as one byte array before handing it to the
        // presenter for upload.
        val content =
            requireActivity().contentResolver.openInputStream(
                attachmentViewModel.uri!!
            )?.readBytes()
        presenter.uploadAttachment(attachmentViewModel, content!!)
    }

    override fun showAttachmentError(fileName: String?) {
        requireActivity().showHtmlDialog(
            getString(
                R.string.mb_loan_create_revenue_attachment_multi_part_body_error,
                fileName
            )
        )
    }

    override fun setContinueEnabled(enabled: Boolean) {
        _mbInfoBinding.btnAdd.isEnabled = enabled
    }

    override fun showFieldsRequired() {
        requireActivity().showHtmlDialog("sheavset aucilebeli velebi")
    }

    override fun navigateNext(loanRequestModel: MBLoanRequestModel) {
        (requireActivity() as MBLoanActivity).openUserRevenues(
            loanRequestModel, addToBackStack = false
        )
    }

    /**
     * Restores the upload area and blanks the name, so `getDescription` returns null again before
     * the button state is recomputed.
     */
    override fun clearForm() {
        with(_mbInfoBinding) {
            clAttachment.visibility = View.GONE
            clUploadAttachment.visibility = View.VISIBLE
            tvAttachmentName.text = ""
            presenter.updateButtonState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 pairs this handler with `openAttachmentPicker`. Cancelled picks and
        // results without a URI are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null && data.data != null) {
                val uri: Uri = data.data!!
                val attachment = UriAttachments.fromUri(requireActivity(), uri)
                presenter.validateAttachment(attachment)
            }
        }
    }

    override fun getOrganization(): String {
        return _mbInfoBinding.etSalaryEmployer.text.toString()
    }

    override fun getPosition(): String {
        return _mbInfoBinding.etSalaryPosition.text.toString()
    }

    override fun getAmount(): String {
        return _mbInfoBinding.etAmount.text.toString()
    }

    override fun getDescription(): String? {
        // Returns the attachment name shown in the row, not the typed description, and null while
        // no attachment is shown.
        return _mbInfoBinding.run {
            if (clAttachment.isVisible) {
                tvAttachmentName.text.toString()
            } else null
        }
    }

    override fun getDescriptionText(): String {
        return _mbInfoBinding.etRevenueDescription.text.toString()
    }

    private val counterWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateButtonState()
            // Typing 12 characters shows "12 / 100". The text only displays the count and does not
            // cut input at 100.
            _mbInfoBinding.tvCharacterCount.text = "${s?.length} / 100"
        }
    }

    private val presenterWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateButtonState()
        }
    }
}
