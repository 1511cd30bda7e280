// Stand-in for the sign-in library's base sign-in failure: not the real library; see README.
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
    public AuthenticationException() {
    }

    public AuthenticationException(String message) {
        super(message);
    }
}
