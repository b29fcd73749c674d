package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennovio.android.phone.R;

/** Binding of layout item_chip for a chip whose width is limited in ems. */
public final class LimitedChipItemBinding {
    public final TextView label;

    public LimitedChipItemBinding(TextView label) {
        this.label = label;
    }

    public static LimitedChipItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new LimitedChipItemBinding((TextView) inflater.inflate(R.layout.item_chip, parent, attach));
    }

    public TextView getRoot() {
        return label;
    }
}
