/*
 * Wraps item_card and resolves all four text views plus the image by id. ImageCardItemBinding
 * reads the same layout for only the picture and name. Any id the layout lacks leaves its field
 * null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennovio.android.phone.R;

/** Binding of layout item_card with every text: name, second line, remarks and description. */
public final class ExtendedCardItemBinding {
    private final View root;
    public final TextView name;
    public final TextView secondaryText;
    public final TextView extra;
    public final TextView description;
    public final ImageView image;

    public ExtendedCardItemBinding(View root) {
        this.root = root;
        this.name = root.findViewById(R.id.name);
        this.secondaryText = root.findViewById(R.id.secondaryText);
        this.extra = root.findViewById(R.id.extra);
        this.description = root.findViewById(R.id.description);
        this.image = root.findViewById(R.id.image);
    }

    public static ExtendedCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // There is no cast, so any root view type works. With attach true the root becomes parent
        // and the lookups search the parent's tree.
        return new ExtendedCardItemBinding(inflater.inflate(R.layout.item_card, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
