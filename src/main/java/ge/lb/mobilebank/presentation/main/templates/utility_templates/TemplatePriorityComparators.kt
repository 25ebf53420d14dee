package ge.lb.mobilebank.presentation.main.templates.utility_templates

/** Templates with a debt: the largest amount first. */
class HighPriorityComparator : Comparator<UtilityTemplateViewModel> {
    override fun compare(o1: UtilityTemplateViewModel, o2: UtilityTemplateViewModel): Int =
        (o2.template.amounts?.firstOrNull() ?: 0.0).compareTo(o1.template.amounts?.firstOrNull() ?: 0.0)
}

/** The other templates: by provider name. */
class LowPriorityComparator : Comparator<UtilityTemplateViewModel> {
    override fun compare(o1: UtilityTemplateViewModel, o2: UtilityTemplateViewModel): Int =
        o1.template.providerName.compareTo(o2.template.providerName, ignoreCase = true)
}
