// Stand-in for the sign-in library's "wrong credentials" failure: not the real library; see README.
package com.mojang.authlib.exceptions;

public class InvalidCredentialsException extends AuthenticationException {
    public InvalidCredentialsException() {
    }

    public InvalidCredentialsException(String message) {
        super(message);
    }
}
