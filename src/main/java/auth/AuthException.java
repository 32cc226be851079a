package auth;

/**
 * A support backend request refused for the user's authentication; errorType says why.
 */
public final class AuthException extends Exception {
    public final AuthErrorType errorType;

    public AuthException(AuthErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }
}
