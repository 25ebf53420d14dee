/*
 * Sets up the toolbar, attaches its presenter and places PenaltyFragment in flContent only on
 * first creation. openConfirmation later replaces it with ConfirmPenaltyFragment on the back
 * stack, so Back returns to the form. The activity also serves as Dagger's injector host for its
 * fragments and forwards activity results to them.
 */
package ge.lb.mobilebank.presentation.main.penalty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import app.feature.base.BaseView
import app.ui.binding2.PenaltyActivityBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import ge.lb.mobilebank.presentation.main.penalty.confirm.ConfirmPenaltyFragment
import ge.lb.mobilebank.presentation.main.penalty.fragment.PenaltyFragment
import javax.inject.Inject

/**
 * Penalty payment host: PenaltyFragment first, then ConfirmPenaltyFragment. With a car id and
 * services it pays parking instead; the keys must match those PenaltyExtras reads.
 */
class PenaltyActivity : BaseActivity<PenaltyPresenter>(), BaseView, HasAndroidInjector {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PenaltyActivity::class.java))
        }

        /**
         * Key names must match PenaltyExtras. car_id is written even when it is 0, and
         * PenaltyExtras uses containsKey to tell whether it is present.
         */
        fun start(context: Context, carId: Int, services: ArrayList<ProviderModel>) {
            val intent = Intent(context, PenaltyActivity::class.java)
            intent.putExtra("car_id", carId)
            intent.putParcelableArrayListExtra("services", services)
            context.startActivity(intent)
        }
    }

    /**
     * Dagger injection fills this field, and androidInjector() hands it to fragments that ask this
     * activity for injection.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PenaltyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.attach(this)
        // After recreation the FragmentManager restores its fragments by itself, so adding again
        // would stack a second PenaltyFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, PenaltyFragment.create())
                .commit()
        }
    }

    fun openConfirmation(
        account: AccountModel,
        penaltyType: String,
        identifier: String,
        description: String,
        commission: BillingCommissionResponse?,
        payment: RegisterCarPaymentsResponse?,
    ) {
        // addToBackStack(null) lets Back undo this replace and show PenaltyFragment again.
        // commission and payment may each be null.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, ConfirmPenaltyFragment.create(account, penaltyType, identifier, description, commission, payment))
            .addToBackStack(null)
            .commit()
    }

    /**
     * PenaltyFragment starts the account picker from this activity, so the result is passed on to
     * the fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments currently added to the manager receive the result, and each must check
        // requestCode itself.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
