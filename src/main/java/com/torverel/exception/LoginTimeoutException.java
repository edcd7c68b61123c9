package com.torverel.exception;

public class LoginTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

}
