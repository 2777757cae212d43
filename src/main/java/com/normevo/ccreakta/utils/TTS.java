/*
 * Keeps one TextToSpeech engine for the whole process, built on the application context so it does
 * not hold on to a screen. init creates it only the first time it is called. speak does nothing
 * before then, and nothing for null text.
 */
package com.normevo.ccreakta.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Reads the assistant's replies aloud with the device's text-to-speech engine; init once per
 * screen, then speak.
 */
public class TTS {
    private static TextToSpeech textToSpeech;

    public static void init(Context context) {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // The language is set only once the engine reports that it is ready.
                        textToSpeech.setLanguage(Locale.US);
                    }
                }
            });
        }
    }

    public static void speak(String text) {
        if (textToSpeech != null && text != null) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
