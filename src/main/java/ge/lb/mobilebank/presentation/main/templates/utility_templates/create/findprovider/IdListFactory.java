package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

import java.util.ArrayList;

/**
 * Supplies the provider id list kept in the arguments Bundle.
 */
public final class IdListFactory implements c_2<ArrayList<Integer>> {
  private final FindProviderArguments factory;

  private final a<Bundle> bundleProvider;

  public IdListFactory(FindProviderArguments factory, a<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ArrayList<Integer> get() {
    return provideIdList(factory, bundleProvider.get());
  }

  public static IdListFactory create(FindProviderArguments factory,
      a<Bundle> bundleProvider) {
    return new IdListFactory(factory, bundleProvider);
  }

  public static ArrayList<Integer> provideIdList(FindProviderArguments instance,
      Bundle bundle) {
    // The list from readProviderIds is returned without passing through e_2.e, so whatever it
    // yields, an empty list included, goes straight to FindProviderPresenter.
    return instance.readProviderIds(bundle);
  }
}
