/*
 * Callbacks the presenter drives: it calls one of the title methods, then delivers the question
 * list.
 */
package ge.lb.mobilebank.presentation.main.faq.questions

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel

interface FAQQuestionsView : BaseView {

    fun showDefaultTitle()

    fun showTitle(name: String)

    fun showQuestions(questions: List<FAQContentModel>)
}
