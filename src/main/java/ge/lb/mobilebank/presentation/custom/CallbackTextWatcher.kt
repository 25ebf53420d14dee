package ge.lb.mobilebank.presentation.custom

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.functions.Consumer

/**
 * Subclasses may override onTextChanged alone, as ParameterView does, without passing a callback.
 */
open class CallbackTextWatcher(private val callback: Consumer<String>? = null) : TextWatcher {
    private var skipNextCallback = false
    override fun afterTextChanged(s: Editable) {
        // The flag skips exactly one afterTextChanged call and is then cleared, so the callback
        // resumes on the following edit.
        if (!skipNextCallback) {
            callback?.accept(s.toString())
        } else {
            skipNextCallback = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * In case we want to change the input programmatically and we do not want callback to be called
     */
    fun suppressNextCallback() {
        this.skipNextCallback = true
    }
}
