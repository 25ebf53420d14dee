/*
 * Sets the runtime data provider on an already constructed SwiftFilterPresenter. It uses the same
 * RuntimeMembersInjector call that SwiftFilterPresenter_Factory makes, so presenters built with
 * newInstance can be brought to the same state.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter;

import dagger.MembersInjector;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class SwiftFilterPresenter_MembersInjector implements MembersInjector<SwiftFilterPresenter> {
  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftFilterPresenter_MembersInjector(Provider<RuntimeDataProvider> runtimeProvider) {
    this.runtimeProvider = runtimeProvider;
  }

  public static MembersInjector<SwiftFilterPresenter> create(
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftFilterPresenter_MembersInjector(runtimeProvider);
  }

  /**
   * Fetches a new value from runtimeProvider on every call.
   */
  @Override
  public void injectMembers(SwiftFilterPresenter instance) {
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
  }
}
