package ge.lb.mobilebank.presentation.main.card_management;

/**
 * Supplies an Integer for the card selection screen, taken from the module's account modification
 * key for the activity.
 */
public final class CardCountFactory implements e.b.c_2<Integer> {
    private final ActivityArgs module;

    private final h.a.a<SelectCardActivity> activityProvider;

    public CardCountFactory(ActivityArgs module, h.a.a<SelectCardActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CardCountFactory create(ActivityArgs module,
                                          h.a.a<SelectCardActivity> activityProvider) {
        return new CardCountFactory(module, activityProvider);
    }

    /**
     * The value is the account modification key despite the method name; it is unboxed to int
     * here.
     */
    public static int provideCardCount(ActivityArgs instance, SelectCardActivity activity) {
        return instance.getAccountModificationKey(activity);
    }

    @Override
    public Integer get() {
        return provideCardCount(module, activityProvider.get());
    }
}
