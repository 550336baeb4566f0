/*
 * Stand-in for Toaster (com.github.getActivity:Toaster, not served): what one toast shows.
 * Only the members the app sets.
 */
package toast;

public class ToastParams {

    public CharSequence text;

    /** android.widget.Toast.LENGTH_SHORT or LENGTH_LONG. */
    public int duration;

    /** The look of the toast; the stand-in shows every style as a plain system toast. */
    public Object style;
}
