package config;

/**
 * What a BaseFragment sets up around its page; a page changes it in configureFragment.
 */
public class FragmentConfig {

    /**
     * Off unless a page turns it on.
     */
    private boolean eventBusEnabled = false;

    /** Registers the fragment with EventBus between onCreate and onDestroy. */
    public void setEventBusEnabled(boolean enabled) {
        this.eventBusEnabled = enabled;
    }

    public boolean isEventBusEnabled() {
        return eventBusEnabled;
    }
}
