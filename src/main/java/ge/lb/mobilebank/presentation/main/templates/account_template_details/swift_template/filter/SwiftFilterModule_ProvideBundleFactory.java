/*
 * Supplies the SwiftFilterActivity's Bundle by passing the activity from its provider to
 * SwiftFilterModule.provideBundle. It follows the same pattern as the transfer screen's bundle
 * factory.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwiftFilterModule_ProvideBundleFactory implements Factory<Bundle> {
  private final SwiftFilterModule module;

  private final Provider<SwiftFilterActivity> swiftFilterActivityProvider;

  public SwiftFilterModule_ProvideBundleFactory(SwiftFilterModule module,
      Provider<SwiftFilterActivity> swiftFilterActivityProvider) {
    this.module = module;
    this.swiftFilterActivityProvider = swiftFilterActivityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, swiftFilterActivityProvider.get());
  }

  public static SwiftFilterModule_ProvideBundleFactory create(SwiftFilterModule module,
      Provider<SwiftFilterActivity> swiftFilterActivityProvider) {
    return new SwiftFilterModule_ProvideBundleFactory(module, swiftFilterActivityProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null. A filter
   * screen without a Bundle therefore fails during injection rather than later, when the String is
   * read from it.
   */
  public static Bundle provideBundle(SwiftFilterModule instance,
      SwiftFilterActivity swiftFilterActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideBundle(swiftFilterActivity));
  }
}
