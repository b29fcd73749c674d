/*
 * Shows a list of words as chips and turns each tap into a ViewClickHandler that carries this
 * adapter, the tapped word and the current kind. addAll replaces the whole list and redraws every
 * row. getItemCount and onBindViewHolder read the same items list, so the rows follow its order.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ViewClickHandler;
import databinding.ChipItemBinding;

import java.util.ArrayList;
import java.util.List;

/** Words to search (hot words, suggestions); a click searches the word on the listener (CollectActivity). */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {
    public final Activity listener;
    public final List<String> items = new ArrayList<>();
    /** The ViewClickHandler kind of a click: 5 a word, 6 a past search (RecordAdapter). */
    int kind = 5;

    public WordAdapter(Activity listener) {
        this.listener = listener;
    }

    /**
     * Replaces rather than appends: the old words are dropped first, and duplicate words in the
     * new list stay as separate chips.
     */
    public void addAll(List<String> words) {
        items.clear();
        items.addAll(words);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new ViewHolder(ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String word = items.get(position);
        holder.binding.label.setText(word);
        // kind is read when a row is bound, so a change to kind only affects rows bound after it.
        holder.binding.label.setOnClickListener(new ViewClickHandler(this, word, kind));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ChipItemBinding binding;

        public ViewHolder(ChipItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
