/*
 * Two kinds of stored values meet here. The abstract methods are implemented elsewhere, and most
 * default methods only forward to one of them under another name. Several defaults forward to the
 * same abstract method, so a value written under one name is read back under all the others. The
 * remaining defaults read and write their own keys through the static Store, whose prefs() throws
 * IllegalStateException until Store.attach has been given a SharedPreferences. No default keeps a
 * value of its own: each call goes straight to the underlying store.
 */
package app.data.local;

import android.content.SharedPreferences;

import java.util.List;

import ge.lb.mobilebank.data.models.business.faq.FAQContentModel;
import ge.lb.mobilebank.data.models.business.identity.LoginMethod;
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel;
import io.reactivex.Flowable;

/**
 * Values kept on the device between launches: flags, the saved user, the easy-login method, the
 * device id, the locale and the Digipass state. PreferencesStore implements it over
 * SharedPreferences and the Room database.
 *
 * The default methods are the names the screens and repositories call. Most of them read or write
 * a value of PreferencesStore; the rest keep their own keys in the same SharedPreferences, which
 * must be handed to {@link Store#attach} when the provider is built.
 */
public interface LocalDataProvider {

    // Implemented by PreferencesStore

    void setSelectProductHint(boolean value);

    long getRateAppDate();

    boolean shouldShowBalanceAccounts();

    void setShowTutorial(int value);

    boolean shouldShowBalanceInvestments();

    boolean isRalriVelFingerprintActivated();

    boolean isPinCodeUpdated();

    void setRateAppDate(long date);

    void setShouldShowBalanceAccounts(boolean value);

    void setRalriVelPhoneNumber(String phoneNumber);

    void setEasyLoginCleared(boolean value);

    long getBlockedDigipassTime();

    boolean shouldShowBalanceLoans();

    void setDeviceTrusted(boolean value);

    boolean hasCodeWord();

    void setShouldShowBalanceCredits(boolean value);

    boolean isDigipassTypePush();

    void setFingerprintActivation(boolean value);

    String getLastCopiedIban();

    void clearSessionData();

    void setPushToken(String token);

    void clearDatabase();

    boolean isEasyLoginCleared();

    void setDigipassPin(String pin);

    /**
     * A null result means no user is saved. isRememberEnabled, hasLoggedInOnce and getUserPhone
     * all test for exactly that case.
     */
    UserCredentialsModel getSavedUser();

    void blockDigipass();

    void setTrustDeviceActivation(boolean value);

    boolean isDeviceTrusted();

    String getPushToken();

    void clearEasyLogin();

    boolean isTrustDeviceActivated();

    boolean isFingerprintActivated();

    void setDigipassPushTokenSent(boolean value);

    void setDigipassTypePush(boolean value);

    String getRalriVelPhoneNumber();

    float getRateAppVersion();

    boolean isPincodeActivated();

    Flowable<List<FAQContentModel>> getFaqContent();

    int getRateAppStatus();

    void saveFaqs(List<FAQContentModel> questions);

    boolean isPensionsEnabled();

    void setRateAppStatus(int status);

    /**
     * isDigipassActive calls isEmpty on this result directly, so it must not be null.
     */
    String getDigipassPin();

    boolean shouldShowPrimaryReminder();

    void setRateAppVersion(float version);

    String getDigipassPinSalt();

    boolean isDigipassPushTokenSent();

    /**
     * Every language default and both ATM defaults return this string unchanged.
     */
    String getLocale();

    void setDigipassPinSalt(String salt);

    void setPensionsWidgetEnabled(boolean value);

    /**
     * This is a separate overload from the default setShowRooted(boolean). A boolean argument
     * selects the default one, which writes the Digipass push flag instead of this value.
     */
    void setShowRooted(int value);

    int getShowTutorial();

    void setShouldShowBalanceInvestments(boolean value);

    void saveUser(UserCredentialsModel userCredentials);

    void setCodeWord(boolean value);

    void setPensionsEnabled(boolean value);

    void saveEasyLogin(LoginMethod easyLoginMethod);

    boolean isPensionsWidgetEnabled();

    void setPinCodeUpdated(boolean value);

    void setShouldShowBalanceDeposits(boolean value);

    void setRalriVelFingerprintActivation(boolean value);

    /**
     * Takes a flag, not a date. setGPayOfferAccepted passes its accepted argument straight
     * through.
     */
    void setGPayLastSkipDate(boolean value);

    void setShouldShowBalanceLoans(boolean value);

    /**
     * getDeviceId, getCurrentDeviceId, getDeviceUuid and getDeviceToken all return this, so they
     * always agree. The first call of any of them may be the one that creates the id.
     */
    String getOrCreateDeviceId();

    LoginMethod getEasyLogin();

    void clearUser();

    void updatePrimaryReminderTime();

    boolean shouldShowBalanceCredits();

    void setLastCopiedIban(String iban);

    boolean shouldShowGPayPrompt();

    boolean shouldShowBalanceDeposits();

    void setLocale(String locale);

    void setPincodeActivation(boolean value);

    // Language: the stored locale, "ka" or "en"

    default String getLanguage() {
        // All six language methods share the stored locale. A value saved with saveLanguage or
        // setLanguage is returned by getLanguage, currentLanguage, getLanguageCode and
        // getLanguageType alike.
        return getLocale();
    }

    default String currentLanguage() {
        return getLocale();
    }

    default String getLanguageCode() {
        return getLocale();
    }

    default String getLanguageType() {
        return getLocale();
    }

    default void saveLanguage(String language) {
        setLocale(language);
    }

    default void setLanguage(String language) {
        setLocale(language);
    }

    // ATMs are requested in the app's language
    default String getAtmsRequestParam() {
        // Both the request parameter and the "country" are the same locale string getLocale
        // returns, not a separate country code.
        return getLocale();
    }

    default String getAtmCountry() {
        return getLocale();
    }

    // Device id: created once, then kept

    default String getDeviceId() {
        return getOrCreateDeviceId();
    }

    default String getCurrentDeviceId() {
        return getOrCreateDeviceId();
    }

    default String getDeviceUuid() {
        return getOrCreateDeviceId();
    }

    default String getDeviceToken() {
        return getOrCreateDeviceId();
    }

    // Saved user

    default UserCredentialsModel getUserCredentials() {
        return getSavedUser();
    }

    // LogoutInteractor.logout, the login screens' saveUserCredentialsInteractor, saves the session's user here
    default void clearUserCredentials(UserCredentialsModel userCredentials) {
        saveUser(userCredentials);
    }

    default boolean isRememberEnabled() {
        // isRememberEnabled and hasLoggedInOnce are the same test. Both become false as soon as
        // clearUser removes the saved user.
        return getSavedUser() != null;
    }

    default boolean hasLoggedInOnce() {
        return getSavedUser() != null;
    }

    default String getUserPhone() {
        UserCredentialsModel user = getSavedUser();
        // Gives an empty string when no user is saved. If a saved user's phone number is null,
        // that null is passed through unchanged.
        return user == null ? "" : user.getPhoneNumber();
    }

    /**
     * Clears the saved user (with its easy login and PIN keys) and the stored FAQ rows.
     */
    default void clearLocalData() {
        clearUser();
        clearDatabase();
    }

    default void clearLastAuthorization() {
        clearSessionData();
    }

    // Easy-login method

    default LoginMethod getLoginMethod() {
        return getEasyLogin();
    }

    /**
     * A null method clears the stored one.
     */
    default void setLoginMethod(LoginMethod loginMethod) {
        if (loginMethod == null) clearEasyLogin();
        else saveEasyLogin(loginMethod);
    }

    default void saveLoginMethod(LoginMethod loginMethod) {
        // Goes through setLoginMethod, so passing null here also clears the stored method instead
        // of saving a null.
        setLoginMethod(loginMethod);
    }

    default void clearLoginMethod() {
        clearEasyLogin();
    }

    // Trusted device

    default boolean isTrustedDevice() {
        return isDeviceTrusted();
    }

    default void setTrustedDevice(boolean value) {
        setDeviceTrusted(value);
    }

    // Biometric login

    default boolean isBiometricEnabled() {
        return isFingerprintActivated();
    }

    default void setBiometricEnabled(boolean value) {
        setFingerprintActivation(value);
    }

    default void clearBiometricData() {
        // Only the fingerprint activation flag is set to false here; this method removes nothing
        // else.
        setFingerprintActivation(false);
    }

    // PIN-code login

    default boolean isPinCodeEnabled() {
        return isPincodeActivated();
    }

    default void setPinCodeEnabled(boolean value) {
        setPincodeActivation(value);
    }

    default void clearPinCode() {
        // clearPinCode, clearPinSettings and resetPinCodeState are interchangeable: each only sets
        // the PIN-login flag to false.
        setPincodeActivation(false);
    }

    default void clearPinSettings() {
        setPincodeActivation(false);
    }

    default void resetPinCodeState() {
        setPincodeActivation(false);
    }

    // Whether the PIN key's alias carries the "pincode_" prefix: set with setPinCodeEnabled once the key is saved
    default boolean getPinKeyAlias() {
        return isPincodeActivated();
    }

    // Offers the user turned down

    default void setSkipFingerprintActivation(boolean value) {
        // These offer flags live under their own keys in Store's preferences. apply() updates the
        // in-memory value at once and writes to disk in the background. Store.attach must have run
        // first, or prefs() throws.
        Store.prefs().edit().putBoolean("skip_fingerprint_activation", value).apply();
    }

    default void setSkipPincodeActivation(boolean value) {
        Store.prefs().edit().putBoolean("skip_pincode_activation", value).apply();
    }

    default void setPinCodeOfferDisabled(boolean value) {
        Store.prefs().edit().putBoolean("pin_code_offer_disabled", value).apply();
    }

    default void setDeviceTrustPromptDisabled(boolean value) {
        Store.prefs().edit().putBoolean("device_trust_prompt_disabled", value).apply();
    }

    // Secret (code) word

    default boolean hasSecretWord() {
        return hasCodeWord();
    }

    default void setHasSecretWord(boolean value) {
        setCodeWord(value);
    }

    // Strong authentication: a push Digipass (Authy) rather than a "TOKEN" device

    default void setStrongAuthEnable(boolean value) {
        // setStrongAuthEnable, saveDigipassType and setShowRooted(boolean) all write the one push
        // flag. getShowRooted, isAuthyEnabled, isAuthyAvailable and isTwoFactorEnabled all read
        // it. So setting any one of them true makes all four readers return true.
        setDigipassTypePush(value);
    }

    default void saveDigipassType(boolean value) {
        setDigipassTypePush(value);
    }

    default boolean getShowRooted() {
        return isDigipassTypePush();
    }

    default void setShowRooted(boolean value) {
        setDigipassTypePush(value);
    }

    default boolean isAuthyEnabled() {
        return isDigipassTypePush();
    }

    default boolean isAuthyAvailable() {
        return isDigipassTypePush();
    }

    default boolean isTwoFactorEnabled() {
        return isDigipassTypePush();
    }

    // Digipass

    default void setPin(String pin) {
        setDigipassPin(pin);
    }

    default void setSalt(String salt) {
        setDigipassPinSalt(salt);
    }

    default void setPhoneNumber(String phoneNumber) {
        setRalriVelPhoneNumber(phoneNumber);
    }

    // The salt the PIN hash was made with (setSalt)
    default String getPassPhone() {
        return getDigipassPinSalt();
    }

    default boolean isDigipassActive() {
        // Active means the stored PIN hash is non-empty, so setPin("") turns the Digipass off for
        // this check.
        return !getDigipassPin().isEmpty();
    }

    default boolean getPinKeyData() {
        // Returns the same result as isDigipassActive.
        return isDigipassActive();
    }

    // The pass stays open for a while after this time
    default long getPassTimestamp() {
        return getBlockedDigipassTime();
    }

    default void refreshPassState() {
        blockDigipass();
    }

    default void clearPassSession() {
        // Removes the "blocked_digipass" entry directly from Store's preferences rather than
        // through a PreferencesStore setter.
        Store.prefs().edit().remove("blocked_digipass").apply();
    }

    // The stored PIN hash (setPin)
    default String getEncryptedPassId() {
        return getDigipassPin();
    }

    // The Digipass phone number (setPhoneNumber)
    default String getPassNumber() {
        return getRalriVelPhoneNumber();
    }

    default boolean isBiometricSuggested() {
        return isRalriVelFingerprintActivated();
    }

    default void setDigipassFingerprintEnabled(boolean value) {
        setRalriVelFingerprintActivation(value);
    }

    default boolean isUserRegistered() {
        // Reads the key that setDigipassRegistered writes, and gives false until that key has been
        // stored once.
        return Store.prefs().getBoolean("digipass_registered", false);
    }

    default void setDigipassRegistered(boolean value) {
        Store.prefs().edit().putBoolean("digipass_registered", value).apply();
    }

    default Flowable<List<FAQContentModel>> getFaqContents() {
        return getFaqContent();
    }

    default void setFaqContents(List<FAQContentModel> questions) {
        saveFaqs(questions);
    }

    // Push

    default void savePushToken(String token) {
        setPushToken(token);
    }

    default String getStoredPushToken() {
        return getPushToken();
    }

    default boolean getShouldUpdateTokenAfterHomeFragmentStarted() {
        // This is the Digipass push-token-sent flag. After registerForPushNotifications it reads
        // false, until the setter below or setDigipassPushTokenSent stores true.
        return isDigipassPushTokenSent();
    }

    default void setShouldUpdateTokenAfterHomeFragmentStarted(boolean value) {
        setDigipassPushTokenSent(value);
    }

    // Marks the push token as not yet handed over, so it is sent again
    default void registerForPushNotifications() {
        setDigipassPushTokenSent(false);
    }

    default boolean getShouldTriggerPushRegistration() {
        // Uses its own key in Store's preferences and gives false until
        // setShouldTriggerPushRegistration stores true.
        return Store.prefs().getBoolean("should_trigger_push_registration", false);
    }

    default void setShouldTriggerPushRegistration(boolean value) {
        Store.prefs().edit().putBoolean("should_trigger_push_registration", value).apply();
    }

    // App-rating prompt: state, when it was shown, and the app version it was answered in

    default int getPromptState() {
        // The prompt getters and setters pass straight through to the rate-app values. For
        // example, getPromptState returns whatever setPromptState or setRateAppStatus stored last.
        return getRateAppStatus();
    }

    default void setPromptState(int state) {
        setRateAppStatus(state);
    }

    default long getPromptShownTime() {
        return getRateAppDate();
    }

    default void setPromptShownTime(long time) {
        setRateAppDate(time);
    }

    default float getPromptVersion() {
        return getRateAppVersion();
    }

    default void setPromptVersion(float version) {
        setRateAppVersion(version);
    }

    // Pensions

    default void setPensionEnabled(boolean value) {
        setPensionsEnabled(value);
    }

    default boolean isRetirementExpanded() {
        return isPensionsWidgetEnabled();
    }

    default void setPensionExpanded(boolean value) {
        setPensionsWidgetEnabled(value);
    }

    default void setPensionMember(boolean value) {
        Store.prefs().edit().putBoolean("pension_member", value).apply();
    }

    default void setPensionLoading(boolean value) {
        Store.prefs().edit().putBoolean("pension_loading", value).apply();
    }

    // Google Pay

    /**
     * true hides the offer for good, false skips it for now.
     */
    default void setGPayOfferAccepted(boolean accepted) {
        setGPayLastSkipDate(accepted);
    }

    default boolean isGooglePayAvailable() {
        // Reads "gpay_flag", which in this interface only setGpayFlag writes. It gives false
        // before the first write.
        return Store.prefs().getBoolean("gpay_flag", false);
    }

    default void setGpayFlag(boolean value) {
        Store.prefs().edit().putBoolean("gpay_flag", value).apply();
    }

    // Primary-account suggestion

    default boolean isPrimaryAccountSuggestionEnabled() {
        return shouldShowPrimaryReminder();
    }

    default void disablePrimaryAccountSuggestion() {
        setSelectProductHint(false);
    }

    default void setDetailsFlag(boolean value) {
        Store.prefs().edit().putBoolean("details_flag", value).apply();
    }

    // IBANs

    default String getIban() {
        // getIban and getLastTransferShortcut read the same value. A shortcut saved with
        // saveLastTransferShortcut is therefore also what getIban returns.
        return getLastCopiedIban();
    }

    default String getLastTransferShortcut() {
        return getLastCopiedIban();
    }

    default void saveLastTransferShortcut(String shortcut) {
        setLastCopiedIban(shortcut);
    }

    // Show-balance flags of the product lists

    default boolean isLocalDataFlagSet() {
        // Each flag method maps to one product list. isLocalDataFlagSet and setDepositInfoFlag map
        // to loans. isLocalDataFlagCSet and setDepositNoticeFlag map to credits.
        // getDepositStateFlag and setDepositFlag map to deposits. isLocalDataFlagBSet and
        // setDepositHintFlag map to investments. isLocalDataEnabled, getDepositDisplayFlag and
        // setDepositBannerFlag map to accounts.
        return shouldShowBalanceLoans();
    }

    default boolean isLocalDataFlagCSet() {
        return shouldShowBalanceCredits();
    }

    default boolean getDepositStateFlag() {
        return shouldShowBalanceDeposits();
    }

    default boolean isLocalDataEnabled() {
        return shouldShowBalanceAccounts();
    }

    default void setDepositFlag(boolean value) {
        setShouldShowBalanceDeposits(value);
    }

    default boolean isLocalDataFlagBSet() {
        return shouldShowBalanceInvestments();
    }

    default boolean getDepositDisplayFlag() {
        return shouldShowBalanceAccounts();
    }

    default void setDepositInfoFlag(boolean value) {
        setShouldShowBalanceLoans(value);
    }

    default void setDepositNoticeFlag(boolean value) {
        setShouldShowBalanceCredits(value);
    }

    default void setDepositHintFlag(boolean value) {
        setShouldShowBalanceInvestments(value);
    }

    default void setDepositBannerFlag(boolean value) {
        setShouldShowBalanceAccounts(value);
    }

    // Login limits

    default void setLoginAttempts(int attempts) {
        Store.prefs().edit().putInt("login_attempts", attempts).apply();
    }

    default int getRemainingAttempts() {
        // Returns the count last stored by setLoginAttempts as it is, or 0 when none was stored;
        // nothing here lowers it.
        return Store.prefs().getInt("login_attempts", 0);
    }

    default void setSessionTimeout(int timeout) {
        Store.prefs().edit().putInt("session_timeout", timeout).apply();
    }

    /**
     * The SharedPreferences behind the keys of the default methods: the same instance that
     * PreferencesStore is built with.
     */
    final class Store {
        /**
         * Static, so one instance serves every LocalDataProvider, and each later attach replaces
         * it for all callers.
         */
        private static SharedPreferences preferences;

        private Store() {
        }

        /**
         * Must run before any default method that uses Store. A null argument is accepted, and it
         * makes prefs() throw again.
         */
        public static void attach(SharedPreferences sharedPreferences) {
            preferences = sharedPreferences;
        }

        static SharedPreferences prefs() {
            // Fails at the first read or write instead of handing back null, so a missing attach
            // shows up where Store is first used.
            if (preferences == null)
                throw new IllegalStateException("LocalDataProvider.Store.attach was not called");
            return preferences;
        }
    }
}
