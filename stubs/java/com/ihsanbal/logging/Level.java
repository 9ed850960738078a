// Stand-in for LoggingInterceptor (com.ihsanbal.logging), which no registry here serves: only the members this app uses.
package com.ihsanbal.logging;

/** How much of each call is logged: nothing, the request and status lines, plus headers, plus bodies. */
public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
