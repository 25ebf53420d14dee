package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Provides the intent extras Bundle of the details activity.
 */
public final class DetailsBundleFactory implements c_2<Bundle> {
  private final IntentExtrasReader factoryProvider;

  private final a<IDPhoneTransferTDetailsActivity> activityProvider;

  public DetailsBundleFactory(IntentExtrasReader factoryProvider,
      a<IDPhoneTransferTDetailsActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(factoryProvider, activityProvider.get());
  }

  public static DetailsBundleFactory create(IntentExtrasReader factoryProvider,
      a<IDPhoneTransferTDetailsActivity> activityProvider) {
    return new DetailsBundleFactory(factoryProvider, activityProvider);
  }

  public static Bundle provideInstance(IntentExtrasReader factory,
      IDPhoneTransferTDetailsActivity activity) {
    // The extras are passed through e_2.e before they are returned; other factories read their
    // values from this Bundle.
    return e_2.e(factory.getIntentExtras(activity));
  }
}
