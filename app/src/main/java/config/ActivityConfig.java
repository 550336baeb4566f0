package config;

/**
 * What a BaseActivity sets up around its screen; a screen changes it in applyActivityConfig.
 */
public class ActivityConfig {

    /**
     * Defaults: title bar and status bar handling on, EventBus off, no-network state shown.
     */
    private boolean showTitleBar = true;
    private boolean statusBarEnabled = true;
    private boolean eventBusEnabled = false;
    private boolean noNet = true;

    /** Shows the base title bar (back button and title) above the screen. */
    public void setShowTitleBar(boolean show) {
        this.showTitleBar = show;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    /** With the status bar handling off, the screen draws its own top bar under the status bar. */
    public void setStatusBarEnabled(boolean enabled) {
        this.statusBarEnabled = enabled;
    }

    public boolean isStatusBarEnabled() {
        return statusBarEnabled;
    }

    /** Registers the activity with EventBus between onCreate and onDestroy. */
    public void setEventBusEnabled(boolean enabled) {
        this.eventBusEnabled = enabled;
    }

    public boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    /** Shows the error state at start when there is no network. */
    public void setNoNet(boolean noNet) {
        this.noNet = noNet;
    }

    public boolean isNoNet() {
        return noNet;
    }
}
