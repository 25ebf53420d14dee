/*
 * Lets the user view and edit their phone number, email and address, acting as the view for
 * ContactInfoPresenter. startForResult packs session and profile values into the launch intent.
 * onCreate applies the locale, attaches the presenter and hands it all the extras. Keystrokes and
 * button taps are forwarded to the presenter, which answers through the view methods here to
 * toggle buttons and open the verification screens. Results from those screens come back through
 * onActivityResult and are told apart by request code. finishWithResult returns the edited values
 * and the phone verification flag to the launcher. Verification state is read from the presenter,
 * never stored in this class.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultCaller
import androidx.annotation.Keep
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import ge.lb.omnichannelmobilemodule.R
import ge.lb.omnichannelmobilemodule.app.helper.LocaleHelper
import ge.lb.omnichannelmobilemodule.app.helper.TextChangeWatcher
import ge.lb.omnichannelmobilemodule.app.helper.DialogHelper.showAlertDialog
import ge.lb.omnichannelmobilemodule.binding.ActivityContactInfoBinding
import ge.lb.omnichannelmobilemodule.binding.BottomSheetSuccessBinding
import ge.lb.omnichannelmobilemodule.language.dto.phone.PhoneIndexResponse
import ge.lb.omnichannelmobilemodule.presentation.custom.searchable_spinner.SearchableSpinnerFragment
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_terms.EmailVerificationTermsActivity
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.otp.ContactInfoOtpActivity
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.verification_terms.PhoneNumberVerificationTermsActivity
import ge.lb.omnichannelmobilemodule.ui.base.BaseActivity

class ContactInfoActivity : BaseActivity<ContactInfoPresenter>(), ContactInfoView {
    @Keep
    companion object {
        @Keep
        fun startForResult(
            caller: ActivityResultCaller,
            userAgent: String,
            accessToken: String,
            locale: String,
            imageUrl: String,
            phoneNumber: String,
            emailAddress: String,
            address: String,
            name: String,
            isPhoneNumberVerified: Boolean,
            isEmailVerified: Boolean,
            isProd: Boolean,
        ) {
            // Only an Activity or a Fragment can start the screen, and each supplies a Context
            // differently; any other caller throws before an intent is built.
            val context = when (caller) {
                is Activity -> caller
                is Fragment -> caller.requireContext()
                else -> throw IllegalArgumentException()
            }
            val intent = createIntent(
                context, userAgent, accessToken, locale, imageUrl, phoneNumber, emailAddress,
                address, name, isPhoneNumberVerified, isEmailVerified, isProd
            )
            // Both branches use request code 1853, so the launcher receives this screen's result
            // under that code whichever kind of caller it is.
            when (caller) {
                is Activity -> caller.startActivityForResult(intent, 1853)
                is Fragment -> caller.startActivityForResult(intent, 1853)
            }
        }

        private fun createIntent(
            context: Context,
            userAgent: String,
            accessToken : String,
            locale: String,
            imageUrl: String,
            phoneNumber: String,
            emailAddress: String,
            address: String,
            name: String,
            isPhoneNumberVerified: Boolean,
            isEmailVerified: Boolean,
            isProd: Boolean,
        ): Intent {
            // These keys are the contract with the presenter, which receives the whole extras
            // bundle in init; onCreate also reads "locale" directly.
            return Intent(context, ContactInfoActivity::class.java).apply {
                putExtra("user_agent", userAgent)
                putExtra("access_token", accessToken)
                putExtra("locale", locale)
                putExtra("image_url", imageUrl)
                putExtra("phone_number", phoneNumber)
                putExtra("email_address", emailAddress)
                putExtra("address", address)
                putExtra("NAME", name)
                putExtra("is_phone_number_verified", isPhoneNumberVerified)
                putExtra("is_email_verified", isEmailVerified)
                putExtra("is_prod", isProd)
            }
        }
    }
    private lateinit var binding: ActivityContactInfoBinding

    /**
     * Recomputes the verification widgets from presenter state. An unverified phone shows the
     * phone-verify prompt and hides all email verification controls, whatever the email field
     * holds. With a verified phone, the email verify button appears only if the email is
     * unverified and the field is non-empty. For example, phoneVerified true, emailVerified false
     * and "a@b" typed gives a visible btnVerifyEmail and a hidden ivVerifiedEmail.
     */
    override fun clearErrors() {
        if (presenter!!.phoneVerified) {
            binding.ivVerified.visibility = View.VISIBLE
            binding.btnVerify.visibility = View.GONE
            binding.cvPhoneVerificationNeeded.visibility = View.GONE

            if (presenter!!.emailVerified) {
                binding.ivVerifiedEmail.visibility = View.VISIBLE
                binding.btnVerifyEmail.visibility = View.GONE
            } else {
                binding.ivVerifiedEmail.visibility = View.GONE
                if (getEmail().isNotEmpty()) {
                    binding.btnVerifyEmail.visibility = View.VISIBLE
                } else {
                    binding.btnVerifyEmail.visibility = View.GONE
                }
            }
        } else {
            binding.ivVerified.visibility = View.GONE
            binding.btnVerify.visibility = View.VISIBLE
            binding.cvPhoneVerificationNeeded.visibility = View.VISIBLE

            binding.ivVerifiedEmail.visibility = View.GONE
            binding.btnVerifyEmail.visibility = View.GONE
        }
    }

    override fun getEmail(): String =
        binding.etEmail.text.toString()

    override fun getPhoneNumber(): String =
        binding.etPhoneNumber.text.toString()

    override fun getAddress(): String =
        binding.etAddress.text.toString()

    /**
     * The selected dial code is shown only in the hint, so it is never part of the text that
     * getPhoneNumber returns.
     */
    override fun setSelectedPhone(phone: String) {
        binding.etPhoneNumber.hint = getString(R.string.phone_number_hint, phone)
    }

    /**
     * Positions follow the order of the list passed to showPhoneNumbers, so this index maps
     * straight back into that list.
     */
    override fun getSelectedIndex(): Int =
        binding.spPhoneIndex.selectedItemPosition

    /**
     * Despite the name, this toggles the email verify button, not btnSave.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.btnVerifyEmail.isEnabled = isEnabled
    }

    override fun setEmailValid(isValid: Boolean) {
        binding.tvEmailErrorText.visibility = if (isValid) View.GONE else View.VISIBLE
    }

    /**
     * Address validity alone decides whether btnSave can be pressed.
     */
    override fun setAddressValid(isValid: Boolean) {
        binding.btnSave.isEnabled = isValid
    }

    /**
     * Selects by dial-code text rather than by index. It needs showPhoneNumbers to have set an
     * ArrayAdapter first, because the cast fails on a missing adapter.
     */
    override fun highlightPhone(phone: String) {
        binding.spPhoneIndex.setSelection((binding.spPhoneIndex.adapter as ArrayAdapter<String>).getPosition(phone))
    }

    override fun setPhoneValid(isValid: Boolean) {
        binding.btnVerify.isEnabled = isValid
    }

    override fun requestEmailVerification(
        userAgent: String,
        accessToken: String,
        emailAddress: String,
        locale: String,
        isProd: Boolean
    ) {
        EmailVerificationTermsActivity.start(
            this, userAgent, accessToken, emailAddress, locale, isProd
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun showProfile(
        imageUrl: String,
        phoneNumber: String,
        email: String,
        address: String,
        name: String
    ) {
        // An empty URL skips Glide entirely, leaving whatever the layout shows; a failed load
        // falls back to the default user icon.
        if (imageUrl.isNotEmpty()) {
            Glide.with(this)
                .load(imageUrl)
                .apply(
                    RequestOptions().centerCrop().circleCrop().placeholder(R.drawable.ic_default_user)
                        .error(R.drawable.ic_default_user)
                )
                .into(binding.ivUserAvatar)
        }

        binding.spPhoneIndex.setTitle(getString(R.string.select_code))
        binding.spPhoneIndex.setPositiveButton(getString(R.string.close))

        // The spinner gets the touch first; onSpinnerTouch then patches the search field's input
        // type once the finger lifts.
        binding.spPhoneIndex.setOnTouchListener { v, event ->
            onSpinnerTouch(binding, this, v, event)
        }
        binding.spPhoneIndex.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Every selection, including the initial one, is reported to the presenter by
                // position.
                presenter!!.onPhoneNumberSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.etPhoneNumber.setText(phoneNumber)
        binding.etEmail.setText(email)
        binding.etAddress.setText(address)
        // With an empty email the verification widgets keep their layout defaults instead of being
        // recomputed here.
        if (email.isNotEmpty()) {
            clearErrors()
        }

        // The watchers are attached only after the fields are prefilled, so filling in the profile
        // triggers no validation.
        binding.etPhoneNumber.addTextChangedListener(phoneWatcher)
        binding.etEmail.addTextChangedListener(emailWatcher)
        binding.etAddress.addTextChangedListener(addressWatcher)
        resetPhoneInput()

        binding.tvUser.text = name
    }

    /**
     * After a completed verification this rebuilds the toolbar, which only gets an up button once
     * the phone is verified. It also clears focus and disables Save until the address is edited
     * again. The sheet cannot be dismissed by back or by an outside tap; only its continue action
     * closes it.
     */
    override fun setPhoneVerified(isEmailFinished: Boolean) {
        setupActionBar()
        hideLoading()
        currentFocus?.clearFocus()
        setAddressValid(false)

        val bindingBottom: BottomSheetSuccessBinding = BottomSheetSuccessBinding.inflate(layoutInflater)
        val sheetRoot: ConstraintLayout = bindingBottom.root
        val dialog = BottomSheetDialog(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(sheetRoot)
        dialog.show()
        // Without this override the sheet keeps the texts defined in its layout.
        if (isEmailFinished) {
            bindingBottom.tvSheetTitle.text = getString(R.string.phone_number_verification)
            bindingBottom.tvSheetSucceed.text = getString(R.string.phone_number_verification_success)
        }
        bindingBottom.tvSheetContinue.setOnClickListener{
            dismissDialog(dialog, it)
        }
    }

    private fun dismissDialog(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    override fun showNextStep(
        userAgent: String,
        accessToken: String,
        locale: String,
        operationId: String,
        phoneNumber: String,
        isProd: Boolean,
        isVeriFyNeeded: Boolean
    ) {
        // The flag picks between showing the terms screen first and going straight to OTP entry
        // with the presenter's operation id.
        if (isVeriFyNeeded) {
            PhoneNumberVerificationTermsActivity.startForResult(
                this, userAgent, accessToken, locale, phoneNumber, isProd
            )
        } else {
            ContactInfoOtpActivity.startForResult(
                this, userAgent, accessToken, locale, operationId, isProd, false
            )
        }
    }

    /**
     * Runs when OTP entry is cancelled. It puts the presenter's number back into the field without
     * the selected dial-code prefix and reselects that code in the spinner.
     */
    override fun resetOtp() {
        val num = presenter!!.phoneNumber
        binding.etPhoneNumber.setText(presenter!!.removePrefix(num, presenter!!.selectedNumber))
        highlightPhone(presenter!!.selectedNumber)
    }

    override fun showPhoneNumbers(phoneIndexes: List<PhoneIndexResponse>) {
        // Only the code of each entry is displayed; the spinner keeps the list order, which
        // position-based lookups rely on.
        val adapter = ArrayAdapter(
            this,
            R.layout.item_spinner,
            phoneIndexes.map { it.code }
        )
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spPhoneIndex.adapter = adapter
    }

    /**
     * Each watcher makes its field be checked again by the presenter on every text change,
     * including setText calls made after showProfile.
     */
    private val addressWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
            presenter!!.validateAddress()
        }
    }

    private val phoneWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
            presenter!!.validatePhoneNumber()
        }
    }

    private val emailWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
            presenter!!.validateEmail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is applied before inflation so that the layout and strings resolve in the
        // requested language.
        intent.extras?.getString("locale")?.let {
            LocaleHelper.setLocale(this, it)
        }
        // Every view method reads binding, so it is inflated before the presenter is attached and
        // initialised.
        binding = ActivityContactInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = ContactInfoPresenter()
        presenter!!.attachView(this)

        initViews()
    }

    private fun initViews() {

        binding.toolbar.setTitle(R.string.contact_info)

        binding.btnSave.setOnClickListener { onEmailModeClick(this, it) }
        binding.btnVerify.setOnClickListener { onPhoneModeClick(this, it) }
        binding.btnVerifyEmail.setOnClickListener { onNextClick(this, it) }

        // The presenter is initialised before setupActionBar, which reads phoneVerified.
        presenter!!.init(this, intent.extras)
        setupActionBar()
    }

    private fun setupActionBar() {
        if (presenter!!.phoneVerified) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * A focused view can raise the keyboard on resume; this hides it again 900 ms later, by which
     * point the window is showing.
     */
    override fun onResume() {
        super.onResume()
        val handler = Handler()
        val context = this
        handler.postDelayed({
            hideSoftKeyboardDelayed(context)
        }, 900)
    }

    /**
     * Email can be edited only after the phone is verified.
     */
    override fun resetPhoneInput() {
        binding.etEmail.isEnabled = presenter!!.phoneVerified
    }

    /**
     * super is never called, so back does nothing until at least one entry in verifiedPhoneNumber
     * is true; it then finishes with a result.
     */
    override fun onBackPressed() {
        if (presenter!!.verifiedPhoneNumber.values.contains(true)) {
            finishWithResult()
        }
    }

    /**
     * Result keys mirror the launch keys, so the caller reads the same names back. The flag is
     * true when any value in the presenter's verifiedPhoneNumber map is true.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("email_address", presenter!!.email)
        intent.putExtra("address", presenter!!.address)
        intent.putExtra("phone_number", presenter!!.phoneNumber)
        val phone = presenter!!.verifiedPhoneNumber
        intent.putExtra("is_phone_number_verified", (phone.values.contains(true)))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation also returns a result, then still passes the item to the superclass.
        if (item.itemId == android.R.id.home) {
            finishWithResult()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result under code 2 saves the address and shows the success sheet with its
        // default texts.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            presenter!!.saveAddress()
            setPhoneVerified(false)
        } else if (requestCode == 3) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // An OK result without an operation id is ignored and does not start OTP
                    // verification.
                    data?.getStringExtra("operation_id")?.let {
                        presenter!!.verifyOtp(it)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    resetOtp()
                }
            }
        } else if (requestCode == 4) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    showAlertDialog(this, getString(R.string.email_verification_result_status_ok))
                    presenter!!.saveEmail()
                    clearErrors()
                }
                Activity.RESULT_CANCELED -> {
                    // No extras defaults to false, so the cancellation alert is suppressed only
                    // when the closing screen says it finished through back.
                    val finishedOnBackPressed = data?.getBooleanExtra("finished_on_back_pressed", false) ?: false
                    if (finishedOnBackPressed.not()) {
                        showAlertDialog(this, getString(R.string.email_verification_result_status_canceled))
                    }
                    // The field is reset to the presenter's stored email before the widgets are
                    // recomputed, so clearErrors sees the old address.
                    restoreEmail()
                    clearErrors()
                }
                else -> {
                }
            }
        }
    }

    fun restoreEmail() {
        // A null presenter passes null, which leaves the field empty.
        binding.etEmail.setText(presenter?.email)
    }

    /**
     * Posting defers the lookup until after the current touch has been handled, when the dialog
     * fragment tagged "TAG" may exist; if it is still absent, nothing changes.
     */
    private fun postSearchInputTypeFix() {
        binding.spPhoneIndex.post(Runnable {
            val context = this
            setSearchInputType(context)
        })
    }

    private fun setSearchInputType(context: ContactInfoActivity) {
        val fragment = context.supportFragmentManager.findFragmentByTag("TAG")

        if (fragment != null) {
            val search = (fragment as SearchableSpinnerFragment).dialog?.findViewById<SearchView>(R.id.search)
            // 3 is the phone input type, so the search field opens the dial pad
            search?.inputType = 3
        }
    }

    /**
     * Returning true consumes every touch, so the spinner's own onTouch is the only handler the
     * event reaches.
     */
    private fun onSpinnerTouch(bindingData: ActivityContactInfoBinding, context: ContactInfoActivity, view: View, motionEvent: MotionEvent): Boolean {
        bindingData.spPhoneIndex.onTouch(view, motionEvent)
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            context.postSearchInputTypeFix()
        }
        return true
    }

    /**
     * The flag tells the presenter which flow is submitting: false from Save and true from the
     * phone verify button.
     */
    private fun onEmailModeClick(context: ContactInfoActivity, view: View) {
        context.presenter!!.submitContactInfo(false)
    }

    private fun onPhoneModeClick(context: ContactInfoActivity, view: View) {
        context.presenter!!.submitContactInfo(true)
    }

    private fun onNextClick(context: ContactInfoActivity, view: View) {
        context.presenter!!.verifyEmail()
    }

    /**
     * This only acts when some view has focus, since that view's window token is needed to close
     * the keyboard.
     */
    private fun hideSoftKeyboardDelayed (activity : Activity) {
        activity.currentFocus?.let {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
