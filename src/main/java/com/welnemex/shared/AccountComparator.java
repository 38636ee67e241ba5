/*
 * Orders accounts of any type A by converting each one with the abstract toComparable and then
 * comparing the results with a fixed chain of keys. The keys are sort index, favorite, account
 * type, primary institution, name and account id, and the first non-zero result decides. Missing
 * numbers and types sort last, missing booleans count as false, and missing strings count as
 * empty. The public compare method is exposed to JavaScript through JsInterop.
 */
package com.welnemex.shared;

import javax.annotation.Nonnull;

import jsinterop.annotations.JsMethod;

public abstract class AccountComparator<A> {

    @JsMethod
    public int compare(@Nonnull A a, @Nonnull A b) {
        // Each argument is converted on every comparison. A sort of n items therefore calls
        // toComparable many times.
        ComparableAccount aSortable = toComparable(a);
        ComparableAccount bSortable = toComparable(b);
        return compare(aSortable, bSortable);
    }

    private static int compare(@Nonnull ComparableAccount a, @Nonnull ComparableAccount b) {
        //Sort Index
        int indexComparison = compareNullableNumbers(a.sortIndex, b.sortIndex);
        if (indexComparison != 0) {
            return indexComparison;
        }

        //Same account
        if (a.accountId != null && a.accountId.equals(b.accountId)) {
            return 0;
        }

        //Favorite
        int favoriteComparison = compareNullableBooleans(a.favorite, b.favorite) * -1;
        if (favoriteComparison != 0) {
            return favoriteComparison;
        }

        //Type
        int typeComparison = compareNullableAccountTypes(a.accountType, b.accountType);
        if (typeComparison != 0) {
            return typeComparison;
        }

        //Primary Institution
        int primaryInstitutionComparison = compareNullableBooleans(a.isPrimaryInstitution, b.isPrimaryInstitution) * -1;
        if (primaryInstitutionComparison != 0) {
            return primaryInstitutionComparison;
        }

        //Name
        int nameComparison = compareNullableStrings(a.name, b.name);
        if (nameComparison != 0) {
            return nameComparison;
        }

        //Account ID
        return compareNullableStrings(a.accountId, b.accountId);
    }

    @Nonnull
    @JsMethod
    public abstract ComparableAccount toComparable(@Nonnull A a);

    private static int compareNullableAccountTypes(ComparableAccount.AccountType a, ComparableAccount.AccountType b) {
        // Integer.MAX_VALUE ranks null after every real index. A type whose index is also
        // MAX_VALUE ties with null.
        int aIndex = a == null ? Integer.MAX_VALUE : a.getSortIndex();
        int bIndex = b == null ? Integer.MAX_VALUE : b.getSortIndex();
        return Integer.compare(aIndex, bIndex);
    }

    private static int compareNullableNumbers(Number a, Number b) {
        // intValue truncates fractions, so 1.7 and 1.2 both become 1 and tie.
        int aIndex = a == null ? Integer.MAX_VALUE : a.intValue();
        int bIndex = b == null ? Integer.MAX_VALUE : b.intValue();
        return Integer.compare(aIndex, bIndex);
    }

    // null is treated as false
    private static int compareNullableBooleans(Boolean a, Boolean b) {
        // A null Boolean unboxes here as false. Without this, a null value would throw on
        // unboxing.
        boolean aValue = a != null && a;
        boolean bValue = b != null && b;
        if (aValue == bValue) {
            return 0;
        }
        // True ranks above false: true against false returns 1 and false against true returns -1.
        return aValue ? 1 : -1;
    }

    private static int compareNullableStrings(String a, String b) {
        if (a == null) a = "";
        if (b == null) b = "";
        // compareTo compares UTF-16 code units and is case-sensitive, so "Zeta" sorts before
        // "alpha". Integer.compare then clamps the result to -1, 0 or 1.
        int stringComparison = a.compareTo(b);
        return Integer.compare(stringComparison, 0);
    }
}
