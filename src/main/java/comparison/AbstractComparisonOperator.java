/*
 * Base for typed comparison operators: equality means compareTo returns zero, and presence means a
 * non-null attribute value.
 */
package comparison;

import operands.ComparisonValue;

public abstract class AbstractComparisonOperator<T extends ComparisonValue<T> & Comparable<T>> {

    public boolean isEqual(T lhsValue, T rhsValue) {
        return lhsValue.compareTo(rhsValue) == 0;
    }

    public boolean hasValue(T value) {
        return value.getAttributeValue() != null;
    }
}
