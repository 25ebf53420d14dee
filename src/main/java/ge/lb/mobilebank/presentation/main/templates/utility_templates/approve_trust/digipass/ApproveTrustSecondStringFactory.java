package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass;

import e.b.c_2;
import e.b.e_2;

/**
 * Provides the validation id string for the digipass fragment.
 */
public final class ApproveTrustSecondStringFactory implements c_2<String> {
  private final ApproveTrustArguments module;

  private final h.a.a<DigipassApproveFragment> componentProvider;

  public ApproveTrustSecondStringFactory(ApproveTrustArguments module,
      h.a.a<DigipassApproveFragment> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public String get() {
    return provideSecondValue(module, componentProvider.get());
  }

  public static ApproveTrustSecondStringFactory create(ApproveTrustArguments module,
      h.a.a<DigipassApproveFragment> componentProvider) {
    return new ApproveTrustSecondStringFactory(module, componentProvider);
  }

  public static String provideSecondValue(ApproveTrustArguments instance,
      DigipassApproveFragment component) {
    // Passed through e_2.e in the same way as the operation id.
    return e_2.e(instance.getValidationId(component));
  }
}
