/*
 * Runs the micro-business-loan flow as a single activity whose screens are fragments swapped into
 * loan_fragment_container. onCreate sets the layout and then attaches the presenter; the
 * presenter's first attach calls openInfo. Each open method builds its fragment through
 * newInstance and passes it to showFragment with a fixed tag and back-stack flags. Back-stack
 * entries are named after the fragment's class, which is what a clearing request pops by.
 * onBackPressed finds the confirm screen by its tag so that screen can close its own child content
 * first.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.FragmentTransaction
import app.ui.binding2.LoanActivityBinding
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroBusinessLoanConfirmFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact.ContactPersonFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.MBLoanCreateFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info.CreditInfoFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location.DistributionPlaceFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.CreateRevenueFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request.UserRevenuesFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs.MBLoanCheckFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission.SelectRevenueFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary.LiabilitiesFragment
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.terms.LoanInfoFragment
import java.util.UUID
import javax.inject.Inject

class MBLoanActivity : BaseActivity<MBLoanPresenter>(), MBLoanView, HasAndroidInjector {

    /**
     * Starts the activity with no extras; the flow begins from the presenter's first attach.
     */
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, MBLoanActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Set in onCreate and cleared in onDestroy; the getter throws IllegalStateException outside
     * that window.
     */
    private var _mbInfoBinding: LoanActivityBinding? = null
    private val mbInfoBinding
        get() = checkNotNull(_mbInfoBinding) {
            "Cannot access _mbInfoBinding because it is null. Is the view visible?"
        }

    /**
     * Returned by androidInjector so that fragments hosted here can be injected through this
     * activity.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private fun showFragment(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        clearBackStack: Boolean
    ) {
        val name = fragment::class.java.name
        // Pops back to the newest entry named after this fragment's class, removing that entry
        // too. If one existed, the screen shown before it returns and the new fragment is dropped
        // without being shown. Otherwise the code falls through to a normal replace.
        if (clearBackStack) {
            val fragmentPopped = supportFragmentManager.popBackStackImmediate(
                name,
                POP_BACK_STACK_INCLUSIVE
            )
            if (fragmentPopped)
                return
        }
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment currently fills the container.
        ft.replace(R.id.loan_fragment_container, fragment, tag)
        // The class name becomes the entry name so that a later clearBackStack request can find
        // this entry.
        if (addToBackStack)
            ft.addToBackStack(name)
        ft.commit()
    }

    override fun openInfo() {
        val fragment = LoanInfoFragment.newInstance()
        // The info screen is never added to the back stack, so pressing back from it leaves the
        // activity.
        showFragment(fragment, "info_fragment_tag", false, false)
    }

    override fun openCheckRSPage(configModel: LoanRequestConfigModel, addToBackStack: Boolean) {
        showFragment(
            MBLoanCheckFragment.newInstance(configModel),
            "check_rs_fragment_tag",
            addToBackStack,
            false
        )
    }

    override fun openCreditInfo(configModel: LoanRequestConfigModel, addToBackStack: Boolean) {
        showFragment(
            CreditInfoFragment.newInstance(configModel),
            "credit_info_fragment_tag",
            addToBackStack,
            false
        )
    }

    /**
     * This is the only opener that forwards its own clearBackStack flag to showFragment's
     * clearBackStack parameter.
     */
    fun openSelectRevenue(
        loanRequestModel: MBLoanRequestModel,
        addToBackStack: Boolean,
        clearBackStack: Boolean
    ) {
        showFragment(
            SelectRevenueFragment.newInstance(loanRequestModel),
            "select_revenue_fragment_tag",
            addToBackStack,
            clearBackStack
        )
    }

    fun openUserRevenues(loanRequestModel: MBLoanRequestModel, addToBackStack: Boolean) {
        showFragment(
            UserRevenuesFragment.newInstance(loanRequestModel),
            "user_revenues_fragment_tag",
            addToBackStack,
            false
        )
    }

    override fun openCreateRevenue(
        loanRequestModel: MBLoanRequestModel,
        loanRevenueType: MBLoanRevenueTypes,
        itemId: UUID?,
        clearBackStack: Boolean
    ) {
        // clearBackStack is passed in the addToBackStack position, so true (the MBLoanView
        // default) adds this screen to the back stack, and no pop is ever done.
        showFragment(
            CreateRevenueFragment.newInstance(loanRequestModel, loanRevenueType, itemId),
            "create_revenue_fragment_tag",
            clearBackStack,
            false
        )
    }

    /**
     * Dagger calls this when a hosted fragment asks its activity for an injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    fun openUserConfirmPlace(loanRequestModel: MBLoanRequestModel, addToBackStack: Boolean) {
        showFragment(
            MicroBusinessLoanConfirmFragment.newInstance(loanRequestModel),
            "user_confirm_place_tag",
            addToBackStack,
            false
        )
    }

    fun openUserContactPerson(loanRequestModel: MBLoanRequestModel, addToBackStack: Boolean) {
        showFragment(
            ContactPersonFragment.newInstance(loanRequestModel),
            "user_contact_person_tag",
            addToBackStack,
            false
        )
    }

    fun openUserLiabilitiesPlace(loanRequestModel: MBLoanRequestModel, addToBackStack: Boolean) {
        showFragment(
            LiabilitiesFragment.newInstance(loanRequestModel),
            "user_liabilities_place_tag",
            addToBackStack,
            false
        )
    }

    fun openUserDistributionPlace(loanRequestModel: MBLoanRequestModel, addToBackStack: Boolean) {
        showFragment(
            DistributionPlaceFragment.newInstance(loanRequestModel),
            "user_distribution_place_tag",
            addToBackStack,
            false
        )
    }

    override fun openMBLoanCreate(
        stateId: Long,
        configModel: LoanRequestConfigModel?,
        requestModel: MBLoanRequestModel?,
        clearBackStack: Boolean
    ) {
        // As in openCreateRevenue, clearBackStack fills the addToBackStack slot, so the default
        // true pushes this screen onto the back stack.
        showFragment(
            MBLoanCreateFragment.newInstance(
                requestModel, stateId, configModel,
            ),
            "create_fragment_tag",
            clearBackStack,
            false
        )
    }

    /**
     * Approval events are only logged here and change no screen.
     */
    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        Log.d("TEST", "Disable handling here")
    }

    override fun onBackPressed() {
        // The cast to a nullable type gives null when no fragment has this tag; only
        // openUserConfirmPlace uses it.
        val confirmFragment =
            supportFragmentManager.findFragmentByTag("user_confirm_place_tag") as MicroBusinessLoanConfirmFragment?

        if (confirmFragment != null && confirmFragment.isVisible) {
            // This counts the confirm screen's own child back stack, not the activity's.
            val attachedClaimsCount = confirmFragment.childFragmentManager.backStackEntryCount

            // With exactly one child entry, the confirm fragment closes it through hideFragment,
            // and the activity stays on the confirm screen. Any other count goes to the default
            // back handling.
            if (attachedClaimsCount == 1) {
                confirmFragment.hideFragment()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be in place before presenter.attach, because the first attach opens the
        // info fragment in loan_fragment_container.
        _mbInfoBinding = LoanActivityBinding.inflate(layoutInflater)
        setContentView(mbInfoBinding.root)
        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding after destroy keeps the finished view hierarchy from being held by
        // this instance.
        _mbInfoBinding = null
    }

    fun onApproveResult(approveResultModel: ApproveResultModel) {
        TODO("Not yet implemented")
    }
}
