package per.goweii.anylayer;

import android.content.Context;

/** Stand-in for AnyLayer's entry point (AnyLayer is not served here): only the dialog layer is used. */
public class AnyLayer {
    /** A dialog layer over the given activity. */
    public static DialogLayer dialog(Context context) { return new DialogLayer(context); }
}
