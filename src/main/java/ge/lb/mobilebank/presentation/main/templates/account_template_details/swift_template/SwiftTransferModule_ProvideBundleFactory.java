/*
 * Supplies the activity's Bundle by passing the SwiftTransferActivity from its provider to
 * SwiftTransferModule.provideBundle. A Bundle is the same type the template factory takes as
 * input.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwiftTransferModule_ProvideBundleFactory implements Factory<Bundle> {
  private final SwiftTransferModule module;

  private final Provider<SwiftTransferActivity> swiftTransferActivityProvider;

  public SwiftTransferModule_ProvideBundleFactory(SwiftTransferModule module,
      Provider<SwiftTransferActivity> swiftTransferActivityProvider) {
    this.module = module;
    this.swiftTransferActivityProvider = swiftTransferActivityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, swiftTransferActivityProvider.get());
  }

  public static SwiftTransferModule_ProvideBundleFactory create(SwiftTransferModule module,
      Provider<SwiftTransferActivity> swiftTransferActivityProvider) {
    return new SwiftTransferModule_ProvideBundleFactory(module, swiftTransferActivityProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null. A missing
   * Bundle therefore fails here, at injection time, instead of being handed on.
   */
  public static Bundle provideBundle(SwiftTransferModule instance,
      SwiftTransferActivity swiftTransferActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideBundle(swiftTransferActivity));
  }
}
