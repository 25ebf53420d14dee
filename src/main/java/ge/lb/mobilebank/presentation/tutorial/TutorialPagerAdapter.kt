/*
 * Supplies one TutorialStepFragment per tutorial item and passes each fragment its index and the
 * selected position.
 */
package ge.lb.mobilebank.presentation.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import ge.lb.mobilebank.data.models.business.tutorial.TutorialModel
import ge.lb.mobilebank.presentation.tutorial.step.TutorialStepFragment

class TutorialPagerAdapter(fm: FragmentManager):
    FragmentPagerAdapter(fm) {

    private var selectedPosition: Int = 0
    private var tutorialItems: List<TutorialModel> = emptyList()

    override fun getCount(): Int {
        return tutorialItems.size
    }

    override fun getItem(i: Int): Fragment {
        val model = tutorialItems[i]
        return TutorialStepFragment.newInstance(model, i, selectedPosition)
    }

    /**
     * POSITION_NONE makes the pager treat every existing page as gone after notifyDataSetChanged,
     * so the pages are rebuilt for the new list.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun setTutorialItems(products: List<TutorialModel>) {
        this.tutorialItems = products
        notifyDataSetChanged()
    }
    /**
     * Does not notify the pager, so only fragments created after this call get the new value.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
}
