/*
 * Injects the RuntimeDataProvider into a SwiftRubStepPresenter created elsewhere, matching the
 * post-construction step of SwiftRubStepPresenter_Factory.get().
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwiftRubStepPresenter_MembersInjector implements MembersInjector<SwiftRubStepPresenter> {
  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftRubStepPresenter_MembersInjector(Provider<RuntimeDataProvider> runtimeProvider) {
    this.runtimeProvider = runtimeProvider;
  }

  public static MembersInjector<SwiftRubStepPresenter> create(
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftRubStepPresenter_MembersInjector(runtimeProvider);
  }

  @Override
  public void injectMembers(SwiftRubStepPresenter instance) {
    // Each call fetches a value from runtimeProvider, so repeated injection into the same instance
    // may hand it a different object if the provider does not cache.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
  }
}
