/*
 * Holds the share screen's views, which are handed in already found, and exposes rootView as the
 * binding's root through ActivityBinding.
 */
package views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import viewbinding.ActivityBinding;

/** Views of activity_share: the poster (content, the root), its QR code and the share button (ivInviteFriend). */
public final class ShareBinding implements ActivityBinding {
    public final RelativeLayout rootView;
    public final LinearLayout bgRadius;
    public final LinearLayout shareButton;
    public final ImageView ivQrcode;
    public final LinearLayout nrong;
    public final RelativeLayout content;
    public final TextView vodBlurd;
    public final ImageView vodPicSlide;
    public final TextView vodTag;
    public final LinearLayout wqddgErm;

    /**
     * The constructor only stores each view and looks nothing up. The caller must therefore pass
     * views from one inflated activity_share layout, in this parameter order.
     */
    public ShareBinding(RelativeLayout rootView, LinearLayout bgRadius, LinearLayout shareButton, ImageView ivQrcode,
                        LinearLayout nrong, RelativeLayout content, TextView vodBlurd, ImageView vodPicSlide,
                        TextView vodTag, LinearLayout wqddgErm) {
        this.rootView = rootView;
        this.bgRadius = bgRadius;
        this.shareButton = shareButton;
        this.ivQrcode = ivQrcode;
        this.nrong = nrong;
        this.content = content;
        this.vodBlurd = vodBlurd;
        this.vodPicSlide = vodPicSlide;
        this.vodTag = vodTag;
        this.wqddgErm = wqddgErm;
    }

    @Override
    public View getRoot() {
        // It is rootView, not content, that getRoot hands out.
        return rootView;
    }
}
