package velmebex.onelife2care.com.vitaminsfoodsources;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * A small in-memory cache of pictures; each screen empties its own with clear() when it starts.
 */
public class MemoryCache {
    private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

    public void clear() {
        cache.clear();
    }
}
