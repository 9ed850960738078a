/*
 * Unchecked exception that carries a numeric error code along with the usual message and cause.
 * Its text puts the code first, e.g. "app.security.ErrorCodeException: errCode[101], message".
 */
package app.security;

/**
 * 带有错误码的异常
 */
public class ErrorCodeException extends RuntimeException {
	public int errCode;

	public ErrorCodeException(int errCode) {
		this.errCode = errCode;
	}

	public ErrorCodeException(int errCode, String message) {
		super(message);
		this.errCode = errCode;
	}

	public ErrorCodeException(int errCode, String message, Throwable cause) {
		super(message, cause);
		this.errCode = errCode;
	}

	@Override
	public String toString() {
		String s = ErrorCodeException.class.getName();
		String message = "errCode["+errCode+"]";
		s += ": " + message;
		String localizedMessage = getLocalizedMessage();
		// The code-only constructor leaves the message null, and then only the class name and code
		// are printed.
		if (localizedMessage != null) {
			s += ", " + localizedMessage;
		}
		return s;
	}
}
