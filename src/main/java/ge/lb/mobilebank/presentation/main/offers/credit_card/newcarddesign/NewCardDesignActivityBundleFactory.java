/*
 * Supplies the launch extras of NewCardDesignActivity as a Bundle. get takes the activity from its
 * provider and passes it, with ActivityArgs, to the static provideBundle, which delegates to
 * getExtras. The Bundle is of the type that the request, flag, title and subtitle factories in
 * this package read from.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCardDesignActivityBundleFactory implements Factory<Bundle> {
  private final ActivityArgs component;

  private final Provider<NewCardDesignActivity> provider;

  public NewCardDesignActivityBundleFactory(ActivityArgs component,
      Provider<NewCardDesignActivity> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static NewCardDesignActivityBundleFactory create(ActivityArgs component,
      Provider<NewCardDesignActivity> provider) {
    return new NewCardDesignActivityBundleFactory(component, provider);
  }

  public static Bundle provideBundle(ActivityArgs instance, NewCardDesignActivity activity) {
    // Null extras throw NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, provider.get());
  }
}
