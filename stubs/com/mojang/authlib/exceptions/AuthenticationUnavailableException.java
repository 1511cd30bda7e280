// Stand-in for the sign-in library's "service unreachable" failure: not the real library; see README.
package com.mojang.authlib.exceptions;

public class AuthenticationUnavailableException extends AuthenticationException {
    public AuthenticationUnavailableException() {
    }

    public AuthenticationUnavailableException(String message) {
        super(message);
    }
}
