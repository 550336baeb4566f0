/*
 * Stand-in for Toaster's ToastParams (com.github.getActivity:Toaster, not served): what one toast
 * shows and for how long.
 */
package toast;

public class ToastParams {
    public CharSequence text;
    public int duration;
    public Object style;
}
