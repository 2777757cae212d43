// Stand-in for the api.ai SDK's microphone button (ai.api.ui.AIButton), an outside AI service,
// under the names the code calls: h_2 is its AIButtonListener, p(config) is initialize, q() pause
// and r() resume. There is no speech recognition here: the button is a plain image button and
// tapping it reports the listening as cancelled.
package ai.api.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import b.a.m.a_2;
import b.a.o.b_2;
import b.a.o.e_2;

public class AIButton extends ImageButton {

    public interface h_2 {
        void onResult(e_2 result);

        void onError(b_2 error);

        void onCancelled();
    }

    private h_2 listener;

    public AIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        });
    }

    public void p(a_2 config) {
    }

    public void setResultsListener(h_2 listener) {
        this.listener = listener;
    }

    public void q() {
    }

    public void r() {
    }
}
