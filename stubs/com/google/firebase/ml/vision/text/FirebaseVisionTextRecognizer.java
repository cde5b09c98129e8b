// Stand-in for com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer (Firebase ML Kit):
// there is no recognition model here, so an image reads as the text a run has put in front of the
// camera with setTextInView (no text until then).
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

public class FirebaseVisionTextRecognizer {
    private static String textInView = "";

    public FirebaseVisionTextRecognizer() {
    }

    /** Stand-in only: the text in front of the camera from now on, lines split by "\n" (null: none). */
    public static synchronized void setTextInView(String text) {
        textInView = text == null ? "" : text;
    }

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        String text;
        synchronized (FirebaseVisionTextRecognizer.class) {
            text = textInView;
        }
        return Tasks.forResult(new FirebaseVisionText(text));
    }
}
