/*
 * Orders items by their position in a given list, so sorting with it reproduces that list's order.
 */
package com.zendevia.livestream.multihost.internal;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

public final class IndexOrderComparator implements Comparator {
    public final List order;

    public IndexOrderComparator(List order) {
        this.order = order;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Items not in the list get index -1 and sort first.
        return ComparisonsKt.compareValues(this.order.indexOf(first), this.order.indexOf(second));
    }
}
