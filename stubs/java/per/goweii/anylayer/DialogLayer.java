package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AnyLayer's dialog layer (AnyLayer is not served here), with the members the app calls: a full-screen
 * layer of the background colour holding the content layout at its gravity. Dragging, animations and blur are not
 * rebuilt.
 */
public class DialogLayer {
    public interface OnClickListener { void onClick(DialogLayer layer, View v); }
    public interface DataBinder { void bindData(DialogLayer layer); }

    private final Context context;
    private int layoutId;
    private int gravity = Gravity.CENTER;
    private int backgroundColor;
    private boolean cancelableOnTouchOutside = true;
    private OnClickListener clickListener;
    private int[] clickIds = new int[0];
    private DataBinder dataBinder;
    private Dialog dialog;

    DialogLayer(Context context) { this.context = context; }

    /** The content layout. */
    public DialogLayer contentView(int layoutId) { this.layoutId = layoutId; return this; }

    /** Not rebuilt: default dim. */
    public DialogLayer backgroundDimDefault() { return this; }

    /** Not rebuilt: drag to dismiss. */
    public DialogLayer dragDismiss(DragLayout.DragStyle style) { return this; }

    /** Where the content sits. */
    public DialogLayer gravity(int gravity) { this.gravity = gravity; return this; }

    /** Whether a tap outside the content closes the layer. */
    public DialogLayer cancelableOnTouchOutside(boolean cancelable) { this.cancelableOnTouchOutside = cancelable; return this; }

    /** Not rebuilt: background blur. */
    public DialogLayer backgroundBlurPercent(float percent) { return this; }

    /** The colour behind the content. */
    public DialogLayer backgroundColorInt(int color) { this.backgroundColor = color; return this; }

    /** Listener for clicks on the given ids; each click also closes the layer. */
    public DialogLayer onClickToDismiss(OnClickListener listener, int... ids) { this.clickListener = listener; this.clickIds = ids; return this; }

    /** Called with the layer once its views are shown. */
    public DialogLayer bindData(DataBinder binder) { this.dataBinder = binder; return this; }

    public void dismiss() { if (dialog != null) dialog.dismiss(); }

    /** Shows the layer. */
    public DialogLayer show() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        View content = LayoutInflater.from(context).inflate(layoutId, root, false);
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(content.getLayoutParams().width, content.getLayoutParams().height, gravity));
        root.setOnClickListener(v -> { if (cancelableOnTouchOutside) dismiss(); });
        for (int id : clickIds) {
            View view = content.findViewById(id);
            if (view != null) view.setOnClickListener(v -> { dismiss(); clickListener.onClick(this, v); });
        }
        // Hosts the layer in its own translucent Dialog window, whereas AnyLayer places its layers
        // inside the activity's own decor view.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        dialog.show();
        if (dataBinder != null) dataBinder.bindData(this);
        return this;
    }
}
