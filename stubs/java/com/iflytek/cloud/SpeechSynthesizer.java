// Stand-in for the iFlytek speech SDK: a synthesizer that makes no sound (so its parameters are
// ignored) but reports an utterance's begin, progress, pause/resume and completion on the main
// thread. Pause and resume requests are recorded in calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** "pause" / "resume" for each request, in order. */
    public static final List<String> calls = new ArrayList<>();
    private SynthesizerListener listener;
    private String text;
    private boolean paused;

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (listener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return new SpeechSynthesizer();
    }

    public void setParameter(String key, String value) {
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        this.text = text;
        this.listener = listener;
        paused = false;
        play();
        return 0;
    }

    private void play() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                SynthesizerListener l = listener;
                if (l == null || paused) return;
                listener = null;
                int n = text.length();
                l.onSpeakBegin();
                l.onBufferProgress(100, 0, n, null);
                l.onSpeakProgress(100, 0, n);
                l.onCompleted(null);
            }
        });
    }

    public void pauseSpeaking() {
        calls.add("pause");
        if (listener != null && !paused) {
            paused = true;
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        calls.add("resume");
        if (listener != null && paused) {
            paused = false;
            listener.onSpeakResumed();
            play();
        }
    }

    public void stopSpeaking() {
        listener = null;
        paused = false;
    }

    public void destroy() {
        stopSpeaking();
    }
}
