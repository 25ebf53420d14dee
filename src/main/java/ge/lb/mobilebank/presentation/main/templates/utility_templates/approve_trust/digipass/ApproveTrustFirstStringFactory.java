package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass;

import e.b.c_2;
import e.b.e_2;

/**
 * Provides the operation id string for the digipass fragment.
 */
public final class ApproveTrustFirstStringFactory implements c_2<String> {
  private final ApproveTrustArguments module;

  private final h.a.a<DigipassApproveFragment> componentProvider;

  public ApproveTrustFirstStringFactory(ApproveTrustArguments module,
      h.a.a<DigipassApproveFragment> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public String get() {
    return provideFirstValue(module, componentProvider.get());
  }

  public static ApproveTrustFirstStringFactory create(ApproveTrustArguments module,
      h.a.a<DigipassApproveFragment> componentProvider) {
    return new ApproveTrustFirstStringFactory(module, componentProvider);
  }

  public static String provideFirstValue(ApproveTrustArguments instance,
      DigipassApproveFragment component) {
    // Passed through e_2.e before returning, as every other string and Bundle factory here does.
    return e_2.e(instance.getOperationId(component));
  }
}
