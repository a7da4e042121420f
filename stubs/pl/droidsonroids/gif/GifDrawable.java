/*
 * Stand-in for the GifDrawable of pl.droidsonroids.gif:android-gif-drawable (see GifImageView):
 * it shows the drawable it wraps, and start() and stop() run and halt its animation.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class GifDrawable extends DrawableWrapper implements Animatable {

    private boolean running;

    public GifDrawable(Drawable frame) {
        super(frame);
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
