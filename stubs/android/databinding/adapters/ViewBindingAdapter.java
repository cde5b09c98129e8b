// Stand-in for com.android.databinding:adapters 3.x ViewBindingAdapter (not served): android:background.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        // No API level check here; the library calls setBackgroundDrawable below API 16.
        view.setBackground(drawable);
    }
}
