/*
 * Lists the revenues of a micro-business loan request and lets the user select, edit, delete or
 * add revenues and then continue. The fragment is the MVP view for MBLoanRevenuePresenter: clicks
 * go to the presenter, which calls back through the view methods, and most of those hand
 * navigation to MBLoanActivity. The selection lives in RevenueAdapter. Every change to it
 * invalidates the options menu, so onPrepareOptionsMenu recomputes which items are visible. A back
 * press first clears any selection, and only with nothing selected asks the presenter to reset and
 * start creation.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import app.ui.binding2.MbLoanUserRevenuesBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity
import java.util.UUID

class UserRevenuesFragment : BaseFragment2<MBLoanRevenuePresenter>(), MBLoanRevenueView {
    /**
     * Backing field for the view binding: null before onCreateView and again after onDestroy.
     */
    private var _mbInfoBinding: MbLoanUserRevenuesBinding? = null
    /**
     * Non-null accessor that throws IllegalStateException with this message when the binding is
     * null, so a use outside the view's lifetime fails at once.
     */
    private val mbInfoBinding
        get() = checkNotNull(_mbInfoBinding) {
            "Cannot access _mbInfoBinding because it is null. Is the view visible?"
        }

    companion object {
        /**
         * The key must match the one UserRevenuesArguments.extractRequestModel reads, or that read
         * throws.
         */
        fun newInstance(loanRequestModel: MBLoanRequestModel): UserRevenuesFragment {
            val fragment = UserRevenuesFragment()
            val args = Bundle()
            args.putParcelable("mb_loan_request_model", loanRequestModel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onPrepareOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference; any later mbInfoBinding access throws.
        _mbInfoBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _mbInfoBinding =
            MbLoanUserRevenuesBinding.inflate(layoutInflater, container, false)
        // The presenter is attached here, before onViewCreated runs initViews, which reads
        // presenter.revenues for the adapter.
        presenter.attach(this)
        return mbInfoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    //logic
    private fun requireRevenuesAdapter() =
        mbInfoBinding.rvRevenueModel.adapter as RevenueAdapter

    /**
     * This is the adapter's selection-change callback. Invalidating the menu makes the activity
     * call onPrepareOptionsMenu again, so the menu items follow the selection count.
     */
    private fun onRevenueSelected() { requireActivity().invalidateOptionsMenu() }

    private fun initViews() {
        (requireActivity() as AppCompatActivity).apply {
            // Makes this screen's toolbar the activity's action bar, so the fragment's menu items
            // and the up button appear on it.
            setSupportActionBar(mbInfoBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // Example: with two revenues selected, the first back press clears both and refreshes the
        // menu. A second back press, now with zero selected, calls resetAndStartCreate.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    if (requireRevenuesAdapter().selectedIds.size > 0) {
                        requireRevenuesAdapter().clearSelection()
                        requireActivity().invalidateOptionsMenu()
                    } else {
                        presenter.resetAndStartCreate()
                    }
                }
            }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While it is registered and enabled, it handles back presses in place of the default
        // behavior.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        with(mbInfoBinding) {
            toolbar.title = getString(R.string.mb_loan_toolbar_title_revenue_type)
            rvRevenueModel.layoutManager = LinearLayoutManager(context)
            // The adapter starts from the presenter's revenue list. A row click forwards the
            // revenue type and id to the presenter, and selection changes call onRevenueSelected.
            rvRevenueModel.adapter = RevenueAdapter(
                presenter.revenues,
                { revenueType, revenueId -> presenter.onRevenueClicked(revenueType, revenueId) },
                ::onRevenueSelected
            )
            // The FAB opens revenue-type selection through the presenter; btnNext moves the
            // request on to its next step.
            fabCreate.setOnClickListener { presenter.selectRevenue() }
            btnNext.setOnClickListener { presenter.continueRequest() }
        }
    }

    //endregion

    //region MVP View methods
    override fun startContactPerson(loanRequestModel: MBLoanRequestModel, editable: Boolean) {
        (requireActivity() as MBLoanActivity).openUserContactPerson(loanRequestModel, editable)
    }

    override fun startMBLoanCreate(
        productId: Long,
        returnedMBLoan: MBLoanRequestModel,
        loanRequestConfigModel: LoanRequestConfigModel?,
        isLoanCreditCard: Boolean
    ) {
        (requireActivity() as MBLoanActivity).openMBLoanCreate(
            productId,
            loanRequestConfigModel,
            returnedMBLoan,
            false
        )
    }

    /**
     * Clears the selection and rebuilds the menu, so delete and edit hide and settings and FAQ
     * return.
     */
    override fun refreshRevenues() {
        requireRevenuesAdapter().clearSelection()
        requireActivity().invalidateOptionsMenu()
    }

    override fun showMissingMainRevenueError() {
        // Shows the missing-mandatory-revenue message as an HTML dialog over the activity.
        requireActivity().showHtmlDialog(getString(R.string.mb_loan_no_mandatory_revenue_error))
    }

    override fun startSelectRevenue(
        loanRequestModel: MBLoanRequestModel,
        isAggregationRequired: Boolean,
        isEditable: Boolean
    ) {
        (requireActivity() as MBLoanActivity).openSelectRevenue(
            loanRequestModel,
            isAggregationRequired,
            isEditable
        )
    }

    override fun showRevenues(revenues: List<MBLoanRevenueModel>) {
        // Passes the new list to the adapter, which owns how the rows refresh.
        requireRevenuesAdapter().updateRevenues(revenues)
    }

    override fun openRevenueForm(
        loanRequestModel: MBLoanRequestModel,
        loanRevenueType: MBLoanRevenueTypes,
        revenueID: UUID
    ) {
        (requireActivity() as MBLoanActivity).openCreateRevenue(
            loanRequestModel,
            loanRevenueType,
            revenueID,
            true
        )
    }

    //endregion

    //region options menu

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Visibility by selection count: with zero selected, only settings and FAQ show. With one,
        // delete and edit show. With two or more, only delete shows.
        menu.findItem(R.id.menu_settings).isVisible = requireRevenuesAdapter().selectedIds.size == 0
        menu.findItem(R.id.menu_faq).isVisible = requireRevenuesAdapter().selectedIds.size == 0
        menu.findItem(R.id.menu_delete).isVisible =
            requireRevenuesAdapter().selectedIds.size > 0
        menu.findItem(R.id.menu_edit).isVisible =
            requireRevenuesAdapter().selectedIds.size == 1
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                // Deletion runs only in the first listener, after the user answers the
                // confirmation; the presenter reads the ids through getSelectedRevenueIds.
                requireActivity().showConfirmDialog(getString(R.string.mb_loan_revenues_delete),
                    { _, _ -> presenter.deleteSelectedRevenues() }, null,
                    R.string.yes, R.string.no
                )
            }
            R.id.menu_edit -> {
                // Edit takes the same presenter path as tapping a row; if there is no single
                // selected revenue, nothing happens.
                requireRevenuesAdapter().findSingleSelected()?.let { revenue ->
                    presenter.onRevenueClicked(
                        revenue.typeOfRevenue,
                        revenue.localIdOfRevenue
                    )
                }
            }
            else -> {
                // Other item ids go to the base handling, yet the method still returns true for
                // every item.
                super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * The presenter reads the current selection through this, for example when deleting.
     */
    override fun getSelectedRevenueIds(): List<UUID> = requireRevenuesAdapter().selectedIds

    //endregion

    override fun layoutId() = R.layout.fragment_mb_loan_user_revenues

}
