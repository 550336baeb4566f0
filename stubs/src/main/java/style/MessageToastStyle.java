/*
 * Stand-in for Toaster's (com.github.getActivity:Toaster, not served) message style: the look of
 * a plain message toast.
 */
package style;

public class MessageToastStyle {
}
