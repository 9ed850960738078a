// Part of the stand-in for the app's backend (see SapiServer): a failed call.
package stubserver;

/**
 * A call that fails: the server answers {"code":code,"msg":message,"data":null} (HTTP 200), and the
 * app shows the message. 401 tells the app that its login is not (or no longer) valid.
 */
public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** 400: the request lacks something or carries a wrong value. */
    public static ApiException bad(String message) {
        return new ApiException(400, message);
    }

    /** 404: the thing asked for does not exist. */
    public static ApiException notFound(String message) {
        return new ApiException(404, message);
    }

    /** 401: no user, or a token that belongs to none. */
    public static ApiException unauthorized(String message) {
        return new ApiException(401, message);
    }
}
