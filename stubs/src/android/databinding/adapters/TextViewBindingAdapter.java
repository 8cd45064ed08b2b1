// Stand-in for the data binding runtime's android.databinding.adapters.TextViewBindingAdapter:
// the text setter the generated bindings call.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Leaves the view alone when the text is the same, so a cursor or selection is kept.
        if (TextUtils.equals(text, view.getText())) return;
        view.setText(text);
    }
}
