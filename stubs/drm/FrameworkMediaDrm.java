// Stands in for media3's FrameworkMediaDrm: a backend over android.media.MediaDrm.
package drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

public final class FrameworkMediaDrm implements MediaDrmBackend {
    private final UUID uuid;
    private final MediaDrm mediaDrm;

    public FrameworkMediaDrm(UUID uuid) throws UnsupportedSchemeException {
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
            throw new UnsupportedSchemeException("Unsupported DRM scheme: " + uuid);
        }
        this.uuid = uuid;
        this.mediaDrm = new MediaDrm(uuid);
    }

    @Override
    public UUID getSchemeUuid() {
        return uuid;
    }

    @Override
    public void release() {
        // This closes at once, while media3 counts acquire calls and frees only at zero.
        mediaDrm.close();
    }
}
