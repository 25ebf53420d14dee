/*
 * Runs the RUB step screen of the SWIFT transfer flow. On view creation it attaches the presenter,
 * shows or hides layouts by the template's rubleOutsideRussia flag, wires every visible form field
 * to a SwiftRubStepFieldWatcher, and fills the fields from the view model. Edits go from the
 * watcher to the presenter and into the view model, and validity comes back through
 * showValidationResult to set field errors and the submit button. Submitting and saving state both
 * copy the view model into the activity presenter's template model, and submitting then moves on
 * to SwiftSecondStepFragment.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText

import app.feature.base.BaseFragment2


import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.helper.applyFontSpan
import ge.lb.mobilebank.presentation.helper.findViewsOfType
import ge.lb.mobilebank.presentation.helper.AppHelper.hintClickFactory
import ge.lb.mobilebank.presentation.helper.AppHelper.printableFilter
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step.SwiftSecondStepFragment

class SwiftRubStepFragment : BaseFragment2<SwiftRubStepPresenter>(), SwiftRubStepView {

    companion object {
        fun getInstance(): SwiftRubStepFragment =
            SwiftRubStepFragment()
    }

    /**
     * Reads the shared template from the host activity's presenter; it throws if the host is not
     * SwiftTransferActivity or the template is null.
     */
    override val templateModel: TemplateModel
        get() = (activity as SwiftTransferActivity).presenter.templateModel!!

    override fun layoutId(): Int = R.layout.fragment_transfer_swift_rub_step

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // initViews runs before setData, so visibility is decided before bindToViewModel skips
        // GONE fields, and the watchers are in place when each setText in setData fires.
        initViews()
        setData()
    }

    override fun onDestroyView() {
        unbindFromViewModel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the current entries into the activity's template; if the view model is null
        // nothing is copied.
        presenter.swiftRubStepViewModel?.toTemplateModel((requireActivity() as SwiftTransferActivity).presenter.templateModel!!)
    }

    /**
     * Each key is a field name that is also an EditText view tag; true or null clears the error,
     * and false shows the EditText's content description, in the liberty_nus_medium font, as the
     * error.
     */
    override fun showValidationResult(modelState: HashMap<String, Boolean?>) {
        for (item in modelState) {
            val editText = view?.findViewWithTag<EditText>(item.key) ?: continue
            // The cast requires the EditText to sit two parents below its TextInputLayout and
            // fails otherwise.
            val layout = editText.parent.parent as TextInputLayout
            layout.error = if (item.value == true || item.value == null) null else {
                applyFontSpan(editText.contentDescription?.toString(),
                    requireContext(),
                    R.font.liberty_nus_medium
                )
            }
        }

        // Enabled only when at least one field is reported and all are true; for example, {a=true,
        // b=null} disables it, and so does an empty map.
        requireView().findViewById<Button>(R.id.submitButton).isEnabled =
            modelState.isNotEmpty() && modelState.all { it.value == true }
    }

    /**
     * Filled by bindToViewModel with the views whose content description contains "formField".
     */
    var formFields = arrayListOf<View>()

    /**
     * Builds a new watcher on each call and returns null when the EditText is null.
     */
    val inputTextWatcher: (EditText?) -> TextWatcher? = { editText: EditText? ->
        editText?.id?.let {
            SwiftRubStepFieldWatcher(
                editText,
                this@SwiftRubStepFragment
            )
        }
    }

    private fun initViews() {
        // Only an explicit true switches layouts; null or false keeps the layout file's
        // visibility.
        if (templateModel.rubleOutsideRussia == true)
            showOutsideRussia()

        // Writes the view model into the activity's template before swapping fragments, so the
        // next step sees this step's values.
        requireView().findViewById<Button>(R.id.submitButton).setOnClickListener {
            (activity as SwiftTransferActivity).also { activity ->
                presenter.swiftRubStepViewModel?.toTemplateModel(activity.presenter.templateModel!!)
                activity.replaceFragment(SwiftSecondStepFragment.getInstance())
            }
        }

        bindToViewModel()
    }

    private fun unbindFromViewModel() {
        formFields.forEach { formField ->

            (formField.findViewsOfType(EditText::class.java)?.firstOrNull() as EditText?)?.let { fieldEditText ->
                fieldEditText.removeTextChangedListener(inputTextWatcher(fieldEditText))
            }
            // clearing layout on click listener
            if (formField is TextInputLayout) {
                formField.setEndIconOnClickListener(null)
            }
        }
        // Emptied here because findViewsWithText appends to the list, so the next bind starts from
        // an empty list.
        formFields.clear()
    }

    private fun bindToViewModel() {
        // Matches are appended to formFields rather than replacing its contents.
        view?.findViewsWithText(
            formFields,
            "formField",
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        // GONE fields get no filter, watcher or binding, so fields hidden by showOutsideRussia
        // take no input.
        formFields.filter { it.visibility != View.GONE }.forEach { formField ->
            val fieldEditText = formField.findViewsOfType(EditText::class.java)?.firstOrNull() as EditText?
            // setting edit text filters
            if (fieldEditText != null) {
                // Appends printableFilter after the filters already set on the field, keeping
                // them.
                fieldEditText.filters =
                    fieldEditText.filters?.let { arrayOf(*it, printableFilter) }
                fieldEditText.addTextChangedListener(inputTextWatcher(fieldEditText))
            }
            // the end icon only stays for RUB transfers
            if (formField is TextInputLayout) {
                // The end icon keeps a hint click handler only when receiverCurrency is "RUB"; for
                // any other currency it is removed.
                formField.takeIf { templateModel.receiverCurrency == "RUB" }?.also {
                    if (it.endIconDrawable != null)
                        it.setEndIconOnClickListener(hintClickFactory(it, this@SwiftRubStepFragment))
                    else
                        it.endIconDrawable = null
                } ?: run { formField.endIconDrawable = null }
            }

            // The R.id.field tag names the view-model property that this field is bound to.
            val fieldName = fieldEditText?.getTag(R.id.field) as String
            presenter.swiftRubStepViewModel?.bind(fieldName)
        }
    }

    private fun setData() {
        // The !! throws unless the view model was set up during presenter.attach in onViewCreated.
        presenter.swiftRubStepViewModel!!.also { model ->

            model.isInitialising = (requireActivity() as SwiftTransferActivity).presenter.templateModel?.name.isNullOrEmpty()
            requireView().findViewById<TextInputEditText>(R.id.receiverBankAddressField)
                .setText(model.receiverBankAddress)
            requireView().findViewById<TextInputEditText>(R.id.receiverBankBicField)
                .setText(model.receiverBankBIC)
            requireView().findViewById<TextInputEditText>(R.id.receiverBankBicAccountField)
                .setText(model.receiverBankBICAccount)
            requireView().findViewById<TextInputEditText>(R.id.receiverBankInnField)
                .setText(model.receiverBankINN)
            requireView().findViewById<TextInputEditText>(R.id.receiverBankKppField)
                .setText(model.receiverBankKPP)

            // Reset after the setText calls so that later edits made by the user run with
            // isInitialising false.
            model.isInitialising = false
        }
    }

    /**
     * Outside Russia the INN and KPP layouts are hidden and the address, BIC and BIC account
     * layouts are shown.
     */
    private fun showOutsideRussia() {
        requireView().findViewById<TextInputLayout>(R.id.innLayout).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(R.id.kppLayout).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(R.id.addressLayout).visibility = View.VISIBLE
        requireView().findViewById<TextInputLayout>(R.id.bicLayout).visibility = View.VISIBLE
        requireView().findViewById<TextInputLayout>(R.id.bicAccountLayout).visibility = View.VISIBLE
    }
}
