/*
 * Pushes each edit of one form field into the presenter's view model, keyed by the field name
 * stored in the EditText's R.id.field tag, and stores null instead when an R.id.regex tag is
 * present and the text fails it.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import ge.lb.mobilebank.R

class SwiftRubStepFieldWatcher(private val editText: EditText, private val fragment: SwiftRubStepFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

        // Empty text becomes null rather than "", so a cleared field reads as unset.
        val newValue = if (s.isNullOrEmpty()) null else s.toString()

        val field = editText.getTag(R.id.field) as String
        val regex = editText.getTag(R.id.regex) as String?
        if (regex != null && s != null && !s.toString().matches(Regex(regex)))
            fragment.presenter.setViewModelPropertyValue(field, null)
        else
            fragment.presenter.setViewModelPropertyValue(field, newValue)
    }

}
