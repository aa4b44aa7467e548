package state;

/**
 * The state a dialog is in, and the events that move it to another state.
 */
public class DialogState {
    public static class Event {
    }
}
