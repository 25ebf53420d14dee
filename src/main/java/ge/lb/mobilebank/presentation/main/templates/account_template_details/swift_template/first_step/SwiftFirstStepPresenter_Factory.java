/*
 * Builds a SwiftFirstStepPresenter for Dagger: get() takes a TransferApi from its provider,
 * constructs the presenter through newInstance, then gives it a RuntimeDataProvider through
 * RuntimeMembersInjector before returning it.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step;

import app.runtime.RuntimeDataProvider;
import app.repository.TransferApi;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwiftFirstStepPresenter_Factory implements Factory<SwiftFirstStepPresenter> {
  private final Provider<TransferApi> transferRepositoryProvider;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftFirstStepPresenter_Factory(Provider<TransferApi> transferRepositoryProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public SwiftFirstStepPresenter get() {
    // Construction comes before runtime injection, so anything injectRuntimeProvider sets on the
    // presenter is not yet in place while its constructor runs.
    SwiftFirstStepPresenter instance = newInstance(transferRepositoryProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static SwiftFirstStepPresenter_Factory create(
      Provider<TransferApi> transferRepositoryProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftFirstStepPresenter_Factory(transferRepositoryProvider, runtimeProvider);
  }

  /**
   * Static, so code that already holds a TransferApi can build the presenter without providers;
   * this path skips the runtime injection that get() adds.
   */
  public static SwiftFirstStepPresenter newInstance(TransferApi transferRepository) {
    return new SwiftFirstStepPresenter(transferRepository);
  }
}
