/*
 * Substring checks that cast the left operand's attribute value to String and test it against the
 * right operand's value. A null attribute throws NullPointerException, and a non-String one throws
 * ClassCastException.
 */
package comparison;

import operands.ComparisonValue;

public class StringComparisonOperator<T extends Comparable<T> & ComparisonValue<String>>
        extends AbstractComparisonOperator {
    public boolean contains2(T lhsValue, T rhsValue) {
        return ((String) lhsValue.getAttributeValue()).contains(rhsValue.getValue());
    }

    public boolean endsWith2(T lhsValue, T rhsValue) {
        return ((String) lhsValue.getAttributeValue()).endsWith(rhsValue.getValue());
    }

    public boolean startsWith2(T lhsValue, T rhsValue) {
        return ((String) lhsValue.getAttributeValue()).startsWith(rhsValue.getValue());
    }
}
