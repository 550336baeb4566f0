/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not served).
 */
package permission;

import java.util.List;

public interface PermissionListener {
    /** all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user chose not to be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
