/*
 * The SMS code step of Google Pay provisioning. It carries six values as fragment arguments and
 * collects a four-character code. Every text change reports to GPayBindPresenter whether the code
 * is complete and asks it to validate. getPin, clearError, setButtonEnabled and setPin are the
 * GPayBindView side of that exchange. The confirm button skips this fragment's presenter and calls
 * the host's, so the fragment must live in a GPayActivity or the cast throws.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.main.gpay.GPayActivity

/**
 * SMS code step of Google Pay provisioning; the entered code goes to GPayActivity's presenter.
 */
class OtpFragment : BaseFragment2<GPayBindPresenter>(), GPayBindView {

    /**
     * Stored as arguments, so the values survive re-creation of the fragment.
     */
    companion object OtpFragmentFactory {
        // The keys are the ones DetailModule reads.
        fun create(
            card: CardModel,
            deviceId: String,
            walletProvider: String,
            walletAccountId: String,
            sessionID: String,
            validationID: String
        ): OtpFragment = OtpFragment().apply {
            arguments = Bundle().apply {
                // DetailModule reads the card with !!, so a missing card throws there, while
                // missing strings read back as empty.
                putParcelable("gpay_card", card)
                putString("gpay_device_id", deviceId)
                putString("gpay_wallet_provider", walletProvider)
                putString("gpay_wallet_account_id", walletAccountId)
                putString("sessionID", sessionID)
                putString("validationID", validationID)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_gpay_otp

    /**
     * Looked up on every use. requireView throws before onViewCreated and after the view is
     * destroyed.
     */
    private val input get() = requireView().findViewById<EditText>(R.id.gpayOtpInput)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the watcher is added, so the first text change already finds a
        // presenter.
        presenter.attach(this)
        input.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // True only for exactly four characters after trimming; for example, "1234 " trims
                // to "1234" and counts as complete.
                presenter.refreshState(getPin().length == 4)
                presenter.validatePin()
            }
        })
        view.findViewById<Button>(R.id.gpayOtpConfirm).setOnClickListener {
            (requireActivity() as GPayActivity).presenter.submitTwoFactorCode(getPin())
        }
    }

    override fun getPin(): String = input.text.toString().trim()

    override fun clearError() {
        requireView().findViewById<TextView>(R.id.gpayOtpError).visibility = View.GONE
    }

    override fun setButtonEnabled(enabled: Boolean) {
        requireView().findViewById<Button>(R.id.gpayOtpConfirm).isEnabled = enabled
    }

    override fun setPin(pin: String) {
        // Equal text is skipped because setText would fire the watcher, which calls refreshState
        // and validatePin again.
        if (getPin() != pin) input.setText(pin)
    }
}
