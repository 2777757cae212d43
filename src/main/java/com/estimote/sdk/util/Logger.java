package com.estimote.sdk.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

/**
 * Logger for Estimote SDK.
 * Logs using Android Log system.
 * Also allows to log remotely.
 */
public class Logger {

    private static final String TAG = "EstimoteSDK";

    /**
     * Invoked with a null receiver and one String argument, so it must be a static method. It is
     * used only when remoteLogEnabled is set.
     */
    private static Method remoteLogMethod;

    /**
     * Decides whether debug messages should be logged.
     */
    private static boolean debugEnabled;

    /**
     * Decides whether remote log should receive log messages.
     */
    private static boolean remoteLogEnabled;

    /**
     * @param message message to be logged.
     */
    public static void wtf(String message) {
        final String fullMessage = callerLocation() + message;
        Log.wtf(TAG, fullMessage);
        logRemote(fullMessage);
    }

    /**
     * @param message   message to be logged.
     * @param exception exception to report.
     */
    public static void wtf(String message, Exception exception) {
        final String fullMessage = callerLocation() + message;
        Log.wtf(TAG, fullMessage, exception);
        logRemote(fullMessage + " " + stackTraceToString(exception));
    }

    /**
     * @param message message to be logged.
     */
    public static void info(String message) {
        final String fullMessage = callerLocation() + message;
        Log.i(TAG, fullMessage);
        logRemote(fullMessage);
    }

    /**
     * @param message message to be logged.
     */
    public static void warning(String message) {
        final String fullMessage = callerLocation() + message;
        Log.w(TAG, fullMessage);
        logRemote(fullMessage);
    }

    /**
     * @param message message to be logged.
     */
    public static void verbose(String message) {
        // Verbose and debug messages are dropped entirely when debug is off, remotely as well as
        // locally.
        if (debugEnabled) {
            final String fullMessage = callerLocation() + message;
            Log.v(TAG, fullMessage);
            logRemote(fullMessage);
        }
    }

    /**
     * @param message message to be logged.
     */
    public static void debug(String message) {
        if (debugEnabled) {
            final String fullMessage = callerLocation() + message;
            Log.d(TAG, fullMessage);
            logRemote(fullMessage);
        }
    }

    private static String callerLocation() {
        // Index 4 expects callerLocation to be called directly from a public Logger method. Any
        // extra helper frame in between shifts it to the wrong caller.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        return caller.getClassName() + "." + Thread.currentThread().getStackTrace()[4].getMethodName() + ":" + caller.getLineNumber() + " ";
    }

    /**
     * @param message message to be logged.
     */
    public static void error(String message) {
        // log all internal error messages locally and remotely (best effort)
        Log.e(TAG, callerLocation() + message);
        // The remote copy leaves out the caller location that the local log carries.
        logRemote(message);
    }

    /**
     * @param message   message to be logged.
     * @param throwable an error
     */
    public static void error(String message, Throwable throwable) {
        // log all internal error messages locally and remotely (best effort)
        Log.e(TAG, callerLocation() + message, throwable);
        // The remote copy has no caller location, but it does carry the full stack trace as text.
        logRemote(message + " " + stackTraceToString(throwable));
    }

    /**
     * Sets whether debug should be enabled.
     *
     * @param debugEnabled {@code true} if debug is enabled, {@code false} otherwise.
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    /**
     * @param message message to be logged.
     */
    public static void logRemote(String message) {
        if (remoteLogEnabled) {
            try {
                // Any failure, including an unset method, is swallowed here.
                remoteLogMethod.invoke(null, message);
            } catch (Exception e) {
                /* remote logging is best effort */
            }
        }
    }

    /**
     * Produces the full printStackTrace text, including causes.
     */
    private static String stackTraceToString(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        t.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }
}
