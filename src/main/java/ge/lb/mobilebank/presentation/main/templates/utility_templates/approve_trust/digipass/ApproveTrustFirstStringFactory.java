/*
 * Supplies a String read from a DigipassApproveFragment: get() resolves the fragment and returns
 * ApproveTrustArguments.getOperationId for it, recomputed on each call. A null operation id
 * becomes a NullPointerException in checkNotNullFromProvides instead of reaching the consumer.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApproveTrustFirstStringFactory implements Factory<String> {
  private final ApproveTrustArguments module;

  private final javax.inject.Provider<DigipassApproveFragment> componentProvider;

  public ApproveTrustFirstStringFactory(ApproveTrustArguments module,
      javax.inject.Provider<DigipassApproveFragment> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public String get() {
    return provideFirstValue(module, componentProvider.get());
  }

  public static ApproveTrustFirstStringFactory create(ApproveTrustArguments module,
      javax.inject.Provider<DigipassApproveFragment> componentProvider) {
    return new ApproveTrustFirstStringFactory(module, componentProvider);
  }

  /**
   * The value returned is the operation id, not the validation id, which
   * ApproveTrustSecondStringFactory reads from the same fragment.
   */
  public static String provideFirstValue(ApproveTrustArguments instance,
      DigipassApproveFragment component) {
    // Passed through Preconditions.checkNotNullFromProvides before returning, as every other string and Bundle factory here does.
    return Preconditions.checkNotNullFromProvides(instance.getOperationId(component));
  }
}
