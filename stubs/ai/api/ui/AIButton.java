// Stand-in for the api.ai SDK's microphone button (ai.api.ui.AIButton), an outside AI service,
// under the names the code calls: h_2 is its AIButtonListener, p(config) is initialize, q() pause
// and r() resume. As the SDK's button with the System recognition engine: a tap starts the
// phone's speech recognizer (a second tap cancels); the words heard go to the assistant service
// (b.a.m.b_2) off the main thread, and its answer comes back to the listener on the main thread.
package ai.api.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;

import b.a.a_1;
import b.a.m.a_2;
import b.a.o.b_2;
import b.a.o.e_2;
import b.a.o.f_2;

public class AIButton extends ImageButton {

    public interface h_2 {
        void onResult(e_2 result);

        void onError(b_2 error);

        void onCancelled();
    }

    private h_2 listener;
    private b.a.m.b_2 service;
    private SpeechRecognizer recognizer;

    public AIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recognizer != null) {
                    cancel();
                } else {
                    listen();
                }
            }
        });
    }

    public void p(a_2 config) {
        service = new b.a.m.b_2(getContext(), config);
    }

    public void setResultsListener(h_2 listener) {
        this.listener = listener;
    }

    /** Pause: listening stops. */
    public void q() {
        if (recognizer != null) {
            cancel();
        }
    }

    public void r() {
    }

    private void listen() {
        recognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        recognizer.setRecognitionListener(new Heard());
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizer.startListening(intent);
        setActivated(true);
    }

    private void cancel() {
        stopListening();
        if (listener != null) {
            listener.onCancelled();
        }
    }

    private void stopListening() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        setActivated(false);
    }

    private void ask(final String query) {
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... nothing) {
                f_2 request = new f_2();
                request.a(query);
                try {
                    return service.a(request);
                } catch (a_1 e) {
                    return new b_2(e.getMessage());
                }
            }

            @Override
            protected void onPostExecute(Object answer) {
                if (listener == null) {
                    return;
                }
                if (answer instanceof e_2) {
                    listener.onResult((e_2) answer);
                } else {
                    listener.onError((b_2) answer);
                }
            }
        }.execute();
    }

    private class Heard implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            ArrayList<String> words = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            stopListening();
            if (words != null && !words.isEmpty()) {
                ask(words.get(0));
            } else if (listener != null) {
                listener.onError(new b_2("No speech was recognized"));
            }
        }

        @Override
        public void onError(int error) {
            stopListening();
            if (listener != null) {
                listener.onError(new b_2("Speech recognition error " + error));
            }
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
