/*
 * Receives dialog state changes and dismissals, and maps each event to a resulting DialogState.
 */
package dialog;

import state.DialogState;

public abstract interface DialogActionListener {
    public abstract void onStateChanged(DialogState state);

    public abstract void onDismiss(DialogState state);

    public abstract DialogState handleEvent(DialogState.Event event);
}
