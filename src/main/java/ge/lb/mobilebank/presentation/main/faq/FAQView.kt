/*
 * Callbacks FAQPresenter uses to show loaded categories and to open a chosen category.
 */
package ge.lb.mobilebank.presentation.main.faq

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel

interface FAQView : BaseView {

    fun showCategories(categories: List<FAQCategoryModel>)

    fun openCategory(category: FAQCategoryModel)

}
