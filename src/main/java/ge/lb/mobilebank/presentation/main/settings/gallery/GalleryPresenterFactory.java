/*
 * Creates a GalleryPresenter with no dependencies; get and newPresenter both build a fresh
 * instance on each call.
 */
package ge.lb.mobilebank.presentation.main.settings.gallery;

import dagger.internal.Factory;

public final class GalleryPresenterFactory implements Factory<GalleryPresenter> {

  @Override
  public GalleryPresenter get() {
    return newPresenter();
  }

  public static GalleryPresenter newPresenter() {
    return new GalleryPresenter();
  }
}
