/*
 * Hosts the remittance flow in one activity. A companion launcher writes intent extras,
 * RemittanceModule turns them into the RemittanceScreenState presenter, and onCreate picks the
 * first fragment from its isFirstFragment flag. The presenter is attached before any fragment is
 * placed, so a fragment that calls getPresenter finds the state ready. Fragments are added only on
 * a fresh start; after recreation the fragment manager restores the one already shown.
 */
package ge.lb.mobilebank.presentation.main.remittance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import app.feature.base.BaseActivity
import app.feature.base.BaseView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.presentation.main.remittance.detail.RemittanceOverviewSubcomponent
import ge.lb.mobilebank.presentation.main.remittance.request.RemittanceTemplatesFragment
import kotlinx.android.synthetic.main.activity_remittance.*
import javax.inject.Inject

/**
 * Remittance hub: the send templates list first, or the providers list for a receive or for the
 * send data given. Its fragments read the state through getPresenter().
 */
class RemittanceActivity : BaseActivity<RemittanceScreenState>(), BaseView, HasAndroidInjector {

    /**
     * The keys must match those RemittanceModule reads.
     */
    companion object {
        /**
         * Writes no extras, so isFirstFragment falls back to true and the templates list opens
         * first, while account, template and send model are all null.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RemittanceActivity::class.java))
        }

        /**
         * Only the flag is written, so the providers list opens with account, template and send
         * model all null.
         */
        fun startRemittance(context: Context) {
            context.startActivity(Intent(context, RemittanceActivity::class.java).putExtra("is_first_fragment", false))
        }

        /**
         * template may be null. The providers list later passes it, together with the send model
         * and account, to the recipient screen.
         */
        fun start(context: Context, sendRemittance: SendRemittanceModel, account: AccountModel, template: RemittanceTemplateModel?) {
            val intent = Intent(context, RemittanceActivity::class.java)
            intent.putExtra("send_remittance_model", sendRemittance)
            intent.putExtra("remittance_account", account)
            intent.putExtra("remittance_template", template)
            intent.putExtra("is_first_fragment", false)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Fragments call this to share the activity's single state object rather than keeping their
     * own copies.
     */
    fun getPresenter(): RemittanceScreenState = presenter

    /** The templates list's add, edit and delete; RemittanceTemplatesFragment shows those its selection allows. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This check runs on every menu creation, so the items appear only while the templates
        // fragment fills flContent.
        if (supportFragmentManager.findFragmentById(R.id.flContent) is RemittanceTemplatesFragment) {
            menuInflater.inflate(R.menu.remittance_templates, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remittance)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.attach(this)
        // A null bundle means a first launch. On recreation the restored fragment is kept instead
        // of being replaced by a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.flContent,
                    if (presenter.isFirstFragment) RemittanceTemplatesFragment.newInstance()
                    else RemittanceOverviewSubcomponent.newInstance()
                )
                .commit()
        }
    }
}
