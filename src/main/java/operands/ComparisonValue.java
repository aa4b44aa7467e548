package operands;

/**
 * An operand of a comparison: the attribute value as it was given, and the value that is compared.
 */
public interface ComparisonValue<T> {
    Object getAttributeValue();

    T getValue();
}
