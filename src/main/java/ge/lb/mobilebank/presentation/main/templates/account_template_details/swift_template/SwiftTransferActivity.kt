/*
 * Hosts the multi-step transfer-template flow. The activity attaches to SwiftTransferPresenter,
 * shows the first step fragment, and swaps steps through replaceFragment using a back stack keyed
 * by fragment class name. It carries out presenter requests: finishing with RESULT_OK, opening
 * account selection for a transfer, opening the template list and showing the file-size alert. Its
 * fragments get their dependencies from fragmentInjector.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step.SwiftFirstStepFragment
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivity
import javax.inject.Inject

class SwiftTransferActivity :
    BaseActivity<SwiftTransferPresenter>(),
    SwiftTransferView,
    HasAndroidInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    companion object {
        // The extra is always put, even when it is null, so the launched intent always has extras
        // for SwiftTransferModule to read the template from under "template_key".
        fun start(activity: Activity, requestCode: Int, templateModel: TemplateModel? = null) {
            val intent = Intent(activity, SwiftTransferActivity::class.java)
            intent.putExtra("template_key", templateModel)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Fragments ask the hosting activity for this injector, so it must be injected before any step
     * fragment attaches.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_swift)
        presenter.attach(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // A template with an id is an existing one, so the title switches to the edit wording; a
        // new template keeps the default title.
        if (presenter.templateModel?.id != null) {
            title = getString(R.string.edit_template)
        }
        // After recreation the fragment manager restores the current step itself, so the first
        // step is added only on a fresh start.
        if (savedInstanceState == null) {
            replaceFragment(SwiftFirstStepFragment.getInstance())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the presenter's current template, including the user's edits, under the same key
        // that start uses.
        outState.putParcelable("template_key", presenter.templateModel)
    }

    override fun openTemplatesPage() {
        AccountTemplatesActivity.start(this@SwiftTransferActivity)
    }

    override fun startTransfer(templateModel: TemplateModel) {
        SelectAccountActivity.start(
            this,
            "TRN_EXTERNAL",
            receiverAccount = templateModel
        )
    }

    override fun closeDetails() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The tag is the fragment's class name, so each step type appears at most once in the back
     * stack.
     */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val tag = fragment::class.java.name
        // If that step is already on the stack, the entries above it are popped and it becomes
        // current again; no new transaction is made.
        if (supportFragmentManager.popBackStackImmediate(tag, 0)) return
        val transition = supportFragmentManager.beginTransaction()
        transition.replace(R.id.flContent, fragment)
        if (addToBackStack) {
            transition.addToBackStack(tag)
        }

        transition.commit()
    }

    override fun onBackPressed() {
        // With only the first step left, Back finishes the activity instead of popping to an empty
        // container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun showFileTooLargeAlert() {
        val errorMessage = getString(R.string.file_too_large_text)
        showHtmlDialog(errorMessage)
    }
}
