/*
 * Hosts guest login for a user who is not signed in. It attaches GuestLoginPresenter, sets up a
 * toolbar with an up button and no title, and shows GuestLoginFragment in flContent. Choosing the
 * FAQ menu item goes through the presenter and comes back as showFaqScreen, which swaps in the FAQ
 * fragment and restyles the toolbar. Fragments hosted here are injected through the dispatcher
 * that androidInjector returns.
 */
package ge.lb.mobilebank.presentation.authorization.login.guest_login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.feature.base.BaseActivity

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginFragment
import ge.lb.mobilebank.presentation.helper.setTransparentStyle
import ge.lb.mobilebank.presentation.main.faq.FAQFragment
import javax.inject.Inject

class GuestLoginActivity : BaseActivity<GuestLoginPresenter>(), GuestLoginView, HasAndroidInjector {

	companion object {
		fun start(context: Context) = context.startActivity(Intent(context, GuestLoginActivity::class.java))
	}

	override fun isAuthorized() = false

	@Inject
	lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

	override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_guest_login)

		window.setBackgroundDrawableResource(R.drawable.ic_main_bg)

		presenter.attach(this)

		// The title is blanked before the toolbar becomes the action bar, so no title text
		// appears.
		title = ""
		setSupportActionBar(findViewById(R.id.toolbar))

		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)

		// The first fragment is kept off the back stack, so popping it can never leave flContent
		// empty.
		replaceFragment(GuestLoginFragment.newInstance(true, false), false)
	}

	/**
	 * Replaces whatever is in flContent; when addToBackStack is true, back undoes the transaction.
	 */
	private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
		supportFragmentManager.beginTransaction().replace(R.id.flContent, fragment).apply {
			if (addToBackStack) addToBackStack(null)
		}.commit()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		super.onCreateOptionsMenu(menu)
		// menu_settings must already be in the menu after super.onCreateOptionsMenu, because the
		// item is used without a null check.
		menu.findItem(R.id.menu_settings).isVisible = false
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			R.id.menu_faq -> {
				presenter.onFaqClicked()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun showFaqScreen() {
		// The FAQ fragment is not added to the back stack, so back does not bring the guest login
		// fragment back.
		replaceFragment(FAQFragment.newInstance(), false)
		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		toolbar.setTransparentStyle(false)
	}
}
