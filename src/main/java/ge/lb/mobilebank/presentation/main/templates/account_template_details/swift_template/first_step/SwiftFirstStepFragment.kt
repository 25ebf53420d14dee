/*
 * Runs the first step of a SWIFT transfer template form. It fills the on-screen fields from the
 * presenter's first-step view model, sends each edit back through the presenter, and shows field
 * errors and the Next button state from the map passed to showValidationResult. Field views are
 * found by the content description "formField". Each EditText names its view-model property in its
 * R.id.field tag and may hold a pattern in R.id.regex. The shared template model lives on the host
 * activity's presenter: the view model is copied into it on Next and on state save. onViewCreated
 * attaches the presenter first, then builds and binds the views, then loads the data.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.BankModel
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.applyFontSpan
import ge.lb.mobilebank.presentation.helper.findViewsOfType
import ge.lb.mobilebank.presentation.helper.isValidIban
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step.SwiftRubStepFragment
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step.SwiftRubStepViewModel
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step.SwiftSecondStepFragment
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step.SwiftSecondStepViewModel

class SwiftFirstStepFragment : BaseFragment2<SwiftFirstStepPresenter>(), SwiftFirstStepView {

    companion object {
        fun getInstance() = SwiftFirstStepFragment()
    }

    override fun layoutId() = R.layout.fragment_transfer_swift_first_step
    /**
     * Read from the host activity's presenter on every access, so the fragment must be attached to
     * a SwiftTransferActivity whose template is set, or the cast or the non-null assertion throws.
     */
    override val templateModel: TemplateModel
        get() = (requireActivity() as SwiftTransferActivity).presenter.templateModel!!


    /**
     * Only RESULT_OK results are handled. The first when reads the parcelable stored under
     * "selected_item", and the second writes it into the fields: a bank's swift code and name, or
     * the country's toString text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            var bankModel: BankModel? = null
            var any: Any? = null
            when (requestCode) {
                17 -> {
                    //bank was selected -> fill corresponding fields
                    val model = data?.extras?.getParcelable<BankModel>("selected_item")
                    any = model
                    bankModel = model
                }
                117 -> {
                    //country was selected
                    val model = data?.extras?.getParcelable<CountryModel>("selected_item")
                    any = model
                }
            }

            when (requestCode) {
                // For this request code bankModel and any refer to the same object, so the
                // non-null assertion holds once any is non-null.
                17 -> if (any != null) {
                    //bank was selected -> fill corresponding fields
                    requireView().findViewById<AppCompatEditText>(R.id.etReceiverBankCode)
                        .setText(bankModel!!.swiftCode)
                    requireView().findViewById<TextInputEditText>(R.id.etReceiverBankName)
                        .setText(bankModel.name)
                }
                117 ->
                    requireView().findViewById<AppCompatEditText>(R.id.etReceiverCountry)
                        .setText(any.toString())
            }
        }
    }


    /**INPUT BINDING*/
    var formFields = arrayListOf<View>()

    /**
     * findViewsWithText appends matches to formFields instead of replacing them, and only fields
     * that are not GONE are wired. That is why showRub must already have hidden or shown the
     * RUB-specific layouts before this runs.
     */
    private fun bindToViewModel() {
        //bind views
        view?.findViewsWithText(formFields, "formField", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        for (field in formFields.filter { it.visibility != View.GONE }) {
            val editText = field.findViewsOfType(EditText::class.java)?.firstOrNull() as EditText?
            if (editText?.id != R.id.etReceiverAddress) {
                // Appends the printable filter to the field's existing filters. The receiver
                // address field is the only one left out.
                editText?.filters = editText?.filters?.plus(AppHelper.printableFilter)
            }
            editText?.addTextChangedListener(inputTextWatcher(editText))
            if (field is TextInputLayout) {
                // For RUB, end icons on TextInputLayouts stay and open a hint through
                // AppHelper.hintClickFactory. Otherwise every icon is removed except those on the
                // bank code and country layouts, which keep their icons.
                if (templateModel.receiverCurrency == "RUB" && field.endIconDrawable != null) {
                    field.setEndIconOnClickListener(AppHelper.hintClickFactory(field, this))
                } else {
                    if (field.id != R.id.ilReceiverBankCode && field.id != R.id.ilReceiverCountry)
                        field.endIconDrawable = null
                }
            }
            // The R.id.field tag gives the view-model property name, and that name is bound
            // through the presenter's view model.
            val property = editText?.getTag(R.id.field) as String
            presenter.swiftFirstStepViewModel?.bind(property)
        }
    }

    /**
     * Clears the end-icon click listeners and empties formFields, so the next bindToViewModel
     * starts from an empty list.
     */
    private fun unbindFromViewModel() {
        for (field in formFields) {
            val editText = field.findViewsOfType(EditText::class.java)?.firstOrNull() as EditText?
            //clear the click listeners of the TextInputLayout end icon
            if (field is TextInputLayout)
                field.setEndIconOnClickListener(null)
            editText?.removeTextChangedListener(inputTextWatcher(editText))
        }
        formFields.clear()
    }

    /**
     * Builds a new watcher on each call, and that watcher reads the field's tags again on every
     * change. For example, with a pattern of digits only, "12a" stores null, "123" stores "123",
     * and an emptied field stores null.
     */
    val inputTextWatcher: (EditText) -> TextWatcher = { editText: EditText ->
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // a value that does not match the field's pattern is stored as null
                val text = if (s == null || s.isEmpty()) null else s.toString()
                val property = editText.getTag(R.id.field) as String
                val pattern = editText.getTag(R.id.regex) as String?
                if (pattern != null && s != null && !s.toString().matches(pattern.toRegex())) {
                    presenter.setViewModelPropertyValue(property, null)
                } else {
                    presenter.setViewModelPropertyValue(property, text)
                }
            }
        }
    }

    /**LIFECYCLE OVERRIDES*/
    override fun onDestroyView() {
        // Unbinding runs while the view still exists, before the base class tears it down.
        unbindFromViewModel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //save to template
        presenter.swiftFirstStepViewModel?.toTemplateModel(templateModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes first because initViews and setData both read
        // presenter.swiftFirstStepViewModel.
        presenter.attach(this)
        initViews()
        setData()
    }

    /**INIT*/
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // The RUB layout is applied before binding, because binding skips fields whose visibility
        // is GONE.
        if (templateModel.receiverCurrency == "RUB") {
            showRub()
        }
        //bind views
        bindToViewModel()

        requireView().findViewById<AppCompatCheckBox>(R.id.cbRubleOutsideRussia)
            .setOnCheckedChangeListener { _, isChecked ->
                if (presenter.swiftFirstStepViewModel?.rubleOutsideRussia == isChecked) return@setOnCheckedChangeListener
                presenter.swiftFirstStepViewModel?.rubleOutsideRussia = isChecked
                // Every change of the flag writes a freshly created rub step and second step view
                // model into the shared template.
                SwiftRubStepViewModel().toTemplateModel((requireActivity() as SwiftTransferActivity).presenter.templateModel!!)
                SwiftSecondStepViewModel().toTemplateModel((requireActivity() as SwiftTransferActivity).presenter.templateModel!!)
            }

        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
            val activity = activity as SwiftTransferActivity
            // The current entries are copied into the shared template before navigating, so the
            // next step reads them: the rub step for RUB, the second step otherwise.
            presenter.swiftFirstStepViewModel?.toTemplateModel((requireActivity() as SwiftTransferActivity).presenter.templateModel!!)
            if (templateModel.receiverCurrency == "RUB") {
                activity.replaceFragment(SwiftRubStepFragment.getInstance())
            } else {
                activity.replaceFragment(SwiftSecondStepFragment.getInstance())
            }
        }

        //force receiver name to uppercase
        requireView().findViewById<TextInputEditText>(R.id.etReceiverName).filters =
            arrayOf(AppHelper.uppercaseFilter)
                .plus(requireView().findViewById<TextInputEditText>(R.id.etReceiverName).filters)

        //receiver country
        requireView().findViewById<AppCompatEditText>(R.id.etReceiverCountry).setOnClickListener { startFilterActivity("filter_type_country") }

        //receiver bank
        val bankField = requireView().findViewById<AppCompatEditText>(R.id.etReceiverBankCode)
        bankField.setOnClickListener { startFilterActivity("filter_type_bank") }

        // If the stored receiver account passes isValidIban, the bank code field is disabled and
        // no longer opens the bank picker. Otherwise it stays clickable and its text is drawn in
        // black.
        val receiverAccount = presenter.swiftFirstStepViewModel?.receiverAccount
        if (presenter.swiftFirstStepViewModel != null && receiverAccount != null && receiverAccount.isValidIban(null)) {
            bankField.setOnClickListener(null)
            bankField.isEnabled = false
        } else
            bankField.setTextColor(Color.BLACK)

        // The warning button shows its tag text as a message. With no tag, nothing is shown.
        requireView().findViewById<AppCompatImageButton>(R.id.ibRubWarning).setOnClickListener { v ->
            val message = v.tag
            if (message != null)
                showMessage(message.toString())
        }


    }

    private fun setData() {
        val viewModel = presenter.swiftFirstStepViewModel!!
        // isInitialising is true while the fields are filled only when the template name is null
        // or empty, and it is cleared once filling ends. Each setText below fires the field's
        // watcher and so passes through presenter.setViewModelPropertyValue.
        viewModel.isInitialising = (requireActivity() as SwiftTransferActivity).presenter.templateModel?.name.isNullOrEmpty()
        requireView().findViewById<TextInputEditText>(R.id.etAccountReceiver).setText(viewModel.receiverAccount)
        requireView().findViewById<TextInputEditText>(R.id.etReceiverName).setText(viewModel.receiverName)
        requireView().findViewById<AppCompatEditText>(R.id.etReceiverCountry).setText(viewModel.receiverCountry)
        requireView().findViewById<AppCompatEditText>(R.id.etReceiverBankCode).setText(viewModel.receiverBankCode)
        requireView().findViewById<TextInputEditText>(R.id.etReceiverBankName).setText(viewModel.receiverBankName)
        requireView().findViewById<TextInputEditText>(R.id.etBankAddress).setText(viewModel.receiverAddress)
        requireView().findViewById<TextInputEditText>(R.id.etReceiverAccountRubles).setText(viewModel.receiverBankAccount)
        // Setting the checkbox here also fires its change listener, which leaves the rub and
        // second step data alone because the flag already matches the view model.
        requireView().findViewById<AppCompatCheckBox>(R.id.cbRubleOutsideRussia).isChecked = viewModel.rubleOutsideRussia
        viewModel.isInitialising = false
    }

    /**
     * Switches the form to the RUB layout. It shows the checkbox and the warning button, hides the
     * SWIFT code layout, shows the bank account layout and makes the bank name editable.
     */
    private fun showRub() {
        requireView().findViewById<AppCompatCheckBox>(R.id.cbRubleOutsideRussia).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageButton>(R.id.ibRubWarning).visibility = View.VISIBLE
        requireView().findViewById<TextInputLayout>(R.id.ilSwiftCode).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(R.id.ilBankAccount).visibility = View.VISIBLE
        requireView().findViewById<TextInputEditText>(R.id.etReceiverBankName).isEnabled = true
    }

    private fun startFilterActivity(filterType: String) {
        // request codes: 117 for a country, 17 for a bank
        val requestCode = if (filterType == "filter_type_country") 117 else 17
        SwiftFilterActivity.start(this, filterType, requestCode)
    }


    /**INTERFACE*/
    override fun showValidationResult(modelState: HashMap<String, Boolean?>) {
        // A value of true or null clears a field's error, and false shows the field's content
        // description in the given font. The EditText must sit two levels below its
        // TextInputLayout, or the cast fails.
        for (i in modelState) {
            // Keys with no EditText tagged to match are skipped.
            val view = view?.findViewWithTag<EditText>(i.key) ?: continue
            val textInputLayout = view.parent.parent as TextInputLayout
            textInputLayout.error =
                if (i.value == null || i.value == true) null else view.contentDescription?.let {
                    applyFontSpan(
                        it.toString(),
                        requireContext(),
                        R.font.liberty_nus_medium
                    )
                }
        }
        // Next is enabled only when the map is non-empty and every value is true. For example,
        // {a=true, b=null} disables Next even though no error is shown for b.
        requireView().findViewById<Button>(R.id.btnNext).isEnabled =
            modelState.isNotEmpty() && modelState.values.all { it != null && it == true }
    }
}
