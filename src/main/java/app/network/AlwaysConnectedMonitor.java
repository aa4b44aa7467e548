package app.network;

/**
 * A network monitor that always indicates the network is connected.
 */
final class AlwaysConnectedMonitor implements NetworkMonitor {

    /**
     * Always reports connected; nothing is registered, so shutdown has nothing to release.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void shutdown() {
        // no-op
    }

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final AlwaysConnectedMonitor INSTANCE = new AlwaysConnectedMonitor();

    private AlwaysConnectedMonitor() {

    }
}
