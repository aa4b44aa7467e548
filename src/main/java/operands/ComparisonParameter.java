/*
 * Wraps one comparison operand, keeping the raw value, type and operator, and converts the value
 * once to the double that getValue returns and compareTo orders by.
 */
package operands;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A number or a "yyyy-MM-dd'T'HH:mm:ss" date text, compared as a double (a date as epoch milliseconds).
 */
public class ComparisonParameter implements ComparisonValue<Double>, Comparable<ComparisonParameter> {
    private final Object value;
    private final String valueType;
    private final String operator;
    private final double number;

    public ComparisonParameter(Object value, String valueType, String operator) {
        this.value = value;
        this.valueType = valueType;
        this.operator = operator;
        this.number = toNumber(value);
    }

    /**
     * A Number is widened. Any other value goes through String.valueOf and is tried first as a
     * date, giving epoch milliseconds in the default time zone, then as number text. For example,
     * "42" fails the date parse and gives 42.0. Text that is neither, including a null value read
     * as "null", makes the constructor throw NumberFormatException.
     */
    private static double toNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(String.valueOf(value)).getTime();
        } catch (ParseException e) {
            return Double.parseDouble(String.valueOf(value));
        }
    }

    @Override
    public Object getAttributeValue() {
        return value;
    }

    @Override
    public Double getValue() {
        return number;
    }

    public String getValueType() {
        return valueType;
    }

    public String getOperator() {
        return operator;
    }

    @Override
    public int compareTo(ComparisonParameter other) {
        return Double.compare(number, other.number);
    }
}
