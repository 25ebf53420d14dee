/*
 * Provides the extras Bundle of an IDPhoneTemplateEditActivity through
 * TemplateBundleHelper.getActivityExtras and refuses null. The helper is one fixed instance, while
 * the activity is resolved from its provider on each get.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditBundleFactory implements Factory<Bundle> {
  private final TemplateBundleHelper factoryProvider;

  private final Provider<IDPhoneTemplateEditActivity> activityProvider;

  public EditBundleFactory(TemplateBundleHelper factoryProvider,
      Provider<IDPhoneTemplateEditActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(factoryProvider, activityProvider.get());
  }

  public static EditBundleFactory create(TemplateBundleHelper factoryProvider,
      Provider<IDPhoneTemplateEditActivity> activityProvider) {
    return new EditBundleFactory(factoryProvider, activityProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when getActivityExtras returns null, so
   * this method either returns a Bundle or fails.
   */
  public static Bundle provideInstance(TemplateBundleHelper factory,
      IDPhoneTemplateEditActivity activity) {
    // The extras are passed through Preconditions.checkNotNullFromProvides before they are returned to the other factories.
    return Preconditions.checkNotNullFromProvides(factory.getActivityExtras(activity));
  }
}
