/*
 * Operator for any Comparable type, using only the inherited equality and presence checks.
 */
package comparison;

public class GenericComparisonOperator<T extends Comparable<T>>
        extends AbstractComparisonOperator {
}
