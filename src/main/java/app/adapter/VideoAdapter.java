package app.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.bean.Video;
import app.dialog.VideoDialog;
import app.ui.click.ViewClickHandler;

/** The videos of the video dialog (the title on other sites); a click picks one (ViewClickHandler kind 4). */
public class VideoAdapter extends TextRowAdapter<VideoDialog, Video> {

    public VideoAdapter(VideoDialog listener, List<Video> items) {
        super(listener, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Video video = items.get(position);
        // With no site the row shows the video's key after the separator instead of a site name.
        String site = video.site == null ? video.key : video.site.getName();
        ((TextView) holder.itemView).setText(video.getVodName() + " · " + site);
        holder.itemView.setOnClickListener(new ViewClickHandler(this, video, 4));
    }
}
