package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.ArrayList;

/**
 * Supplies the provider id list kept in the arguments Bundle.
 */
public final class IdListFactory implements Factory<ArrayList<Integer>> {
  private final FindProviderArguments factory;

  private final Provider<Bundle> bundleProvider;

  public IdListFactory(FindProviderArguments factory, Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ArrayList<Integer> get() {
    return provideIdList(factory, bundleProvider.get());
  }

  public static IdListFactory create(FindProviderArguments factory,
      Provider<Bundle> bundleProvider) {
    return new IdListFactory(factory, bundleProvider);
  }

  public static ArrayList<Integer> provideIdList(FindProviderArguments instance,
      Bundle bundle) {
    // The list from readProviderIds is returned without passing through Preconditions.checkNotNullFromProvides, so whatever it
    // yields, an empty list included, goes straight to FindProviderPresenter.
    return instance.readProviderIds(bundle);
  }
}
