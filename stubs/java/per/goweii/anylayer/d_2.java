package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AnyLayer's dialog layer (AnyLayer is not served here), under the names the app calls: a full-screen
 * layer of the dim colour holding the content layout at its gravity. Dragging, animations and blur are not rebuilt.
 */
public class d_2 {
    public interface OnClickListener { void onClick(d_2 layer, View v); }
    public interface OnShowListener { void onShow(d_2 layer); }

    private final Context context;
    private int layoutId;
    private int gravity = Gravity.CENTER;
    private int dimColor;
    private boolean cancelableOnTouchOutside = true;
    private OnClickListener clickListener;
    private int[] clickIds = new int[0];
    private OnShowListener showListener;
    private Dialog dialog;

    private d_2(Context context) { this.context = context; }

    /** A dialog layer over the given activity. */
    public static d_2 b(Context context) { return new d_2(context); }

    /** The content layout. */
    public d_2 a(int layoutId) { this.layoutId = layoutId; return this; }

    /** Not rebuilt: default dim animation. */
    public d_2 B() { return this; }

    /** Not rebuilt: drag to dismiss. */
    public d_2 a(DragLayout.b_2 style) { return this; }

    /** Where the content sits. */
    public d_2 c(int gravity) { this.gravity = gravity; return this; }

    /** Whether a tap outside the content closes the layer. */
    public d_2 c(boolean cancelable) { this.cancelableOnTouchOutside = cancelable; return this; }

    /** Not rebuilt: background blur. */
    public d_2 b(float percent) { return this; }

    /** The colour behind the content. */
    public d_2 e(int color) { this.dimColor = color; return this; }

    /** Listener for clicks on the given ids; each click also closes the layer. */
    public d_2 a(OnClickListener listener, int... ids) { this.clickListener = listener; this.clickIds = ids; return this; }

    public d_2 a(OnShowListener listener) { this.showListener = listener; return this; }

    public void dismiss() { if (dialog != null) dialog.dismiss(); }

    /** Shows the layer. */
    public d_2 S_() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(dimColor);
        View content = LayoutInflater.from(context).inflate(layoutId, root, false);
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(content.getLayoutParams().width, content.getLayoutParams().height, gravity));
        root.setOnClickListener(v -> { if (cancelableOnTouchOutside) dismiss(); });
        for (int id : clickIds) {
            View view = content.findViewById(id);
            if (view != null) view.setOnClickListener(v -> { dismiss(); clickListener.onClick(this, v); });
        }
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        dialog.show();
        if (showListener != null) showListener.onShow(this);
        return this;
    }
}
