/*
 * Supplies a String read from a DigipassApproveFragment: get() resolves the fragment and returns
 * ApproveTrustArguments.getValidationId for it on every call. It matches
 * ApproveTrustFirstStringFactory except that it reads the validation id, and
 * checkNotNullFromProvides rejects a null result.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApproveTrustSecondStringFactory implements Factory<String> {
  private final ApproveTrustArguments module;

  private final javax.inject.Provider<DigipassApproveFragment> componentProvider;

  public ApproveTrustSecondStringFactory(ApproveTrustArguments module,
      javax.inject.Provider<DigipassApproveFragment> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public String get() {
    return provideSecondValue(module, componentProvider.get());
  }

  public static ApproveTrustSecondStringFactory create(ApproveTrustArguments module,
      javax.inject.Provider<DigipassApproveFragment> componentProvider) {
    return new ApproveTrustSecondStringFactory(module, componentProvider);
  }

  /**
   * Static form that takes the fragment directly rather than through componentProvider.
   */
  public static String provideSecondValue(ApproveTrustArguments instance,
      DigipassApproveFragment component) {
    // Passed through Preconditions.checkNotNullFromProvides in the same way as the operation id.
    return Preconditions.checkNotNullFromProvides(instance.getValidationId(component));
  }
}
