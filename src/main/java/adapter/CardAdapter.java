/*
 * Shows CardItem rows, and one adapter-wide viewType picks the holder class for every row.
 * onCreateViewHolder maps that type to a binding and a holder, and gives each holder the click
 * listener held at that moment. onBindViewHolder hands the row's CardItem to the holder's bind.
 * The adapter never notifies by itself, so code that edits cards must call the notify methods.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DetailedCardItemBinding;
import databinding.ExtendedCardItemBinding;
import databinding.ImageCardItemBinding;
import listitem.CardViewHolder;
import listitem.DetailedCardViewHolder;
import listitem.ExtendedCardViewHolder;
import listitem.ImageCardViewHolder;
import model.CardItem;
import viewholder.CardBaseViewHolder;
import views.CardLayout;

import java.util.ArrayList;
import java.util.List;

/** A list of video cards; viewType picks the card holder (plain, detailed, image or extended). */
public class CardAdapter extends RecyclerView.Adapter<CardBaseViewHolder> {
    public static final int CARD = 0;
    public static final int DETAILED = 1;
    public static final int IMAGE = 2;
    public static final int EXTENDED = 3;

    public interface OnCardClickListener {
        void onCardClick(CardItem item);

        boolean onCardLongClick(CardItem item);
    }

    /**
     * Row data, where index i is row i; edits made directly need a matching notify call.
     */
    public final List<CardItem> cards = new ArrayList<>();
    public OnCardClickListener cardListener;
    public int viewType;

    public CardAdapter(OnCardClickListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so a change of viewType changes the layout of all rows,
        // not just one.
        return viewType;
    }

    @Override
    public CardBaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case DETAILED:
                return new DetailedCardViewHolder(DetailedCardItemBinding.inflate(inflater, parent, false), cardListener);
            case IMAGE:
                return new ImageCardViewHolder(ImageCardItemBinding.inflate(inflater, parent, false), cardListener);
            case EXTENDED:
                return new ExtendedCardViewHolder(ExtendedCardItemBinding.inflate(inflater, parent, false), cardListener);
            default:
                // CARD and any unknown type fall through to the plain card holder.
                return new CardViewHolder(CardLayout.inflate(inflater, parent, false), cardListener);
        }
    }

    @Override
    public void onBindViewHolder(CardBaseViewHolder holder, int position) {
        holder.bind(cards.get(position));
    }
}
