package ge.lb.mobilebank.presentation.main.settings.gallery;

import e.b.c_2;

/**
 * GalleryPresenter takes no dependencies, so every get returns a fresh instance.
 */
public final class GalleryPresenterFactory implements c_2<GalleryPresenter> {

  @Override
  public GalleryPresenter get() {
    return newPresenter();
  }

  public static GalleryPresenter newPresenter() {
    return new GalleryPresenter();
  }
}
