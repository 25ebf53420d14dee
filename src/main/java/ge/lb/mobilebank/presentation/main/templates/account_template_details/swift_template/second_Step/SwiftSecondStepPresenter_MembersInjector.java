/*
 * Sets the RuntimeDataProvider on a SwiftSecondStepPresenter that was constructed elsewhere, using
 * the same call SwiftSecondStepPresenter_Factory.get() makes.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwiftSecondStepPresenter_MembersInjector implements MembersInjector<SwiftSecondStepPresenter> {
  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftSecondStepPresenter_MembersInjector(Provider<RuntimeDataProvider> runtimeProvider) {
    this.runtimeProvider = runtimeProvider;
  }

  public static MembersInjector<SwiftSecondStepPresenter> create(
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftSecondStepPresenter_MembersInjector(runtimeProvider);
  }

  @Override
  public void injectMembers(SwiftSecondStepPresenter instance) {
    // The provider is resolved per call, so every instance passed in receives the value
    // runtimeProvider.get() returns at that time.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
  }
}
