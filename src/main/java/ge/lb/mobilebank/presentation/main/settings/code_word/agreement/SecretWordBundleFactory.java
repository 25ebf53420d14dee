/*
 * Supplies the secret-word agreement screen's argument Bundle by asking the module for the extras
 * of the activity obtained from its provider. The other factories in this package that take a
 * Provider<Bundle> read their values out of a Bundle of this type.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecretWordBundleFactory implements Factory<Bundle> {
  private final SecretWordAgreementArguments module;

  private final Provider<SecretWordAgreementActivity> activityProvider;

  public SecretWordBundleFactory(SecretWordAgreementArguments module,
      Provider<SecretWordAgreementActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return proxyProvideBundle(module, activityProvider.get());
  }

  public static SecretWordBundleFactory create(SecretWordAgreementArguments module,
      Provider<SecretWordAgreementActivity> activityProvider) {
    return new SecretWordBundleFactory(module, activityProvider);
  }

  /**
   * Resolves the activity only when called, so the extras reflect the activity current at that
   * moment.
   */
  public static Bundle proxyProvideBundle(SecretWordAgreementArguments instance,
      SecretWordAgreementActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when getExtras returns null, so
    // bundle readers never receive a null Bundle from here.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}
