package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import h.a.a;

/**
 * Despite its name, this factory provides the product id. The presenter receives it as its last
 * argument.
 */
public final class ContactPersonLabelFactory implements e.b.c_2<String> {
  private final ContactPersonArguments module;

  private final a<Bundle> bundleProvider;

  public ContactPersonLabelFactory(ContactPersonArguments module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ContactPersonLabelFactory create(ContactPersonArguments module,
      a<Bundle> bundleProvider) {
    return new ContactPersonLabelFactory(module, bundleProvider);
  }

  public static String provideLabel(ContactPersonArguments instance, Bundle bundle) {
    // The product id goes through e.b.e_2.e before it is returned.
    return e.b.e_2.e(instance.getProductId(bundle));
  }

  @Override
  public String get() {
    return provideLabel(module, bundleProvider.get());
  }
}
