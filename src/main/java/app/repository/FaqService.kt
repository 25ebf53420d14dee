/*
 * Declares three Single queries for FAQ categories and FAQ contents, either all contents or those
 * filtered by a category code.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import io.reactivex.Single

interface FaqService {
    fun getFaqCategories(): Single<List<FAQCategoryModel>>
    fun getFaqContentsByCategory(categoryCode: String): Single<List<FAQContentModel>>
    fun getFaqContents(): Single<List<FAQContentModel>>
}
