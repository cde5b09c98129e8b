// Stand-in for com.google.firebase.ml.vision.text.FirebaseVisionText (Firebase ML Kit): the text
// found in an image.
package com.google.firebase.ml.vision.text;

public class FirebaseVisionText {
    private final String text;

    public FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
