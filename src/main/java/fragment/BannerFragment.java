/*
 * The inflated root is the Banner itself, tied to the view lifecycle so it follows the view.
 * refresh reads the stored basic config each time and parses its banner JSON. It then either hides
 * the view or installs an image adapter and a MultiCallback kind 0 click listener that holds that
 * config.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zennovio.android.phone.R;

import java.util.List;

import app.callback.MultiCallback;
import model.BasicConfig;
import util.ImageLoader;

/** The home banners of the stored basic config; hidden when it has none. */
public class BannerFragment extends Fragment {
    public Banner banner;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        banner = (Banner) inflater.inflate(R.layout.fragment_banner, container, false);
        return banner;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        banner.addBannerLifecycleObserver(getViewLifecycleOwner());
        refresh();
    }

    public void refresh() {
        // Before onCreateView there is no banner, so an early refresh does nothing; onViewCreated
        // calls it again.
        if (banner == null) return;
        BasicConfig config = BasicConfig.stored();
        // A missing config or data gives null, and empty banner JSON gives an empty list. Both
        // hide the banner and return before any adapter is set, so an earlier adapter stays in
        // place.
        List<model.Banner> list = config == null || config.getData() == null ? null : model.Banner.arrayFrom(config.getData().getBanner());
        banner.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        if (list == null || list.isEmpty()) return;
        banner.setAdapter(new BannerImageAdapter<model.Banner>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, model.Banner data, int position, int size) {
                // Only extensionUrl is used as the picture.
                ImageLoader.load(data.extensionUrl, holder.imageView);
            }
        });
        banner.setOnBannerListener(new MultiCallback(this, config, 0));
    }
}
