/*
 * Holds the create-or-rename logic for a utility tag name. A non-null tagModel means rename:
 * onFirstAttach prefills its name and edit titles, and save sends an update with its id. A null
 * tagModel means create, with new-name titles and a create request. Both paths share one observer
 * that closes the view on success.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details

import app.billing.tags.CreateTag
import app.billing.tags.UpdateTag
import app.feature.base.BasePresenter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.TagModel
import ge.lb.mobilebank.data.models.network.billing.TagUpdateModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver

class TagDetailsPresenter(
    private val tagModel: TagModel?,
    private val createTagInteractor: CreateTag,
    private val updateTagInteractor: UpdateTag
) : BasePresenter<TagDetailsView>() {

    fun save() {
        // view!! requires an attached view whenever save runs.
        val observer = object : ResponseObserver(view!!, true) {
            override fun onSuccessResponse() {
                view?.close()
            }
        }
        tagModel?.let {
            addDisposable(
                updateTagInteractor.updateTag(
                    TagUpdateModel(
                        it.id,
                        view?.getName() ?: "",
                        "UTILITY"
                    )
                ).subscribeWith(observer)
            )
        } ?: run {
            addDisposable(
                createTagInteractor.createTag(
                    view?.getName() ?: "",
                    "UTILITY"
                ).subscribeWith(observer)
            )
        }
    }

    /**
     * Saving is enabled only for a trimmed name longer than 2 characters: "ab" disables it, while
     * "abc" or " abc " enables it.
     */
    fun updateSaveButton() {
        view?.apply {
            setSaveEnabled(getName().run {
                if (isNotEmpty()) {
                    length > 2
                } else {
                    false
                }
            })
        }
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        tagModel?.let {
            view?.setName(it.name)
            view?.setTitles(R.string.edit_name_text, R.string.change_name_text)
        } ?: run {
            view?.setTitles(R.string.set_new_name_text, R.string.set_name_text)
        }

        // Runs after setName, so an edited tag's prefilled name sets the button at once, while a
        // new tag starts disabled.
        updateSaveButton()
    }
}
