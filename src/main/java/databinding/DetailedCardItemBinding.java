/*
 * Wraps item_card_detailed, whose root must be a RelativeLayout, and finds the picture, name,
 * remarks and description views under it by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zennovio.android.phone.R;

/** Binding of layout item_card_detailed: a row with picture, name, remarks and description. */
public final class DetailedCardItemBinding {
    public final RelativeLayout container;
    public final TextView name;
    public final TextView extra;
    public final TextView description;
    public final ShapeableImageView image;

    public DetailedCardItemBinding(RelativeLayout container) {
        this.container = container;
        this.name = container.findViewById(R.id.name);
        this.extra = container.findViewById(R.id.extra);
        this.description = container.findViewById(R.id.description);
        this.image = container.findViewById(R.id.image);
    }

    public static DetailedCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true inflate returns parent instead of the row, so the cast then depends on
        // the parent's type; attach should be false.
        return new DetailedCardItemBinding((RelativeLayout) inflater.inflate(R.layout.item_card_detailed, parent, attach));
    }
}
