// Stands in for media3's ExoMediaDrm (+ Provider): a DRM session backend for one scheme.
package drm;

import java.util.UUID;

public interface MediaDrmBackend {
    /** The scheme served, or null for the fallback that serves none. */
    UUID getSchemeUuid();

    void release();

    /** Stands in for ExoMediaDrm.Provider. */
    interface Provider {
        MediaDrmBackend createDrm(UUID uuid);
    }
}
