// Stand-in for com.google.firebase.ml.vision.common.FirebaseVisionImage (Firebase ML Kit): an
// image to recognize text in, kept as a bitmap.
package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class FirebaseVisionImage {
    private final Bitmap bitmap;

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(bitmap);
    }

    public static FirebaseVisionImage fromFilePath(Context context, Uri imageUri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(imageUri);
        if (in == null) throw new IOException("Cannot open " + imageUri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Cannot decode " + imageUri);
            return new FirebaseVisionImage(bitmap);
        } finally {
            in.close();
        }
    }

    public Bitmap getBitmapForDebugging() {
        return bitmap;
    }
}
