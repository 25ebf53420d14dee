/*
 * Wraps one FAQ entry as a group titled by its question, with that entry as its only child.
 */
package ge.lb.mobilebank.presentation.main.faq.questions

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel

class FAQGroup(faq: FAQContentModel):ExpandableGroup<FAQContentModel>(faq.question, listOf(faq))
