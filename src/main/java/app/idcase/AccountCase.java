/*
 * Three constants: account set, app account set, or no id set.
 */
package app.idcase;

public enum AccountCase {
    ACCOUNT,
    APP_ACCOUNT,
    ID_NOT_SET;
    
    private AccountCase() {
    }
}
