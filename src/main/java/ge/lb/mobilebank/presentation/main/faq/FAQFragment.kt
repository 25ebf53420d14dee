/*
 * Lists FAQ categories and opens the questions screen for the one tapped. The fragment attaches
 * itself to FAQPresenter, which loads categories in onFirstAttach and calls back showCategories. A
 * tap goes from the adapter listener to presenter.onCategorySelected, which calls back
 * openCategory to start FAQQuestionsActivity.
 */
package ge.lb.mobilebank.presentation.main.faq

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsActivity

class FAQFragment : BaseFragment2<FAQPresenter>(),
    FAQView {

    override fun layoutId() = R.layout.fragment_faq

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The safe call makes this do nothing when the menu has no menu_faq item.
        menu.findItem(R.id.menu_faq)?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)
        activity?.setTitle(R.string.faq)
        view.findViewById<RecyclerView>(R.id.rvFaqCategories)
            .layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.rvFaqCategories)
            .adapter = FAQCategoriesRVAdapter { presenter.onCategorySelected(it) }
    }

    override  fun openCategory(category: FAQCategoryModel) {
        FAQQuestionsActivity.start(requireActivity(), category)
    }
    /**
     * Depends on onViewCreated having installed an FAQCategoriesRVAdapter on rvFaqCategories;
     * requireView throws if the view has already been destroyed.
     */
    override fun showCategories(categories: List<FAQCategoryModel>) {
        (requireView().findViewById<RecyclerView>(R.id.rvFaqCategories).adapter as FAQCategoriesRVAdapter).setCategories(categories)
    }

    companion object {
        fun newInstance() =
            FAQFragment()
    }
}
