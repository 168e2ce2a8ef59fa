/*
 * Immutable value that pairs a required card brand choice with an optional expiry date state, with
 * a copy helper and equality and hashing over both fields.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single card-details entry: the selected brand choice and the expiry date state.
 */
public final class CardDetailsEntry {
    public final CardBrandChoice cardBrandChoice;
    public final ExpiryDateState expiryDateState;

    public CardDetailsEntry(CardBrandChoice cardBrandChoice, ExpiryDateState expiryDateState) {
        this.cardBrandChoice = cardBrandChoice;
        this.expiryDateState = expiryDateState;
    }

    /**
     * Bit 1 of i keeps the entry's existing brand choice and bit 2 keeps its existing expiry
     * state, in place of the passed values; for example, i = 3 ignores both arguments and copies
     * entry as is, while i = 0 uses both arguments.
     */
    public static CardDetailsEntry copy(CardDetailsEntry entry, CardBrandChoice cardBrandChoice, ExpiryDateState expiryDateState, int i) {
        if ((i & 1) != 0) {
            cardBrandChoice = entry.cardBrandChoice;
        }
        if ((i & 2) != 0) {
            expiryDateState = entry.expiryDateState;
        }
        // Only the brand choice must be non-null; expiryDateState may be null, and hashCode and
        // equals handle that case.
        Intrinsics.checkNotNullParameter(cardBrandChoice, "cardBrandChoice");
        return new CardDetailsEntry(cardBrandChoice, expiryDateState);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardDetailsEntry)) {
            return false;
        }
        CardDetailsEntry other = (CardDetailsEntry) o;
        if (!Intrinsics.areEqual(this.cardBrandChoice, other.cardBrandChoice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryDateState, other.expiryDateState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The brand hash is multiplied by 31 and the expiry hash is added, with a null expiry
        // counting as 0; for example, a brand hash of 2 with a null expiry gives 62.
        int i = this.cardBrandChoice.hashCode() * 31;
        return (this.expiryDateState == null ? 0 : this.expiryDateState.hashCode()) + i;
    }

    @Override
    public final String toString() {
        return "CardDetailsEntry(cardBrandChoice=" + this.cardBrandChoice + ", expiryDateState=" + this.expiryDateState + ")";
    }
}
