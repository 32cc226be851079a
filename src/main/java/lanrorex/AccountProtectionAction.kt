package lanrorex

/**
 * ChangeAccountProtectionDialog reports RESET, DEACTIVATE or CANCEL.
 */
enum class AccountProtectionAction {
    RESET,
    DEACTIVATE,
    CANCEL;
}
