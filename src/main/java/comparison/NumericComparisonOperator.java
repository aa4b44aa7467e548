/*
 * Ordering checks for numeric values, all resolved through compareTo.
 */
package comparison;

import operands.ComparisonValue;

public class NumericComparisonOperator<T extends Comparable<T> & ComparisonValue<Double>>
        extends AbstractComparisonOperator {

    public boolean isBetween(T valueOp, T min, T max) {
        // The lower bound is inclusive via the equality check and the upper bound is exclusive, so
        // min 1, max 5 accepts 1 and 4 but not 5.
        if(isEqual(valueOp, min))
            return true;
        return isGreaterThan(valueOp, min) && isLessThan(valueOp, max);
    }

    public boolean isGreaterThan(T lhsValue, T rhsValue) {
        return lhsValue.compareTo(rhsValue) > 0;
    }

    public boolean isLessThan(T lhsValue, T rhsValue) {
        return lhsValue.compareTo(rhsValue) < 0;
    }
}
