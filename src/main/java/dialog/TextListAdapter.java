/*
 * Keeps its own copy of the given strings, so later changes to the caller's list do not reach the
 * rows, and remove or clear do not touch the caller's list. Each row is a plain TextView built in
 * code. Binding sets the text and a click that passes that string to the listener, if there is
 * one.
 */
package dialog;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** One-line text rows for the sheets; a click hands the row's text to the listener. */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

    public interface OnItemClick {
        void onItemClick(String item);
    }

    private final List<String> items = new ArrayList<>();
    private final OnItemClick listener;

    public TextListAdapter(List<String> items, OnItemClick listener) {
        this.items.addAll(items);
        this.listener = listener;
    }

    public List<String> getItems() {
        // Returns the live internal list, not a copy; changes made through it show only after a
        // notify call.
        return items;
    }

    public void remove(String item) {
        // List.remove(Object) drops only the first equal string, so with duplicate texts one call
        // removes one entry. The whole list is refreshed because no position is known.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12dp to pixels by screen density, e.g. 36 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = items.get(position);
        holder.text.setText(item);
        holder.text.setOnClickListener(v -> {
            // With a null listener the rows do nothing when tapped.
            if (listener != null) listener.onItemClick(item);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
