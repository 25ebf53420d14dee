/*
 * Screen where the user sets a new code word, edits it, or reveals and removes the current one.
 * Each button and callback forwards to the SetUpPresenter, and the presenter calls back through
 * the SetUpView methods to update the screen or open the agreement, approval or PIN steps.
 * Operation approval can go through a biometric prompt or a PinCodeFragment placed in flContent.
 * The replaceFragment, hideFragmentContainer and onBackPressed methods keep flContent's visibility
 * in step with the fragment back stack. A revealed word is masked again when a countdown ends or
 * when the user taps the end icon.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.set_up

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

import app.ui.binding2.SetCodeWordBinding
import app.feature.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordAgreementActivity
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.SecretWordApproveActivity
import javax.inject.Inject

class SetCodeWordActivity : BaseActivity<SetUpPresenter>(),
    SetUpView,
    HasAndroidInjector {

    /**
     * Dagger fragments hosted by this activity, such as PinCodeFragment, get their injector
     * through androidInjector().
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector


    /**
     * Kept so the lockout branch of the authentication callback can cancel the prompt. Outside
     * code can read it, but only this class sets it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set
    private lateinit var mView: SetCodeWordBinding

    companion object {
        /**
         * Every type is passed as the extra that CodeWordExtras reads. For any type other than
         * NONE the task is cleared and this activity becomes its root, which is why onBackPressed
         * starts MainActivity in that case.
         */
        fun start(context: Context, type: CodeWordAction) {
            if (type == CodeWordAction.NONE) {
                context.startActivity(
                    Intent(
                        context,
                        SetCodeWordActivity::class.java
                    ).putExtra("code_word_approve_type", type)
                )
            } else {
                context.startActivity(
                    Intent(
                        context,
                        SetCodeWordActivity::class.java
                    ).putExtra("code_word_approve_type", type)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    fun setupViews() {
        setSupportActionBar(mView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // Tapping the eye icon of the current word asks the presenter to reveal it. showSecretWord
        // and the countdown swap this listener while the word is shown and put it back afterwards.
        mView.tilCurrentCodeWord.setEndIconOnClickListener {
            presenter.viewSecretWord()
        }

        mView.clDismiss.setOnClickListener {
            val cancelMsg = getString(R.string.do_you_really_want_cancel_code_word)
            // Choosing yes hands cancellation to the presenter. The negative button does nothing
            // and just closes the dialog.
            showConfirmDialog(
                
                cancelMsg,
                { p0, p1 ->
                    presenter.onCancel()
                },
                { _, _ -> },
                negativeTextRes = R.string.no
            )
        }

        // Next stays disabled until both fields are non-empty and equal. Each watcher checks its
        // own new text against the other field, because either field may be edited last. For
        // example, "abc" and "abc" enable the button, while "abc" and "ab" or two empty fields
        // disable it.
        mView.btnNext.isEnabled = false

        mView.etCodeWord.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                mView.btnNext.isEnabled =
                    !s.isNullOrEmpty() && !mView.etRepeatCodeWord.text.isNullOrEmpty() && s.toString() == mView.etRepeatCodeWord.text.toString()
            }
        })
        mView.etRepeatCodeWord.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                mView.btnNext.isEnabled =
                    !s.isNullOrEmpty() && !mView.etCodeWord.text.isNullOrEmpty() && s.toString() == mView.etCodeWord.text.toString()
            }
        })
        mView.btnNext.setOnClickListener {
            // Both texts are sent, so the presenter can do its own checks beyond the equality
            // check that enables the button.
            presenter.validateSecretWord(
                mView.etCodeWord.text.toString(),
                mView.etRepeatCodeWord.text.toString()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews, which uses it throughout. The presenter is
        // attached before any listener can call it.
        mView = SetCodeWordBinding.inflate(layoutInflater)
        val view = mView.rootView
        setContentView(view)
        presenter.attach(this)
        setupViews()
    }

    override fun onStop() {
        super.onStop()
        // Clears both entry fields whenever the screen leaves the foreground. The entered words do
        // not persist, and the text watchers fire and disable Next again.
        this@SetCodeWordActivity.findViewById<TextInputEditText>(R.id.etCodeWord).setText("")
        this@SetCodeWordActivity.findViewById<TextInputEditText>(R.id.etRepeatCodeWord).setText("")
    }

    override fun showSecretWordStatus() {
        // Only edit mode shows the cancel row and the current-word field, filled with a fixed
        // placeholder rather than the real word. In every mode the current-word field is made
        // unfocusable so it can only be viewed, not typed into.
        if (presenter.isEditMode()) {
            mView.clDismiss.visibility = View.VISIBLE
            mView.clCurrentCodeWord.visibility = View.VISIBLE
            mView.tilCodeWord.hint = getString(R.string.new_code_word)
            mView.etCurrentCodeWord.setText("00000")
        }
        mView.tilCurrentCodeWord.isFocusable = false
        mView.etCurrentCodeWord.isFocusable = false
    }

    override fun showSecretWord(secretWord: String) {
        // Plain text input type shows the characters unmasked.
        mView.etCurrentCodeWord.inputType = InputType.TYPE_CLASS_TEXT
        mView.tilCurrentCodeWord.setEndIconOnClickListener {
            mView.tvClock.visibility = View.GONE
            mView.etCurrentCodeWord.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            mView.tilCurrentCodeWord.setEndIconOnClickListener {
                presenter.viewSecretWord()
            }
        }
        mView.etCurrentCodeWord.setText(secretWord)
        mView.tvClock.visibility = View.VISIBLE
        // The revealed code word stays visible for three minutes, then is masked again
        object : CountDownTimer(180_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is shown as mm:ss. For example, 125000 ms gives 125 s, so
                // minutes 2 becomes "02" and seconds 5 becomes "05", shown as "02:05".
                val minutes = (millisUntilFinished / 1000 / 60)
                    .toString()
                    .padStart(2, '0')

                val seconds = (millisUntilFinished / 1000 % 60)
                    .toString()
                    .padStart(2, '0')

                mView.tvClock.text = "$minutes:$seconds"
            }

            /**
             * When time runs out the field gets the placeholder again and is masked. The icon then
             * once more asks the presenter for the word, which may lead back through approval.
             */
            override fun onFinish() {
                mView.tvClock.visibility = View.GONE
                mView.etCurrentCodeWord.setText("00000")
                mView.etCurrentCodeWord.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                mView.tilCurrentCodeWord.setEndIconOnClickListener {
                    presenter.viewSecretWord()
                }
            }
        }.also { timer ->
            mView.tilCurrentCodeWord.setEndIconOnClickListener {
                // The icon listener attached here, before start(), hides the word early. It
                // cancels the timer so onFinish cannot later overwrite the field, masks the text
                // and restores the icon's request to reveal the word again.
                mView.tvClock.visibility = View.GONE
                timer.cancel()
                mView.etCurrentCodeWord.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mView.tilCurrentCodeWord.setEndIconOnClickListener {
                    presenter.viewSecretWord()
                }
            }
        }.start()
    }

    override fun showOperationApproval(
        operationId: String,
        codeWordApproveType: CodeWordAction,
        approveTypes: ArrayList<ApproveType>
    ) {
        // Hands the operation id, the requested action and the allowed approval types to the
        // agreement screen.
        SecretWordAgreementActivity.start(
            this,
            operationId,
            codeWordApproveType = codeWordApproveType,
            approveTypes = approveTypes
        )
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showUserSubject(sub: String) {
        // Any shown PIN fragment is removed first so it does not sit behind the biometric prompt.
        hideFragmentContainer()
        biometricPrompt = showBiometricFromActivity(
            
            sub,
            getString(R.string.confirm),
            object : BiometricPrompt.AuthenticationCallback() {
                private fun validateBiometricResult(
                    result: BiometricPrompt.AuthenticationResult,
                    activity: SetCodeWordActivity
                ) {
                    // The signature may be null if the result carries no crypto object. The
                    // presenter gets it either way.
                    val objBiometric = result.cryptoObject?.signature
                    activity.presenter.validateBiometric(objBiometric)
                }

                private fun showFingerprintBlockedDialog(activity: SetCodeWordActivity) {
                    val message = activity.getString(R.string.fingerprint_block_text_3)

                    activity.showHtmlDialog(
                        
                        message = message,
                        dismissListener = {
                            onFingerprintDialogDismiss(activity, it)
                        }
                    )
                }

                // Closing the lockout dialog falls back to PIN confirmation through showPinCode's
                // default argument.
                private fun onFingerprintDialogDismiss(
                    activity: SetCodeWordActivity,
                    it: DialogInterface
                ) {
                    activity.showPinCode()
                }

                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout the prompt is cancelled and the blocked-fingerprint dialog is
                    // shown on the UI thread. The negative button switches to PIN entry in the
                    // biometric-confirmation mode. All other error codes are ignored.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        this@SetCodeWordActivity.runOnUiThread {
                            showFingerprintBlockedDialog(this@SetCodeWordActivity)
                        }

                    }
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // The result is passed to the presenter on the UI thread.
                    this@SetCodeWordActivity.runOnUiThread {
                        validateBiometricResult(result, this@SetCodeWordActivity)
                    }
                }
            })
    }

    override fun showPinCode(isbiometric: Boolean) {
        // True selects CONFIRM_OPERATION_WITH_BIOMETRIC and false selects CONFIRM_OPERATION. In
        // both cases the presenter's current operation id is used, and the fragment is added to
        // the back stack so back pops it.
        val fragment =
            PinCodeFragment.newInstance(
                false, null, presenter.getOperationId(), if (isbiometric) AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
            )
        replaceFragment(fragment, true)
    }

    override fun showApproveTypes(secretWordValidateResponse: SecretWordValidateResponse) {
        // The response's approveType must equal the type of some ApproveType value, otherwise the
        // !! throws. Request code 77 is what onActivityResult matches to receive the revealed
        // word.
        val operationId = secretWordValidateResponse.operationId
        val approveTypes =
            ApproveType.values().firstOrNull { it.type == secretWordValidateResponse.approveType }!!
        SecretWordApproveActivity.start(
            this,
            operationId,
            77,
            approveTypes,
            true,
            CodeWordAction.VIEW
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result of that approval request that carries a "secretWord" string
        // starts the reveal countdown. A cancelled result or a missing extra leaves the screen
        // unchanged.
        if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                data?.getStringExtra("secretWord")?.let { showSecretWord(it) }
            }
        }
    }

    override fun showCancelled() {
        // Removing the code word starts the agreement flow with an empty operation id and the DROP
        // action.
        SecretWordAgreementActivity.start(this, "", true, CodeWordAction.DROP, null)
    }

    override fun showCodeWordApproveType(codeWordApproveType: CodeWordAction) {
        // ADD, EDIT and DROP each show their own success message with an acknowledge-only button.
        // Any other action shows nothing.
        when (codeWordApproveType) {
            CodeWordAction.ADD -> {
                val setCodeWordMessage = getString(R.string.set_code_word_success_text)
                showHtmlDialog(
                    
                    setCodeWordMessage,
                    { i, j -> },
                    positiveTextRes = R.string.it_is_clear
                )
            }
            CodeWordAction.EDIT -> {
                val editCodeWordMessage = getString(R.string.edit_code_word_success_text)
                showHtmlDialog(
                    
                    editCodeWordMessage,
                    { i, j -> },
                    positiveTextRes = R.string.it_is_clear
                )
            }
            CodeWordAction.DROP -> {
                val removeCodeWordMessage = getString(R.string.drop_code_word_success_text)
                showHtmlDialog(
                    
                    removeCodeWordMessage,
                    { i, j -> },
                    positiveTextRes = R.string.it_is_clear
                )
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        // If a fragment such as the PIN entry is open, back only closes it and hides its
        // container. Otherwise, after confirmation, the screen finishes. Since start() cleared the
        // task for types other than NONE, MainActivity is started in that case so the app does not
        // close.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
            mView.flContent.visibility = View.GONE
        } else {
            val cancelMsg = getString(R.string.manage_offers_credit_info_cancel)
            showConfirmDialog(
                
                cancelMsg,
                { p0, p1 ->
                    finish()
                    if (presenter.getCodeWordApproveType() != CodeWordAction.NONE) {
                        MainActivity.start(this)
                    }

                }
            )
        }
    }

    private fun hideFragmentContainer() {
        mView.flContent.visibility = View.GONE
        // Pops the newest back stack entry if there is one. With an empty stack this only hides
        // the container.
        supportFragmentManager.popBackStack()
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        mView.flContent.visibility = View.VISIBLE
        // The fragment's class name is used as the back stack name. popBackStackImmediate with
        // flags 0 returns true when an entry with that name exists, and pops back to it while
        // keeping it. An already open fragment of that class is then reused instead of a duplicate
        // being stacked. Only when no such entry exists is a new transaction committed.
        val backStackName = fragment.javaClass.name
        if (!supportFragmentManager.popBackStackImmediate(backStackName, 0)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackStack) transaction.addToBackStack(backStackName)
            transaction.commit()
        }
    }

    fun onFinishSetup(isApproved: Boolean) {
        // Closes the PIN container and records the outcome with the presenter. Only an approved
        // outcome goes on to load the secret word.
        hideFragmentContainer()
        presenter.setApproved(isApproved)
        if (isApproved) {
            presenter.loadSecretWord()
        }
    }
}
