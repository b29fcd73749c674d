package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.CardItem;

/** A holder of a video card; bind shows the item and installs its click handlers. */
public abstract class CardBaseViewHolder extends RecyclerView.ViewHolder {

    public CardBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A recycled holder is bound again for another item, so each call replaces the earlier item's
     * content and handlers.
     */
    public abstract void bind(CardItem item);
}
