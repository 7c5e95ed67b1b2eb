package com.lanvilor.bharat.learning.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads the images of an HTML text through Picasso: each img tag first gets an empty placeholder,
 * which takes the picture once it arrives, and the target's text is set again so it is redrawn.
 */
public class PicassoImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public PicassoImageGetter(TextView target, Context context) {
        this.textView = target;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Html calls this once per img tag, and the returned drawable becomes that tag's image
        // span.
        ImagePlaceholder drawable = new ImagePlaceholder();
        // Picasso refuses an empty path, so an img tag without a source stays an empty placeholder.
        if (!TextUtils.isEmpty(source)) {
            // The load is asynchronous. Until it arrives the placeholder has empty bounds, so the
            // span takes no room.
            Picasso.get().load(source).into(drawable);
        }
        return drawable;
    }

    /**
     * Picasso holds targets weakly; the placeholder stays alive as long as the text's image span
     * refers to it.
     */
    private class ImagePlaceholder extends BitmapDrawable implements Target {

        private Drawable drawable;

        ImagePlaceholder() {
            // The cast picks the Bitmap constructor over the String and InputStream ones, which a
            // bare null would leave ambiguous.
            super(context.getResources(), (Bitmap) null);
        }

        @Override
        public void draw(Canvas canvas) {
            // The loaded picture is drawn, not this drawable's own empty bitmap.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The picture keeps its pixel size: a 600 x 400 bitmap takes 600 x 400 in the text.
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Setting the same text again makes the view measure the spans with the new bounds.
            textView.setText(textView.getText());
        }

        /**
         * A failed load leaves the empty placeholder in place.
         */
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
