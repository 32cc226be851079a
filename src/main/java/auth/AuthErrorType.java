package auth;

/**
 * Why the support backend refused a request for the user's authentication.
 */
public enum AuthErrorType {
    INVALID_AUTH_TOKEN,
    AUTH_TOKEN_NOT_PROVIDED
}
