/*
 * Loads categories and providers once, optionally narrows them to a given set of provider ids, and
 * switches the view between a category list and one category's providers. Its state is the cached
 * categories, the cached providers and the nullable category, where null means the category list
 * is on screen. onFirstAttach subscribes to the use case, and later attaches redraw from the cache
 * through updateView. Search text from the view reaches filterProviders. A tapped provider goes to
 * the navigator after search is disabled.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider

import android.annotation.SuppressLint
import android.util.Log
import app.billing.payments.CategoriesWithProviderUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.billing.CategoriesWithProvider
import ge.lb.mobilebank.data.models.business.billing.CategoryModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateCallbacks

@SuppressLint("CheckResult")
class FindProviderPresenter(
    private val navigator: CreateUtilityTemplateCallbacks,
    private val getCategoriesWithProvidersInteractor: CategoriesWithProviderUseCase,
    private val providerIds: ArrayList<Int>?
) :
    BasePresenter<FindProviderView>() {

    /**
     * Text shorter than this is not used to filter and restores the unfiltered list.
     */
    private val MIN_SEARCH_LENGTH: Int = 3

    private var categories: List<CategoryModel> = listOf()
    private var providers: List<ProviderModel> = listOf()
    private var category: CategoryModel? = null

    /**
     * Redraws from the cached state. Unlike selectCategory, this path does not sort providers by
     * priority.
     */
    private fun updateView() {
        category.let {
            if (it == null) {
                view?.showCategories(categories)
            } else {
                view?.showTitle(it.name)
                view?.showProviders(providers.filter { provider -> provider.category.id == it.id })
            }
        }
    }

    fun getProviderIds() = providerIds

    private fun onCategoriesLoaded(it: CategoriesWithProvider) {
        categories = it.categories
        providers = it.providers

        // Example: with ids [5, 7], only providers 5 and 7 stay. Only the categories of those two
        // providers stay, so categories with no remaining provider drop out.
        if (providerIds != null) {
            val providerIdSet = providerIds.toHashSet()
            providers = providers.filter { provider ->
                providerIdSet.contains(provider.providerId)
            }
            val categoryIds = providers.map { provider -> provider.category.id }.toHashSet()
            categories =
                categories.filter { category ->
                    categoryIds.contains(category.id)
                }
        }
        // An empty result counts as a failure. For example, when no loaded provider matches the
        // given ids, the view shows the error and closes.
        if (categories.isNotEmpty() && providers.isNotEmpty()) {
            view?.showCategories(categories)
        } else {
            view?.showNetworkErrorAndClose()
        }
    }

    private fun onLoadError(e: Throwable) {
        Log.e("error", e.localizedMessage ?: e.toString())
        view?.showNetworkErrorAndClose()
    }

    fun selectCategory(category: CategoryModel) {
        // Taps are ignored until providers have loaded.
        if (providers.isNotEmpty()) {
            view?.apply {
                showTitle(category.name)
                setCategorySelected(true)
            }
            this.category = category
            view?.showProviders(
                providers
                    .filter { provider -> provider.category.id == category.id }
                    .sortedWith(ProviderPriorityComparator())
            )
        }
    }

    fun refreshView() {
        updateView()
    }

    fun clearCategory() {
        view?.setCategorySelected(false)
        category = null
        view?.setDefaultTitle()
        view?.showCategories(categories)
    }

    fun onProviderChosen(provider: ProviderModel) {
        navigator.setSearchEnabled(false)
        navigator.onProviderSelected(provider)
    }

    fun filterProviders(searchText: String) {
        // Example: "ab" shows the selected category's providers, or the categories if none is
        // selected. "abc" keeps providers whose name or keyword contains it, ignoring case, and
        // stays within the selected category if there is one.
        if (searchText.length >= MIN_SEARCH_LENGTH) {
            var filteredProviders: List<ProviderModel> = providers
            category?.let {
                filteredProviders = filteredProviders.filter { provider -> provider.category.id == it.id }
            }

            filteredProviders = filteredProviders.filter { provider ->
                provider.name.contains(searchText, true) ||
                        (provider.keyword?.contains(searchText, true) == true)
            }
            view?.showProviders(filteredProviders)
        } else {
            if (category == null) {
                view?.showCategories(categories)
            } else {
                view?.showProviders(providers.filter { provider -> provider.category.id == category!!.id })
            }
        }
    }

    /**
     * The subscription is tracked by addDisposable. Results and errors go to onCategoriesLoaded
     * and onLoadError.
     */
    override fun onFirstAttach() {
        addDisposable(
            getCategoriesWithProvidersInteractor.getCategoriesWithProviders().subscribe(
                ::onCategoriesLoaded,
                ::onLoadError
            )
        )
    }

    override fun onNextAttach() {
        updateView()
    }
}
