/*
 * Keeps a step's form values in reflected properties and tracks, by property name, whether each
 * field has a value. bind registers a field with an unknown (null) state, and setValue writes the
 * property and then recomputes that field's state. Every change pushes the whole map to the
 * attached view.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template

import ge.lb.mobilebank.data.models.business.TemplateModel
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

abstract class SwiftBaseViewModel {
    var view: SwiftBaseView? = null
    val modelState = HashMap<String, Boolean?>()
    var isInitialising = true
    /**
     * While isInitialising is set, a null value leaves the state as it was. Afterwards, null or
     * empty text marks the field false. For example, "" gives false and "abc" gives true.
     */
    private fun onValueSet(propName: String, value: Any?) {
        if (isInitialising) {
            value?.let {
                modelState[propName] = it.toString().isNotEmpty()
            }
        } else {
            modelState[propName] = value?.toString()?.isNotEmpty() ?: false
        }
        view?.showValidationResult(modelState)
    }

    /**
     * A key that is already present is left alone, so a state set earlier is never reset to null.
     */
    fun bind(prop: String) {
        if (modelState.keys.contains(prop)) {
            return
        }

        modelState[prop] = null
    }

    abstract fun toTemplateModel(templateModel: TemplateModel)

    // Assigns the property with the given name through reflection, then updates its validation state
    fun setValue(propName: String, value: Any?) {
        val prop = this::class.memberProperties.firstOrNull { prop -> prop.name == propName } as KMutableProperty<*>
        prop.setter.call(this, value)
        onValueSet(propName, value)
    }
}
