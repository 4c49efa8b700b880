// Stand-in for es.dmoral.toasty.Toasty (Toasty 1.x, not served by any registry): the calls the app
// makes, each building a real android.widget.Toast with the message on a coloured background.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return custom(context, message, 0, NORMAL_COLOR, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, android.R.drawable.checkbox_on_background, SUCCESS_COLOR, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return custom(context, message, android.R.drawable.ic_dialog_alert, WARNING_COLOR, duration);
    }

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? android.R.drawable.ic_delete : 0, ERROR_COLOR, duration);
    }

    // A toast whose view is a white text on the given colour, with the icon (0 = none) before it.
    private static Toast custom(Context context, CharSequence message, int icon, int color, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        // Here a plain TextView on a flat colour with platform icons stands in for Toasty's own
        // layout, which draws its white icons on a rounded, tinted frame.
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setCompoundDrawablePadding(padding / 2);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        toast.setView(view);
        return toast;
    }
}
