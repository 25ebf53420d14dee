package app.repository

import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import g.a.w

/**
 * Contents can be fetched all at once or filtered by a category code taken from getFaqCategories.
 */
interface FaqService {
    fun getFaqCategories(): w<List<FAQCategoryModel>>
    fun getFaqContentsByCategory(categoryCode: String): w<List<FAQContentModel>>
    fun getFaqContents(): w<List<FAQContentModel>>
}
