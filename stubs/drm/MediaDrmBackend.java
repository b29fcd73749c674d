// Stands in for media3's ExoMediaDrm (+ Provider): a DRM session backend for one scheme.
package drm;

import java.util.UUID;

public interface MediaDrmBackend {
    UUID getSchemeUuid();

    void release();

    interface Provider {
        MediaDrmBackend createDrm(UUID uuid);
    }
}
