/*
 * Hands out values from a fixed palette in shuffled order, with no repeats until the whole palette
 * has been used. The constructor loads one of three lists into allColors. nextColor moves
 * everything into colorDeck and shuffles when the deck runs dry, then pops one value and parks it
 * back in allColors, so between calls the two stacks together hold the full palette.
 */
package app.avatar;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPalette {
    /**
     * Values already handed out in the current round; between the constructor and the first call
     * it holds the whole palette.
     */
    private final Stack<Integer> allColors = (Stack)(new Stack());
    /**
     * Values still to be handed out this round, in shuffled order.
     */
    private final Stack<Integer> colorDeck = (Stack)(new Stack());

    public final int nextColor() {
        // Once every color has been handed out, move them all back and reshuffle
        if (this.colorDeck.size() == 0) {
            while(!this.allColors.isEmpty()) {
                Integer moved = this.allColors.pop();
                this.colorDeck.push(moved);
            }

            Collections.shuffle((List)this.colorDeck);
        }

        Object top = this.colorDeck.pop();
        Intrinsics.checkNotNullExpressionValue(top, "colors.pop()");
        int color = ((Number)top).intValue();
        // With nineteen values, calls one to nineteen each return a different value, and call
        // twenty finds the deck empty and starts a new shuffled round.
        this.allColors.push(color);
        return color;
    }

    public ColorPalette(int shade) {
        Stack colors;


        Collection shadeColors;
        // Any shade other than 400, 700 or 900 leaves both stacks empty, so the pop in nextColor
        // throws EmptyStackException.
        switch(shade) {
            case 400:
                colors = this.allColors;
                shadeColors = (Collection)CollectionsKt.listOf(new Integer[]{-15684432, -15483002, -11225020, -8280002, -6056896, -4367861, -2733814, -2541274, -2533018, -6732650, -10275941, -13951319, -16772696, -16763432, -16754470, -16740419, -9268835, -12434877, -7901340});
                colors.addAll(shadeColors);
                break;
            case 700:
                colors = this.allColors;
                shadeColors = (Collection)CollectionsKt.listOf(new Integer[]{-13840175, -12720219, -8069026, -5320104, -3162015, -1668818, -166097, -38823, -31083, -3706428, -6856504, -11514923, -16498733, -16752640, -16088064, -15092249, -6111287, -6381921, -4545124});
                colors.addAll(shadeColors);
                break;
            case 900:
                colors = this.allColors;
                shadeColors = (Collection)CollectionsKt.listOf(new Integer[]{-12000284, -8916559, -4854924, -3218322, -1713022, -870305, -87963, -24676, -19776, -1793568, -3369246, -8550167, -16088855, -16740096, -15094016, -12531212, -4073251, -2171169, -2503224});
                colors.addAll(shadeColors);
        }

    }
}
