package com.sellerex.id;

/**
 * Where the SDK keeps its logins when the game stores them: the stored and current accounts, the
 * login or registration waiting for a PIN, and whether the tutorial was completed.
 */
public interface SupercellIdAccountStorage {
    IdAccount[] getAccounts();

    IdAccount getCurrentAccount();

    IdLoginDetails getPendingLogin();

    IdPendingRegistration getPendingRegistration();

    boolean isTutorialComplete();

    void setTutorialComplete();

    void clearPendingLogin();

    void clearPendingRegistration();

    void forgetAccount(String supercellId, String email);

    void setPendingLoginWithEmail(String email, boolean remember);

    void setPendingRegistrationWithEmail(String email, boolean acceptMarketing);
}
