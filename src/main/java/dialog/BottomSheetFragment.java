/*
 * Inflates fragment_sheet and wraps it in a Binding. It gives the list a vertical linear layout
 * manager and wires the close view to an ActionClickListener with code 12. It then calls initView
 * so subclasses can fill in the title, action and list.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennovio.android.phone.R;

import app.ui.ActionClickListener;

/** Base of the app's bottom sheets (fragment_sheet: title, action, close icon and a list). */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Null until onCreateView runs, and replaced each time the view is created.
     */
    public Binding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_sheet, container, false));
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.close.setOnClickListener(new ActionClickListener(this, 12));
        // Runs last, after the layout manager and close handler are in place, so a subclass may
        // use binding fully.
        initView();
        return binding.root;
    }

    /**
     * Does nothing here; subclasses override it.
     */
    protected void initView() {
    }

    public static class Binding {
        public final View root;
        public final TextView title;
        public final Button action;
        public final View close;
        public final RecyclerView list;

        public Binding(View root) {
            this.root = root;
            title = root.findViewById(R.id.title);
            action = root.findViewById(R.id.action);
            close = root.findViewById(R.id.close);
            list = root.findViewById(R.id.list);
        }
    }
}
