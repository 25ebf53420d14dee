/*
 * Assigns a DispatchingAndroidInjector to the fragmentInjector field of a BudgetTemplatesActivity
 * through a static method, while the instance injectMembers path throws instead.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class BudgetTemplatesActivityMembersInjector implements MembersInjector<BudgetTemplatesActivity> {
  @Override
  public void injectMembers(BudgetTemplatesActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * Writes the field directly, so it must run before anything on the activity reads
   * fragmentInjector.
   */
  public static void injectAndroidInjector(BudgetTemplatesActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
