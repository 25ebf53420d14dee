package ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment
import javax.inject.Inject

/**
 * Asks for the Digipass PIN on behalf of a confirm screen, which starts it for a result. A right
 * PIN returns RESULT_OK with the extra result = "success"; leaving returns RESULT_CANCELED.
 */
class PinPassDummyActivity : BaseActivity<PinPassPresenter>(), PinPassView, HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.flContent })
        presenter.attach(this)
        // A restored activity keeps the fragment the system re-created.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, PinCodeFragment.newInstance(fromDummy = true))
                .commit()
        }
    }

    override fun finishWithResult(success: Boolean) {
        if (success) {
            setResult(Activity.RESULT_OK, Intent().putExtra("result", "success"))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        private fun createIntent(context: Context) = Intent(context, PinPassDummyActivity::class.java)

        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity), requestCode)
        }

        fun startForResult(activity: Activity, requestCode: Int) = start(activity, requestCode)

        // The result comes back to the fragment's onActivityResult.
        fun startForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(createIntent(fragment.requireContext()), requestCode)
        }
    }
}
