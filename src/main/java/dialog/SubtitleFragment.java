/*
 * Shows two rows: pick a file, and subtitle size. The pick row goes through ActionClickListener
 * kind 15 and the size row through MenuClickListener kind 17. A picked file returns in
 * onActivityResult: an OK result under request code 9999 that carries a Uri is handed to callback,
 * and then the sheet closes. onAttach settles callback before any result can arrive. A callback
 * set by the caller wins; otherwise the host is used if it implements Callback, and otherwise a
 * no-op.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zennovio.android.phone.R;

import app.ui.ActionClickListener;
import app.ui.MenuClickListener;

import java.util.Arrays;

/** The subtitle sheet of the player: pick a subtitle file or open the size settings. */
public class SubtitleFragment extends BottomSheetFragment {

    public interface Callback {
        void onPickerOpened();

        void onSubtitlePicked(Uri uri);
    }

    public FragmentActivity host;
    public Callback callback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        host = requireActivity();
        if (callback == null && host instanceof Callback) callback = (Callback) host;
        // This no-op fallback keeps callback non-null, so onActivityResult calls it without a
        // check.
        if (callback == null) callback = new Callback() {
            @Override
            public void onPickerOpened() {
            }

            @Override
            public void onSubtitlePicked(Uri uri) {
            }
        };
    }

    @Override
    protected void initView() {
        binding.title.setText(R.string.subtitle_title);
        String pick = getString(R.string.subtitle_pick);
        binding.list.setAdapter(new TextListAdapter(Arrays.asList(pick, getString(R.string.subtitle_size)), item -> {
            // Rows are told apart by comparing the tapped text with the localized pick label, so
            // the two labels must differ.
            if (item.equals(pick)) new ActionClickListener(this, 15).onClick(binding.list);
            else new MenuClickListener(this, 17).onClick(binding.list);
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            callback.onSubtitlePicked(data.getData());
            dismiss();
        }
    }
}
