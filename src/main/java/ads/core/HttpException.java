/*
 * Checked exception that records an HTTP status code and an optional cause; the nested enum lists
 * the request methods GET, POST, DELETE and PUT.
 */
package ads.core;

public class HttpException extends Exception {
	private final int statusCode;

	public HttpException(int statusCode) {
		this(statusCode, null);
	}

	public HttpException(int statusCode, int error) {
		this(statusCode, error, null);
	}

	public HttpException(int statusCode, Throwable throwable) {
		this(statusCode, 0, throwable);
	}

	public HttpException(int statusCode, int error, Throwable throwable) {
		super(throwable);
		this.statusCode = statusCode;
	}

	public enum HttpMethod {
		GET, POST, DELETE, PUT
	}

}
