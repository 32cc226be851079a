/*
 * Adapts the titan-side SupercellId store to the SupercellIdAccountStorage interface. Write and
 * clear calls pass straight through to the store. Each read returns a fresh copy of what the store
 * holds. The copies made by copyAccount, getPendingLogin and getPendingRegistration turn empty
 * email, app-account and error strings into null, so callers see null for both missing and blank
 * values. Nothing is cached here: every call reaches the wrapped store.
 */
package app.bridge;

import com.sellerex.id.IdAccount;
import com.sellerex.id.IdLoginDetails;
import com.sellerex.id.IdPendingRegistration;
import com.sellerex.id.SupercellIdAccountStorage;
import com.sellerex.titan.SupercellId;

public final class AccountStorageAdapter implements SupercellIdAccountStorage {
    public final SupercellId supercellId;

    public AccountStorageAdapter(com.sellerex.titan.SupercellId supercellId) {
        this.supercellId = supercellId;
    }

    /**
     * Maps null and "" alike to null; any other string, including whitespace such as " ", is
     * returned unchanged.
     */
    public static String emptyToNull(String text) {
        if (text != null && !text.isEmpty()) return text;
        return null;
    }

    /**
     * Builds a new IdAccount that keeps the id, token and remember flag and passes email, app
     * account and error through emptyToNull; a null account gives null.
     */
    public static IdAccount copyAccount(IdAccount sourceAccount) {
        if (sourceAccount == null) {
            return null;
        }
        return new IdAccount(sourceAccount.getSupercellId(), emptyToNull(sourceAccount.getEmail()), emptyToNull(sourceAccount.getAppAccount()), sourceAccount.getScidToken(), emptyToNull(sourceAccount.getError()), sourceAccount.getRememberMe());
    }

    @Override
    public final void clearPendingLogin() {
        this.supercellId.clearPendingLogin();
    }

    @Override
    public final void clearPendingRegistration() {
        this.supercellId.clearPendingRegistration();
    }

    @Override
    public final void forgetAccount(String accountId, String appAccount) {
        this.supercellId.forgetAccount(accountId, appAccount);
    }

    @Override
    public final IdAccount[] getAccounts() {
        // The copy keeps the store's order and length; a null entry stays null because copyAccount
        // returns null for it.
        IdAccount[] accounts = this.supercellId.getAccounts();
        IdAccount[] idAccountArr = new IdAccount[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            idAccountArr[i] = copyAccount(accounts[i]);
        }
        return idAccountArr;
    }

    @Override
    public final IdAccount getCurrentAccount() {
        return copyAccount(this.supercellId.getCurrentAccount());
    }

    @Override
    public final IdLoginDetails getPendingLogin() {
        IdLoginDetails pendingLogin = this.supercellId.getPendingLogin();
        if (pendingLogin == null) {
            return null;
        }
        // Only the email is normalised; the remember and request-sent flags are copied as they
        // are.
        return new IdLoginDetails(emptyToNull(pendingLogin.getEmail()), pendingLogin.getRemember(), pendingLogin.getLoginRequestSent());
    }

    @Override
    public final IdPendingRegistration getPendingRegistration() {
        IdPendingRegistration pendingRegistration = this.supercellId.getPendingRegistration();
        if (pendingRegistration == null) {
            return null;
        }
        return new IdPendingRegistration(emptyToNull(pendingRegistration.getEmail()), pendingRegistration.getAcceptMarketing());
    }

    @Override
    public final boolean isTutorialComplete() {
        return this.supercellId.isTutorialComplete();
    }

    @Override
    public final void setPendingLoginWithEmail(String email, boolean remember) {
        this.supercellId.setPendingLoginWithEmail(email, remember);
    }

    @Override
    public final void setPendingRegistrationWithEmail(String email, boolean acceptMarketing) {
        this.supercellId.setPendingRegistrationWithEmail(email, acceptMarketing);
    }

    @Override
    public final void setTutorialComplete() {
        this.supercellId.setTutorialComplete();
    }
}
