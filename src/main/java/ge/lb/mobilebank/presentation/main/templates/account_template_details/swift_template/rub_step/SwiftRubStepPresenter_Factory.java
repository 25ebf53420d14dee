/*
 * Produces a SwiftRubStepPresenter: get() resolves the TransferApi, constructs the presenter with
 * it, and only then injects the RuntimeDataProvider into the new object.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step;

import app.runtime.RuntimeDataProvider;
import app.repository.TransferApi;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwiftRubStepPresenter_Factory implements Factory<SwiftRubStepPresenter> {
  private final Provider<TransferApi> transferRepositoryProvider;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftRubStepPresenter_Factory(Provider<TransferApi> transferRepositoryProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public SwiftRubStepPresenter get() {
    SwiftRubStepPresenter instance = newInstance(transferRepositoryProvider.get());
    // Runs after the constructor has returned; moving it earlier is not possible because the
    // instance does not exist until newInstance completes.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static SwiftRubStepPresenter_Factory create(
      Provider<TransferApi> transferRepositoryProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftRubStepPresenter_Factory(transferRepositoryProvider, runtimeProvider);
  }

  /**
   * Builds the presenter from a plain TransferApi; callers using it directly get no
   * RuntimeDataProvider unless they inject one themselves, for example through the members
   * injector.
   */
  public static SwiftRubStepPresenter newInstance(TransferApi transferRepository) {
    return new SwiftRubStepPresenter(transferRepository);
  }
}
