/*
 * Listens to one input field and, after each edit, pushes the field's text into the presenter's
 * view model. It uses the property name stored in the field's R.id.field tag. It clears that
 * property when the text is empty or fails the regular expression stored in the R.id.regex tag.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import ge.lb.mobilebank.R

class SwiftSecondStepFragmentInputTextWatcher(private val editText: EditText?, private val fragment: SwiftSecondStepFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Empty or null text becomes null, so a cleared field unsets the property even when the
        // field has no pattern.
        val modelValue = if (s == null || s.isEmpty()) null else s.toString()
        val viewModelPropertyName = editText?.getTag(R.id.field) as String
        val pattern = editText?.getTag(R.id.regex) as String?

        // Input that doesn't match the field's pattern clears the property
        if (pattern != null && s != null && !s.matches(pattern.toRegex())) {
            // The pattern must match the whole text, so with "\\d+" the text "12a" stores null,
            // while "12" stores "12".
            fragment.presenter.setViewModelPropertyValue(viewModelPropertyName, null)
        } else {
            fragment.presenter.setViewModelPropertyValue(viewModelPropertyName, modelValue)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
