package listitem;

import adapter.CardAdapter;
import adapter.LongClickHandler;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.g0_2;

import com.google.android.material.imageview.ShapeableImageView;

import util.ImageLoader;

import model.CardItem;

import viewholder.CardBaseViewHolder;

public final  class ImageCardViewHolder extends CardBaseViewHolder
{
    /* 卡片中含有text 和 icon */
    public final g0_2 binding;
    public final CardAdapter.OnCardClickListener listener;

    public ImageCardViewHolder(g0_2 binding, CardAdapter.OnCardClickListener listener)
    {
        super(binding.l());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * The image uses ScaleType.CENTER, which centres it without scaling, so large images are
     * cropped.
     */
    @Override
    public void bind(CardItem item)
    {
        ((TextView) this.binding.d).setText(item.getName());
        ((TextView) this.binding.d).setVisibility(item.getNameVisibility());
        // Plain and long clicks are both installed on every bind, so a recycled holder follows the
        // item shown now.
        this.binding.l().setOnClickListener(v -> listener.onCardClick(item));
        this.binding.l().setOnLongClickListener(new LongClickHandler(this,item,4));
        ImageLoader.loadScaled(item.getName(),item.getImage(), (ShapeableImageView) this.binding.c,ImageView.ScaleType.CENTER,false);
    }
}
