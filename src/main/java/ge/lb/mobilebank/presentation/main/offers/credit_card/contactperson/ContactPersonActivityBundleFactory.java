package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import h.a.a;

/**
 * Supplies the contact person activity's extras. The text, flag, label and request factories in
 * this package read from this Bundle.
 */
public final class ContactPersonActivityBundleFactory implements e.b.c_2<Bundle> {
  private final ContactPersonArguments module;

  private final a<NewCardContactPersonActivity> activityProvider;

  public ContactPersonActivityBundleFactory(ContactPersonArguments module,
      a<NewCardContactPersonActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ContactPersonActivityBundleFactory create(ContactPersonArguments module,
      a<NewCardContactPersonActivity> activityProvider) {
    return new ContactPersonActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(ContactPersonArguments instance,
      NewCardContactPersonActivity activity) {
    // The extras are routed through e.b.e_2.e before being handed to the dependent factories.
    return e.b.e_2.e(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}
