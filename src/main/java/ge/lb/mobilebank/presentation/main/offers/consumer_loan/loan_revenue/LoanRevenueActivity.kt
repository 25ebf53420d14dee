/*
 * Shows a form for one income entry of a consumer loan request and lets a presenter drive it
 * through the LoanRevenueView interface. The presenter calls one of the show* methods to reveal
 * and prefill a section: tutor, lease, salary, remittance or other income. Text watchers and
 * spinner listeners call presenter.updateSubmitButton after each edit, and the presenter reads the
 * fields back through the getters. For attachments, closeScreen opens a file picker,
 * onActivityResult passes the chosen file to validateAttachment, and showAttachment reads its
 * bytes for upload. The entry is returned to the caller as a RevenueModel in the activity result.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.FinancialInstitutesDTO
import ge.lb.mobilebank.data.models.business.loan.LeaseDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.OtherIncomeDTO
import ge.lb.mobilebank.data.models.business.loan.RemittanceDTO
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
import ge.lb.mobilebank.data.models.business.loan.SalaryDTO
import ge.lb.mobilebank.data.models.business.loan.TutorDTO
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.searchable_spinner.SearchableSpinner
import ge.lb.mobilebank.presentation.helper.UriAttachments
import ge.lb.mobilebank.presentation.helper.showHtmlDialog

/**
 * Every view is looked up again with findViewById on each call, and no view reference is kept in a
 * field, so each method depends only on the layout set in onCreate.
 */
class LoanRevenueActivity : BaseActivity<LoanRevenuePresenter>(), LoanRevenueView {


    /**
     * One watcher instance is shared by et_amount and whichever section fields a show* method adds
     * it to, so any keystroke in those fields makes the presenter re-evaluate the submit button.
     */
    private val amountWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { presenter.updateSubmitButton()
        }
    }

    /**
     * Used only for et_description. Besides the button check, it writes the current length as a
     * counter, so 12 typed characters display "12 / 100".
     */
    private val counterWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateSubmitButton()
            findViewById<TextView>(R.id.tv_description_count).text = "${s?.length} / 100"
        }
    }

    /**
     * The touch listener below handles ACTION_UP itself and never calls performClick, which is the
     * lint warning suppressed here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<TextInputEditText>(R.id.et_amount).addTextChangedListener(amountWatcher)

        findViewById<Button>(R.id.btn_create).setOnClickListener { presenter.createRevenueModel() }

        findViewById<Button>(R.id.btn_update).setOnClickListener { presenter.updateRevenueModel() }

        findViewById<ConstraintLayout>(R.id.bt_remove).setOnClickListener { presenter.removeAttachmentView() }

        // Only the end drawable area of the preview clears the attachment. A release elsewhere on
        // the view does nothing.
        findViewById<TextView>(R.id.attachment_preview)
            .setOnTouchListener { v, event ->
                // A tap on the end drawable of the preview
                if (event.action == MotionEvent.ACTION_UP) {
                    // The raw screen X of the release is compared with the view's right edge minus
                    // its end padding. With right 1000 and totalPaddingEnd 80 the threshold is
                    // 920, so a release at 950 clears and one at 900 does not.
                    if (event.rawX >=
                        (findViewById<TextView>(R.id.attachment_preview).right -
                                findViewById<TextView>(R.id.attachment_preview).totalPaddingEnd)
                    ) {
                        presenter.clearAttachment()
                    }
                }
                // Returning true for every event consumes all touches, so no click or long-press
                // handling reaches this view.
                true
            }
    }

    /**
     * The getters return trimmed text of the field each one reads, so leading or trailing spaces
     * never reach the presenter.
     */
    override fun getIban(): String = findViewById<TextView>(R.id.attachment_preview).text.toString().trim()

    override fun getDescription(): String = findViewById<TextInputEditText>(R.id.et_organization).text.toString().trim()

    override fun getAmount(): String = findViewById<TextInputEditText>(R.id.et_subject).text.toString().trim()

    override fun getRevenueTitle(): String = findViewById<TextInputEditText>(R.id.et_position).text.toString().trim()

    /**
     * The numeric getters fall back to 0 for blank or non-integer text. For example, "12" gives
     * 12, while "1.5", "abc" or "" give 0.
     */
    override fun getSelectedCount(): Int = findViewById<TextInputEditText>(R.id.et_amount).text.toString().trim().let { text ->
        if (text == "") 0 else text.toIntOrNull() ?: 0
    }

    override fun getLoanTermIndex(): Int = findViewById<TextInputEditText>(R.id.et_student_count).text.toString().trim().let { text ->
        if (text == "") 0 else text.toIntOrNull() ?: 0
    }

    override fun getLeaseIndex(): Int = findViewById<TextInputEditText>(R.id.et_duration).text.toString().trim().let { text ->
        if (text == "") 0 else text.toIntOrNull() ?: 0
    }

    override fun getCurrency(): String = findViewById<EditText>(R.id.et_description).text.toString().trim()



    /**
     * Shows the attachment area with the given text and hides the remove button. This is the
     * reverse of showEmptyState.
     */
    override fun setIban(name: String) {
        findViewById<ConstraintLayout>(R.id.layout_attachment).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.bt_remove).visibility = View.GONE
        findViewById<TextView>(R.id.attachment_preview).text = name
    }

    override fun showEmptyState() {
      findViewById<ConstraintLayout>(R.id.bt_remove).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layout_attachment).visibility = View.GONE
    }

    /**
     * The whole file is read into memory before being handed to uploadAttachment. A null uri or a
     * stream that cannot be opened makes the !! throw NullPointerException.
     */
    override fun showAttachment(attachmentViewModel: AttachmentViewModel) {
        val byteArray = contentResolver.openInputStream(attachmentViewModel.uri!!)?.readBytes()
        presenter.uploadAttachment(attachmentViewModel,byteArray!!)
    }
    /**
     * After the preview is shown, the submit button is re-checked, since an attachment can change
     * whether the form is complete.
     */
    override fun showAttachmentPreview(attachmentViewModel: AttachmentViewModel) {
        findViewById<ConstraintLayout>(R.id.bt_remove).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layout_attachment).visibility = View.VISIBLE
        findViewById<TextView>(R.id.attachment_preview).text               = attachmentViewModel.name
        presenter.updateSubmitButton()
    }

    /**
     * The watchers are attached before the prefill, so each setText also triggers
     * updateSubmitButton. The amount goes through toInt() before display, so a fractional value
     * such as 1500.75 would show as 1500.
     */
    override fun showTutor(dto: TutorDTO?) {
        setTitle(getString(R.string.consumer_loan_select_revenue_type_tutor))
        findViewById<TextView>(R.id.tv_attachment_hint)
            .text = getString(R.string.consumer_loan_create_revenue_attachment_tutor_hint)
        findViewById<ConstraintLayout>(R.id.layout_tutor).visibility = View.VISIBLE

        findViewById<TextInputEditText>(R.id.et_student_count).addTextChangedListener(amountWatcher)
        findViewById<TextInputEditText>(R.id.et_subject).addTextChangedListener(amountWatcher)

        if (dto != null) {
            findViewById<TextInputEditText>(R.id.et_amount).setText(dto.amount.toInt().toString())
            findViewById<TextInputEditText>(R.id.et_student_count).setText(dto.studentCount.toString())
            findViewById<TextInputEditText>(R.id.et_subject).setText(dto.subject)
        }
    }

    /**
     * The spinner listener is assigned rather than added, so repeated calls keep a single
     * listener. The organization list itself is filled separately by showLeaseInstitutes.
     */
    override fun showLease(dto: LeaseDTO?) {
        setTitle(getString(R.string.consumer_loan_select_revenue_type_lease))
        findViewById<TextView>(R.id.tv_attachment_hint)
            .text = getString(R.string.consumer_loan_create_revenue_attachment_lease_hint)
        findViewById<ConstraintLayout>(R.id.layout_lease).visibility = View.VISIBLE

        findViewById<TextInputEditText>(R.id.et_duration).addTextChangedListener(amountWatcher)
        findViewById<SearchableSpinner>(R.id.spinner_lease_organization).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.updateSubmitButton()
            }
        }

        if (dto != null) {
            findViewById<TextInputEditText>(R.id.et_amount).setText(dto.amount.toInt().toString())
            findViewById<TextInputEditText>(R.id.et_duration).setText(dto.duration.toString())
        }
    }

    /**
     * A "select" placeholder is inserted at position 0, so spinner positions are one higher than
     * indexes in financialInstitutes. With institutes A (id 5) and B (id 9) and a dto with id 9,
     * the names become [select, A, B] and B is selected at position 2.
     */
    override fun showLeaseInstitutes(financialInstitutes: List<FinancialInstitutesDTO>, dto: LeaseDTO?) {
        val organizationNames: MutableList<String?> = financialInstitutes.map { it.name }.toMutableList()
        organizationNames.add(0, getString(R.string.select_))

        findViewById<SearchableSpinner>(R.id.spinner_lease_organization).adapter = ArrayAdapter(
            this,
            R.layout.item_spinner,
            organizationNames
        ).apply { setDropDownViewResource(R.layout.item_spinner_dropdown) }

        findViewById<SearchableSpinner>(R.id.spinner_lease_organization).setTitle(getString(R.string.consumer_loan_create_revenue_income_type))
        findViewById<SearchableSpinner>(R.id.spinner_lease_organization).setPositiveButton(getString(R.string.close))

        if (dto != null) {
            val organization = financialInstitutes.firstOrNull { it.id == dto.financialInstituteId }
            // The index is found by name after matching by id, so if two institutes share a name,
            // the first one is selected.
            val organizationIndex = organizationNames.indexOf(organization?.name)
            findViewById<SearchableSpinner>(R.id.spinner_lease_organization).setSelection(organizationIndex)
        }
    }

    /**
     * The salary section prefills position and organization. Its watchers are attached first, so
     * the prefill also refreshes the submit button.
     */
    override fun showSalary(dto: SalaryDTO?) {
        setTitle(getString(R.string.consumer_loan_select_revenue_type_salary))
        findViewById<TextView>(R.id.tv_attachment_hint)
            .text = getString(R.string.consumer_loan_create_revenue_attachment_salary_hint)
        findViewById<ConstraintLayout>(R.id.layout_salary).visibility = View.VISIBLE

        findViewById<TextInputEditText>(R.id.et_organization).addTextChangedListener(amountWatcher)
        findViewById<TextInputEditText>(R.id.et_position).addTextChangedListener(amountWatcher)

        if (dto != null) {
            findViewById<TextInputEditText>(R.id.et_amount).setText(dto.amount.toInt().toString())
            findViewById<TextInputEditText>(R.id.et_position).setText(dto.position)
            findViewById<TextInputEditText>(R.id.et_organization).setText(dto.organization)
        }
    }

    /**
     * Only the amount is prefilled here. The selected organization is restored by
     * showRemittanceInstitutes once the institute list is available.
     */
    override fun showRemittance(dto: RemittanceDTO?) {
        setTitle(getString(R.string.consumer_loan_select_revenue_type_remittance))
        findViewById<TextView>(R.id.tv_attachment_hint)
            .text = getString(R.string.consumer_loan_create_revenue_attachment_remittance_hint)
        findViewById<ConstraintLayout>(R.id.layout_remittance).visibility = View.VISIBLE

        findViewById<SearchableSpinner>(R.id.spinner_remittance_organization).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.updateSubmitButton()
            }
        }

        if (dto != null) findViewById<TextInputEditText>(R.id.et_amount).setText(dto.amount.toInt().toString())
    }

    /**
     * This follows the same placeholder-at-0 and id-then-name selection rules as
     * showLeaseInstitutes, but for the remittance spinner.
     */
    override fun showRemittanceInstitutes(financialInstitutes: List<FinancialInstitutesDTO>, dto: RemittanceDTO?) {
        val institutionNames: MutableList<String?> = financialInstitutes
            .map { it.name }
            .toMutableList()
        institutionNames.add(0, getString(R.string.select_))

        findViewById<SearchableSpinner>(R.id.spinner_remittance_organization).adapter = ArrayAdapter(
            this,
            R.layout.item_spinner,
            institutionNames
        ).apply { setDropDownViewResource(R.layout.item_spinner_dropdown) }

        findViewById<SearchableSpinner>(R.id.spinner_remittance_organization).setTitle(getString(R.string.consumer_loan_create_revenue_income_type))
        findViewById<SearchableSpinner>(R.id.spinner_remittance_organization).setPositiveButton(getString(R.string.close))

        if (dto != null) {
            val organization = financialInstitutes.firstOrNull { it.id == dto.financialInstituteId }
            val organizationIndex = institutionNames.indexOf(organization?.name)
            findViewById<SearchableSpinner>(R.id.spinner_remittance_organization).setSelection(organizationIndex)
        }
    }

    /**
     * Attaching counterWatcher before setText means a prefilled description immediately updates
     * both the counter and the submit button.
     */
    override fun showOtherIncome(dto: OtherIncomeDTO?) {
        setTitle(getString(R.string.consumer_loan_select_revenue_type_other_income))
        findViewById<ConstraintLayout>(R.id.layout_other_income).visibility = View.VISIBLE

        findViewById<EditText>(R.id.et_description).addTextChangedListener(counterWatcher)

        if (dto != null) {
            findViewById<TextInputEditText>(R.id.et_amount).setText(dto.amount.toInt().toString())
            findViewById<EditText>(R.id.et_description).setText(dto.description)
        }
    }

    override fun hideProgress() {
        findViewById<Button>(R.id.btn_update).visibility = View.VISIBLE
    }

    /**
     * This reverses the placeholder shift for the remittance spinner. A position of 0
     * (placeholder) or -1 (nothing selected) gives -1, and position 2 gives 1, an index into the
     * institute list.
     */
    override fun getRevenueTypeIndex(): Int =
        findViewById<SearchableSpinner>(R.id.spinner_remittance_organization).selectedItemPosition.let { index ->
            if (index <= 0) -1 else index - 1
        }

    /**
     * This applies the same mapping as getRevenueTypeIndex to the lease spinner.
     */
    override fun getLoanAmountIndex(): Int =
        findViewById<SearchableSpinner>(R.id.spinner_lease_organization).selectedItemPosition.let { index ->
            if (index <= 0) -1 else index - 1
        }

    /**
     * Enables or disables btn_update, while setLoading does the same for btn_create.
     */
    override fun setSaveEnabled(isEnabled: Boolean) { findViewById<Button>(R.id.btn_update).isEnabled = isEnabled }

    override fun showError() {
        findViewById<Button>(R.id.btn_create).visibility = View.VISIBLE
    }

    /**
     * This method and showRevenueEditor put the model under the same key with RESULT_OK and
     * finish, so the caller cannot tell them apart from the result alone.
     */
    override fun showRevenueDetails(revenueModel: RevenueModel) {
        val resultIntent = Intent().apply {
            putExtra("returning_loan_revenue_model", revenueModel)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun showRevenueEditor(revenueModel: RevenueModel) {
        val resultIntent = Intent().apply {
            putExtra("returning_loan_revenue_model", revenueModel)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun setLoading(isEnabled: Boolean) { findViewById<Button>(R.id.btn_create).isEnabled = isEnabled }

    /**
     * Opens the system content picker for any openable file type. It uses request code 1, which
     * equals SELECT_ATTACHMENT_RC, so onActivityResult recognises the reply.
     */
    override fun closeScreen() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a different request code or a result without a uri is ignored, and
        // nothing reaches the presenter.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == SELECT_ATTACHMENT_RC &&
            data != null &&
            data.data != null) {

            val uri = data.data!!
            val attachmentViewModel = UriAttachments.fromUri(this,uri)
            presenter.validateAttachment(attachmentViewModel)
        }
    }

    /**
     * The file name is formatted into the string resource, and the result is shown as an HTML
     * dialog.
     */
    override fun showTransferDialog(fileName: String) {
        val htmlMessage = getString(R.string.consumer_loan_create_revenue_attachment_multi_part_body_error, fileName)
        showHtmlDialog(htmlMessage)    }

    /**
     * Resets the attachment area to its empty state and clears the preview text, then re-checks
     * the submit button.
     */
    override fun showSaveSuccess() {
        findViewById<ConstraintLayout>(R.id.layout_attachment).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.bt_remove).visibility = View.VISIBLE
        findViewById<TextView>(R.id.attachment_preview).text = ""

        presenter.updateSubmitButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_revenue)
        // setupViews runs before presenter.attach, so every listener and handler is in place
        // before the presenter can drive the view.
        setupViews()

        presenter.attach(this)

    }

    companion object {
        /**
         * This value is 1, the same literal that closeScreen passes to startActivityForResult.
         */
        private const val SELECT_ATTACHMENT_RC : Int = 0x000001
        /**
         * Launches the screen for a result delivered to the calling activity under requestCode.
         * The model extra is added only when it is non-null, while the edit flag, revenue type and
         * config model are always added.
         */
        fun start(
            activity: Activity,
            configModel: LoanRequestConfigModel,
            requestCode: Int,
            model: RevenueModel? = null,
            revenueType: String,
            isEdit: Boolean
        ) = activity.startActivityForResult(
            Intent(activity, LoanRevenueActivity::class.java)
                .putExtra("loan_revenue_is_edit", isEdit)
                .apply { model?.let { putExtra("loan_revenue_model", it) } }
                .putExtra("loan_revenue_type", revenueType)
                .putExtra("consumer_loan_config_model", configModel),
            requestCode
        )
    }
}
