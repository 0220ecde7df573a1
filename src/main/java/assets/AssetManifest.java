/*
 * Holds the list of asset file names as a final reference; its contents are whatever the caller
 * passed.
 */
package assets;

import java.util.List;

/**
 * The bundled assets that the launcher copies to internal storage at start.
 */
public final class AssetManifest {

    public final List<String> files;

    public AssetManifest(List<String> files) {
        this.files = files;
    }
}
