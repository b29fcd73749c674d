/*
 * Shows one video's details and its playback sources. initView puts the page into the loading
 * state, sets up a horizontal flag list and a four-column episode grid, and observes the
 * PlayerViewModel detail through a TaggedAdapter. It then requests the detail using the site key,
 * id and name from the intent. The history field carries the current flag, episode url and
 * position: flag and episode clicks update it, and picking an episode saves it before
 * VideoActivity starts.
 */
package com.zennovio.android.phone.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.custom.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.EpisodeAdapter;
import app.adapter.FlagAdapter;
import app.bean.Episode;
import app.model.Flag;
import app.model.History;
import app.util.TaggedAdapter;
import app.viewmodel.PlayerViewModel;
import base.BaseActivity;
import viewbinding.ActivityBinding;
import viewbinding.RootBinding;

/** A video's detail page (filled by TaggedAdapter); picking an episode opens the player. */
public class DetailActivity extends BaseActivity implements FlagAdapter.OnFlagListener, EpisodeAdapter.OnEpisodeListener {
    public static final int CODE = 1000;
    public Binding binding;
    public FlagAdapter flagAdapter;
    public EpisodeAdapter episodeAdapter;
    /**
     * Must be set before showEpisodes, onFlagClick or onEpisodeSelected run, since each of them
     * dereferences it.
     */
    public History history;
    public PlayerViewModel viewModel;

    /**
     * Looks up the detail layout's views by id once, in the constructor.
     */
    public static final class Binding extends RootBinding {
        public final ProgressLayout progressLayout;
        public final TextView nameText;
        public final TextView siteText;
        public final TextView contentText;
        public final TextView directorText;
        public final ShapeableImageView posterImage;
        public final RecyclerView flagList;
        public final RecyclerView episodeList;

        Binding(View root) {
            super(root);
            progressLayout = root.findViewById(R.id.progressLayout);
            nameText = root.findViewById(R.id.nameText);
            siteText = root.findViewById(R.id.siteText);
            contentText = root.findViewById(R.id.contentText);
            directorText = root.findViewById(R.id.directorText);
            posterImage = root.findViewById(R.id.posterImage);
            flagList = root.findViewById(R.id.flagList);
            episodeList = root.findViewById(R.id.episodeList);
        }
    }

    public static void start(Activity activity, String key, String id, String name, String pic) {
        activity.startActivity(intent(activity, key, id, name, pic));
    }

    /** Started from search: an empty detail then closes the page instead of showing the empty state. */
    public static void startForResult(Activity activity, String key, String id, String name, String pic) {
        activity.startActivityForResult(intent(activity, key, id, name, pic), CODE);
    }

    private static Intent intent(Activity activity, String key, String id, String name, String pic) {
        return new Intent(activity, DetailActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic);
    }

    @Override
    public ActivityBinding createBinding() {
        return binding = new Binding(getLayoutInflater().inflate(R.layout.activity_detail, null));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.progressLayout.setState(ProgressLayout.LOADING);
        binding.flagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.flagList.setAdapter(flagAdapter = new FlagAdapter(this));
        binding.episodeList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.episodeList.setAdapter(episodeAdapter = new EpisodeAdapter(this, new ArrayList<>()));
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        viewModel.detail.observe(this, new TaggedAdapter(this, 0));
        viewModel.detail(getSiteKey(), getId(), getIntent().getStringExtra("name"));
    }

    public String getSiteKey() {
        String key = getIntent().getStringExtra("key");
        // Missing extras become empty strings, so the history key and the detail request never
        // carry null.
        return key == null ? "" : key;
    }

    public String getId() {
        String id = getIntent().getStringExtra("id");
        return id == null ? "" : id;
    }

    public String getHistoryKey() {
        // Joins the site key and id with @@@. Key a and id 7 give a@@@7, and with both extras
        // missing the result is just @@@.
        return getSiteKey() + "@@@" + getId();
    }

    public void setDetailText(TextView view, int resId, String text) {
        // Null or empty text hides the view. A resId of 0 shows the text as it is; any other id
        // formats that string resource with the text as its argument.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(resId == 0 ? text : getString(resId, text));
    }

    public void restoreSetting(String flag) {
        // Only stores the flag name in the adapter's restore field; nothing is selected here.
        flagAdapter.restore = flag;
    }

    public void showEpisodes(List<Episode> episodes) {
        // An episode is marked selected when its url equals the history's episode url, so a null
        // history url selects none. Episode urls themselves must be non-null.
        for (Episode episode : episodes) episode.selected = episode.getUrl().equals(history.getEpisodeUrl());
        episodeAdapter.setItems(episodes);
    }

    @Override
    public void onFlagClick(Flag flag) {
        // Only the in-memory history changes here; it is saved when an episode is picked.
        history.setFlag(flag.getName());
        showEpisodes(flag.getEpisodes());
    }

    @Override
    public void onEpisodeSelected(Episode episode) {
        // The flag comes from the adapter's selected position, not from the episode itself.
        Flag flag = flagAdapter.flags.get(flagAdapter.getSelectedPosition());
        history.setFlag(flag.getName());
        // Switching to another episode restarts at position 0, while picking the same episode
        // again keeps the saved position.
        if (!episode.getUrl().equals(history.getEpisodeUrl())) history.setPosition(0);
        history.setEpisodeUrl(episode.getUrl());
        // Saved before the player opens, so the stored record already holds this flag and episode.
        history.save();
        VideoActivity.start(this, getSiteKey(), getId(), history.getName(), history.getPic());
    }
}
