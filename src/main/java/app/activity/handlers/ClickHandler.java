/*
 * Turns taps on the video screen into player and screen actions, and the kind code fixed when the
 * handler is built picks the action. Most branches hand off to VideoActivity methods. The rest
 * read or change the activity's PlayerSession (speed, scale, position, duration), its player, or
 * bound views directly. The play, fullscreen, speed, scale and ending branches also call
 * resetControlTimer after acting.
 */
package app.activity.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.activity.VideoActivity;

import app.dialog.ReportDialog;
import app.player.PlayerSession;
import app.prefs.Prefs;
import app.setting.Settings;
import app.util.ToastUtil;

public final class ClickHandler implements View.OnClickListener {
    public final VideoActivity activity;
    /**
     * kind selects the onClick branch: 0 to 14 each have one, and any other value toggles danmu.
     */
    public final int kind;

    public ClickHandler(VideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                String name = activity.binding.name.getText().toString();
                ToastUtil.show(activity.getString(R.string.detail_search, name));
                activity.search(name, false);
                break;
            }
            case 1:{
                activity.resetControlTimer();
                if (activity.player.isPlaying()) {
                    activity.onPlayerPause();
                } else {
                    activity.onPlay();
                }
                break;
            }
            case 2: {
                activity.resetControlTimer();
                if (activity.fullscreen) {
                    activity.exitFullscreen();
                } else {
                    activity.enterFullscreen();
                }
                break;
            }
            case 3: {
                activity.onRefresh();
                break;
            }
            case 4: {
                // Kinds 4 and 5 run the same static handler, and it gets the clicked view, which
                // is all that tells them apart here.
                VideoActivity.onToggle(activity, v);
                break;
            }
            case 5: {
                VideoActivity.onToggle(activity, v);
                break;
            }
            case 6: {
                View loop = activity.binding.control.action.loop;
                // Loop mode is only flipped on the button's activated state here, and the player
                // is not told.
                loop.setActivated(!loop.isActivated());
                break;
            }
            case 7: {
                // The value addSpeed returns becomes the label, and the player is then set from
                // the session's getSpeed.
                activity.binding.control.action.speed.setText(activity.session.addSpeed());
                activity.player.setSpeed(activity.session.getSpeed());
                activity.resetControlTimer();
                break;
            }
            case 8: {
                PlayerSession session = activity.session;
                // Scale cycles: at the last scale it wraps to 0, otherwise the scale field is
                // pre-incremented and passed in, so scale 2 becomes 3.
                if(session.isLastScale()) {
                    session.setScale(0);
                }else {
                    session.setScale(++session.scale);
                }
                activity.applyScale();
                activity.resetControlTimer();
                activity.showInfo(false);
                break;
            }
            case 9: {
                long current = activity.session.getPosition();
                long total = activity.session.getDuration();
                // Example: with total 600000, current 400000 passes the check and sets the ending
                // to 200000, the time left, while current 250000 stops here.
                if (current < 0 || current < total / 2) { // 小于一半不跳过
                    break;
                }
                activity.player.setEnding(total - current);
                // The label shows the value read back from the player, not the local difference.
                activity.binding.control.action.ending.setText(activity.session.formatTime(activity.player.getEnding()));
                activity.resetControlTimer();
                break;
            }
            case 10: {
                activity.onChange();
                break;
            }
            case 11: {
                // The dialog is created before the check, so when a bottom sheet is already
                // showing it is simply discarded.
                ReportDialog dialog = new ReportDialog();
                dialog.listener = activity.listener;
                // Only one bottom sheet is shown at a time.
                for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof BottomSheetDialogFragment) {
                        return;
                    }
                }
                dialog.show(activity.getSupportFragmentManager(), null);
                break;
            }
            case 12: {
                activity.onSetting();
                break;
            }
            case 13: {
                activity.onReset();
                break;
            }
            case 14: {
                activity.onChange();
                break;
            }
            default: {
                // The new danmu flag is the inverse of the current setting, and it is stored
                // before applyDanmu and updateDanmu run.
                Prefs.put("danmu", !Settings.isDanmu());
                activity.applyDanmu();
                activity.updateDanmu();
                break;
            }
        }
    }
}
