/*
 * Sets the runtime data provider on an existing SwiftTransferPresenter. It uses the same
 * RuntimeMembersInjector call that SwiftTransferPresenter_Factory makes after construction, so
 * presenters built through newInstance or elsewhere end up in the same state.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template;

import dagger.MembersInjector;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class SwiftTransferPresenter_MembersInjector implements MembersInjector<SwiftTransferPresenter> {
  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftTransferPresenter_MembersInjector(Provider<RuntimeDataProvider> runtimeProvider) {
    this.runtimeProvider = runtimeProvider;
  }

  public static MembersInjector<SwiftTransferPresenter> create(
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftTransferPresenter_MembersInjector(runtimeProvider);
  }

  /**
   * Each call fetches a new value from runtimeProvider.
   */
  @Override
  public void injectMembers(SwiftTransferPresenter instance) {
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
  }
}
