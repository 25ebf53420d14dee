/*
 * Supplies a Boolean for the card-selection screen. get() fetches the SelectCardActivity from its
 * provider and hands it, with the stored ActivityArgs, to provideCardFlag, which returns
 * isGpayButtonShown for that activity.
 */
package ge.lb.mobilebank.presentation.main.card_management;

public final class CardFlagFactory implements dagger.internal.Factory<Boolean> {
    private final ActivityArgs module;

    private final javax.inject.Provider<SelectCardActivity> activityProvider;

    public CardFlagFactory(ActivityArgs module, javax.inject.Provider<SelectCardActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CardFlagFactory create(ActivityArgs module,
                                         javax.inject.Provider<SelectCardActivity> activityProvider) {
        return new CardFlagFactory(module, activityProvider);
    }

    /**
     * The result is a primitive boolean, which get() autoboxes into Boolean.
     */
    public static boolean provideCardFlag(ActivityArgs instance, SelectCardActivity activity) {
        return instance.isGpayButtonShown(activity);
    }

    @Override
    public Boolean get() {
        return provideCardFlag(module, activityProvider.get());
    }
}
