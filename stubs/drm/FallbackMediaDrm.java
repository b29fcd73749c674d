// Stands in for media3's DummyExoMediaDrm: the backend used when no real one can be made; it serves no scheme.
package drm;

import java.util.UUID;

public final class FallbackMediaDrm implements MediaDrmBackend {
    @Override
    public UUID getSchemeUuid() {
        return null;
    }

    @Override
    public void release() {}
}
