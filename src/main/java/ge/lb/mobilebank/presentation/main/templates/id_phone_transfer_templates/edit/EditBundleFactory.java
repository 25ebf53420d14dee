package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Provides the edit activity's extras Bundle through TemplateBundleHelper.
 */
public final class EditBundleFactory implements c_2<Bundle> {
  private final TemplateBundleHelper factoryProvider;

  private final a<IDPhoneTemplateEditActivity> activityProvider;

  public EditBundleFactory(TemplateBundleHelper factoryProvider,
      a<IDPhoneTemplateEditActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(factoryProvider, activityProvider.get());
  }

  public static EditBundleFactory create(TemplateBundleHelper factoryProvider,
      a<IDPhoneTemplateEditActivity> activityProvider) {
    return new EditBundleFactory(factoryProvider, activityProvider);
  }

  public static Bundle provideInstance(TemplateBundleHelper factory,
      IDPhoneTemplateEditActivity activity) {
    // The extras are passed through e_2.e before they are returned to the other factories.
    return e_2.e(factory.getActivityExtras(activity));
  }
}
