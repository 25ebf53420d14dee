/*
 * Supplies the extras Bundle of CreateRemittanceActivity: get() takes the activity from
 * activityProvider and provideBundle asks the RemittanceArgsReader for that activity's extras.
 * Because Dagger's Factory extends Provider, an instance fits the Provider<Bundle> slot of the
 * account and template factories in this package.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateRemittanceBundleFactory implements Factory<Bundle> {
  private final RemittanceArgsReader module;

  private final Provider<CreateRemittanceActivity> activityProvider;

  public CreateRemittanceBundleFactory(RemittanceArgsReader module,
      Provider<CreateRemittanceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CreateRemittanceBundleFactory create(RemittanceArgsReader module,
      Provider<CreateRemittanceActivity> activityProvider) {
    return new CreateRemittanceBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(RemittanceArgsReader instance,
      CreateRemittanceActivity activity) {
    // A null result from getActivityExtras throws a NullPointerException here, so consumers fed by
    // this factory never receive a null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
