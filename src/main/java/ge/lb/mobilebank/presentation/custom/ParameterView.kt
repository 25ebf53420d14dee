/*
 * Builds one input row for a ParameterModel: a name label, an optional hint, and a text field or a
 * drop-down of the model's options. inputType "TEXT" or "CBOX" picks which input is made visible.
 * The drop-down is wrapped in NothingSelectedSpinnerAdapter, so its positions run one ahead of
 * param.options. Each edit or selection invokes the optional onChanged callback. The owner reads
 * the result back through key, parameterId, value and isInvalid.
 */
package ge.lb.mobilebank.presentation.custom

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.ParameterModel
import kotlinx.android.synthetic.main.parameter_view.view.*

@SuppressLint("ViewConstructor")
class ParameterView(context: Context, private val param: ParameterModel, showHint: Boolean = true, private var onChanged: (() -> Unit)? = null) : ConstraintLayout(context), AdapterView.OnItemSelectedListener {
    companion object {}

    init {
        ViewGroup.inflate(context, R.layout.parameter_view, this)

        parameterNameTextView.text = param.text
        if (showHint) {
            parameterHintTextView.text = param.hint
        } else {
            parameterHintTextView.visibility = View.GONE
        }

        // Matches are exact and case-sensitive; the focus and text listeners below are attached to
        // the text field whatever the type.
        if (param.inputType == "TEXT") {
            parameterTextInput.visibility = View.VISIBLE
        }
        if (param.inputType == "CBOX") {
            parameterSpinner.visibility = View.VISIBLE

            val billingList: MutableList<String> = mutableListOf()
            billingList.addAll(param.options.map { it.text })

            val spinnerAdapter = ArrayAdapter<String>(context, R.layout.item_spinner, android.R.id.text1, billingList)
            spinnerAdapter.setDropDownViewResource(R.layout.item_multiline_spinner_dropdown)
            // The placeholder takes position 0, so option i of param.options appears at spinner
            // position i + 1.
            parameterSpinner.adapter = NothingSelectedSpinnerAdapter(
                    spinnerAdapter,
                    R.layout.special_spinner_nothing_selected_arrow_hint_style_with_padding,
                    context,
                    context.getString(R.string.select_))
            parameterSpinner.onItemSelectedListener = this
        }

        // The name label turns red while the text field has focus and back to black when it loses
        // it.
        parameterTextInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                parameterNameTextView.setTextColor(ContextCompat.getColor(context, R.color.red_indicator))
            } else {
                parameterNameTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }

        // onTextChanged is overridden instead of passing a callback, so onChanged fires on each
        // edit and the base watcher's afterTextChanged has no callback to call.
        parameterTextInput.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onChanged?.invoke()
            }
        })

    }

    val key get() = param.name

    val parameterId get() = param.parameterId

    // For TEXT the raw text is returned untrimmed; every other inputType reads the spinner.
    val value: String
        get() {
            return if (param.inputType == "TEXT") {
                parameterTextInput.text.toString()
            } else {
                // Position 0 is the placeholder and, like no selection at all, yields ""; any other
                // position is shifted down by one to index options.
                if (parameterSpinner.selectedItemPosition <= 0) "" else param.options[parameterSpinner.selectedItemPosition - 1].value
            }
        }

    // TEXT is invalid when empty after trimming, e.g. "   ". CBOX is invalid while the placeholder
    // is selected. Any other inputType is never invalid.
    fun isInvalid(): Boolean {
        if (param.inputType == "TEXT") {
            if (parameterTextInput.text.toString().trim().isEmpty()) {
                return true
            }
        } else if (param.inputType == "CBOX") {
            // Unlike value, this checks only position 0, so a spinner with no selection at all
            // (position -1) counts as valid.
            return parameterSpinner.selectedItemPosition == 0
        }
        return false
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    // Fires for every position, the placeholder included.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onChanged?.invoke()
    }
}
