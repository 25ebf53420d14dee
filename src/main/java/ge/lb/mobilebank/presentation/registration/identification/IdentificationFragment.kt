/*
 * Shows the card identification form and passes clicks and edits on to IdentificationPresenter.
 * The form has a 6-character prefix field, a 4-character suffix field and a 5-character expiry
 * field. newInstance stores RegistrationData in the arguments under "REGISTRATION_DATA". The
 * binding is created in onCreateView and must exist before onViewCreated attaches the presenter
 * and wires the watchers. Filling the prefix or suffix moves focus to the next field, and the
 * expiry gets a slash as it is typed. Every edit asks the presenter to recompute the Next button.
 */
package ge.lb.mobilebank.presentation.registration.identification

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseFragment2
import app.ui.binding2.CardVerificationBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.registration.RegistrationData

class IdentificationFragment : BaseFragment2<IdentificationPresenter>(), IdentificationView {

    /**
     * Set in onCreateView; requireBinding throws if it is read before then.
     */
    private var binding: CardVerificationBinding? = null

    companion object IdentificationFragmentFactory {

        fun newInstance(registrationData: RegistrationData): IdentificationFragment {
            val fragment = IdentificationFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("REGISTRATION_DATA", registrationData)
            }

            return fragment
        }
    }

    private fun requireBinding(): CardVerificationBinding {
        return binding!!
    }

    /**
     * onComplete fires when the text length exactly equals length, for example on the sixth prefix
     * digit. Every later edit refreshes the Next button.
     */
    fun maxLengthWatcher(length: Int, onComplete: () -> Unit): CallbackTextWatcher {
        return object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (s?.length == length) onComplete()
            }

            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                presenter.updateNextButtonState()
            }
        }
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        requireBinding().btnNext.isEnabled = enabled
    }

    override fun layoutId() = R.layout.fragment_card_verification

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardVerificationBinding.inflate(layoutInflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)

        requireBinding().btnNext.setOnClickListener {
            presenter.submitIdentification()
        }

        // These limits of 6, 4 and 5 match the lengths updateNextButtonState checks; 5 fits
        // "MM/YY".
        requireBinding().etCardPrefix.setMaxLength(6)
        requireBinding().etCardSuffix.setMaxLength(4)
        requireBinding().etCardExpDate.setMaxLength(5)

        requireBinding().etCardPrefix.addTextWatcher(maxLengthWatcher(6) {
            requireBinding().etCardSuffix.requestFocus()
        })

        requireBinding().etCardSuffix.addTextWatcher(maxLengthWatcher(4) {
            requireBinding().etCardExpDate.requestFocus()
        })

        requireBinding().etCardExpDate.addTextWatcher(object : CallbackTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val formatted = formatExpiry(s.toString())
                // The text is rewritten only when formatting changed it. The watcher is removed
                // during setText so its own change does not re-enter this callback, and the cursor
                // is then moved to the end.
                if (formatted != s.toString()) {
                    requireBinding().etCardExpDate.removeTextWatcher(this)
                    requireBinding().etCardExpDate.setText(formatted)
                    requireBinding().etCardExpDate.setSelection(formatted.length)
                    requireBinding().etCardExpDate.addTextWatcher(this)
                }
                presenter.updateNextButtonState()
            }
        })
    }

    /**
     * Strips slashes and puts one back after the first two characters. For example, "0725" becomes
     * "07/25" and "072" becomes "07/2", while "07/" becomes "07", so deleting back to the slash
     * drops it.
     */
    private fun formatExpiry(input: String): String {
        val clean = input.replace("/", "")
        return if (clean.length > 2) {
            clean.substring(
                0,
                2
            ) + "/" + clean.substring(2)
        } else {
            clean
        }
    }

    /**
     * Each of these properties returns the field's current text, read fresh on every access.
     */
    override val sixDigitCode: String?
        get() {
            return requireBinding().etCardPrefix.text
        }

    override val fourDigitCode: String?
        get() {
            return requireBinding().etCardSuffix.text
        }

    override val expiryDate: String?
        get() {
            return requireBinding().etCardExpDate.text
        }
}
