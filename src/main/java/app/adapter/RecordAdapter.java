package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ViewClickHandler;
import com.orhanobut.hawk.Hawk;
import databinding.ChipItemBinding;

import java.util.ArrayList;
import java.util.List;

/** The search history (Hawk "search_record", newest first, at most 20); a click searches it again. */
public class RecordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {
    public static final String KEY = "search_record";
    public final Activity listener;
    public final List<String> items;

    public RecordAdapter(Activity listener) {
        this.listener = listener;
        this.items = new ArrayList<>(Hawk.get(KEY, new ArrayList<String>()));
    }

    /** Puts the keyword first (once) and saves the list. */
    public void add(String key) {
        items.remove(key);
        items.add(0, key);
        if (items.size() > 20) items.remove(20);
        Hawk.put(KEY, new ArrayList<>(items));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordAdapter.ViewHolder(ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(WordAdapter.ViewHolder holder, int position) {
        String key = items.get(position);
        holder.binding.label.setText(key);
        holder.binding.label.setOnClickListener(new ViewClickHandler(this, key, 6));
    }
}
