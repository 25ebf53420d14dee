/*
 * Runs the registration flow in one activity. A presenter, attached in onCreate, calls the
 * RegistrationView methods, and each of them either swaps the fragment in flContent or starts
 * another activity with the current RegistrationData. launch writes the intent extras that
 * RegistrationIntentReader reads back by the same keys. A RESULT_OK for REQUEST_CODE is passed on
 * to this activity's caller before it finishes.
 */
package ge.lb.mobilebank.presentation.registration

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.faq.FAQActivity
import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationActivity
import ge.lb.mobilebank.presentation.registration.credentials.UserRegistrationFragment
import ge.lb.mobilebank.presentation.registration.disclaimer.ActivityRegistrationDisclaimer
import ge.lb.mobilebank.presentation.registration.method_chooser.MethodChooserFragment
import ge.lb.mobilebank.presentation.registration.identification.IdentificationFragment
import ge.lb.mobilebank.presentation.registration.provider.second.SecondRegistrationStateMapper
import ge.lb.mobilebank.presentation.registration.reviewfactories.SecretWordSetupFragment
import ge.lb.mobilebank.presentation.registration.find_person.PersonInfoRegistrationFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_registration.*

class RegistrationActivity : BaseActivity<RegistrationPresenter>(), RegistrationView, HasAndroidInjector {

    // Returned by androidInjector, so fragments hosted here get their dependencies from Dagger
    // through this activity.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    private var authorized = false

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        window.setBackgroundDrawableResource(R.drawable.ic_main_bg)

        presenter.attach(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    // Goes straight to the default Activity back handling; calling this class's onBackPressed
    // instead would loop, because its else branch calls close().
    override fun close() {
        super.onBackPressed()
    }

    override fun isAuthorized(): Boolean = authorized

    // Keeps the menu built by the base class but hides the settings item, which that menu is
    // expected to contain.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.menu_settings).isVisible = false
        return true
    }

    // The FAQ item goes through the presenter; every other item, including the home-as-up arrow,
    // falls to the base class.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_faq -> {
                presenter.onFaqSelected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Only a RESULT_OK for REQUEST_CODE is handled: the result and its data are forwarded to this
    // activity's caller, and then this activity finishes.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(resultCode, data)
            finish()
        }
    }

    // While UserRegistrationFragment is shown, the presenter decides what Back does; elsewhere the
    // default runs, popping a named back stack entry if one exists or else finishing.
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.flContent)
        if (currentFragment != null && currentFragment is UserRegistrationFragment)
            presenter.goBack()
        else
            close()
    }


    override fun openFaq() = FAQActivity.start(this)

    override fun showUserDetails(registrationData: RegistrationData) {
        replaceFragment(MethodChooserFragment.newInstance(registrationData))
    }

    // Named, so it goes on the back stack and Back returns to the previous fragment instead of
    // leaving registration.
    override fun showCardVerification(registrationData: RegistrationData) {
        replaceFragment(
            IdentificationFragment.newInstance(registrationData), "CardVerification"
        )
    }

    override fun showSecretWord(registrationData: RegistrationData) {
        replaceFragment(
                SecondRegistrationStateMapper.newInstance(registrationData), "SecretWord"
        )
    }

    override fun showPasswordReset(registrationData: RegistrationData) {
        replaceFragment(
                SecretWordSetupFragment.newInstance(registrationData),
        )
    }

    override fun showDisclaimer(registrationData: RegistrationData)
            = ActivityRegistrationDisclaimer.start(this, registrationData)

    override fun showBiometric(registrationData: RegistrationData) {
        replaceFragment(
                UserRegistrationFragment.newInstance(registrationData)
        )
    }

    // Closes itself only when isFromOutside is exactly false; true or null keep it open. finish()
    // only schedules closing, so the start call after it still runs.
    override fun showConfirmRegistration(registrationData: RegistrationData) {
        if (registrationData.isFromOutside == false)
            finish()
        ConfirmRegistrationActivity.start(this, registrationData)
    }

    override fun showSuccess() {
        replaceFragment(PersonInfoRegistrationFragment.newInstance())
    }

    // The confirm listener calls the default back handling directly, skipping this class's
    // onBackPressed so the presenter is not asked again.
    override fun showCancelConfirmation() {
        showConfirmDialog(
                getString(R.string.registration_cancel_confirmation),
                DialogInterface.OnClickListener { _, _ ->
                    super.onBackPressed() // cancel confirmed -> call super
                })
    }

    // recreate() rebuilds the activity so its views are inflated again under the locale AppHelper
    // applied.
    override fun applyLocale(appLocale: String) {
        AppHelper.applySavedLocale(baseContext)
        recreate()
    }

    override fun setForgotPasswordTitle() {
        setTitle(R.string.forgot)
    }

    // A non-null name adds the replacement to the back stack, so Back undoes it; with null, Back
    // cannot return to the replaced fragment.
    private fun replaceFragment(
            fragment: Fragment,
            name: String? = null
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flContent, fragment)
        name?.let { transaction.addToBackStack(it) }
        transaction.commit()
    }

    companion object {
        private const val REQUEST_CODE: Int = 55

        /**
         * IS_FROM_OUTSIDE is always false from this entry point, so showConfirmRegistration
         * finishes this activity; a null findPersonRequestModel reads back as null.
         */
        fun launch(
                context: Context,
                isResetPassword: Boolean,
                findPersonRequestModel: FindPersonRequest? = null
        ) {
            Intent(context, RegistrationActivity::class.java).apply {
                putExtra("FIND_PERSON_MODEL", findPersonRequestModel)
                putExtra("IS_RESET_PASSWORD", isResetPassword)
                putExtra("IS_FROM_OUTSIDE", false)
                putExtra("APP_CLIENT_ID", "YOUR_APP_CLIENT_ID")
                context.startActivity(this)
            }
        }
    }


}
