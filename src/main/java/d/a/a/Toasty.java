package d.a.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Wrapper of Toast that offers a custom layout with an icon and a tinted background.
 */
@SuppressLint("InflateParams")
public class Toasty {

    public static final Typeface DEFAULT_TYPEFACE = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    /**
     * These settings are static and shared, so changing one affects every toast made afterwards.
     */
    public static Typeface typeface = DEFAULT_TYPEFACE;
    public static int textSize = 16; // in sp
    public static boolean tintIcons = true;
    public static boolean allowQueueing = true;
    /**
     * -1 means "use the platform toast's own value", so -1 cannot be set as an explicit gravity or
     * offset.
     */
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;
    public static Toast currentToast = null;

    /**
     * Creates a toast in the standard way but with a new design.
     *
     * @param context      context
     * @param message      message
     * @param icon         icon
     * @param bgColor      background tint color
     * @param textColor    text color
     * @param duration     duration
     * @param withIcon     show icon in the toast or not
     * @param shouldTint   add a tint on the background of the toast to match the style or not
     * @return toast
     */
    public static Toast custom(Context context, CharSequence message, Drawable icon,
                               int bgColor, int textColor, int duration, boolean withIcon, boolean shouldTint) {
        // The empty text is replaced by the custom view below. makeText supplies the default
        // duration, gravity and offsets.
        @SuppressLint("ShowToast") final Toast currentToast = Toast.makeText(context, "", duration);
        final View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(Layouts.toast_layout, null);
        final LinearLayout toastRoot = toastLayout.findViewById(Ids.toast_root);
        final ImageView toastIcon = toastLayout.findViewById(Ids.toast_icon);
        final TextView toastTextView = toastLayout.findViewById(Ids.toast_text);
        final Drawable drawableFrame;

        if (shouldTint) {
            // Only this branch casts, and it throws ClassCastException if toast_frame is not a
            // nine-patch.
            drawableFrame = (NinePatchDrawable) AppCompatResources.getDrawable(context, Drawables.toast_frame);
            drawableFrame.setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
        } else {
            drawableFrame = AppCompatResources.getDrawable(context, Drawables.toast_frame);
        }

        toastLayout.setBackground(drawableFrame);

        if (withIcon) {
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            // The filter is applied to the passed drawable itself.
            if (tintIcons) icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            toastIcon.setBackground(icon);
        } else
            toastIcon.setVisibility(View.GONE);

        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize); // sp
        currentToast.setView(toastLayout);

        // With queueing on, currentToast is not updated, so toasts queue. With it off, the
        // previous toast is cancelled first.
        if (!allowQueueing) {
            if (Toasty.currentToast != null) {
                Toasty.currentToast.cancel();
            }
            Toasty.currentToast = currentToast;
        }

        final int gravity = Toasty.gravity == -1 ? currentToast.getGravity() : Toasty.gravity;
        final int xOffset = Toasty.xOffset == -1 ? currentToast.getXOffset() : Toasty.xOffset;
        final int yOffset = Toasty.yOffset == -1 ? currentToast.getYOffset() : Toasty.yOffset;
        currentToast.setGravity(gravity, xOffset, yOffset);

        return currentToast;
    }

    /**
     * Creates an error toast with the default icon.
     *
     * @param context     context
     * @param message     message
     * @param duration    toast duration
     * @return toast
     */
    public static Toast error(Context context, CharSequence message, int duration) {
        // Shows the icon by default.
        return error(context, message, duration, true);
    }

    /**
     * Creates an error toast with the default icon.
     *
     * @param context     context
     * @param message     message
     * @param duration    toast duration
     * @param withIcon    show icon in the toast or not
     * @return toast
     */
    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        // Error toasts always tint the frame with errorColor.
        return custom(context, message, AppCompatResources.getDrawable(context, Drawables.ic_clear_white_24dp),
                ContextCompat.getColor(context, Colors.errorColor),
                ContextCompat.getColor(context, Colors.defaultTextColor), duration, withIcon, true);
    }

    /**
     * Creates a success toast with the default icon.
     *
     * @param context     context
     * @param message     message
     * @param duration    duration
     * @return toast
     */
    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, AppCompatResources.getDrawable(context, Drawables.ic_check_white_24dp),
                ContextCompat.getColor(context, Colors.successColor),
                ContextCompat.getColor(context, Colors.defaultTextColor),
                duration, true, true);
    }

}
