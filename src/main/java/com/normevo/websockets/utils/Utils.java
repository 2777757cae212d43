/*
 * Receives exceptions that encrypt and decrypt catch instead of rethrowing.
 */
package com.normevo.websockets.utils;

public class Utils {
    public static void log(Exception e){

    }
}
