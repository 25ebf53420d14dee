/*
 * Loads the questions for the FAQ screen. With a category, it shows that category's name and
 * fetches its content straight to the view. Without one, it shows the default title, observes a
 * stored question list, and fetches content that replaces the stored list by clearing it and then
 * saving. In that case the view receives questions only through the stored stream and never
 * directly from the fetch.
 */
package ge.lb.mobilebank.presentation.main.faq.questions

import app.ralrivel.usecase.ClearRalriVelUseCase
import app.ralrivel.usecase.FaqUseCase
import app.ralrivel.usecase.SaveFaqUseCase
import app.faq.FaqContentByCategoryFetcher
import app.faq.FaqContentFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class FAQQuestionsPresenter(
    private val getFAQContentInteractor: FaqContentByCategoryFetcher,
    private val getRalriVelFAQContentInteractor: FaqContentFetcher,
    private val category: FAQCategoryModel?,
    private val saveRalriVelFAQQuestionsInteractor: SaveFaqUseCase,
    private val getRalriVelFAQQuestionsInteractor: FaqUseCase,
    private val deleteRalriVelFAQQuestionInteractor: ClearRalriVelUseCase

) : BasePresenter<FAQQuestionsView>() {

    /**
     * Stored digital pass questions are observed only when no category is given, so a category
     * screen shows only its own questions.
     */
    override fun onFirstAttach() {
        // category is fixed at construction, so the branch is chosen once, on first attach.
        category?.also {
            view?.showTitle(it.name)

            getFAQContentInteractor
                .fetchContentByCategory(it.id)
                .subscribeWith(object : SecureBaseObserver<List<FAQContentModel>>(view!!) {
                    override fun onData(response: List<FAQContentModel>) {
                        view?.showQuestions(response)
                    }
                })
                .also(this::addDisposable)

        } ?: kotlin.run {
            view?.showDefaultTitle()

            observeRalriVelQuestions()

            // Errors are ignored. If the fetch fails, the screen shows only questions already
            // stored, if there are any.
            getRalriVelFAQContentInteractor
                .fetchDigitalContent()
                .subscribe(this::deleteFAQEntries, {})
                .also(this::addDisposable)
        }
    }

    // Clears the stored digital pass questions, then stores the fetched ones
    private fun deleteFAQEntries(list: List<FAQContentModel>) {
        // Saving starts only after the clear completes, so the new list cannot be wiped by the
        // clear. If the clear fails, nothing is saved.
        deleteRalriVelFAQQuestionInteractor
            .clearRalriVel()
            .doOnComplete {
                saveQuestions(list)
            }
            .subscribe()
    }

    private fun observeRalriVelQuestions() {
        getRalriVelFAQQuestionsInteractor
            .getFaqs()
            .subscribe(this::onQuestionsLoaded)
            .also(this::addDisposable)
    }

    private fun onQuestionsLoaded(list: List<FAQContentModel>) {
        // Empty lists are skipped so that an emptied store, for example just after clearing, does
        // not blank the list already on screen.
        if (list.isNotEmpty()) {
            view?.showQuestions(list)
        }
    }

    private fun saveQuestions(list: List<FAQContentModel>) {
        saveRalriVelFAQQuestionsInteractor
            .saveFaqs(list)
            .subscribe()
    }
}
