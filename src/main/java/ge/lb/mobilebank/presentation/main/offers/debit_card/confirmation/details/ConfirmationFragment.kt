/*
 * Shows the SMS code input. The typed code and resend taps go to the presenter of the host
 * ConfirmDebitCardRegistrationActivity, not to the fragment's own presenter, which holds no logic.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.details

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmDebitCardRegistrationActivity

/**
 * SMS code step of the debit card confirmation, shown by ConfirmDebitCardRegistrationActivity for
 * the "Otp" type.
 */
class ConfirmationFragment : BaseFragment2<ConfirmationPresenter>(), ConfirmationView {

    companion object {
        fun newInstance(): ConfirmationFragment = ConfirmationFragment()
    }

    override fun layoutId(): Int = R.layout.fragment_debit_card_sms_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is placed in any other activity.
        val host = requireActivity() as ConfirmDebitCardRegistrationActivity
        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // The code is read when the button is tapped and is sent as typed, even when it is
            // empty.
            host.presenter.confirm(view.findViewById<EditText>(R.id.etCode).text.toString())
        }
        view.findViewById<TextView>(R.id.tvResend).setOnClickListener { host.presenter.onResendClicked() }
        presenter.attach(this)
    }
}
