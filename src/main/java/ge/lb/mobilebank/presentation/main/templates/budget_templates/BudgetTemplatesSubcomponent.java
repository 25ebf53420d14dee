/*
 * Declares a Dagger Android injector for TemplatesFragment, with a nested Builder that is the
 * AndroidInjector.Factory creating it.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.budget_templates.factories.TemplatesFragment;

public interface BudgetTemplatesSubcomponent  extends AndroidInjector<TemplatesFragment> {
    interface Builder extends AndroidInjector.Factory<TemplatesFragment> { }
}
