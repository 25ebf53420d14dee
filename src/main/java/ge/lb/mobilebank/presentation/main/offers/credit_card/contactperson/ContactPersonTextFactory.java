package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import h.a.a;

/**
 * Despite its name, this factory provides the commission value read from the Bundle. The presenter
 * receives it as feeValue.
 */
public final class ContactPersonTextFactory implements e.b.c_2<String> {
  private final ContactPersonArguments module;

  private final a<Bundle> bundleProvider;

  public ContactPersonTextFactory(ContactPersonArguments module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ContactPersonTextFactory create(ContactPersonArguments module,
      a<Bundle> bundleProvider) {
    return new ContactPersonTextFactory(module, bundleProvider);
  }

  public static String provideText(ContactPersonArguments instance, Bundle bundle) {
    // The commission string goes through e.b.e_2.e before it is returned.
    return e.b.e_2.e(instance.getCommissionValue(bundle));
  }

  @Override
  public String get() {
    return provideText(module, bundleProvider.get());
  }
}
