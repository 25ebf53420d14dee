/*
 * Hosts a PIN keypad that collects five digits in five separate boxes and hands key presses,
 * submit and clear actions to PinCodePresenter, which calls back through the PinCodeView methods.
 * appendDigit, removeLastDigit and clearPinCode edit the boxes, and the boxes are the only place
 * this class keeps the PIN. A code is submitted from the enter key or automatically when the fifth
 * box changes and the joined code is five characters long. Loading, subtitle and cancel results go
 * to the parent fragment only when it is a MicroBusinessLoanConfirmFragment or a
 * ConfirmPenaltyFragment. signOperation uses the entered PIN to get a key pair and returns a
 * Base64 ECDSA signature of the operation id.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseFragment2
import app.ui.binding2.PincodeBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.PinKeyStore
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeView
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroBusinessLoanConfirmFragment
import ge.lb.mobilebank.presentation.main.penalty.confirm.ConfirmPenaltyFragment
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Signature

class PinCodeFragment : BaseFragment2<PinCodePresenter>(), PinCodeView {

    companion object {
        /**
         * Stores both values in the arguments Bundle under the keys PinCodeArgs reads, so they
         * survive fragment recreation; operationId may be null.
         */
        fun newInstance(
            operationId: String?,
            pinCodeMode: AuthorizationEasyMethodsActivity.PinCodeMode
        ): PinCodeFragment {
            val fragment = PinCodeFragment()
            val arguments = Bundle()
            arguments.putString("operation_id", operationId)
            arguments.putSerializable("pin_code_mode", pinCodeMode)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PincodeBinding

    /**
     * Reported to BaseFragment2; the view actually shown comes from the binding inflated in
     * onCreateView.
     */
    override fun layoutId(): Int {
        return R.layout.activity_pincode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment framework adds the returned root to the
        // container itself.
        binding = PincodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach runs before initViews so every listener set there reaches an attached presenter;
        // binding is already set because onCreateView runs first.
        presenter.attach(
            this
        )
        initViews()
    }

    /**
     * Removes no digit; it only calls presenter.onViewReady.
     */
    private fun onFingerprintClick(view: View) {
        presenter.onViewReady()
    }

    private fun onSubmitClick(view: View) {
        // Only a code of exactly five characters is submitted; with four boxes filled the length
        // is 4 and the click does nothing.
        if (getPinCode().length > 0 && getPinCode().length == 5) {
            presenter.onEnterClicked()
        }


    }

    private fun onClearClick(view: View) {
        presenter.clearPinField()
    }

    /**
     * Each digit handler passes its own digit as a one-character string to onKeyPressed; none of
     * them edits the boxes directly.
     */
    private fun onDigitZeroClick(view: View) {
        presenter.onKeyPressed("0")
    }

    private fun onDigitOneClick(view: View) {
        presenter.onKeyPressed("1")
    }

    private fun onDigitTwoClick(view: View) {
        presenter.onKeyPressed("2")
    }

    private fun onDigitThreeClick(view: View) {
        presenter.onKeyPressed("3")
    }

    private fun onDigitFourClick(view: View) {
        presenter.onKeyPressed("4")
    }

    private fun onDigitFiveClick(view: View) {
        presenter.onKeyPressed("5")
    }

    private fun onDigitSixClick(view: View) {
        presenter.onKeyPressed("6")
    }

    private fun onDigitSevenClick(view: View) {
        presenter.onKeyPressed("7")
    }

    private fun onDigitEightClick(view: View) {
        presenter.onKeyPressed("8")
    }

    private fun onDigitNineClick(view: View) {
        presenter.onKeyPressed("9")
    }

    /**
     * Wires each keypad view to its handler; tvKeyboardN maps to digit N.
     */
    private fun initViews() {
        binding.tvKeyboard1.setOnClickListener { v: View ->
            onDigitOneClick(
                v
            )
        }
        binding.tvKeyboard2.setOnClickListener { v: View ->
            onDigitTwoClick(
                v
            )
        }
        binding.tvKeyboard3.setOnClickListener { v: View ->
            onDigitThreeClick(
                v
            )
        }
        binding.tvKeyboard4.setOnClickListener { v: View ->
            onDigitFourClick(
                v
            )
        }
        binding.tvKeyboard5.setOnClickListener { v: View ->
            onDigitFiveClick(
                v
            )
        }
        binding.tvKeyboard6.setOnClickListener { v: View ->
            onDigitSixClick(
                v
            )
        }
        binding.tvKeyboard7.setOnClickListener { v: View ->
            onDigitSevenClick(
                v
            )
        }
        binding.tvKeyboard8.setOnClickListener { v: View ->
            onDigitEightClick(
                v
            )
        }
        binding.tvKeyboard9.setOnClickListener { v: View ->
            onDigitNineClick(
                v
            )
        }
        binding.tvKeyboard0.setOnClickListener { v: View ->
            onDigitZeroClick(
                v
            )
        }
        // The key in the delete position goes to the fingerprint handler; showPinInput(true) gives
        // it the fingerprint icon.
        binding.ivKeyboardDelete.setOnClickListener { v: View ->
            onFingerprintClick(
                v
            )
        }
        binding.ivKeyboardEnter.setOnClickListener { v: View ->
            onSubmitClick(
                v
            )
        }
        binding.tvKeyboardDeleteAll.setOnClickListener { v: View ->
            onClearClick(
                v
            )
        }
        // Submits automatically once the last digit is entered
        binding.etPin5.addTextChangedListener(object : CallbackTextWatcher() {
            // Fires on every change to the fifth box, including when clearPinCode or
            // removeLastDigit empties it; the code then has four characters or fewer, so nothing
            // is submitted. Typing 1, 2, 3, 4, 5 fills this box last and gives "12345" of length
            // 5.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (getPinCode().length > 0 && getPinCode().length == 5) {
                    presenter.onEnterClicked()
                }
            }
        })
    }

    /**
     * Joins the five boxes in order after trimming each, so empty boxes add nothing; boxes "1",
     * "2", "", "", "" give "12" of length 2.
     */
    override fun getPinCode(): String {
        return (binding.etPin1.getText().toString().trim()
                + binding.etPin2.getText().toString().trim()
                + binding.etPin3.getText().toString().trim()
                + binding.etPin4.getText().toString().trim()
                + binding.etPin5.getText().toString().trim())
    }

    /**
     * The fifth box is emptied last, so when its watcher fires the joined code is empty and no
     * submission happens.
     */
    override fun clearPinCode() {
        binding.etPin1.setText("")
        binding.etPin2.setText("")
        binding.etPin3.setText("")
        binding.etPin4.setText("")
        binding.etPin5.setText("")
    }

    /**
     * The parent's handler is chosen by its runtime type; any other parent gets no call.
     */
    override fun setLoading(loading: Boolean, message: String?) {
        val fragment = parentFragment
        if (fragment is MicroBusinessLoanConfirmFragment) {
            fragment.completeDigipassFlow(loading)
        } else if (fragment is ConfirmPenaltyFragment) {
            fragment.onPinChecked(loading)
        }
    }

    override fun onApprovalResponse(approved: Boolean, response: ApprovableResponse) {}

    override fun clearPinInput() {
        // Shows the operation-canceled message in an HTML dialog; closing the dialog calls
        // onCancelDismiss, which lets the parent show its error.
        requireActivity().showHtmlDialog(
            
            getString(R.string.error_text_operation_canceled),
            positiveTextRes = R.string.error_,
            dismissListener = { di: DialogInterface -> onCancelDismiss(di) }
        )
    }


    /**
     * MicroBusinessLoanConfirmFragment opens its error screen and ConfirmPenaltyFragment shows its
     * approval error; with any other parent, closing the dialog has no further effect.
     */
    private fun onCancelDismiss(di: DialogInterface) {

        val fragment = parentFragment
        if (fragment is MicroBusinessLoanConfirmFragment) {
            fragment.openErrorScreen()
        } else if (fragment is ConfirmPenaltyFragment) {
            fragment.showApproveError()
        }
    }

    /**
     * Fills the first empty box, checking 1 to 5, and a box holding only spaces counts as empty.
     * With three digits entered, key "7" lands in etPin4; with all five filled, the key is
     * dropped.
     */
    override fun appendDigit(key: String) {
        if (binding.etPin1.getText().toString().trim() == "") {
            binding.etPin1.setText(key)
        } else if (binding.etPin2.getText().toString().trim() == "") {
            binding.etPin2.setText(key)
        } else if (binding.etPin3.getText().toString().trim() == "") {
            binding.etPin3.setText(key)
        } else if (binding.etPin4.getText().toString().trim() == "") {
            binding.etPin4.setText(key)
        } else if (binding.etPin5.getText().toString().trim() == "") {
            binding.etPin5.setText(key)
        }
    }

    /**
     * Clears the last non-empty box, checking 5 down to 1, so digits are removed in reverse entry
     * order; with every box empty it does nothing.
     */
    override fun removeLastDigit() {
        if (binding.etPin5.getText().toString().trim() != "") {
            binding.etPin5.setText("")
        } else if (binding.etPin4.getText().toString().trim() != "") {
            binding.etPin4.setText("")
        } else if (binding.etPin3.getText().toString().trim() != "") {
            binding.etPin3.setText("")
        } else if (binding.etPin2.getText().toString().trim() != "") {
            binding.etPin2.setText("")
        } else if (binding.etPin1.getText().toString().trim() != "") {
            binding.etPin1.setText("")
        }
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun signOperation(operationId: String): String {
        // Signs the operation id with the private key unlocked by the entered PIN
        val signature: Signature = Signature.getInstance("SHA256withECDSA")
        // The key pair is looked up from the current box contents and presenter.isPinCodeSet(), so
        // the boxes must still hold the PIN when this runs.
        signature.initSign(PinKeyStore.getPinKeyPair(getPinCode(), presenter.isPinCodeSet(), true).private)
        // Base64.DEFAULT inserts line breaks every 76 characters and ends with a newline, so the
        // returned string carries line breaks.
        return Base64.encodeToString(signature.signOperation(operationId), Base64.DEFAULT)
    }

    override fun getContext(): Context {
        // Returns the hosting activity; when the fragment is detached, activity is null and the
        // cast throws.
        return activity as Context
    }

    override fun showPinInput(show: Boolean) {
        // Always shows the approve-operation text and the enter-PIN title; the fingerprint icon is
        // set only when show is true, and false leaves the current icon as it is.
        binding.tvApproveOperation.setVisibility(View.VISIBLE)
        if (show) binding.ivKeyboardDelete.setImageResource(R.drawable.ic_fingerprint)
        binding.tvPincodeTitle.setText(getString(R.string.enter_pin_code))
    }

    override fun showSubtitle(subtitle: String) {
        // Sends the subtitle to showMessage8 on MicroBusinessLoanConfirmFragment or to
        // showAgreement on ConfirmPenaltyFragment; any other parent gets nothing.
        val fragment = parentFragment
        if (fragment is MicroBusinessLoanConfirmFragment) {
            fragment.showMessage8(subtitle)
        } else if (fragment is ConfirmPenaltyFragment) {
            fragment.showAgreement(subtitle)
        }
    }

    override fun showStatusText(textRes: Int) {
        // Writes the same title view that showPinInput sets, so whichever call runs later decides
        // the text.
        binding.tvPincodeTitle.setText(textRes)
    }


}
