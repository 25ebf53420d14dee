/*
 * Hosts the FAQ screen: it sets up the toolbar with an up arrow, puts a new FAQFragment into the
 * flContent container, and returns fragmentInjector as its AndroidInjector for Dagger injection of
 * child components. start opens it from any Context.
 */
package ge.lb.mobilebank.presentation.main.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class FAQActivity : BaseActivity<FAQActivityPresenter>(), HasAndroidInjector {

    /**
     * Never changed after construction, so isAuthorized reports false for every instance.
     */
    private var authorized = false

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun isAuthorized() = authorized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, FAQFragment.newInstance())
            .commit()
    }

    /**
     * Returning true lets the options menu be shown, although no menu resource is inflated here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, FAQActivity::class.java))
        }
    }
}
