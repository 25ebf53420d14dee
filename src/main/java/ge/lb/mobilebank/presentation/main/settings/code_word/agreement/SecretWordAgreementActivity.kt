/*
 * Runs the secret-word consent screen. A checkbox controls the confirm button, the agreement HTML
 * is shown in a WebView, and confirming hands off to the presenter. The presenter's results come
 * back through the AgreementView overrides: showUserSub starts biometric confirmation, showPinCode
 * puts a PIN fragment into flContent, onConfirmResult approves the operation, and
 * onAgreementApproved or showSecretWordResult moves to the next screen. The extras written by
 * start are read back by SecretWordAgreementArguments under the same keys. A menu item queues a
 * background download for the operation.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.feature.base.BaseActivity
import app.ui.binding2.SecretWordAgreementBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction
import ge.lb.mobilebank.presentation.main.settings.code_word.DownloadSecretCodeWorker
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.SecretWordApproveActivity
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.SetCodeWordActivity
import javax.inject.Inject

class SecretWordAgreementActivity : BaseActivity<SecretWordAgreementPresenter>(),
    AgreementView, HasAndroidInjector {


    companion object {
        /**
         * The extra keys must match the ones SecretWordAgreementArguments reads. A null
         * approveTypes list is stored as it is.
         */
        fun start(context: Context, operationId: String, dropSecretWord: Boolean = false, codeWordApproveType: CodeWordAction, approveTypes: ArrayList<ApproveType>?) {
            Intent(context, SecretWordAgreementActivity::class.java).apply {
                putExtra("operationId", operationId)
                putExtra("drop_secret_word", dropSecretWord)
                putExtra("code_word_approve_type", codeWordApproveType)
                putParcelableArrayListExtra("code_word_approve_types", approveTypes)
                context.startActivity(this)
            }
        }
    }

    /**
     * Fragments shown in this activity, such as the PIN fragment, get their Dagger injection
     * through this injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: SecretWordAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecretWordAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter is attached before setupViews, because setupViews already calls into it.
        presenter.attach(this)
        setupViews()
    }

    /**
     * Stays null until showUserSub runs. It is kept so the lockout branch can cancel the prompt
     * and so getBiometricPrompt can expose it.
     */
    private var biometricPrompt: BiometricPrompt? = null

    fun getBiometricPrompt() = biometricPrompt

    @TargetApi(Build.VERSION_CODES.M)
    override fun showUserSub(sub: String) {

        val activity = this

        // Any PIN fragment still on screen is popped and its container hidden before the prompt
        // appears.
        hideFragmentContainer()
        biometricPrompt = activity.showBiometricFromActivity(
            sub,
            getString(R.string.confirm),
            object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout, the prompt is cancelled and the blocking notice is shown. PIN
                    // entry is offered only after the user dismisses that notice.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread {
                            val htmlText = getString(R.string.fingerprint_block_text_3)

                            activity.showHtmlDialog(
                                
                                htmlText,
                                dismissListener = DialogInterface.OnDismissListener {
                                    showPinCode()
                                }
                            )
                        }
                    }
                    // The prompt's negative button switches to PIN entry in the with-biometric
                    // mode. Any other error code is ignored here.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    // A missing cryptoObject results in a null signature being passed to
                    // validateBiometric.
                    runOnUiThread {
                        result.cryptoObject.run {
                            presenter.validateBiometric(this?.signature)
                        }
                    }
                }
            })
    }

    override fun showPinCode(withBiometric: Boolean) {
        // With false the fragment uses CONFIRM_OPERATION, and with true it uses
        // CONFIRM_OPERATION_WITH_BIOMETRIC. In both cases it is bound to the presenter's
        // operationId.
        val fragment = PinCodeFragment.newInstance(
            false,
            null,
            presenter.operationId,
            if (!withBiometric)
                AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
            else
                AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
        )
        replaceFragment(fragment, true)
    }

    /**
     * The outcome is stored in noSignatureInfo whether it is true or false. Only true continues to
     * approveOperation.
     */
    fun onConfirmResult(approved: Boolean) {
        hideFragmentContainer()
        presenter.noSignatureInfo = approved
        if (approved) {
            presenter.approveOperation()
        }
    }

    private fun hideFragmentContainer() {
        binding.flContent.visibility = View.GONE
        // Pops one back-stack entry, which removes the shown fragment. On an empty stack nothing
        // is popped.
        supportFragmentManager.popBackStackImmediate()
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.visibility = View.VISIBLE

        val tag = fragment.javaClass.name

        // If an entry tagged with this class name is already on the stack, popping back to it with
        // flag 0 keeps that entry. The existing fragment is then reused and the new instance is
        // never committed.
        val backStackExist = supportFragmentManager.popBackStackImmediate(tag, 0)
        if (!backStackExist) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackStack)
               transaction.addToBackStack(tag)
            transaction.commit()
        }
    }

    override fun onAgreementApproved(type: CodeWordAction) {
        // The caller gets RESULT_OK, but this activity is not finished while SetCodeWordActivity
        // opens.
        setResult(Activity.RESULT_OK)
        SetCodeWordActivity.start(this, type)
    }

    override fun onBackPressed() {
        // When a fragment is showing, back closes it and hides its container. Otherwise the user
        // must confirm before the activity finishes.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.flContent.visibility = View.GONE
        } else {
            val message = getString(R.string.manage_offers_credit_info_cancel)
            showConfirmDialog(message, DialogInterface.OnClickListener { _, _ -> finish() })
        }
    }

    fun setupViews() {

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)


        if (presenter.isDropMode())
            binding.cbTerms.text = getString(R.string.secret_word_drop_agreement_text)
        else binding.cbTerms.text = getString(R.string.secret_word_add_edit_agreement_text)

        // The checkbox does not enable the button directly. The presenter receives the state, and
        // showProgress is the callback that changes the button.
        binding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
            presenter.setProgressVisible(isChecked)
        }

        binding.btnConfirm.setOnClickListener {
            presenter.consentSecretWord()
        }
    }

    //show html text
    override fun showAgreementHtml(replacedText: String) {

        binding.wvAgreement.settings.run {
            javaScriptEnabled = true
            setSupportZoom(true)
        }

        // Only in add/edit mode is the agreement container reduced to wrap its content, with a
        // 20-pixel padding on three sides.
        if (!presenter.isDropMode()) {
            binding.clAgreement.setPadding(20, 20, 20, 0)
            binding.svAgreement.isFillViewport = false
            binding.clAgreement.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.wvAgreement.loadHtml(replacedText)
    }

    //enable/disable confirm button
    override fun showProgress(visible: Boolean) {
        // Here "visible" means the confirm button is enabled; no progress indicator is involved.
        binding.btnConfirm.isEnabled = visible
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.consumer_loan_download, menu)
        return true
    }

    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_download) {
            // From Android Q onward, no storage permission is requested. On older versions the
            // download starts only if the permission is granted, and a denial does nothing.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                presenter.openOperationDetails()
            } else {
                RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it) {
                            presenter.openOperationDetails()
                        }
                    }
            }
        }

        // Even a handled download click still falls through to the superclass.
        return super.onOptionsItemSelected(item)
    }


    //enqueue secret code download for the operation
    override fun showOperationDetails(operationId: String) {
        // The id is passed to DownloadSecretCodeWorker under the "operationId" input key.
        // WorkManager runs that worker independently of this activity's lifecycle.
        val dataBuilder = Data.Builder()
        dataBuilder.putString("operationId", operationId)

        val data = dataBuilder.build()

        val workRequest = OneTimeWorkRequest
            .Builder(DownloadSecretCodeWorker::class.java)
            .setInputData(data)
            .build()

        WorkManager.getInstance().enqueue(workRequest)
    }

    //go to secret word confirm screen with proper approve type
    override fun showSecretWordResult(
        response: SecretWordValidateResponse,
        codeWordApproveType: CodeWordAction
    ) {

        // The activity is finished first. Its context is still usable for starting the next
        // screen.
        finish()

        val operationId = response.operationId
        // The approve type is matched by its type code. An unknown code in the response makes the
        // !! throw.
        val approveType = ApproveType.values().firstOrNull { it.type == response.approveType }!!


        SecretWordApproveActivity.start(
            this,
            operationId,
            99,
            approveType,
            type = codeWordApproveType
        )
    }
}
