/*
 * Serializes an AppGlanceType to a JSON string with a fresh Gson instance, routed through an
 * instrumentation wrapper around Gson's toJson.
 */
package com.normevo.ccreakta.dao.chat;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.model.newdesign.home.AppGlanceType;

@Instrumented
public class GlancesConvertor {
    public static String toString(AppGlanceType glanceType){
     // A new Gson is built on each call, so calls share no serializer state.
     return GsonInstrumentation.toJson(new Gson(), glanceType);
    }

}
