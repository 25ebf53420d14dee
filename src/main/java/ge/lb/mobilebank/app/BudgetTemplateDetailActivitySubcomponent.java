/*
 * Dagger-Android injector that fills the injected members of a BudgetTemplateDetailActivity,
 * created per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateDetailActivity;

public interface BudgetTemplateDetailActivitySubcomponent
    extends AndroidInjector<BudgetTemplateDetailActivity> {
  interface Factory extends AndroidInjector.Factory<BudgetTemplateDetailActivity> {
  }
}
