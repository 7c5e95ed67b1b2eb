// Stand-in for the GuideView showcase library (smartdevelop.ir.eram.showcaseviewlib), which no registry here serves.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dimmed overlay laid over the whole activity window, with a title and a message placed just
 * above or below the target view. A tap on the overlay removes it and tells the listener.
 */
public class GuideView extends FrameLayout {

    private final View targetView;
    private final GuideListener guideListener;
    private final LinearLayout messageBox;

    private GuideView(Context context, Builder builder) {
        super(context);
        targetView = builder.targetView;
        guideListener = builder.guideListener;

        setBackgroundColor(Color.argb(180, 0, 0, 0));

        int padding = dp(12);
        messageBox = new LinearLayout(context);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        messageBox.setBackgroundColor(Color.WHITE);
        messageBox.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(builder.title);
        titleView.setTextSize(builder.titleTextSize);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        messageBox.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(builder.contentText);
        contentView.setTextSize(builder.contentTextSize);
        contentView.setTextColor(Color.DKGRAY);
        messageBox.addView(contentView);

        addView(messageBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // outside is the only dismiss type: any tap on the overlay closes it.
        setOnClickListener(v -> dismiss());
    }

    /**
     * Adds the overlay on top of the activity's decor view. Nothing happens if the context is not
     * a running activity.
     */
    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || getParent() != null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (guideListener != null) {
            guideListener.onDismiss(targetView);
        }
    }

    /**
     * Puts the message below a target in the upper half of the screen and above one in the lower
     * half, or in the middle when there is no target.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int boxWidth = messageBox.getMeasuredWidth();
        int boxHeight = messageBox.getMeasuredHeight();
        int x = (width - boxWidth) / 2;
        int y = (height - boxHeight) / 2;

        if (targetView != null && targetView.isAttachedToWindow()) {
            int[] overlayLocation = new int[2];
            int[] targetLocation = new int[2];
            getLocationInWindow(overlayLocation);
            targetView.getLocationInWindow(targetLocation);
            int targetLeft = targetLocation[0] - overlayLocation[0];
            int targetTop = targetLocation[1] - overlayLocation[1];
            int gap = dp(8);

            x = targetLeft + (targetView.getWidth() - boxWidth) / 2;
            if (targetTop + targetView.getHeight() / 2 < height / 2) {
                y = targetTop + targetView.getHeight() + gap;
            } else {
                y = targetTop - gap - boxHeight;
            }
            x = Math.max(0, Math.min(x, width - boxWidth));
            y = Math.max(0, Math.min(y, height - boxHeight));
        }
        messageBox.layout(x, y, x + boxWidth, y + boxHeight);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public enum DismissType {
        outside
    }

    public interface GuideListener {

        void onDismiss(View view);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String contentText;
        private View targetView;
        private int contentTextSize = 14;
        private int titleTextSize = 18;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        /**
         * Size in sp.
         */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /**
         * Size in sp.
         */
        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        /**
         * outside is the only type, and the overlay always closes on a tap.
         */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, this);
        }
    }
}
