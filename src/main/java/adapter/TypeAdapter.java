/*
 * Lists the home page categories as text rows; a row shows its name, bold and activated when the
 * category's selected flag is set. A click reports only the row index to the listener, which must
 * change the selected flags and notify the adapter for the highlight to move.
 */
package adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.R;

import java.util.ArrayList;

import model.Category;

/** The home page's category tabs; the selected tab is shown bold. */
public final class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.Holder> {
    public final ArrayList<Category> items = new ArrayList<>();
    private final Listener listener;

    public interface Listener {
        void onTypeClick(int position);
    }

    public TypeAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category item = items.get(position);
        holder.text.setText(item.getName());
        // Both branches set a style, so a recycled row that was bold goes back to normal.
        holder.text.setTypeface(null, item.selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setActivated(item.selected);
        // The position is read when the click happens, so a row that moved since binding reports
        // its current index, and a row already removed reports RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(v -> listener.onTypeClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
        }
    }
}
