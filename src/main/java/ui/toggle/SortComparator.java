/*
 * Implements one Comparator whose behaviour is picked by the kind code given at construction, with
 * target holding what that mode needs: a two-argument function whose numeric result is the
 * comparison, a toggle group, an index source, or an array of selector functions. The runtime type
 * of target must match kind, or compare throws ClassCastException on its first call.
 */
package ui.toggle;

import callbacks.Invoker;

import functions.ComparisonInvoker;

import android.view.ViewGroup;

import app.ui.compose.ComposeHelpers;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

import ordering.IndexComparator;

import sorting.SortFunction;

public final class SortComparator implements Comparator {
    /**
     * Picks the comparison mode; 0 to 4 are specific cases, and any other value treats target as a
     * selector array.
     */
    public final int kind;
    public final Object target;

    public SortComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((Number) ((Invoker) this.target).invoke(first, second)).intValue();
            case 1:
                // Orders by the button's flag, then its pressed state, then its position in the group
                ViewGroup group = (MaterialButtonToggleGroup) this.target;
                MaterialButton materialButton = (MaterialButton) first;
                MaterialButton materialButton2 = (MaterialButton) second;
                int compareTo = Boolean.valueOf(materialButton.D).compareTo(Boolean.valueOf(materialButton2.D));
                // Boolean ordering puts false before true, so buttons whose D is false sort first
                // and unpressed buttons come before pressed ones; pressed state is checked only on
                // a tie, and the child index settles the last tie, e.g. two otherwise equal
                // buttons at indexes 1 and 3 give -1.
                if (compareTo == 0 && (compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()))) == 0) {
                    compareTo = Integer.compare(group.indexOfChild(materialButton), group.indexOfChild(materialButton2));
                }
                return compareTo;
            case 2:
                return ((Number) ((ComparisonInvoker) this.target).invoke(first, second)).intValue();
            case 3:
                return ((Number) ((SortFunction) this.target).invoke(first, second)).intValue();
            case 4:
                // Descending by index
                IndexComparator indexComparator = (IndexComparator) this.target;
                // Subtracting in reverse puts higher indices first: first at 2 and second at 5
                // gives 3, so first sorts after second.
                return indexComparator.indexOf(second) - indexComparator.indexOf(first);
            default:
                // First non-zero comparison of the selected values wins
                Function1[] selectors = (Function1[]) this.target;
                int result = 0;
                // An empty selector array leaves result at 0, so every pair compares equal.
                for (Function1 selector : selectors) {
                    result = ComposeHelpers.compareNullable((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (result != 0) {
                        break;
                    }
                }
                return result;
        }
    }
}
