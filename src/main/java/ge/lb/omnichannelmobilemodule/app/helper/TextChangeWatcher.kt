package ge.lb.omnichannelmobilemodule.app.helper

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.functions.Consumer

/**
 * Represents a [TextWatcher] for [EditText]'s
 *
 * @param callback - is a callback of [String] which Called every time when
 * [TextWatcher.afterTextChanged] is called
 *
 * @property skipNext - is a [Boolean] which defines that next [TextWatcher.afterTextChanged] needs
 * to be skipped or not
 * **/
open class TextChangeWatcher(private val callback: Consumer<String>? = null) : TextWatcher {

  /**
   * Depending on the value, next call of [TextWatcher.afterTextChanged] is skipped or not
   * **/
  private var skipNext = false

  override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
  }

  /**
   * A set skipNext swallows exactly one change and then resets, so the following edit reaches the
   * callback again.
   */
  override fun afterTextChanged(s: Editable) {
    if (skipNext.not()) {
      callback?.accept(s.toString())
    } else skipNext = false
  }
}
