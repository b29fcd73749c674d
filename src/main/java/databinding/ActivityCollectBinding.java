/*
 * Holds the search screen's views, looked up by id under one LinearLayout root. inflate builds the
 * layout without a parent and the constructor resolves each view, so any id missing from the
 * layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.R;

import viewbinding.ActivityBinding;

/** Binding of layout activity_collect (the search screen). */
public final class ActivityCollectBinding implements ActivityBinding {
    /**
     * Private, and reached through getRoot to meet the ActivityBinding contract.
     */
    private final LinearLayout root;
    public final EditText keyword;
    public final ImageView clear;
    public final TextView search;
    public final TextView view;
    public final RecyclerView suggestList;
    public final LinearLayout hintLayout;
    public final RecyclerView wordList;
    public final RecyclerView recordList;
    public final LinearLayout resultLayout;
    public final RecyclerView siteList;
    public final RecyclerView resultList;

    public ActivityCollectBinding(LinearLayout root) {
        this.root = root;
        // Each lookup returns the first match in the tree under root, so ids must be unique in
        // activity_collect.
        this.keyword = root.findViewById(R.id.keyword);
        this.clear = root.findViewById(R.id.clear);
        this.search = root.findViewById(R.id.search);
        this.view = root.findViewById(R.id.view);
        this.suggestList = root.findViewById(R.id.suggestList);
        this.hintLayout = root.findViewById(R.id.hintLayout);
        this.wordList = root.findViewById(R.id.wordList);
        this.recordList = root.findViewById(R.id.recordList);
        this.resultLayout = root.findViewById(R.id.resultLayout);
        this.siteList = root.findViewById(R.id.siteList);
        this.resultList = root.findViewById(R.id.resultList);
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater) {
        // With a null parent the root tag's layout params are not applied, and the cast requires
        // activity_collect's root to be a LinearLayout.
        return new ActivityCollectBinding((LinearLayout) inflater.inflate(R.layout.activity_collect, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
