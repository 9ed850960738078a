/*
 * Method annotation kept at runtime so that LoginVerifyAspect can read it by reflection and gate
 * the call on the user being logged in.
 */
package com.renveno.game.bean.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)//注解用于方法上
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginVerify {
    /**
     * The default {-1} gates every call. Other values are view ids, and only clicks on those views
     * are gated.
     */
    int[] value() default {-1};
}
