/*
 * Value holder pairing a LinkedHashMap of field values with a userRequestedReuse value, with
 * equality, hashing and text built from both.
 */
package form;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class FormFieldValues {

    public final LinkedHashMap fieldValuePairs;

    public final x8.e_2 userRequestedReuse;

    public FormFieldValues(LinkedHashMap fieldValuePairs, x8.e_2 userRequestedReuse) {
        // Only userRequestedReuse is null-checked, but equals and hashCode call methods on
        // fieldValuePairs, so the map must be non-null for them.
        Intrinsics.checkNotNullParameter(userRequestedReuse, "userRequestedReuse");
        this.fieldValuePairs = fieldValuePairs;
        this.userRequestedReuse = userRequestedReuse;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FormFieldValues)) {
            return false;
        }
        FormFieldValues formFieldValues = (FormFieldValues) o;
        // The map is compared with equals, so entry contents decide, while userRequestedReuse is
        // compared by reference with ==.
        if (this.fieldValuePairs.equals(formFieldValues.fieldValuePairs) && this.userRequestedReuse == formFieldValues.userRequestedReuse) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.userRequestedReuse.hashCode() + (this.fieldValuePairs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FormFieldValues(fieldValuePairs=" + this.fieldValuePairs + ", userRequestedReuse=" + this.userRequestedReuse + ")";
    }
}
