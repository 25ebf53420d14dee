/*
 * Loads FAQ categories once, on first attach, and passes them to the view; it also sends category
 * taps back to the view for navigation.
 */
package ge.lb.mobilebank.presentation.main.faq

import app.faq.FaqCategoriesFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class FAQPresenter(private val categoriesInteractor: FaqCategoriesFetcher) : BasePresenter<FAQView>(){
    fun onCategorySelected(category: FAQCategoryModel) {
        view?.openCategory(category)
    }

    override fun onFirstAttach() {
        // view!! needs a view to be attached when the subscription starts; data that arrives later
        // reaches the view only if one is still attached.
        addDisposable(categoriesInteractor.fetchCategories()
            .subscribeWith(object : SecureBaseObserver<List<FAQCategoryModel>>(view!!) {
                override fun onData(response: List<FAQCategoryModel>) {
                    view?.showCategories(response)
                }
            })
        )
    }
}
