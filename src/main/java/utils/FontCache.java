package utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

/**
 * Typefaces loaded from the app's assets (for example "fonts/Font-Icons.ttf"), each read once
 * and then shared, since every text view that asks for a font would otherwise load the file
 * again.
 */
public class FontCache {

    private static final HashMap<String, Typeface> mFontCache = new HashMap<>();

    /**
     * Returns null for a null or empty path, or when the asset cannot be read; the view then
     * keeps its default typeface.
     */
    public static synchronized Typeface getTypeface(String fontPath, Context context) {
        if (fontPath == null || fontPath.isEmpty()) {
            return null;
        }
        Typeface typeface = mFontCache.get(fontPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontPath);
                mFontCache.put(fontPath, typeface);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return null;
            }
        }
        return typeface;
    }
}
