/*
 * Declares the app's JPUSH_MESSAGE permission name as a constant string.
 */
package com.ralvaro.anganglicai;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.ralvaro.anganglicai.permission.JPUSH_MESSAGE";
    }
}
