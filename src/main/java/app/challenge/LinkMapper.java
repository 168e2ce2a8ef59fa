/*
 * Turns a field entry into a Pair of a field identifier and that entry, which tags each field's
 * value flow in CardAccountRangeSource. The kind picks the identifier from the source controller:
 * 0 for the leading element, 1 for the number element and anything else for the middle element.
 */
package app.challenge;

import base.Pair;
import elements.AccountSelector;
import fields.FieldEntry;
import kotlin.jvm.functions.Function1;
import runtime.Intrinsics;

public final class LinkMapper implements Function1 {
    public final int kind;
    public final CardAccountRangeSource source;

    public LinkMapper(CardAccountRangeSource cardAccountRangeSource, int i) {
        this.kind = i;
        this.source = cardAccountRangeSource;
    }

    @Override
    public final Object invoke(Object obj) {
        FieldEntry entry;
        AccountSelector identifier;
        switch (this.kind) {
            case 0:
                entry = (FieldEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                // The leading element is read again on each call; CardAccountRangeSource creates
                // kind 0 only after checking that this element is non-null.
                identifier = this.source.controller.leadingElement.identifier;
                break;
            case 1:
                entry = (FieldEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                identifier = this.source.controller.numberElement.identifier;
                break;
            default:
                entry = (FieldEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                identifier = this.source.controller.middleElement.identifier;
                break;
        }
        // For example, kind 1 given entry e returns Pair(numberElement.identifier, e).
        return new Pair(identifier, entry);
    }
}
