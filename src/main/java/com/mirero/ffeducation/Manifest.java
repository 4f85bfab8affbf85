/*
 * Custom Android permission names as string constants, each prefixed with the app's package name.
 */
package com.mirero.ffeducation;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.mirero.ffeducation.permission.JPUSH_MESSAGE";
        public static final String RECEIVE_MSG = "com.mirero.ffeducation.permission.RECEIVE_MSG";
    }
}
