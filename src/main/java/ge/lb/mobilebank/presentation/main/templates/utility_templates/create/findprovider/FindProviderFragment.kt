/*
 * Shows bill categories and then the providers of a chosen category, inside
 * CreateUtilityTemplateActivity, and forwards user actions to FindProviderPresenter. The presenter
 * pushes data through the FindProviderView callbacks into a single CategoryProviderAdapter on one
 * recycler. Search text arrives as a local broadcast with a keyword extra. The receiver is
 * registered in onAttach and unregistered in onDetach, and it hands the keyword to the presenter
 * to filter the list or restore it. The categorySelected flag mirrors the presenter's selection,
 * so the host can ask isCategorySelected and go back with resetCategory.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.CategoryModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateActivity
import kotlinx.android.synthetic.main.fragment_find_provider.*

class FindProviderFragment : BaseFragment2<FindProviderPresenter>(), FindProviderView,
    CategoryProviderAdapter.OnItemClickListener {

    companion object {
        /**
         * The list may be null. The presenter treats a null list as no restriction on which
         * providers are shown.
         */
        fun newInstance(providerIds: ArrayList<Int>?) = FindProviderFragment().apply {
            val args = Bundle().apply {
                putIntegerArrayList("direct_debit_find_provider_extra", providerIds)
            }
            arguments = args
        }
    }


    private var categorySelected: Boolean = false
    private val templatesChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without a keyword extra are ignored. A keyword that is null or empty
            // restores the current unfiltered categories or providers through refreshView instead
            // of filtering.
            if (intent.extras?.containsKey("keyword") == true) {
                val keyword = intent.extras?.getString("keyword")
                if (keyword != null && keyword != "") {
                    presenter.filterProviders(keyword)
                } else {
                    presenter.refreshView()
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_find_provider

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun finishActivityOnDismiss(d: DialogInterface?) {
        //finish activity after network error
        activity?.finish()
    }

    private fun initViews() {
        categoryAndProvidersRecycler.layoutManager = LinearLayoutManager(requireContext())
        categoryAndProvidersRecycler.adapter =
            CategoryProviderAdapter(this@FindProviderFragment)
    }

    override fun setDefaultTitle() {
        activity?.setTitle(R.string.add_payment)
    }

    override fun showProviders(providers: List<ProviderModel>) {
        // The empty-state container is visible only when the list to show is empty, for example
        // when a search matches no provider.
        defaultContainer.isVisible = providers.isEmpty()
        (categoryAndProvidersRecycler.adapter as CategoryProviderAdapter).showProviders(providers)
    }

    override fun onProviderClicked(provider: ProviderModel) {
        presenter.onProviderChosen(provider)
    }

    override fun showTitle(name: String) {
        activity?.setTitle(name)
    }


    override fun setCategorySelected(isSelected: Boolean) {
        categorySelected = isSelected
    }

    // Called both on load failure and when loading leaves no categories or providers. Dismissing
    // the dialog finishes the host activity.
    override fun showNetworkErrorAndClose() {
        billProgressView.isVisible = false
        (activity as Context).showHtmlDialog(
            
            getString(R.string.default_network_error),
            dismissListener = ::finishActivityOnDismiss
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LocalBroadcastManager.getInstance(context).registerReceiver(
            templatesChangeReceiver,
            IntentFilter("ge.lb.mobilebank.presentation.main.templates.budget_templates.TEMPLATES_CHANGE_ACTION")
        )
    }

    override fun onDetach() {
        super.onDetach()
        LocalBroadcastManager.getInstance(activity as Context).unregisterReceiver(
            templatesChangeReceiver
        )
    }

    // The activity's search field is visible only while this fragment is resumed.
    override fun onPause() {
        (activity as CreateUtilityTemplateActivity).setSearchVisible(false)
        super.onPause()
    }

    override fun onResume() {
        (activity as CreateUtilityTemplateActivity).setSearchVisible(true)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The adapter must already be set by initViews, because attaching can immediately call
        // showCategories or showProviders.
        presenter.attach(this)
    }

    override fun showCategories(categories: List<CategoryModel>) {
        // The progress view is hidden only here and on error, so it stays visible until the first
        // category list arrives.
        billProgressView.isVisible = false
        defaultContainer.isVisible = categories.isEmpty()
        (categoryAndProvidersRecycler.adapter as CategoryProviderAdapter).showCategories(categories)
    }

    override fun onCategoryClicked(category: CategoryModel) {
        (activity as CreateUtilityTemplateActivity).clearSearchFocus()
        hideKeyboard()
        presenter.selectCategory(category)
    }

    fun isCategorySelected() = categorySelected
    // The presenter clears its category, resets the title and redraws the categories, and it
    // reports the change back through setCategorySelected(false).
    fun resetCategory() {
        presenter.clearCategory()
    }
}
