package com.renveno.game.api;

import com.renveno.game.comm.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * No request bean carries the user's token: this adds the logged-in user's token to each request,
 * in the header "token".
 */
public class SecureNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        UserManager userManager = UserManager.getInstance();
        if (userManager.isUserLogined() && userManager.getUserInfo().getToken() != null) {
            request = request.newBuilder().header("token", userManager.getUserInfo().getToken()).build();
        }
        return chain.proceed(request);
    }
}
