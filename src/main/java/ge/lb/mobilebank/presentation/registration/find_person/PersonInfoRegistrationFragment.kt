/*
 * Shows a registration form where the user enters a personal ID, picks a phone code from a
 * searchable spinner and types a phone number, and forwards every input event to
 * PersonRegistrationPresenter. The presenter is attached in onViewCreated, then the views are
 * wired up. The presenter pushes data back through the PersonInfoRegistrationView methods: the
 * list of codes, the chosen code, the number hint and whether submit is enabled. Edits in either
 * field ask the presenter to recompute the submit state, which reads both field values back from
 * this fragment. Submit hands control to the presenter, which reads the ID, code position and
 * number from here.
 */
package ge.lb.mobilebank.presentation.registration.find_person

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.PhoneIndexModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.searchable_spinner.SearchableSpinnerDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import kotlinx.android.synthetic.main.fragment_person_info_registration.*

class PersonInfoRegistrationFragment: BaseFragment2<PersonRegistrationPresenter>(), PersonInfoRegistrationView {
    companion object {
        fun newInstance() = PersonInfoRegistrationFragment()
    }

    // Shared watcher for the ID field: any edit makes the presenter re-read both fields and toggle
    // the submit button.
    private val textWatcher = object: CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateSubmitState()
        }
    }

    override fun layoutId() = R.layout.fragment_person_info_registration


    private fun setupViews() {
        phoneCodeSpinner.setTitle(getString(R.string.select_code))
        phoneCodeSpinner.setPositiveButton(getString(R.string.close))
        // Touches go through onPhoneCodeTouch so that, once the finger lifts and the spinner opens
        // its dialog, the dialog's search field can be switched to phone input.
        phoneCodeSpinner.setOnTouchListener(this::onPhoneCodeTouch)

        phoneCodeSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes the presenter's list of codes, because the adapter was
                // built from that list in the same order.
                presenter.onPhoneCodeSelected(position)
            }

        }

        submitButton.setOnClickListener(this::onSubmitClicked)

        personIdInput.addTextWatcher(textWatcher)

        phoneNumberInput.addTextWatcher(object: CallbackTextWatcher() {
            // Strips any whitespace typed or pasted into the phone number
            override fun afterTextChanged(s: Editable) {
                // For example "555 12 34" becomes "5551234"; text without whitespace is left
                // untouched, so nothing is rewritten.
                val corrected = s.replace("\\s".toRegex(), "")
                if (s.toString() != corrected) {
                    // The watcher is removed while the text is replaced so that setText does not
                    // re-enter this method, and it is added back afterwards.
                    phoneNumberInput.removeTextWatcher(this)
                    phoneNumberInput.setText(corrected)
                    // setText would otherwise leave the cursor out of place, so it is moved to the
                    // end of the cleaned number.
                    phoneNumberInput.setSelection(corrected.length)
                    phoneNumberInput.addTextWatcher(this)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updateSubmitState()
            }

        })

        // The label is bold and white while the number field has focus, and medium weight and grey
        // otherwise.
        phoneNumberInput.setFocusChangeListener {
            if(it) {
                inputLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                inputLabel.typeface = ResourcesCompat.getFont(requireContext(), R.font.liberty_nus_bold)
            } else {
                inputLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_text_color))
                inputLabel.typeface = ResourcesCompat.getFont(requireContext(), R.font.liberty_nus_medium)
            }
        }
    }

    // The spinner handles the touch itself first; returning true marks the event consumed so no
    // other touch handling runs.
    private fun onPhoneCodeTouch(v: View, e: MotionEvent): Boolean {
        phoneCodeSpinner.onTouch(v, e)
        if(e.action == MotionEvent.ACTION_UP) onSpinnerReleased()
        return true
    }
    private fun onSubmitClicked(view: View) {
        presenter.submit()
    }

    private fun onSpinnerReleased() {
        // Posted rather than run at once, so the dialog lookup happens after the current touch
        // event has been handled.
        phoneCodeSpinner.post(this::configureSearchInput)
    }

    // Switches the search field of the opened spinner dialog to phone input
    private fun configureSearchInput() {
        // The dialog is looked up in the activity's fragment manager under the tag "TAG"; if no
        // fragment is found, the search field is left unchanged.
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag("TAG")
        if(fragment != null) {
            val searchInput = (fragment as SearchableSpinnerDialog).dialog?.findViewById<SearchView>(R.id.search)
            searchInput?.inputType = InputType.TYPE_CLASS_PHONE
        }
    }

    // Callback for the already-registered dialog: pressing its button closes the hosting activity.
    private fun finishOnAlertClick(di: DialogInterface, i: Int) {
        activity?.finish()
    }


    override fun getPersonId(): String {
        return personIdInput.text
    }

    override fun selectPhoneCode(code: String) {
        // The position comes from looking up the code string in the adapter's list.
        val position = (phoneCodeSpinner.adapter as ArrayAdapter<String>).getPosition(code)
        phoneCodeSpinner.setSelection(position)
    }

    override fun showPhoneCodes(phoneIndexes: List<PhoneIndexModel>) {
        // The adapter holds only the code strings, in the order of the models, so spinner
        // positions match the presenter's list.
        val phoneCodes = ArrayAdapter(requireContext(), R.layout.item_spinner, phoneIndexes.map { it.code })
        phoneCodes.setDropDownViewResource(R.layout.item_spinner_dropdown)
        phoneCodeSpinner.adapter = phoneCodes
    }

    override fun showAlreadyRegistered() {
        showHtmlDialog(requireContext(), getString(R.string.user_already_registered), this::finishOnAlertClick)
    }

    override fun showPhoneHint(hint: String) {
        // The example number from the selected code is inserted into the hint text.
        phoneNumberInput.setHint(getString(R.string.phone_number_hint, hint))
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        submitButton.isEnabled = isEnabled
    }

    override fun getPhoneNumber(): String {
        return phoneNumberInput.text
    }

    override fun getSelectedPhoneCodePosition(): Int {
        // Returns -1 while no codes have been loaded; submit checks for this value and then does
        // nothing.
        if(phoneCodeSpinner.adapter == null) return -1
        return phoneCodeSpinner.selectedItemPosition
    }

    override fun onDestroyView() {
        // The number field is released before the base class tears the view down.
        phoneNumberInput.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the listeners are set up, so view callbacks reach a presenter that
        // already holds this view.
        presenter.attach(this)
        setupViews()
    }
}
