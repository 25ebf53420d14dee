/*
 * Supplies the extras Bundle of RemittanceRecipientActivity: get() takes the activity from
 * activityProvider and asks RecipientArgs for its extras. Being a Dagger Factory, and so a
 * Provider<Bundle>, it can fill the bundleProvider slot of the other Recipient factories in this
 * package.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecipientBundleFactory implements Factory<Bundle> {
  private final RecipientArgs module;

  private final Provider<RemittanceRecipientActivity> activityProvider;

  public RecipientBundleFactory(RecipientArgs module,
      Provider<RemittanceRecipientActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RecipientBundleFactory create(RecipientArgs module,
      Provider<RemittanceRecipientActivity> activityProvider) {
    return new RecipientBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(RecipientArgs instance,
      RemittanceRecipientActivity activity) {
    // Null extras are rejected with a NullPointerException, so factories reading from this Bundle
    // never get null from this path.
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
