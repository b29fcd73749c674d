package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Passes a chip's checked change on to chip.j first, then to chip.i.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final Chip chip;

  public ChipCheckListener(Chip chip) {
    this.chip = chip;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Either listener may be null, and then it is skipped.
    if (chip.j != null) {
      chip.j.onCheckedChanged();
    }

    if (chip.i != null) {
      chip.i.onCheckedChanged(buttonView, isChecked);
    }
  }
}
