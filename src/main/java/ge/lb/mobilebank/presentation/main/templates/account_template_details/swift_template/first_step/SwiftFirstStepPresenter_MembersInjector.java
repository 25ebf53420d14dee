/*
 * Gives an already constructed SwiftFirstStepPresenter its RuntimeDataProvider, through the same
 * RuntimeMembersInjector call the factory's get() makes after construction.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwiftFirstStepPresenter_MembersInjector implements MembersInjector<SwiftFirstStepPresenter> {
  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftFirstStepPresenter_MembersInjector(Provider<RuntimeDataProvider> runtimeProvider) {
    this.runtimeProvider = runtimeProvider;
  }

  public static MembersInjector<SwiftFirstStepPresenter> create(
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftFirstStepPresenter_MembersInjector(runtimeProvider);
  }

  @Override
  public void injectMembers(SwiftFirstStepPresenter instance) {
    // The provider is read on every call, so each instance receives whatever runtimeProvider.get()
    // returns at that moment.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
  }
}
