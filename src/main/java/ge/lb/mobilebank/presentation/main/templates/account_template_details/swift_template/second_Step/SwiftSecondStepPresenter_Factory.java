/*
 * Creates a SwiftSecondStepPresenter in two ordered steps: construct it with a TransferApi from
 * the provider, then inject a RuntimeDataProvider through RuntimeMembersInjector.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step;

import app.runtime.RuntimeDataProvider;
import app.repository.TransferApi;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwiftSecondStepPresenter_Factory implements Factory<SwiftSecondStepPresenter> {
  private final Provider<TransferApi> transferRepositoryProvider;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftSecondStepPresenter_Factory(Provider<TransferApi> transferRepositoryProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public SwiftSecondStepPresenter get() {
    // Each get() call resolves the TransferApi again and returns a new presenter; nothing is
    // cached in this factory.
    SwiftSecondStepPresenter instance = newInstance(transferRepositoryProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static SwiftSecondStepPresenter_Factory create(
      Provider<TransferApi> transferRepositoryProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftSecondStepPresenter_Factory(transferRepositoryProvider, runtimeProvider);
  }

  /**
   * Mirrors the constructor exactly; it gives a way to build the presenter without providers, but
   * leaves out the RuntimeDataProvider injection that get() performs.
   */
  public static SwiftSecondStepPresenter newInstance(TransferApi transferRepository) {
    return new SwiftSecondStepPresenter(transferRepository);
  }
}
