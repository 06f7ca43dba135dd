// Stand-in for CacheWebView's CacheExtensionConfig (library not served): the file extensions the cache handles.
package ren.yale.android.cachewebviewlib.config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CacheExtensionConfig {
    private final Set<String> extensions = new HashSet<String>(Arrays.asList("js", "css", "png", "jpg", "jpeg",
            "gif", "webp", "bmp", "svg", "ico", "ttf", "otf", "woff", "eot", "mp4", "ogg", "wav", "webm"));

    public void addExtension(String ext) { extensions.add(ext.toLowerCase()); }

    public void removeExtension(String ext) { extensions.remove(ext.toLowerCase()); }

    /** ext: lower-case extension without the dot. */
    public boolean canCache(String ext) { return extensions.contains(ext); }
}
