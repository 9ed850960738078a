// Stand-in for LoggingInterceptor (com.ihsanbal.logging), which no registry here serves: only the members this app uses.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Passes each call down OkHttp's chain and, when loggable, writes the request line and the
 * response status (with headers and bodies at the higher levels) to android.util.Log.
 */
public class LoggingInterceptor implements Interceptor {
    private final Builder b;

    private LoggingInterceptor(Builder builder) {
        b = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!b.loggable || b.level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = b.level == Level.HEADERS || b.level == Level.BODY;
        // Each direction is written as one plain Log entry, without the bordered frame and JSON
        // pretty-printing that the library prints.
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (headers) {
            out.append('\n').append(request.headers());
        }
        if (b.level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            out.append('\n').append(buffer.readUtf8());
        }
        Log.println(b.type, b.requestTag, out.toString());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.println(b.type, b.responseTag, "<-- HTTP FAILED: " + e);
            throw e;
        }
        out = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
        if (headers) {
            out.append('\n').append(response.headers());
        }
        if (b.level == Level.BODY) {
            // Bodies are peeked and capped at 1 MiB, so the caller can still read the whole body,
            // while only its first MiB reaches the log.
            out.append('\n').append(response.peekBody(1024 * 1024).string());
        }
        Log.println(b.type, b.responseTag, out.toString());
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int type = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The android.util.Log priority, e.g. Log.INFO (4). */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        /** Tag of the request lines. */
        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        /** Tag of the response lines. */
        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
