/*
 * Stand-in for the GifImageView of pl.droidsonroids.gif:android-gif-drawable: that package is
 * served, but it ships only Android native libraries, so its views cannot inflate under
 * Robolectric. This view shows its src through a GifDrawable.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() != null) {
            setImageDrawable(new GifDrawable(getDrawable()));
        }
    }
}
