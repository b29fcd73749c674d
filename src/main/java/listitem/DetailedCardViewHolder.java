package listitem;

import adapter.CardAdapter;
import adapter.LongClickHandler;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import util.ImageLoader;

import model.CardItem;

import databinding.DetailedCardItemBinding;

import viewholder.CardBaseViewHolder;

public final class DetailedCardViewHolder extends CardBaseViewHolder
{
    public final DetailedCardItemBinding binding;
    public final CardAdapter.OnCardClickListener listener;

    public DetailedCardViewHolder(DetailedCardItemBinding binding, CardAdapter.OnCardClickListener listener)
    {
        // The container is the item root, so clicks set on it cover the whole card.
        super((RelativeLayout) binding.container);
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Extra is hidden with View.GONE (8) when item.extra is null and shown with View.VISIBLE (0)
     * otherwise.
     */
    @Override
    public void bind(CardItem item)
    {
        ((TextView) this.binding.name).setText(item.getName());
        ((TextView) this.binding.extra).setText(item.getExtraText());
        ((TextView) this.binding.description).setText(item.getDescription());
        ((TextView) this.binding.extra).setVisibility(item.extra == null ? 8 : 0);
        ((TextView) this.binding.description).setVisibility(item.getDescriptionVisibility());
        ((RelativeLayout) this.binding.container).setOnClickListener(v -> listener.onCardClick(item));
        ((RelativeLayout) this.binding.container).setOnLongClickListener(new LongClickHandler(this,item,3));
        // Unlike the plain card, the image goes through ImageLoader.load with no explicit scale
        // type.
        ImageLoader.load(item.getName(),item.getImage(), (ShapeableImageView)this.binding.image);
    }
}
