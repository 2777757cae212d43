// Stand-in for the copy of Retrofit 1.x that the Estimote SDK carries repackaged
// (com.estimote.sdk.repackaged.retrofit.retrofit; the SDK also names it com.estimote.sdk.r.f.a).
// The real Retrofit 1.9 is served, but its package "retrofit" is the one the app's Retrofit 2 beta
// uses too, so the two cannot share the class path. Only the members the SDK calls are here.
package com.estimote.sdk.repackaged.retrofit.retrofit.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The parameter is the request body, written by the converter. */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Body {
}
