package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zennovio.android.phone.R;

/** The views of dialog_input: one text field (with its layout) and a hidden "choose file" button. */
public final class InputBinding {
    public final View root;
    public final TextInputLayout inputLayout;
    public final TextInputEditText input;
    public final Button choose;

    public InputBinding(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        inputLayout = root.findViewById(R.id.inputLayout);
        input = root.findViewById(R.id.input);
        choose = root.findViewById(R.id.choose);
    }
}
