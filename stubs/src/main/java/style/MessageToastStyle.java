/*
 * Stand-in for Toaster's message toast style (not served): the platform Toast's own look.
 */
package style;

public class MessageToastStyle {
}
