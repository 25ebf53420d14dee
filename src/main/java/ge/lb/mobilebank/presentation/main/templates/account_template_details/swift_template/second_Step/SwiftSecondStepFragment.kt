/*
 * Drives the second step of a SWIFT transfer form, covering the intermediary bank fields, an
 * optional save-as-template section, and the save and transfer buttons. It reads and writes the
 * template held by the host SwiftTransferActivity's presenter, and copies this step's view model
 * into that template before saving, transferring or saving instance state. Form fields are found
 * by content description. Each EditText gets a watcher and an input filter, and its R.id.field tag
 * is the key bound in the view model and used in modelState. Validation comes back through
 * showValidationResult, which sets per-field errors and enables or disables the buttons.
 * onViewCreated attaches the presenter before initViews and setData, because both dereference the
 * presenter's view model.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import app.feature.base.BaseFragment2

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.BankModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.ImagePickerHelper
import ge.lb.mobilebank.presentation.helper.applyFontSpan
import ge.lb.mobilebank.presentation.helper.findViewsOfType
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterActivity
import java.io.File

class SwiftSecondStepFragment : BaseFragment2<SwiftSecondStepPresenter>(), SwiftSecondStepView,
    ImagePickerHelper.ImageCropListener {

    /**
     * Returns a fresh instance with no arguments; all data comes from the host activity's
     * presenter.
     */
    companion object {
        fun getInstance(): SwiftSecondStepFragment {
            return SwiftSecondStepFragment()
        }
    }

    /**
     * Replaced on every tap of the template image or the change-image text, and kept so
     * onActivityResult can pass non-filter results to the latest helper.
     */
    private var photoManager: ImagePickerHelper? = null
    /**
     * Each call builds a new watcher that wraps the given field and this fragment.
     */
    val inputTextWatcher: (EditText) -> TextWatcher =
        { field: EditText -> SwiftSecondStepFragmentInputTextWatcher(field, this) }

    /**
     * Reads through to the host activity's presenter on every access, and throws if the host is
     * not a SwiftTransferActivity or its template is null.
     */
    override val templateModel: TemplateModel
        get() = (requireActivity() as SwiftTransferActivity).presenter.templateModel!!

    private fun initViews() {
        requireView().findViewById<AppCompatCheckBox>(R.id.cbIntermediaryBank)
            .setOnCheckedChangeListener { _, b -> intermediaryVisible(b) }
        // Tapping the label toggles the switch, and the switch's own listener then updates the
        // layout.
        requireView().findViewById<TextView>(R.id.tvSaveTemplate)
            .setOnClickListener { requireView().findViewById<SwitchCompat>(R.id.swSaveTemplate).toggle() }
        requireView().findViewById<SwitchCompat>(R.id.swSaveTemplate)
            .setOnCheckedChangeListener { _, b -> templatesNameVisibility(b) }
        // A new picker helper is made per tap, so a dialog result always goes to the helper that
        // opened it.
        requireView().findViewById<ImageView>(R.id.ivTemplateImage).setOnClickListener {
            photoManager = ImagePickerHelper(requireActivity(), this)
            photoManager?.showTemplateDialogForFragment(this)
        }
        requireView().findViewById<TextView>(R.id.tvChangeImage).setOnClickListener {
            photoManager = ImagePickerHelper(requireActivity(), this)
            photoManager?.showTemplateDialogForFragment(this)
        }

        // The view model is copied into the activity's template first, so the save sees the latest
        // input.
        requireView().findViewById<Button>(R.id.btnSaveTemplate).setOnClickListener {
            val activity = (requireActivity() as SwiftTransferActivity)
            presenter.swiftSecondStepViewModel?.toTemplateModel(activity.presenter.templateModel!!)
            activity.presenter.saveTemplate()
        }

        // The switch state is passed on so the presenter knows whether to save the template along
        // with the transfer.
        requireView().findViewById<Button>(R.id.btnTransfer).setOnClickListener {
            val activity = (requireActivity() as SwiftTransferActivity)
            presenter.swiftSecondStepViewModel?.toTemplateModel(activity.presenter.templateModel!!)
            activity.presenter.transfer(requireView().findViewById<SwitchCompat>(R.id.swSaveTemplate).isChecked)
        }

        // This field opens a bank picker instead of taking typed input, and the choice comes back
        // in onActivityResult under request code 17.
        requireView().findViewById<AppCompatEditText>(R.id.etIntermediaryBankCode)
            .setOnClickListener {
                startFilterActivity()
            }

        // The checkbox listener is already registered, so turning the box on here runs
        // intermediaryVisible(true). For example, a stored intermediary code shows both
        // intermediary inputs before setData fills them.
        requireView().findViewById<AppCompatCheckBox>(R.id.cbIntermediaryBank)
            .isChecked = presenter.swiftSecondStepViewModel!!.intermediaryBankCode != null


        // A template with an id forces the switch on and locks it, and hides the transfer button,
        // leaving only save. Because the switch listener is already set, this also runs
        // templatesNameVisibility(true).
        if (templateModel.id != null) {
            requireView().findViewById<SwitchCompat>(R.id.swSaveTemplate).isChecked =
                true
            requireView().findViewById<Button>(R.id.btnTransfer).visibility =
                View.GONE
            requireView().findViewById<SwitchCompat>(R.id.swSaveTemplate).isEnabled =
                false
        }

        // This runs after the visibility changes above, so only the fields now visible are bound.
        bindToViewModel()
    }

    /**
     * Hiding the inputs also clears them, the template's intermediary SWIFT code and name, and
     * their modelState entries keyed by each field's R.id.field tag, so the hidden fields stop
     * affecting button state.
     */
    private fun intermediaryVisible(visible: Boolean) {
        requireView().findViewById<TextInputLayout>(R.id.ilIntermediaryBankSwift)
            .visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<TextInputLayout>(R.id.ilIntermediaryBankName)
            .visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {

            requireView().findViewById<AppCompatEditText>(R.id.etIntermediaryBankCode).setText(null)
            requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
                R.id.etIntermediaryBankName
            ).setText(null)
            (requireActivity() as SwiftTransferActivity).presenter.templateModel?.intermediarySwiftCode =
                null
            (requireActivity() as SwiftTransferActivity).presenter.templateModel?.intermediaryBankName =
                null
            presenter.swiftSecondStepViewModel?.modelState?.remove(
                requireView().findViewById<AppCompatEditText>(
                    R.id.etIntermediaryBankCode
                ).getTag(R.id.field)
                    .toString()
            )
            presenter.swiftSecondStepViewModel?.modelState?.remove(
                requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
                    R.id.etIntermediaryBankName
                ).getTag(
                    R.id.field
                )
                    .toString()
            )
        }
        rebindToViewModel()
    }

    /**
     * A full unbind and rebind is needed because bindToViewModel only picks up visible fields.
     * Validation is then reapplied so the errors and buttons match the new field set.
     */
    private fun rebindToViewModel() {
        unbindFromViewModel()
        bindToViewModel()
        showValidationResult(presenter.swiftSecondStepViewModel!!.modelState)
    }

    private fun templatesNameVisibility(visible: Boolean) {
        val template =
            (requireActivity() as SwiftTransferActivity).presenter.templateModel
        // Save is enabled from whatever name is in the field at this moment; showValidationResult,
        // reached through rebindToViewModel, then sets it again.
        requireView().findViewById<Button>(R.id.btnSaveTemplate).isEnabled =
            !requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
                R.id.etTemplateName
            ).text.isNullOrEmpty()
        if (visible) {
            requireView().findViewById<TextInputLayout>(R.id.ilTemplateName).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivTemplateImage).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvChangeImage).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.btnSaveTemplate).visibility =
                View.VISIBLE
            // The name is prefilled from the template only when the field is blank, so a typed
            // name is kept; for example, a blank field and a template named "Rent " give "Rent".
            if (requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
                    R.id.etTemplateName
                ).text.toString()
                    .trim() == ""
            ) requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
                R.id.etTemplateName
            )
                .setText(
                    template?.name?.trim()
                )
            requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
                R.id.etTemplateName
            ).setText(
                (requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
                    R.id.etTemplateName
                )).text
            )
            requireView().findViewById<Button>(R.id.btnTransfer).text =
                getString(R.string.save_and_transfer)
        } else {
            requireView().findViewById<TextInputLayout>(R.id.ilTemplateName).visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.ivTemplateImage).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvChangeImage).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.btnSaveTemplate).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.btnTransfer).text =
                getString(R.string.transfer)
            // Dropping the name's validation entry when the section is hidden stops it from
            // counting in showValidationResult.
            presenter.swiftSecondStepViewModel?.modelState?.remove(
                requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
                    R.id.etTemplateName
                ).getTag(
                    R.id.field
                )
                    .toString()
            )
        }
        rebindToViewModel()
    }


    /**
     * Clears end-icon click handlers, detaches watchers and empties formFields, so the next bind
     * starts from an empty list.
     */
    private fun unbindFromViewModel() {
        for (v in formFields) {
            val field = v.findViewsOfType(EditText::class.java)?.firstOrNull() as EditText?
            if (v is TextInputLayout) v.setEndIconOnClickListener(null)
            if (field != null) {
                field.removeTextChangedListener(inputTextWatcher(field))
            }
        }
        formFields.clear()
    }

    /**
     * Holds the views found by the last bind; filled by bindToViewModel and emptied by
     * unbindFromViewModel.
     */
    private var formFields: ArrayList<View> = arrayListOf()

    // Form fields are marked with the content description "formField".
    private fun bindToViewModel() {
        view?.findViewsWithText(
            formFields,
            "formField",
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )

        // Fields marked GONE get no filter, watcher or binding, while INVISIBLE ones are still
        // processed.
        for (v in formFields.filter { it.visibility != View.GONE }) {
            val field = v.findViewsOfType(EditText::class.java)?.firstOrNull() as EditText?
            if (field?.id != R.id.editInputTemplateName) {
                // The printable filter is appended to the field's existing filters, except on the
                // input whose id is editInputTemplateName.
                val filters = field?.filters?.run { this + arrayOf(AppHelper.printableFilter) }
                if (field != null) {
                    field.filters = filters
                }
            }
            if (field != null) {
                field.addTextChangedListener(inputTextWatcher(field))
            }
            if (v is TextInputLayout) {
                // For RUB receivers, layouts that already have an end icon get a hint click
                // handler. In every other case the icon is removed, except on the intermediary
                // bank code layout.
                if (templateModel.receiverCurrency == "RUB" && v.endIconDrawable != null) {
                    v.setEndIconOnClickListener(AppHelper.hintClickFactory(v, this))
                } else if (v.id != R.id.ilIntermediaryBankCode) {
                    v.endIconDrawable = null
                }
            }

            // The field's R.id.field tag is the key under which the view model binds the field and
            // tracks it in modelState.
            val fieldName = field?.getTag(R.id.field) as String
            presenter.swiftSecondStepViewModel?.bind(fieldName)
        }
    }

    /**
     * Writes the view model's values into the inputs. isInitialising is true during the writes
     * only when the template has no name, and it is always reset to false at the end.
     */
    private fun setData() {
        val viewModel = presenter.swiftSecondStepViewModel!!
        viewModel.isInitialising =
            (requireActivity() as SwiftTransferActivity).presenter.templateModel?.name.isNullOrEmpty()

        requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
            R.id.etIntermediaryBankName
        ).setText(
            viewModel.intermediaryBank
        )
        requireView().findViewById<AppCompatEditText>(R.id.etIntermediaryBankCode)
            .setText(
                viewModel.intermediaryBankCode
            )
        requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
            R.id.etTemplateName
        )
            .setText(viewModel.templateName)
        // A blank image id shows the default transfer drawable; otherwise the absolute image URL
        // is loaded with that drawable passed in as well.
        if (viewModel.imageId.isNullOrBlank()) {
            requireView().findViewById<ImageView>(R.id.ivTemplateImage)
                .setImageResource(R.drawable.ic_external_transfer)
        } else
            requireView().findViewById<ImageView>(R.id.ivTemplateImage)
                .loadImage(
                    viewModel.imageId!!.toAbsoluteImageUrl(
                        requireView().findViewById<ImageView>(
                            R.id.ivTemplateImage
                        ).context
                    ), true,
                    R.drawable.ic_external_transfer
                )

        viewModel.isInitialising = false
    }

    /**
     * Request code 17 has to match the check in onActivityResult.
     */
    private fun startFilterActivity() {
        SwiftFilterActivity.start(
            this,
            "filter_type_bank",
            17
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with code 17 is treated as a bank choice. Everything else, including a
        // cancelled bank pick, goes to photoManager, which is null until an image dialog has been
        // opened.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            val bankModel =
                data?.extras?.getParcelable<BankModel>("selected_item")
            // With no selected item in the extras, both intermediary fields stay as they were.
            if (bankModel != null) {
                requireView().findViewById<AppCompatEditText>(R.id.etIntermediaryBankCode)
                    .setText(
                        bankModel.swiftCode
                    )
                requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(
                    R.id.etIntermediaryBankName
                ).setText(
                    bankModel.name
                )
            }
        } else {
            photoManager?.onActivityResult(requestCode, resultCode, data, this)
        }
    }

    override fun onDestroyView() {

        // Unbinding happens before super so the field views are still available.
        unbindFromViewModel()
        super.onDestroyView()
    }

    /**
     * The cropped file's local path becomes the image id and is flagged for upload, and the
     * preview is loaded from a file Uri.
     */
    override fun onImageCropped(imagePath: String) {
        presenter.swiftSecondStepViewModel!!.imageId = imagePath
        presenter.swiftSecondStepViewModel!!.uploadImage = true
        requireView().findViewById<ImageView>(R.id.ivTemplateImage)
            .loadImage(
                Uri.fromFile(File(imagePath)).toString(), true
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached first because initViews and setData both read its view model.
        presenter.attach(this)
        initViews()
        setData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the current input into the activity's template while the instance state is saved;
        // throws if that template is null.
        presenter.swiftSecondStepViewModel?.toTemplateModel((requireActivity() as SwiftTransferActivity).presenter.templateModel!!)
    }


    /**
     * For each modelState key, the EditText with that tag is looked up, and its grandparent is
     * used as the TextInputLayout. A null or true value clears the error, while false shows the
     * field's content description in the given font.
     */
    override fun showValidationResult(modelState: HashMap<String, Boolean?>) {
        modelState.forEach { state ->
            val field =
                view?.findViewWithTag<EditText>(state.key)
                    ?: return@forEach
            val parent = field.parent.parent as TextInputLayout
            parent.error = if (state.value == null || state.value == true) null
            else applyFontSpan(field.contentDescription?.toString(),
                requireContext(),
                R.font.liberty_nus_medium
            )
        }

        // Save needs a non-empty map whose values are all true, while transfer is also enabled on
        // an empty map. For example, an empty map disables save and enables transfer, and a map
        // holding a single null value disables both.
        requireView().findViewById<Button>(R.id.btnSaveTemplate)
            .isEnabled = modelState.isNotEmpty() && modelState.all { it.value == true }

        requireView().findViewById<Button>(R.id.btnTransfer)
            .isEnabled =
            modelState.isEmpty() || modelState.all { it.value == true }

    }

    /**
     * Inflates the SWIFT second-step layout that all the view ids above are looked up in.
     */
    override fun layoutId(): Int = R.layout.fragment_transfer_swift_second_step
}
