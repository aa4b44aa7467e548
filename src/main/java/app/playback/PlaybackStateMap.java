/*
 * Three lookup tables turn a PlaybackState into a small case number, indexed by the state's
 * ordinal. All three are filled once in the static initializer. Any state that is not assigned
 * keeps the array default of 0, so a switch on it falls to its default branch.
 */
package app.playback;

import com.jalvenex.player.PlayerModels;

// Ordinal lookup tables used by switches over PlayerModels.PlaybackState.
public final class PlaybackStateMap {
    public static final int[] $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState = new int[PlayerModels.PlaybackState.values().length];
    /**
     * These two blank finals are assigned only in the static block, after the first table is
     * filled; unlike the first table, both also map STOP to 3.
     */
    public static final int[] $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$;
    public static final int[] $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$$;

    static {
        PlayerModels.PlaybackState play = PlayerModels.PlaybackState.PLAY;
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState[play.ordinal()] = 1;
        PlayerModels.PlaybackState pause = PlayerModels.PlaybackState.PAUSE;
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState[pause.ordinal()] = 2;
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$ = new int[PlayerModels.PlaybackState.values().length];
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$[play.ordinal()] = 1;
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$[pause.ordinal()] = 2;
        PlayerModels.PlaybackState stop = PlayerModels.PlaybackState.STOP;
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$[stop.ordinal()] = 3;
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$$ = new int[PlayerModels.PlaybackState.values().length];
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$$[play.ordinal()] = 1;
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$$[pause.ordinal()] = 2;
        $SwitchMap$com$jalvenex$player$PlayerModels$PlaybackState$$[stop.ordinal()] = 3;
    }
}
