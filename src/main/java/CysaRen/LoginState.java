package CysaRen;

/**
 * Steps of a connection's sign-in on the server ({@link LoginSession}): hello received, encryption key requested,
 * encryption on, profile checked and ready to join, joining.
 */
enum LoginState {
    HELLO,
    KEY_SENT,
    ENCRYPTED,
    AUTHENTICATED,
    AUTHENTICATING;
}
