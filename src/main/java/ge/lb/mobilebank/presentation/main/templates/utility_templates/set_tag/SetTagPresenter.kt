/*
 * Loads the utility tags for the tag picker and saves the chosen tag onto one template.
 * onFirstAttach subscribes to the tag request, feeds the filtered tags to showTags and reveals the
 * content when the stream completes. saveTag sends the template id with a one-element id list and
 * closes the view on success. Each subscription is registered through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag

import app.billing.payments.UpdateTemplateTagsUseCase
import app.billing.tags.GetTags
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.billing.TagModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class SetTagPresenter(
    private val templateId: Int,
    private val getTagsByContextInteractor: GetTags,
    private val updateUtilityTemplateInteractor: UpdateTemplateTagsUseCase
) : BasePresenter<SetTagView>() {

    fun saveTag(tagModel: TagModel) {
        addDisposable(
            updateUtilityTemplateInteractor.updateTemplateTags(templateId, listOf(tagModel.id))
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        view?.close()
                    }
                })
        )
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        addDisposable(
            getTagsByContextInteractor.getTags("UTILITY")
                .subscribeWith(object : SecureBaseObserver<List<TagModel>>(
                    view!!,
                    false
                ) {
                    override fun onComplete() {
                        super.onComplete()
                        view?.showTagsContent()
                    }

                    override fun onData(response: List<TagModel>) {
                        // Tags with id -1 are dropped before display, so they can never be chosen
                        // or saved.
                        view?.showTags(response.filter { it.id != -1 })
                    }
                })
        )
    }
}
