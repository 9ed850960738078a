/*
 * Around-advice that wraps every method carrying LoginVerify. If the user is not logged in, it
 * opens the login screen instead of running the method. The first argument, when it is a View, is
 * matched against the annotation's id list, so only some clicks need a login. Exceptions from the
 * check itself are printed and the method still runs. Exceptions thrown by the method are passed
 * on.
 */
package com.renveno.game.bean.aop;

import android.app.Activity;
import android.view.View;

import com.comm.lib.app.AppManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.activity.user.LoginActivity;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class LoginVerifyAspect {
    /**
     * AspectJ pattern for executing any method, with any return type, name and arguments, that is
     * annotated with LoginVerify.
     */
    private final static String POINTCUT_ON_ANNOTATION =
            "execution(@com.renveno.game.bean.aop.LoginVerify * *(..))";

    /**
     * 创建切入点
     */
    @Pointcut(POINTCUT_ON_ANNOTATION)
    public void onAnnotationClick() {
    }

    /**
     * 方法被拦截后会执行该方法，视同加入了一个代理
     */
    @Around("onAnnotationClick()")
    public void processJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // Set just before each proceed call, so the catch block can tell whether the exception
        // came from the wrapped method.
        boolean proceeded = false;
        try {
            Signature signature = joinPoint.getSignature();//方法签名
            // Method executions always give a MethodSignature. This branch only lets any other
            // join point run unchanged.
            if (!(signature instanceof MethodSignature)) {
                Logger.d("method is no MethodSignature, so proceed it");
                proceeded = true;
                joinPoint.proceed();
                return;
            }

            // This is null when there are no arguments or the first argument is not a View, which
            // sends control to the gate-everything branch.
            View view = getViewFromArgs(joinPoint.getArgs());

            MethodSignature methodSignature = (MethodSignature) signature;
            Method method = methodSignature.getMethod();//获取拦截方法对象

            if (method.isAnnotationPresent(LoginVerify.class)) {
                LoginVerify loginVerify = method.getAnnotation(LoginVerify.class);
                // With an empty array, reading element 0 throws. The catch block then runs the
                // method without a login check.
                int[] viewIds = loginVerify.value();
                // With no View, or with the default id list, every call needs a login. A
                // logged-out user gets the login screen from the foreground activity, and the
                // method does not run.
                if (view == null || viewIds[0] == -1) {
                    if (!UserManager.getInstance().isUserLogined()) {
                        Activity activity = AppManager.getInstance().currentActivity();
                        LoginActivity.enter(activity, true);
                        return;
                    }
                } else {
                    // Example: value {5, 7} with view id 7 sets contains to true. A logged-out
                    // user then gets the login screen. With view id 9, the method runs without a
                    // check.
                    int viewId = view.getId();
                    boolean contains = false;
                    for (int i : viewIds) {
                        if (i == viewId) {
                            contains = true;
                        }
                    }
                    // Views not in the list skip the login check and fall through to proceed.
                    if (contains && !UserManager.getInstance().isUserLogined()) {
                        Activity activity = AppManager.getInstance().currentActivity();
                        LoginActivity.enter(activity, true);
                        return;
                    }
                }
                proceeded = true;
                joinPoint.proceed();
            }
        } catch (Throwable throwable) {
            // Rethrowing here avoids running the method a second time after it has already failed.
            if (proceeded) {
                throw throwable;
            }
            throwable.printStackTrace();
            // The aspect's own failure must not swallow the user action, so the original method
            // runs anyway.
            joinPoint.proceed();
        }
    }

    /**
     * 获取拦截方法的参数，View
     */
    public View getViewFromArgs(Object[] args) {
        // Only the first argument is inspected, as in a click handler's single View parameter. Any
        // View in a later position is ignored.
        if (args == null || args.length <= 0) {
            return null;
        }
        Object object = args[0];
        if (object instanceof View) {
            return (View) object;
        }
        return null;
    }

}
