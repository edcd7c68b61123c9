package com.torverel.exception;

public class AuthorizationException extends Exception {

	private static final long serialVersionUID = 1L;

}
