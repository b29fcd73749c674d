/*
 * Keeps each video Item next to the CardItem built from it, at the same index in items and cards.
 * The card views work on CardItems, and a click maps back to its video by that shared index.
 */
package app.adapter;

import adapter.CardAdapter;
import model.CardItem;
import model.Item;

import java.util.ArrayList;
import java.util.List;

/** The videos of a site reply shown as cards; a card click or long click reports its video. */
public class ItemAdapter extends CardAdapter implements CardAdapter.OnCardClickListener {

    public interface OnItemClickListener {
        void onItemClick(Item item);

        boolean onItemLongClick(Item item);
    }

    public final List<Item> items = new ArrayList<>();
    public OnItemClickListener listener;

    public ItemAdapter(OnItemClickListener listener) {
        super(null);
        // this can't be passed to super, so the adapter makes itself the card listener right
        // after, before any holder exists.
        this.cardListener = this;
        this.listener = listener;
    }

    public static CardItem toCard(Item item) {
        String remarks = item.getVodRemarks();
        // Empty remarks become null, and year and area are joined by a space and trimmed; year
        // 2020 with an empty area gives "2020".
        return new CardItem(item.key, item.getVodId(), item.getVodName(), item.getVodPic(), item.getVodContent(), remarks.isEmpty() ? null : remarks, (item.getVodYear() + " " + item.getVodArea()).trim());
    }

    public void addAll(List<? extends Item> list) {
        int start = items.size();
        for (Item item : list) {
            items.add(item);
            cards.add(toCard(item));
        }
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        items.clear();
        cards.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onCardClick(CardItem card) {
        listener.onItemClick(items.get(cards.indexOf(card)));
    }

    @Override
    public boolean onCardLongClick(CardItem card) {
        return listener.onItemLongClick(items.get(cards.indexOf(card)));
    }
}
