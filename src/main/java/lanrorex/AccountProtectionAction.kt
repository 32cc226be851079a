package lanrorex

/**
 * ChangeAccountProtectionDialog only ever reports RESET or DEACTIVATE, never CANCEL.
 */
enum class AccountProtectionAction {
    RESET,
    DEACTIVATE,
    CANCEL;
}
