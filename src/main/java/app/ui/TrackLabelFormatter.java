/*
 * Builds a readable label for a media track from its Format. formatTrackName first classes the
 * track as video-like, audio-like or unknown. It then joins that class's pieces through the
 * exo_item_list format string: role, resolution and bitrate for video; language, channels and
 * bitrate for audio; language alone otherwise. If every piece is empty, the unknown-track string
 * is returned. Each helper returns "" for missing (-1) data, and joinNonEmpty skips those.
 */
package app.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import com.zennovio.android.phone.R;

import media.Format;
import media.MimeTypes;

import util.AppUtil;

import java.util.Locale;
import java.util.Objects;

public final class TrackLabelFormatter implements TrackNameFormatter {

    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        this.resources = Objects.requireNonNull(resources);
    }

    @Override
    public String formatTrackName(Format format) {
        // 2: video-like track, 1: audio-like track, -1: not known
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        // With no answer from the sample MIME type, the checks run in order: video codec in
        // codecs, audio codec, known width or height, then known channel count or sample rate. A
        // format with only width 1280 set, for example, becomes video-like.
        if (trackType == -1) {
            if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
                trackType = 1;
            } else if (format.width != -1 || format.height != -1) {
                trackType = 2;
            } else if (format.channelCount != -1 || format.sampleRate != -1) {
                trackType = 1;
            }
        }
        String label;
        if (trackType == 2) {
            label = joinNonEmpty(
                    roleLabel(format),
                    resolutionLabel(format),
                    bitrateLabel(format));
        } else if (trackType == 1) {
            label = joinNonEmpty(
                    languageLabel(format),
                    channelCountLabel(format),
                    bitrateLabel(format));
        } else {
            label = joinNonEmpty(
                    languageLabel(format));
        }
        return label.length() == 0 ? resources.getString(R.string.exo_track_unknown) : label;
    }

    public final String languageLabel(Format format) {
        String language = format.language;
        String languageLabel = "";
        // An empty language or "und" gives no language part.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            // From SDK 21 the tag is parsed as BCP 47, so "pt-BR" keeps its region; older versions
            // treat it as a bare language code.
            Locale languageLocale = AppUtil.SDK_INT >= 21
                    ? Locale.forLanguageTag(language)
                    : new Locale(language);
            Locale displayLocale = AppUtil.getCurrentLocale();
            languageLabel = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // Uppercases only the first code point in the display locale, so "español"
                    // becomes "Español" and a leading surrogate pair stays whole.
                    int codePointZeroIndex = languageLabel.offsetByCodePoints(0, 1);
                    languageLabel =
                            languageLabel.substring(0, codePointZeroIndex).toUpperCase(displayLocale)
                                    + languageLabel.substring(codePointZeroIndex);
                } catch (IndexOutOfBoundsException e) {
                    // Leave the label uncapitalized.
                }
            }
        }
        String roleLabel = roleLabel(format);
        String formattedLabel = joinNonEmpty(languageLabel, roleLabel);

        // Language and role are joined first. If both are empty, the format's own label is used,
        // or "" if that is empty too.
        return TextUtils.isEmpty(formattedLabel) ? !TextUtils.isEmpty(format.label) ? format.label : "" : formattedLabel;
    }

    private String resolutionLabel(Format format) {
        // Both dimensions are needed, so 1920 by 1080 is formatted through the resolution string,
        // while -1 in either gives "".
        return format.width == -1 || format.height == -1
                ? ""
                : resources.getString(R.string.exo_track_resolution, format.width, format.height);
    }

    private String channelCountLabel(Format format) {
        int channelCount = format.channelCount;
        // Counts below 1 give "". 1 maps to mono, 2 to stereo, 6 or 7 to 5.1, 8 to 7.1, and any
        // other count such as 3 or 4 to the generic surround string.
        if (channelCount == -1 || channelCount < 1) {
            return "";
        }
        int channelCountResourceId;
        switch (channelCount) {
            case 1:
                channelCountResourceId = R.string.exo_track_mono;
                break;
            case 2:
                channelCountResourceId = R.string.exo_track_stereo;
                break;
            case 6:
            case 7:
                channelCountResourceId = R.string.exo_track_surround_5_point_1;
                break;
            case 8:
                channelCountResourceId = R.string.exo_track_surround_7_point_1;
                break;
            default:
                channelCountResourceId = R.string.exo_track_surround;
                break;
        }
        return resources.getString(channelCountResourceId);
    }

    public final String bitrateLabel(Format format) {
        // The bitrate is divided by 1000000 as a float, so 2500000 is passed as 2.5.
        return format.bitrate == -1
                ? ""
                : resources.getString(R.string.exo_track_bitrate, format.bitrate / 1000000f);
    }

    public final String roleLabel(Format format) {
        String roles = "";
        // Each set role bit appends its string in a fixed order: alternate, supplementary,
        // commentary, then closed captions for either bit of mask 0x440.
        if ((format.roleFlags & 2) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_alternate));
        }
        if ((format.roleFlags & 4) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((format.roleFlags & 0x440)
                != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roles;
    }    

    /**
     * Folds the items left to right through exo_item_list, skipping empty ones, so ("a", "", "b")
     * joins only "a" and "b". The items must be non-null.
     */
    public final String joinNonEmpty(String... items) {
        String itemList = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(itemList)) {
                    itemList = item;
                } else {
                    itemList = resources.getString(R.string.exo_item_list, itemList, item);
                }
            }
        }
        return itemList;
    }
}
