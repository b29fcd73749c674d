package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.handlers.TaskRunnable;
import com.zennovio.android.phone.App;
import sheet.BottomDialog;

/** A list sheet that opens fully expanded (TaskRunnable kind 6 once it is shown). */
public class SheetFragment extends ListFragment {

    public BottomDialog sheet;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is also kept in sheet for later use.
        return sheet = new BottomDialog(requireContext(), getTheme());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted from onStart, so kind 6 runs after the dialog has been shown.
        App.post(new TaskRunnable(this, 6));
    }
}
