/*
 * Shows FAQ questions as expandable rows, each opening to reveal its answer rendered from HTML
 * with clickable links. The thoughtbot ExpandableRecyclerViewAdapter creates a QuestionViewHolder
 * for each group and an AnswerViewHolder for its child when the group expands. Group binding shows
 * the group title, and child binding renders the answer text. QuestionViewHolder changes its arrow
 * and background as the library reports expand and collapse.
 */
package ge.lb.mobilebank.presentation.main.faq.questions

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import ge.lb.mobilebank.R
import kotlinx.android.synthetic.main.item_faq_question.view.*

class FAQAnswersAdapter(groups: List<FAQGroup>): ExpandableRecyclerViewAdapter<FAQAnswersAdapter.QuestionViewHolder, FAQAnswersAdapter.AnswerViewHolder>(groups) {
    override fun onCreateGroupViewHolder(parent: ViewGroup, i: Int): QuestionViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_faq_question, parent, false).run {
            QuestionViewHolder(
                this
            )
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, i: Int): AnswerViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_faq_answer, parent, false).run {

            AnswerViewHolder(this)

        }
    }

    override fun onBindGroupViewHolder(holder: QuestionViewHolder, i: Int, group: ExpandableGroup<*>) {
        // The title is the question text that FAQGroup passes to ExpandableGroup.
        holder.itemView.tvQuestion.text = group.getTitle()
    }

    // Only the first item is read and the child index is ignored. This works because FAQGroup
    // holds exactly one entry, and the cast assumes every group was built as a FAQGroup.
    override fun onBindChildViewHolder(holder: AnswerViewHolder, i: Int, group: ExpandableGroup<*>, i1: Int) {
        (group as FAQGroup).getItems().first().answer.let {

            // API 24 and above takes an explicit mode; FROM_HTML_MODE_LEGACY separates blocks the
            // way the older single-argument call does.
            val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(it)
            }

            (holder.itemView as TextView).text = spanned
            (holder.itemView as TextView).movementMethod = LinkMovementMethod.getInstance()
        }
    }

    class QuestionViewHolder(view: View): com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder(view) {
        /**
         * Collapsed rows get a grey bottom line as a separator, and expanded rows drop it so the
         * question joins its answer.
         */
        override fun collapse() {
            itemView.ivArrow.setImageResource(R.drawable.ic_arrow_expand)
            itemView.setBackgroundResource(R.drawable.bottom_line_grey)
        }

        override fun expand() {
            itemView.ivArrow.setImageResource(R.drawable.ic_arrow_up_red)
            itemView.setBackgroundResource(R.color.white)

        }
    }

    class AnswerViewHolder(view: View): com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder(view)
}
